/*
 * Stands in for the app's backend: the work of each endpoint that the app's APIService calls,
 * on the state in State. Each handler returns the reply's data; a refusal throws Backend.Fail.
 */
package backend;

import static backend.Backend.fail;
import static backend.State.dec;
import static backend.State.plain;

import backend.Backend.M;
import backend.Backend.Req;
import backend.Backend.Route;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Registers each endpoint path in a map as a Route: open ones run for anyone, and login ones are
 * refused by Backend before the handler runs when no token user is found, so those handlers can
 * use q.user freely. Handlers read and change the shared tables in State in place. Returned maps
 * go through pick so that only the listed keys reach the reply. An order moves through three
 * calls: submitSignOrder stores it at status 1 with the good's price plus the chosen fees;
 * submitOrder needs status 1, checks the client's total against that sum plus the extra goods, and
 * sets status 2; payAgain refuses statuses 1, 3 and 5. SMS codes are kept under "phone/type" with
 * their send time, so a second send within 60,000 ms is refused, and checkCode removes a code once
 * it matches, so each code works only once.
 */
final class Api {
    private static final String[] NEWS_ITEM = {"id", "title", "summary", "imageUrl", "videoUrl", "praise", "authorid", "authorimgurl"};
    private static final String[] GOOD = {"id", "schoolId", "name", "price", "oldPrice", "imgUrl", "introduce", "addTime", "enable", "context", "contextImg"};
    private static final String[] ORDER = {"id", "orderNo", "userId", "createTime", "payType", "classId", "studentName", "teacherName", "price", "notes", "orderStatus"};

    private final State st;
    private final Map<String, Route> routes = new HashMap<>();

    private Api(State st) {
        this.st = st;
    }

    static Map<String, Route> routes(State st) {
        Api a = new Api(st);
        a.open("api/pageindex/index", a::homeIndex);
        a.open("api/pageindex/initparams", q -> st.table("initParams"));
        a.open("api/pageindex/getbrandinfo", q -> st.db.get("brand"));
        a.open("api/gm/sms/sendSms", a::sendSms);
        a.open("api/gm/user/register", a::register);
        a.open("api/gm/login/smsLogin", a::smsLogin);
        a.open("api/gm/login/stuNoLogin", a::stuNoLogin);
        a.login("api/gm/user/queryUserDetails", q -> st.userInfo(q.user));
        a.login("api/gm/user/updateUser", a::updateUser);
        a.open("api/gm/sign/querySchoolList", q -> q.page(st.table("schools")));
        a.open("api/gm/sign/querySchoolGoodsList", a::schoolGoods);
        a.open("api/gm/sign/querySchoolGoodsDetails", q -> st.where("feeGroups", "schoolGoodsId",
                st.need("goods", q.q("id"), "课程不存在").s("id")));
        a.login("api/gm/order/submitSignOrder", a::submitSignOrder);
        a.login("api/gm/order/submitOrder", a::submitOrder);
        a.login("api/gm/order/payAgain", a::payAgain);
        a.login("api/gm/order/queryOrderLists", q -> pick(q.page(st.where("orders", "userId", q.user.s("id"))), ORDER));
        a.login("api/gm/order/queryOrderDetails", a::orderDetails);
        a.login("api/gm/user/queryClassList", q -> pick(st.courses(q.user), GOOD));
        a.open("api/gm/school/getnewlistbyid", q -> new M().with("data", pick(q.page(st.where("news", "categoryId",
                st.need("categories", q.q("categoryid"), "分类不存在").s("id"))), NEWS_ITEM)));
        a.open("api/gm/school/getnewinfo", a::newsInfo);
        a.open("api/gm/school/schoolindex", a::schoolIndex);
        a.open("api/gm/school/getteachers", q -> st.table("teachers"));
        a.open("api/gm/school/getschoolcomments", q -> new M().with("data", q.page(st.table("schoolComments"))));
        a.login("api/gm/school/commentpost", a::commentPost);
        a.login("api/gm/home/queryHomeIndex", a::homelandIndex);
        a.login("api/gm/home/queryLiaisonBookList", q -> q.page(st.where("liaison", "studentId",
                st.classOf(q.user) == null ? null : q.user.s("studentId"))));
        a.login("api/gm/home/confirmLiaisonBook", a::confirmLiaison);
        a.login("api/gm/home/queryTeachingPlanList", a::plans);
        a.login("api/gm/home/queryTeachingDetails", a::planDetails);
        a.login("api/gm/home/confirmTeachingPlan", a::confirmPlan);
        a.login("api/gm/home/querySchoolRecipesList", q -> q.page(a.ofClass("recipes", q)));
        a.login("api/gm/home/querySchoolWorkRestList", q -> q.page(a.ofClass("restSchedules", q)));
        a.login("api/gm/home/querySchoolCalendar", q -> q.page(a.ofClass("calendar", q)));
        a.login("api/gm/home/queryAlbumList", a::albums);
        a.login("api/gm/home/queryAlbum", a::album);
        a.login("api/gm/home/createPraise", a::praise);
        a.login("api/gm/home/createComment", a::albumComment);
        return a.routes;
    }

