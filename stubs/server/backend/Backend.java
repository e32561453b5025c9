/*
 * Stands in for the app's backend (BuildConfig.BASE_URL), which can't be had here: a small HTTP
 * server on 127.0.0.1 that answers every endpoint the app calls (APIService), from in-memory state
 * loaded from stubs/server/seed.json. This file holds the server, the routing and the envelope.
 * Tests and the start call Backend.start() and set the system property kindergarten.base.url to
 * the URL it returns, before the app's first request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Sets up State from seed.json, the route map and an HTTP server on the loopback address under
 * /platform/, all on the first start() call. Each request first loses the /platform/ prefix. It
 * then fails with 500 if a failNext prefix matches its path and query, and that failNext entry is
 * removed. Otherwise, while holding the class lock, the request is served as a stored file or
 * page, as an oss/ upload, or as an API call. For an API call, a Req is built from the query, the
 * JSON body and the user found by the X-GaoMi-Token header. The handler's result goes into an
 * errno/errmsg/data envelope, and absolute() rewrites the relative media/ and page/ strings in it
 * against the request's Host.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Maven runs the tests and the start from the project root. */
    static final File DIR = new File("stubs/server");
    private static final String ROOT = "/platform/";

    private static String baseUrl;
    private static State state;
    private static Map<String, Route> routes;
    private static final Set<String> failNext = ConcurrentHashMap.newKeySet();

    private Backend() {
    }

    /**
     * Starts the server once (a second call returns the same URL) on 127.0.0.1 at a free port and
     * returns its base URL, "http://127.0.0.1:port/platform/".
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                state = new State(new File(DIR, "seed.json"));
                routes = Api.routes(state);
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext(ROOT, Backend::handle);
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
                System.out.println("[backend] serving " + baseUrl);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return baseUrl;
    }

    /** The latest SMS code sent to this phone (what a user reads on the phone), or null. */
    public static synchronized String lastSmsCode(String phone) {
        return state == null ? null : state.lastSms.get(phone);
    }

    /**
     * The next request whose path and query start with call (e.g. "api/gm/home/queryAlbumList?page=1")
     * fails with HTTP 500.
     */
    public static void failNext(String call) {
        failNext.add(call);
    }

    /** Whether failNext(call) still waits for its request. */
    public static boolean failPending(String call) {
        return failNext.contains(call);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + ROOT;
            byte[] body = ex.getRequestBody().readAllBytes();
            String call = path + "?" + ex.getRequestURI().getRawQuery();
            if (failNext.removeIf(call::startsWith)) {
                reply(ex, 500, envelope("500", "服务器错误", null));
                return;
            }
            String method = ex.getRequestMethod();
            synchronized (Backend.class) {
                if (method.equals("GET") && (path.startsWith("media/") || path.startsWith("page/") || path.startsWith("oss/"))) {
                    serveFile(ex, path);
                } else if (method.equals("PUT") && path.startsWith("oss/") && path.length() > 4) {
                    state.uploads.put(path, body);
                    reply(ex, 200, envelope("0", "上传成功", base + path));
                } else {
                    reply(ex, 200, api(ex, path, base, body));
                }
            }
        } finally {
            ex.close();
        }
    }

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        if (path.startsWith("oss/")) {
            data = state.uploads.get(path);
        } else if (path.startsWith("page/")) {
            String page = ((M) state.db.get("pages")).s(path.substring(5));
            data = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
        } else if (!path.contains("..")) {
            File f = new File(DIR, path);
            data = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        }
        if (data == null) {
            reply(ex, 404, envelope("404", "文件不存在", null));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        if (path.endsWith(".mp4")) {
            type = "video/mp4";
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream"
                : type.startsWith("text/") ? type + ";charset=utf-8" : type);
        send(ex, 200, data);
    }

    private static JsonObject api(HttpExchange ex, String path, String base, byte[] body) {
        Route route = routes.get(path);
        if (route == null) {
            return envelope("404", "接口不存在", null);
        }
        try {
            Req req = new Req(ex, base, body);
            if (route.login && req.user == null) {
                return envelope("401", "请先登录", null);
            }
            return envelope("0", "成功", absolute(GSON.toJsonTree(route.work.apply(req)), base));
        } catch (Fail f) {
            return envelope(f.errno, f.getMessage(), null);
        }
    }

    private static JsonObject envelope(String errno, String errmsg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("errmsg", errmsg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /**
     * Media and page paths in the state are relative ("media/x.png", also inside HTML as
     * src="media/..."); replies carry them absolute, built from the request's Host, because the
     * app's WebView loadData has no base URL.
     */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), absolute(en.getValue(), base)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x, base)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("media/") || s.startsWith("page/")) {
                return new JsonPrimitive(base + s);
            }
            if (s.contains("=\"media/")) {
                return new JsonPrimitive(s.replace("=\"media/", "=\"" + base + "media/"));
            }
        }
        return e;
    }

    private static void reply(HttpExchange ex, int code, JsonObject o) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, code, GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] data) throws IOException {
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** Converts parsed JSON into M / ArrayList / String / Long / Double / Boolean. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            M m = new M();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), plain(en.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> list.add(plain(x)));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            String s = p.getAsString();
            return s.matches("-?\\d+") ? (Object) Long.valueOf(s) : (Object) Double.valueOf(s);
        }
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    static Object parse(File f) throws IOException {
        try (InputStreamReader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return plain(JsonParser.parseReader(r));
        }
    }

    static Fail fail(String errno, String msg) {
        return new Fail(errno, msg);
    }

    /** A JSON object of the state or of a reply. */
    static final class M extends LinkedHashMap<String, Object> {
        String s(String k) {
            Object v = get(k);
            return v == null ? null : v.toString();
        }

        long l(String k) {
            Object v = get(k);
            return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(v.toString());
        }

        @SuppressWarnings("unchecked")
        <T> List<T> list(String k) {
            return (List<T>) computeIfAbsent(k, x -> new ArrayList<>());
        }

        M with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) {
                put((String) kv[i], kv[i + 1]);
            }
            return this;
        }

        M pick(String... keys) {
            M o = new M();
            for (String k : keys) {
                if (containsKey(k)) {
                    o.put(k, get(k));
                }
            }
            return o;
        }
    }

    /** One request: query, JSON body, the token's user (null without a valid token). */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final M body;
        final M user;

        Req(HttpExchange ex, String base, byte[] raw) {
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                    }
                }
            }
            Object b = null;
            if (raw.length > 0) {
                try {
                    b = plain(JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)));
                } catch (RuntimeException e) {
                    throw fail("400", "请求格式错误");
                }
            }
            body = b instanceof M ? (M) b : new M();
            user = state.userByToken(ex.getRequestHeaders().getFirst("X-GaoMi-Token"));
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String q(String k) {
            return query.get(k);
        }

        /** A body value as text ("" and null alike come back null). */
        String b(String k) {
            String v = body.s(k);
            return v == null || v.isEmpty() ? null : v;
        }

        /** A body value that must be there, else the message. */
        String need(String k, String msg) {
            String v = b(k);
            if (v == null || v.trim().isEmpty()) {
                throw fail("400", msg);
            }
            return v;
        }

        /** page ("1" first) and size ("10") of the query, applied to a newest-first list. */
        <T> List<T> page(List<T> list) {
            int page = number(q("page"), 1);
            int size = number(q("size"), 10);
            if (page < 1 || size < 1) {
                throw fail("400", "分页参数错误");
            }
            long from = (long) (page - 1) * size;
            return from >= list.size() ? new ArrayList<>()
                    : new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
        }

        private static int number(String s, int absent) {
            try {
                return s == null ? absent : Integer.parseInt(s);
            } catch (NumberFormatException e) {
                throw fail("400", "分页参数错误");
            }
        }
    }

    static final class Route {
        final boolean login;
        final Function<Req, Object> work;

        Route(boolean login, Function<Req, Object> work) {
            this.login = login;
            this.work = work;
        }
    }

    /** A refused request: a non-zero errno with the message the app toasts. */
    static final class Fail extends RuntimeException {
        final String errno;

        Fail(String errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }
}
