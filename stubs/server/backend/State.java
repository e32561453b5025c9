/*
 * Stands in for the app's backend: its state, held in memory and loaded at start from
 * stubs/server/seed.json (every list newest first), with the sessions, SMS codes and uploads
 * that the running server adds, and the lookups and sums the endpoints share.
 */
package backend;

import static backend.Backend.fail;

import backend.Backend.M;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

final class State {
    final M db;
    final Map<String, String> tokens = new HashMap<>();
    /** phone + "/" + type → code and time sent. */
    final Map<String, Object[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new SecureRandom();
    private long lastId = 10000;

    State(File seed) throws IOException {
        db = (M) Backend.parse(seed);
        // the liaison book's status texts follow from their codes
        M names = (M) db.get("statusNames");
        for (M e : table("liaison")) {
            for (String k : names.keySet()) {
                List<String> texts = names.list(k);
                e.put(k + "Str", texts.get(Integer.parseInt(e.s(k))));
            }
        }
        for (M o : table("orders")) {
            M good = find("goods", o.s("goodId"));
            o.put("amontPrice", plain(fees(good, o.list("typeIds")).stream().map(t -> dec(t.s("price")))
                    .reduce(dec(good.s("price")), BigDecimal::add)));
            o.put("price", plain(others(good, o.list("otherIds")).stream().map(t -> dec(t.s("price")))
                    .reduce(dec(o.s("amontPrice")), BigDecimal::add)));
            o.putIfAbsent("notes", good.s("name"));
        }
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    List<M> table(String name) {
        return db.list(name);
    }

    M find(String table, String id) {
        for (M m : table(table)) {
            if (Objects.equals(m.s("id"), id)) {
                return m;
            }
        }
        return null;
    }

    M need(String table, String id, String msg) {
        M m = find(table, id);
        if (m == null) {
            throw fail("404", msg);
        }
        return m;
    }

    List<M> where(String table, String key, String value) {
        List<M> out = new ArrayList<>();
        for (M m : table(table)) {
            if (Objects.equals(m.s(key), value)) {
                out.add(m);
            }
        }
        return out;
    }

    M userByToken(String token) {
        return token == null ? null : find("users", tokens.get(token));
    }

    /** Logs the user in: the profile with a new token. */
    M login(M user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.s("id"));
        return userInfo(user).with("token", token);
    }

    M userInfo(M u) {
        M o = new M().with("userId", u.s("id"), "phone", u.get("phone"), "nickName", u.get("nickName"),
                "headImg", u.get("headImg"), "integral", u.get("integral"));
        M stu = find("students", u.s("studentId"));
        if (stu != null) {
            M cls = find("classes", stu.s("classId"));
            o.with("name", stu.get("name"), "studentNo", stu.get("studentNo"), "classId", cls.get("id"),
                    "className", cls.get("className"), "schoolName", find("schools", cls.s("schoolId")).get("name"),
                    "teacherName", cls.get("teacherName"), "teacherPhone", cls.get("teacherPhone"));
        }
        return o.with("signIn", stu == null ? 0 : 1, "courseNum", String.valueOf(courses(u).size()));
    }

    /** The goods of the user's paid orders. */
    List<M> courses(M user) {
        Set<M> goods = new LinkedHashSet<>();
        for (M o : where("orders", "userId", user.s("id"))) {
            if (o.l("orderStatus") == 3) {
                goods.add(find("goods", o.s("goodId")));
            }
        }
        return new ArrayList<>(goods);
    }

    /** The user's student's class, which the homeland pages show. */
    M classOf(M user) {
        M stu = find("students", user.s("studentId"));
        if (stu == null) {
            throw fail("403", "请先用学号登录，绑定孩子的班级");
        }
        return find("classes", stu.s("classId"));
    }

    /** The good's fee items with these ids, in the order of its fee groups. */
    List<M> fees(M good, List<String> ids) {
        List<M> out = new ArrayList<>();
        for (M group : where("feeGroups", "schoolGoodsId", good.s("id"))) {
            for (M t : group.<M>list("typeVos")) {
                if (ids.contains(t.s("id"))) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    List<M> others(M good, List<String> ids) {
        List<M> out = new ArrayList<>();
        for (M t : where("otherGoods", "schoolGoodsId", good.s("id"))) {
            if (ids.contains(t.s("id"))) {
                out.add(t);
            }
        }
        return out;
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw fail("400", "金额格式错误");
        }
    }

    /** "125.50" → "125.5", "100.00" → "100". */
    static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(new Date(ms));
    }
}