    private void open(String path, Function<Req, Object> work) {
        routes.put(path, new Route(false, work));
    }

    private void login(String path, Function<Req, Object> work) {
        routes.put(path, new Route(true, work));
    }

    private static List<M> pick(List<M> list, String... keys) {
        List<M> out = new ArrayList<>();
        list.forEach(m -> out.add(m.pick(keys)));
        return out;
    }

    // 首页, 学院, 资讯 ---------------------------------------------------------------------

    private M category(String keycode, int newsCount) {
        M cat = st.where("categories", "keycode", keycode).get(0);
        List<M> news = st.where("news", "categoryId", cat.s("id"));
        return cat.pick("id", "name", "keycode", "type").with("news", pick(news.subList(0, Math.min(newsCount, news.size())), NEWS_ITEM));
    }

    private Object homeIndex(Req q) {
        M notice = category("notice", 1);
        List<M> news = notice.list("news");
        return new M().with("adlist", new M().with("1010", ((M) st.db.get("ads")).get("1010")),
                "noticeCategory", notice.with("note", news.isEmpty() ? null : news.get(0).pick("id", "title")),
                "wonderfulvideoCategory", category("wonderfulvideo", 4), "gaomiCategory", category("gaomi", 4));
    }

    private Object schoolIndex(Req q) {
        List<M> teachers = st.where("teachers", "isrecommend", "1");
        List<M> comments = st.table("schoolComments");
        return new M().with("adlist", new M().with("2010", ((M) st.db.get("ads")).get("2010")), "teachers", teachers,
                "wonderfulvideoCategory", category("wonderfulvideo", 4), "parentknowledgeCategory", category("parentknowledge", 4),
                "comments", new ArrayList<>(comments.subList(0, Math.min(3, comments.size()))));
    }

    private Object newsInfo(Req q) {
        M news = st.need("news", q.q("newid"), "文章不存在");
        List<M> recommend = new ArrayList<>();
        for (M n : st.where("news", "categoryId", news.s("categoryId"))) {
            if (n != news && recommend.size() < 4) {
                recommend.add(n.pick(NEWS_ITEM));
            }
        }
        return new M().with("newsinfo", news.pick("id", "title", "summary", "type", "newdes", "imageUrl", "videoUrl",
                "authorid", "authorname", "authorimgurl", "createdat"), "recommendnews", recommend);
    }

    private Object commentPost(Req q) {
        String content = q.need("content", "请输入留言内容");
        M info = st.userInfo(q.user);
        st.table("schoolComments").add(0, new M().with("id", st.newId(), "type_id", q.b("typeId"), "user_id", q.user.s("id"),
                "userName", info.get("nickName"), "userpic", info.get("headImg"), "add_time", State.time(System.currentTimeMillis()),
                "content", content, "schoolname", info.get("schoolName"), "classname", info.get("className")));
        return null;
    }

    // 登录与账户 -------------------------------------------------------------------------

    private M userByPhone(String phone) {
        return st.where("users", "phone", phone).stream().findFirst().orElse(null);
    }

    private Object sendSms(Req q) {
        String phone = q.need("phone", "请输入手机号");
        String type = q.b("type");
        if (!phone.matches("1\\d{10}")) {
            throw fail("400", "手机号格式不正确");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            throw fail("400", "验证码类型错误");
        }
        if ("1".equals(type) && userByPhone(phone) != null) {
            throw fail("400", "该手机号已注册，请直接登录");
        }
        if ("2".equals(type) && userByPhone(phone) == null) {
            throw fail("400", "该手机号未注册");
        }
        Object[] last = st.sms.get(phone + "/" + type);
        if (last != null && System.currentTimeMillis() - (Long) last[1] < 60_000) {
            throw fail("400", "验证码已发送，请60秒后再试");
        }
        String code = String.format("%06d", st.random.nextInt(1_000_000));
        st.sms.put(phone + "/" + type, new Object[]{code, System.currentTimeMillis()});
        st.lastSms.put(phone, code);
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): " + code);
        return null;
    }

    /** The code last sent to the phone for this type; it is used up once it matches. */
    private String checkCode(Req q, String type) {
        String phone = q.need("phone", "请输入手机号");
        Object[] sent = st.sms.get(phone + "/" + type);
        if (sent == null || !sent[0].equals(q.need("code", "请输入验证码"))) {
            throw fail("400", "验证码错误");
        }
        st.sms.remove(phone + "/" + type);
        return phone;
    }

    private Object register(Req q) {
        String phone = checkCode(q, "1");
        if (userByPhone(phone) != null) {
            throw fail("400", "该手机号已注册，请直接登录");
        }
        M user = new M().with("id", st.newId(), "phone", phone, "nickName", "家长" + phone.substring(7),
                "headImg", "media/grey_circle.png", "integral", "0");
        st.table("users").add(user);
        return st.login(user);
    }

    private Object smsLogin(Req q) {
        M user = userByPhone(checkCode(q, "2"));
        if (user == null) {
            throw fail("400", "该手机号未注册");
        }
        return st.login(user);
    }

    private Object stuNoLogin(Req q) {
        String no = q.need("studentNo", "学号不能为空");
        String name = q.need("name", "姓名不能为空");
        M stu = null;
        for (M s : st.where("students", "studentNo", no.trim())) {
            if (s.s("name").equals(name.trim())) {
                stu = s;
            }
        }
        if (stu == null) {
            throw fail("400", "学号与姓名不匹配");
        }
        List<M> users = st.where("users", "studentId", stu.s("id"));
        M user = users.isEmpty() ? null : users.get(0);
        if (user == null) {
            user = new M().with("id", st.newId(), "nickName", stu.s("name") + "家长", "headImg", "media/grey_circle.png",
                    "integral", "0", "studentId", stu.s("id"));
            st.table("users").add(user);
        }
        return st.login(user);
    }

    private Object updateUser(Req q) {
        if (!q.body.containsKey("nickName") && !q.body.containsKey("headImg")) {
            throw fail("400", "没有要修改的内容");
        }
        if (q.body.containsKey("nickName")) {
            q.user.put("nickName", q.need("nickName", "请输入昵称").trim());
        }
        if (q.body.containsKey("headImg")) {
            q.user.put("headImg", q.need("headImg", "头像地址不能为空"));
        }
        return null;
    }

    // 报名, 订单 --------------------------------------------------------------------------

    private Object schoolGoods(Req q) {
        M school = st.need("schools", q.q("id"), "园所不存在");
        return pick(q.page(st.where("goods", "schoolId", school.s("id"))), GOOD);
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : (joined == null ? "" : joined).split(",")) {
            if (!id.trim().isEmpty() && !out.contains(id.trim())) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** Makes an order (status 1) from the good, one fee of each pick-one group and every always-charged fee. */
    private Object submitSignOrder(Req q) {
        M good = st.need("goods", q.b("goodId"), "课程不存在");
        List<String> asked = ids(q.b("typeIds"));
        List<String> chosen = new ArrayList<>();
        for (M group : st.where("feeGroups", "schoolGoodsId", good.s("id"))) {
            int picked = 0;
            for (M t : group.<M>list("typeVos")) {
                if (asked.remove(t.s("id")) || t.l("choice") == 1) {
                    chosen.add(t.s("id"));
                    picked++;
                }
            }
            if (group.l("choice") == 0 && picked != 1) {
                throw fail("400", "请选择" + group.s("typeName"));
            }
        }
        if (!asked.isEmpty()) {
            throw fail("400", "收费项目不存在");
        }
        BigDecimal amount = dec(good.s("price"));
        for (M t : st.fees(good, chosen)) {
            amount = amount.add(dec(t.s("price")));
        }
        String id = st.newId();
        long now = System.currentTimeMillis();
        M order = new M().with("id", id, "orderNo", "GM" + now + id, "userId", q.user.s("id"), "goodId", good.s("id"),
                "orderStatus", 1L, "typeIds", chosen, "otherIds", new ArrayList<String>(), "amontPrice", plain(amount),
                "price", plain(amount), "notes", good.s("name"), "createTime", now);
        st.table("orders").add(0, order);
        return new M().with("orderId", id, "amontPrice", order.get("amontPrice"),
                "schoolClassList", pick(st.where("classes", "schoolId", good.s("schoolId")), "id", "className", "teacherName", "teacherPhone", "teacherImg"),
                "otherGoodsList", pick(st.where("otherGoods", "schoolGoodsId", good.s("id")), "id", "name", "price", "schoolGoodsId"));
    }

    private M myOrder(String id, M user) {
        M order = st.find("orders", id);
        if (order == null || !order.s("userId").equals(user.s("id"))) {
            throw fail("404", "订单不存在");
        }
        return order;
    }

    /** Checks the total against the order's own sum, stores the rest; status 2 (待支付). */
    private Object submitOrder(Req q) {
        M order = myOrder(q.b("orderId"), q.user);
        if (order.l("orderStatus") != 1) {
            throw fail("400", "订单已提交，请勿重复提交");
        }
        M good = st.find("goods", order.s("goodId"));
        M cls = st.find("classes", q.b("classId"));
        if (cls == null || !cls.s("schoolId").equals(good.s("schoolId"))) {
            throw fail("400", "请选择班级");
        }
        String student = q.need("studentName", "请输入学生姓名");
        String adviser = q.need("teacherName", "请输入课程顾问");
        String payType = q.b("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw fail("400", "请选择支付方式");
        }
        List<String> others = ids(q.b("otherTypeIds"));
        List<M> bought = st.others(good, others);
        if (bought.size() != others.size()) {
            throw fail("400", "商品不存在");
        }
        BigDecimal total = dec(order.s("amontPrice"));
        for (M o : bought) {
            total = total.add(dec(o.s("price")));
        }
        if (total.compareTo(dec(q.need("totalPrice", "订单金额有误"))) != 0) {
            throw fail("400", "订单金额有误，请重新下单");
        }
        order.with("otherIds", others, "price", plain(total), "payType", Long.valueOf(payType), "studentName", student.trim(),
                "teacherName", adviser.trim(), "classId", cls.s("id"), "orderStatus", 2L);
        return payParams(order);
    }

    private Object payAgain(Req q) {
        M order = myOrder(q.b("orderId"), q.user);
        if (order.l("orderStatus") == 1) {
            throw fail("400", "请先确认缴费信息");
        }
        if (order.l("orderStatus") == 3) {
            throw fail("400", "订单已支付");
        }
        if (order.l("orderStatus") == 5) {
            throw fail("400", "交易已关闭");
        }
        return payParams(order);
    }

    /** Opaque pay parameters for the payment stand-ins, derived from the order. */
    private M payParams(M order) {
        String nonce = Long.toHexString(st.random.nextLong());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String result = "out_trade_no=" + order.s("orderNo") + "&total_amount=" + order.s("price")
                + "&subject=" + order.s("notes") + "&timestamp=" + ts;
        try {
            byte[] sum = MessageDigest.getInstance("SHA-256").digest((result + nonce).getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : sum) {
                sign.append(String.format("%02x", b));
            }
            return new M().with("result", result, "appid", "kindergarten-local", "noncestr", nonce, "package", "Sign=WXPay",
                    "partnerid", "local", "prepayid", "wx" + order.s("orderNo"), "sign", sign.toString(), "timestamp", ts);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object orderDetails(Req q) {
        M order = myOrder(q.q("id"), q.user);
        M good = st.find("goods", order.s("goodId"));
        M cls = st.find("classes", order.s("classId"));
        List<M> records = new ArrayList<>();
        for (M t : st.fees(good, order.list("typeIds"))) {
            records.add(new M().with("name", t.get("typeName"), "price", t.get("price")));
        }
        records.addAll(pick(st.others(good, order.list("otherIds")), "name", "price"));
        return order.pick("orderNo", "orderStatus", "payType", "price", "studentName", "payTime")
                .with("orderId", order.s("id"), "goodName", good.get("name"), "goodImgUrl", good.get("imgUrl"),
                        "goodPrice", good.get("price"), "className", cls == null ? null : cls.get("className"),
                        "schoolName", st.find("schools", good.s("schoolId")).get("name"), "recordList", records);
    }

    // 家园 ----------------------------------------------------------------------------

    private List<M> ofClass(String table, Req q) {
        return st.where(table, "classId", st.classOf(q.user).s("id"));
    }

    private Object homelandIndex(Req q) {
        List<M> notices = ofClass("notices", q);
        M album = null;
        for (M a : ofClass("albums", q)) {
            if (album == null && "1".equals(a.s("type"))) {
                album = albumOut(a, q.user);
            }
        }
        return new M().with("album", album, "notice", notices.isEmpty() ? null : notices.get(0));
    }

    private M liaison(Req q) {
        M entry = st.find("liaison", q.b("id"));
        if (entry == null || !entry.s("studentId").equals(q.user.s("studentId"))) {
            throw fail("404", "联系册记录不存在");
        }
        return entry;
    }

    private Object confirmLiaison(Req q) {
        M entry = liaison(q);
        entry.with("isConfirm", 1L, "parentCinfirmContext", q.need("context", "请输入内容").trim(),
                "confirmTime", State.time(System.currentTimeMillis()));
        return null;
    }

    private M plan(String id, Req q) {
        M plan = st.find("plans", id);
        if (plan == null || !plan.s("classId").equals(st.classOf(q.user).s("id"))) {
            throw fail("404", "教学计划不存在");
        }
        return plan;
    }

    private M planOut(M plan, M user) {
        String comment = ((M) plan.get("userComments")).s(user.s("id"));
        return plan.pick("id", "title", "week", "addTime", "status", "addUserid", "teacherComment")
                .with("userComment", comment, "confirm", comment == null ? 0 : 1);
    }

    private Object plans(Req q) {
        List<M> out = new ArrayList<>();
        q.page(ofClass("plans", q)).forEach(p -> out.add(planOut(p, q.user)));
        return out;
    }

    private Object planDetails(Req q) {
        M plan = plan(q.q("planId"), q);
        return planOut(plan, q.user).with("newsList", plan.get("newsList"));
    }

    private Object confirmPlan(Req q) {
        M plan = plan(q.b("planId"), q);
        ((M) plan.get("userComments")).put(q.user.s("id"), q.need("userComment", "请输入评语").trim());
        return null;
    }

    /** An album as the lists show it: likes and the caller's praise follow who praised it. */
    private M albumOut(M a, M user) {
        List<String> praised = a.list("praisedBy");
        List<M> comments = a.list("comments");
        List<M> resources = a.list("resourceVos");
        return a.pick("id", "authorId", "authorName", "authorImg", "type", "addTime", "classId", "resourceVos")
                .with("like", String.valueOf(praised.size()), "isPraise", praised.contains(user.s("id")) ? 1 : 0,
                        "commentCount", String.valueOf(comments.size()), "resourceCount", String.valueOf(resources.size()),
                        "commentVos", comments.isEmpty() ? "" : comments.get(0).s("content"));
    }

    private M myAlbum(String id, Req q) {
        M album = st.find("albums", id);
        if (album == null || !album.s("classId").equals(st.classOf(q.user).s("id"))) {
            throw fail("404", "相册不存在");
        }
        return album;
    }

    private Object albums(Req q) {
        String type = q.q("type");
        List<M> out = new ArrayList<>();
        for (M a : ofClass("albums", q)) {
            if (type == null || type.equals(a.s("type"))) {
                out.add(a);
            }
        }
        List<M> page = new ArrayList<>();
        q.page(out).forEach(a -> page.add(albumOut(a, q.user)));
        return page;
    }

    private Object album(Req q) {
        M album = myAlbum(q.q("id"), q);
        return albumOut(album, q.user).with("commentVos", q.page(album.list("comments")));
    }

    private Object praise(Req q) {
        List<String> praised = myAlbum(q.b("id"), q).list("praisedBy");
        if (!praised.remove(q.user.s("id"))) {
            praised.add(q.user.s("id"));
        }
        return null;
    }

    private Object albumComment(Req q) {
        M album = myAlbum(q.b("id"), q);
        M info = st.userInfo(q.user);
        album.<M>list("comments").add(0, new M().with("id", st.newId(), "content", q.need("content", "请输入评论内容").trim(),
                "add_time", System.currentTimeMillis(), "teacherImg", info.get("headImg"), "teacherName", info.get("nickName"),
                "className", info.get("className")));
        return null;
    }
}
