/*
 * Maps each API path to a handler that reads the request's form fields, reads or changes the
 * shared tables held by ApiServer, and answers with JSON or a plain string. register builds one
 * Routes and fills ApiServer.routes. Each alias entry reuses the handler already stored under its
 * target path, so the target must be registered before the alias. Handlers that need a signed-in
 * user call s.me(f), and handlers for carts, addresses and orders compare user_id values before
 * they write anything. Orders start unpaid with status 0 and are marked paid with status 1 through
 * transfer-pay and then pay/notify, while a score exchange is paid at once with pay type 3.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static api.ApiServer.arr;
import static api.ApiServer.check;
import static api.ApiServer.i;
import static api.ApiServer.obj;
import static api.ApiServer.page;
import static api.ApiServer.pick;
import static api.ApiServer.req;
import static api.ApiServer.s;
import static api.ApiServer.strings;
import static api.ApiServer.v;

/** The API paths of the stand-in and the work each one does on the server state. */
final class Routes {

    private static final String PHONE = "^1\\d{10}$";
    private static final JsonObject OK = new JsonObject();

    private final ApiServer s;

    private Routes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        new Routes(s).all();
    }

    private void r(String path, ApiServer.H h) {
        s.routes.put(path, h);
    }

    private void alias(String path, String to) {
        s.routes.put(path, s.routes.get(to));
    }

    private void all() {
        account();
        home();
        course();
        homework();
        shop();
        order();
        misc();
    }

    // ---------------------------------------------------------------- account

    private void account() {
        r("login-exit/send-sms", f -> {
            String phone = v(f, "phone"), type = v(f, "type").isEmpty() ? "login" : v(f, "type");
            check(phone.matches(PHONE), "手机号格式错误");
            boolean known = s.find("users", "phone", phone) != null;
            if (type.equals("register") || type.equals("bind_phone")) check(!known, "手机号已注册");
            else check(known, "手机号未注册");
            s.sendSms(phone, type);
            return null;
        });
        r("login-exit/login-by-password", f -> {
            String phone = req(f, "phone", "请输入手机号"), pw = req(f, "password", "请输入密码");
            JsonObject u = s.find("users", "phone", phone);
            check(u != null, "手机号未注册");
            if (pw.equals(s.smsCode(phone, "login"))) s.useSms(phone, "login", pw);
            else check(pw.equals(s(u, "password")), "密码错误");
            if (i(u, "status") == 2) throw new ApiServer.Err(140021, "账号已被禁用");
            return session(u);
        });
        r("login-exit/register-by-sms", f -> {
            String phone = v(f, "phone");
            check(phone.matches(PHONE), "手机号格式错误");
            check(s.find("users", "phone", phone) == null, "手机号已注册");
            s.useSms(phone, "register", v(f, "code"));
            int id = s.nextId("users", "id");
            JsonObject u = obj("id", id, "user_id", String.valueOf(id), "phone", phone, "password", v(f, "password"),
                    "nickname", "用户" + phone.substring(7), "realname", "", "head_img", "", "birthday", "", "sex", 0,
                    "type", 3, "score", 0, "status", 1, "is_vip", "0", "platform", "android", "create_at", ApiServer.now());
            s.a("users").add(u);
            return session(u);
        });
        r("login-exit/forget-password", f -> {
            String phone = v(f, "phone");
            JsonObject u = s.find("users", "phone", phone);
            check(u != null, "手机号未注册");
            check(v(f, "password").length() >= 6, "密码长度不能少于6位");
            s.useSms(phone, "forget", v(f, "code"));
            u.addProperty("password", v(f, "password"));
            return user(u);
        });
        r("login-exit/login-by-wx", f -> {
            throw new ApiServer.Err(1, "暂不支持微信登录");
        });
        r("login-exit/bind-phone", f -> {
            JsonObject u = s.me(f);
            String phone = v(f, "phone");
            check(phone.matches(PHONE), "手机号格式错误");
            check(s.find("users", "phone", phone) == null, "手机号已注册");
            s.useSms(phone, "bind_phone", v(f, "code"));
            u.addProperty("phone", phone);
            return OK;
        });
        alias("login-exit/remind-phone", "login-exit/bind-phone");
        r("login-exit/info", f -> user(s.me(f)));
        r("login-exit/user-update", f -> {
            JsonObject u = s.me(f);
            if (!v(f, "nick_name").isEmpty()) f.put("nickname", v(f, "nick_name"));
            if (!v(f, "phone").isEmpty() && !v(f, "phone").equals(s(u, "phone"))) {
                check(v(f, "phone").matches(PHONE), "手机号格式错误");
                check(s.find("users", "phone", v(f, "phone")) == null, "手机号已注册");
            }
            if (!v(f, "sex").isEmpty()) check(v(f, "sex").matches("[012]"), "性别错误");
            for (String k : new String[]{"nickname", "realname", "birthday", "sex", "phone"}) {
                if (!v(f, k).isEmpty()) u.addProperty(k, v(f, k));
            }
            if (!v(f, "head_img").isEmpty()) u.addProperty("head_img", s.media(v(f, "head_img")));
            return user(u);
        });
        alias("member/update-info", "login-exit/user-update");
        r("login-exit/logout", f -> {
            s.me(f);
            s.tokens.remove(v(f, "token"));
            return "退出成功";
        });
        r("login-exit/update-password", f -> {
            JsonObject u = s.me(f);
            String pw = req(f, "password", "请输入新密码");
            check(pw.equals(v(f, "re_password")), "两次输入的密码不一致");
            check(pw.length() >= 6, "密码长度不能少于6位");
            u.addProperty("password", pw);
            return OK;
        });
        r("login-exit/update-client-id", f -> {
            s.me(f).addProperty("clientid", req(f, "clientid", "clientid为空"));
            return "";
        });
        r("login-exit/add-score", f -> {
            JsonObject u = s.me(f);
            String today = ApiServer.now().substring(0, 10);
            check(!today.equals(s(u, "award_date")), "今日已领取登录奖励");
            int score = i(s.o("config"), "LOGIN_AWARD_SCORE");
            u.addProperty("award_date", today);
            score(u, score, "每日登录奖励", "1");
            return obj("score", String.valueOf(score));
        });
        alias("home-page/login_award", "login-exit/add-score");
        r("member/teacher-sign-up", f -> {
            JsonObject u = s.me(f);
            String name = req(f, "name", "请输入姓名");
            check(s.all("teacher_signups", "user_id", s(u, "user_id")).isEmpty(), "您已提交过申请，请等待审核");
            s.a("teacher_signups").add(obj("id", s.nextId("teacher_signups", "id"), "user_id", s(u, "user_id"), "name", name,
                    "sex", v(f, "sex"), "birthday", v(f, "birthday"), "phone", s(u, "phone"), "create_at", ApiServer.now()));
            return OK;
        });
        r("system/config", f -> s.o("config"));
        r("system/storage", f -> {
            s.me(f);
            return s.sts();
        });
        r("system/version", f -> {
            JsonObject v = s.o("app_version").deepCopy();
            v.remove("apk_file");
            boolean newer = v(f, "version_code").isEmpty() || i(v, "version_code") > Integer.parseInt(v(f, "version_code"));
            v.addProperty("downurl", newer ? s.url() + "download/app.apk" : "");
            return v;
        });
    }

    private JsonObject session(JsonObject u) {
        JsonObject r = user(u);
        r.addProperty("token", s.login(u));
        r.addProperty("is_bind_phone", s(u, "phone").isEmpty() ? 0 : 1);
        return r;
    }

    private JsonObject user(JsonObject u) {
        JsonObject r = u.deepCopy();
        r.remove("password");
        r.remove("clientid");
        r.remove("award_date");
        r.addProperty("age", age(u));
        return r;
    }

    private static int age(JsonObject u) {
        String b = s(u, "birthday"); // seconds, as the app sends it
        if (!b.matches("\\d+") || b.equals("0")) return 0;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(b) * 1000);
        return Calendar.getInstance().get(Calendar.YEAR) - c.get(Calendar.YEAR);
    }

    private void score(JsonObject u, int delta, String desc, String type) {
        u.addProperty("score", i(u, "score") + delta);
        s.a("score_notes").add(obj("id", String.valueOf(s.nextId("score_notes", "id")), "user_id", s(u, "user_id"),
                "score", delta, "desc", desc, "type", type, "create_at", ApiServer.now()));
    }

    private void message(String userId, int type, String title, String content, JsonObject hw, String fromUser) {
        JsonObject from = s.find("users", "user_id", fromUser);
        JsonObject m = obj("id", s.nextId("messages", "id"), "msg_id", String.valueOf(s.nextId("messages", "id")),
                "user_id", userId, "type", type, "title", title, "content", content, "msg_content", content,
                "msg_nickname", s(from, "nickname"), "msg_from_head_img", s(from, "head_img"),
                "create_at", ApiServer.now(), "msg_create_at", ApiServer.now());
        if (hw != null) {
            for (String k : new String[]{"homework_id", "cover_url", "video_url", "status", "vote_num", "comment_num"}) {
                m.add(k, hw.get(k));
            }
        }
        s.a("messages").add(m);
    }

    // ---------------------------------------------------------------- home, lessons, videos, regions

    private void home() {
        r("banner/banner-list", f -> {
            JsonObject r = s.o("home").deepCopy();
            r.add("banner", s.a("banners"));
            return r;
        });
        alias("home-page/index", "banner/banner-list");
        r("banner/banner-lesson", f -> arr(s.all("banners", "jump_type", "2")));
        r("lesson/lesson-list", f -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject l : s.all("lessons")) {
                groups.computeIfAbsent(s(l, "type_name"), k -> new JsonArray()).add(lesson(l, f));
            }
            JsonArray r = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) r.add(obj("type_name", e.getKey(), "list", e.getValue()));
            return r;
        });
        r("lesson/lesson-info", f -> lesson(s.one("lessons", "lesson_id", req(f, "lesson_id", "缺少课程id"), "课程不存在"), f));
        r("student-style/video-message", f -> page(s.all("student_videos", "lesson_id", v(f, "lesson_id"), "class_id", v(f, "class_id")), f));
        r("student-style/message-wall", f -> arr(s.all("message_wall", "lesson_id", v(f, "lesson_id"), "class_id", v(f, "class_id"))));
        r("piano-challenge/info", f -> {
            JsonObject r = s.o("piano_challenge").deepCopy();
            r.addProperty("is_sign_up", s.where("signups", x -> s(x, "type").equals("1") && !s.uid(f).isEmpty()
                    && s(x, "user_id").equals(s.uid(f))).isEmpty() ? 0 : 1);
            return r;
        });
        r("sign-up/sign-up", f -> {
            String type = req(f, "type", "缺少报名类型");
            String name = req(f, "realname", "请输入姓名");
            check(name.length() <= 10, "姓名不能超过10个字");
            check(v(f, "phone").matches(PHONE), "请输入正确的手机号");
            if (type.equals("4")) s.one("schools", "school_id", req(f, "school_id", "请选择校区"), "校区不存在");
            check(s.where("signups", x -> s(x, "type").equals(type) && s(x, "phone").equals(v(f, "phone"))
                    && s(x, "school_id").equals(v(f, "school_id"))).isEmpty(), "您已报名，请勿重复提交");
            s.a("signups").add(obj("id", s.nextId("signups", "id"), "type", type, "realname", name, "phone", v(f, "phone"),
                    "school_id", v(f, "school_id"), "user_id", s.uid(f), "create_at", ApiServer.now()));
            return OK;
        });
        r("video/famous-teacher", f -> obj("banner", s.a("banners"), "list", page(s.all("videos", "kind", "famous_teacher"), f)));
        r("video/follow-me", f -> obj("list", page(s.all("videos", "kind", "follow_me", "type_id", v(f, "type_id")), f)));
        r("video/famous-list", f -> s.a("video_types"));
        r("live/homepage-live", f -> obj("teacherOnline", page(s.all("videos", "kind", "famous_teacher"), f),
                "playWithMeDaily", page(s.all("videos", "kind", "follow_me"), f)));
        r("live/get-live-purchase-information", f -> s.one("videos", "live_id", req(f, "live_id", "缺少视频id"), "视频不存在"));
        r("live/update-cover-img", f -> {
            s.me(f);
            JsonObject l = s.one("videos", "live_id", req(f, "live_id", "缺少视频id"), "视频不存在");
            l.addProperty("cover_url", s.media(req(f, "cover_url", "请上传封面")));
            return OK;
        });
        String[][] regions = {{"province", "provinces", null}, {"city", "cities", "province_id"}, {"area", "areas", "city_id"}};
        for (String[] g : regions) {
            String p = g[0], table = g[1], parent = g[2];
            ApiServer.H h = f -> arr(parent == null ? s.all(table) : s.all(table, parent, req(f, parent, "请选择上级地区")));
            r("member/" + p + "-list", h);
            r("address/" + p + "-list", h);
        }
        r("member/school-list", f -> {
            JsonArray r = new JsonArray();
            for (JsonObject x : s.all("schools", "area_id", req(f, "area_id", "请选择地区"))) r.add(pick(x, "school_id", "school_name", "landline"));
            return r;
        });
    }

    private JsonObject lesson(JsonObject l, Map<String, String> f) {
        JsonObject r = l.deepCopy();
        int units = 0;
        for (JsonObject ch : s.all("chapters", "lesson_id", s(l, "lesson_id"))) {
            for (JsonElement sec : children(ch)) units += children(sec.getAsJsonObject()).size();
        }
        r.addProperty("chapter_count", units);
        r.addProperty("lesson_count", units);
        String uid = s.uid(f);
        r.addProperty("is_buy", s.where("orders", o -> s(o, "user_id").equals(uid) && i(o, "status") >= 1 && i(o, "status") <= 2
                && s(o, "lesson_pack_id").equals(s(l, "lesson_pack_id"))).isEmpty() ? 0 : 1);
        // class_id: the user's class course of this lesson (teacher or student of the class), 0 when none
        List<JsonObject> mine = s.where("class_lessons", cl -> s(cl, "lesson_id").equals(s(l, "lesson_id"))
                && !s.where("classes", c -> s(c, "class_id").equals(s(cl, "class_id")) && (s(c, "teacher_id").equals(uid)
                || ApiServer.strings(c.getAsJsonArray("students")).contains(uid))).isEmpty());
        r.addProperty("class_id", mine.isEmpty() ? 0 : i(mine.get(0), "class_lesson_id"));
        return r;
    }

    // ---------------------------------------------------------------- my courses, chapters, classes

    private static JsonArray children(JsonObject node) {
        return node.has("children") ? node.getAsJsonArray("children") : new JsonArray();
    }

    /** A chapter node at any level (chapter, section, unit) by id. */
    private JsonObject chapter(String id) {
        List<JsonObject> todo = new ArrayList<>(s.all("chapters"));
        while (!todo.isEmpty()) {
            JsonObject n = todo.remove(0);
            if (s(n, "chapter_id").equals(id)) return n;
            for (JsonElement c : children(n)) todo.add(c.getAsJsonObject());
        }
        return null;
    }

    private List<JsonObject> myClasses(JsonObject u) {
        String uid = s(u, "user_id");
        return s.where("classes", c -> s(c, "teacher_id").equals(uid) || strings(c.getAsJsonArray("students")).contains(uid));
    }

    private JsonObject teacherClass(JsonObject u, String classId) {
        JsonObject c = s.one("classes", "class_id", classId, "班级不存在");
        check(s(c, "teacher_id").equals(s(u, "user_id")), "您不是该班级的老师");
        return c;
    }

    private void course() {
        r("my-lesson/my-lesson", f -> {
            JsonArray r = new JsonArray();
            for (JsonObject c : myClasses(s.me(f))) {
                JsonArray list = new JsonArray();
                for (JsonObject cl : s.all("class_lessons", "class_id", s(c, "class_id"))) {
                    JsonObject l = s.find("lessons", "lesson_id", s(cl, "lesson_id"));
                    List<JsonObject> chs = s.all("chapters", "lesson_id", s(cl, "lesson_id"));
                    JsonObject first = chs.isEmpty() ? new JsonObject() : chs.get(0);
                    list.add(obj("class_lesson_id", s(cl, "class_lesson_id"), "lesson_id", s(l, "lesson_id"), "class_id", s(c, "class_id"),
                            "class_name", s(c, "class_name"), "name", s(l, "name"), "cover_url", s(l, "cover_url"),
                            "introduce_url", s(l, "info_url"), "directory_type", i(l, "directory_type"),
                            "chapter_id1", s(first, "chapter_id"), "chapter_id1_name", s(first, "name")));
                }
                r.add(obj("class_id", s(c, "class_id"), "class_name", s(c, "class_name"), "list", list));
            }
            return r;
        });
        r("lesson/outline-chapter", f -> {
            JsonObject cl = s.one("class_lessons", "class_lesson_id", req(f, "class_lesson_id", "缺少课程id"), "课程不存在");
            JsonObject l = s.find("lessons", "lesson_id", s(cl, "lesson_id"));
            JsonArray r = new JsonArray();
            int k = 0;
            for (JsonObject ch : s.all("chapters", "lesson_id", s(cl, "lesson_id"))) {
                boolean open = k++ < i(cl, "unlocked");
                r.add(obj("chapter_id", s(ch, "chapter_id"), "name", s(ch, "name"), "is_lock", open ? "0" : "1",
                        "is_click", open ? "1" : "0", "directory_type", i(l, "directory_type")));
            }
            return r;
        });
        r("lesson/full-chapter", f -> {
            JsonObject ch = chapter(req(f, "chapter_id", "缺少章节id"));
            check(ch != null, "章节不存在");
            JsonArray r = new JsonArray();
            for (JsonElement e : children(ch)) {
                JsonObject sec = pick(e.getAsJsonObject(), "chapter_id", "name");
                JsonArray units = new JsonArray();
                for (JsonElement u : children(e.getAsJsonObject())) units.add(pick(u.getAsJsonObject(), "chapter_id", "name"));
                sec.add("children", units);
                r.add(sec);
            }
            return r;
        });
        r("lesson/chapter-detail", f -> {
            JsonObject unit = chapter(req(f, "chapter_id", "缺少章节id"));
            check(unit != null, "章节不存在");
            return unit.has("items") ? unit.get("items") : new JsonArray();
        });
        r("classes/classes-list", f -> {
            String uid = s(s.me(f), "user_id");
            JsonArray r = new JsonArray();
            for (JsonObject c : s.all("classes", "teacher_id", uid)) {
                r.add(obj("class_id", s(c, "class_id"), "class_name", s(c, "class_name"), "count", c.getAsJsonArray("students").size()));
            }
            return r;
        });
        r("classes/student-list", f -> {
            JsonObject c = teacherClass(s.me(f), req(f, "class_id", "缺少班级id"));
            JsonArray r = new JsonArray();
            for (String id : strings(c.getAsJsonArray("students"))) {
                JsonObject u = user(s.find("users", "user_id", id));
                u.addProperty("class_id", s(c, "class_id"));
                r.add(pick(u, "user_id", "nickname", "realname", "head_img", "age", "sex", "birthday", "class_id"));
            }
            return r;
        });
        r("classes/task-list", f -> {
            s.me(f);
            List<JsonObject> l = newest(s.all("homework", "user_id", req(f, "user_id", "缺少学生id"), "class_id", v(f, "class_id")));
            return obj("list", views(page(l, f), s.uid(f)));
        });
        r("time-line/list", f -> page(s.all("time_line", "class_lesson_id", v(f, "class_lesson_id")), f));
    }

    // ---------------------------------------------------------------- homework

    private static List<JsonObject> newest(List<JsonObject> l) {
        Collections.sort(l, Comparator.comparingInt((JsonObject h) -> -i(h, "homework_id")));
        return l;
    }

    private JsonArray views(JsonArray l, String uid) {
        JsonArray r = new JsonArray();
        for (JsonElement e : l) r.add(hw(e.getAsJsonObject(), uid));
        return r;
    }

    /** A homework row with its author, chapter name and the caller's vote, as the video beans read it. */
    private JsonObject hw(JsonObject h, String uid) {
        JsonObject r = h.deepCopy();
        r.remove("voters");
        JsonObject u = s.find("users", "user_id", s(h, "user_id"));
        JsonObject ch = chapter(s(h, "chapter_id"));
        r.addProperty("id", s(h, "homework_id"));
        r.addProperty("nickname", s(u, "nickname"));
        r.addProperty("head_img", s(u, "head_img"));
        r.addProperty("age", age(u));
        r.addProperty("sex", i(u, "sex"));
        r.addProperty("homework_name", ch == null ? "" : s(ch, "name"));
        r.addProperty("is_vote", strings(h.getAsJsonArray("voters")).contains(uid) ? "1" : "0");
        r.addProperty("share_url", s.url() + "html/share.html?homework_id=" + s(h, "homework_id"));
        return r;
    }

    private JsonObject classInfo(JsonObject c) {
        JsonArray lessons = new JsonArray();
        for (JsonObject cl : s.all("class_lessons", "class_id", s(c, "class_id"))) {
            JsonObject l = s.find("lessons", "lesson_id", s(cl, "lesson_id"));
            JsonArray chs = new JsonArray();
            for (JsonObject ch : s.all("chapters", "lesson_id", s(l, "lesson_id"))) {
                chs.add(obj("chapter_id", s(ch, "chapter_id"), "chapter_name", s(ch, "name"), "class_id", s(c, "class_id"),
                        "lesson_id", s(l, "lesson_id")));
            }
            lessons.add(obj("lesson_id", s(l, "lesson_id"), "class_lesson_id", s(cl, "class_lesson_id"), "name", s(l, "name"), "chapter_info", chs));
        }
        return obj("class_id", s(c, "class_id"), "name", s(c, "class_name"), "lesson_info", lessons);
    }

    private static boolean typeMatch(JsonObject h, String type) {
        return type.equals("2") ? i(h, "status") == 0 : !type.equals("1") || i(h, "status") != 0;
    }

    private void homework() {
        r("homework/class-list", f -> {
            JsonArray r = new JsonArray();
            for (JsonObject c : s.all("classes", "teacher_id", s(s.me(f), "user_id"))) r.add(classInfo(c));
            return r;
        });
        r("homework/lesson-chapter-list", f -> classInfo(teacherClass(s.me(f), req(f, "class_id", "缺少班级id"))));
        r("homework/homework-list", f -> {
            String uid = s(s.me(f), "user_id");
            Set<String> classes = new java.util.HashSet<>();
            for (JsonObject c : s.all("classes", "teacher_id", uid)) classes.add(s(c, "class_id"));
            List<JsonObject> l = newest(s.where("homework", h -> classes.contains(s(h, "class_id")) && !s(h, "user_id").equals(uid)
                    && (v(f, "class_id").isEmpty() || s(h, "class_id").equals(v(f, "class_id")))
                    && (v(f, "chapter_id").isEmpty() || s(h, "chapter_id").equals(v(f, "chapter_id")))
                    && typeMatch(h, v(f, "type"))));
            return views(page(l, f), uid);
        });
        alias("teacher/homework-list", "homework/homework-list");
        r("homework/review-homework", f -> {
            JsonObject u = s.me(f);
            String id = v(f, "homework_id").isEmpty() ? v(f, "id") : v(f, "homework_id");
            JsonObject h = s.one("homework", "homework_id", id, "作业不存在");
            teacherClass(u, s(h, "class_id"));
            String st = v(f, "status");
            check(st.equals("1") || st.equals("2"), "审核状态错误");
            h.addProperty("status", Integer.parseInt(st));
            message(s(h, "user_id"), 3, "作业审核", "你的作业《" + s(hw(h, ""), "homework_name") + "》" + (st.equals("1") ? "已通过审核" : "未通过审核"),
                    h, s(u, "user_id"));
            // no data: the player reads this answer as a video list, the audit list as a bean
            return null;
        });
        // the player reads every answer as a list of videos
        r("homework/video-info", f -> arr(Collections.singletonList(hw(s.one("homework", "homework_id", req(f, "id", "缺少作业id"), "作业不存在"), s.uid(f)))));
        r("lesson/add-homework", f -> {
            JsonObject u = s.me(f);
            JsonObject cl = s.one("class_lessons", "class_lesson_id", req(f, "class_lesson_id", "缺少课程id"), "课程不存在");
            JsonObject ch = chapter(req(f, "chapter_id", "缺少章节id"));
            check(ch != null, "章节不存在");
            String video = req(f, "video_url", "请先上传视频");
            boolean teacher = i(u, "type") == 2;
            int id = s.nextId("homework", "homework_id");
            s.a("homework").add(obj("homework_id", id, "user_id", s(u, "user_id"), "class_id", s(cl, "class_id"),
                    "class_lesson_id", s(cl, "class_lesson_id"), "chapter_id", s(ch, "chapter_id"), "title", s(ch, "name"),
                    "cover_url", s.media(v(f, "cover_url")), "video_url", s.media(video), "status", teacher ? 1 : 0,
                    "vote_num", 0, "comment_num", 0, "voters", new JsonArray(), "create_at", ApiServer.now()));
            return OK;
        });
        r("lesson/my-homework", f -> {
            String uid = s(s.me(f), "user_id");
            return views(page(newest(s.where("homework", h -> s(h, "user_id").equals(uid) && typeMatch(h, v(f, "type")))), f), uid);
        });
        alias("member/my-homework", "lesson/my-homework");
        r("lesson/chapter-homework-list", f -> {
            String uid = s(s.me(f), "user_id");
            String clid = req(f, "class_lesson_id", "缺少课程id");
            JsonObject teacher = null;
            JsonArray students = new JsonArray();
            for (JsonObject h : newest(s.all("homework", "class_lesson_id", clid, "chapter_id", req(f, "chapter_id", "缺少章节id")))) {
                boolean byTeacher = i(s.find("users", "user_id", s(h, "user_id")), "type") == 2;
                if (byTeacher && teacher == null) teacher = pick(hw(h, uid), "homework_id", "cover_url", "video_url", "nickname", "head_img");
                else if (!byTeacher) students.add(hw(h, uid));
            }
            return obj("teacher", teacher, "student", students);
        });
        r("homework/comment-list", f -> {
            List<JsonObject> l = s.all("comments", "homework_id", req(f, "homework_id", "缺少作业id"));
            Collections.reverse(l);
            JsonArray r = new JsonArray();
            for (JsonElement e : page(l, f)) r.add(comment(e.getAsJsonObject()));
            return r;
        });
        alias("comment/comment-list", "homework/comment-list");
        r("homework/comment-add", f -> {
            JsonObject u = s.me(f);
            JsonObject h = s.one("homework", "homework_id", req(f, "homework_id", "缺少作业id"), "作业不存在");
            String content = req(f, "content", "请输入评论内容");
            JsonObject c = obj("comment_id", String.valueOf(s.nextId("comments", "comment_id")), "homework_id", s(h, "homework_id"),
                    "user_id", s(u, "user_id"), "content", content, "create_at", ApiServer.now());
            s.a("comments").add(c);
            h.addProperty("comment_num", i(h, "comment_num") + 1);
            if (!s(h, "user_id").equals(s(u, "user_id"))) message(s(h, "user_id"), 2, "评论", content, h, s(u, "user_id"));
            return comment(c);
        });
        r("homework/vote", f -> {
            JsonObject u = s.me(f);
            JsonObject h = s.one("homework", "homework_id", req(f, "homework_id", "缺少作业id"), "作业不存在");
            Set<String> voters = strings(h.getAsJsonArray("voters"));
            boolean had = voters.contains(s(u, "user_id"));
            if ("unvote".equals(v(f, "action"))) voters.remove(s(u, "user_id"));
            else voters.add(s(u, "user_id"));
            h.add("voters", ApiServer.GSON.toJsonTree(voters));
            h.addProperty("vote_num", voters.size());
            if (!had && voters.contains(s(u, "user_id")) && !s(h, "user_id").equals(s(u, "user_id"))) {
                message(s(h, "user_id"), 1, "点赞", s(u, "nickname") + "赞了你的作业", h, s(u, "user_id"));
            }
            // the voted video, as the player reads every answer as a list of videos
            return arr(Collections.singletonList(hw(h, s(u, "user_id"))));
        });
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = s.find("users", "user_id", s(c, "user_id"));
        JsonObject r = c.deepCopy();
        r.addProperty("nickname", s(u, "nickname"));
        r.addProperty("head_img", s(u, "head_img"));
        return r;
    }

    // ---------------------------------------------------------------- shop and cart

    private void shop() {
        r("shopping-mall/homepage", f -> {
            JsonArray modules = new JsonArray();
            for (JsonObject m : s.all("modules")) {
                List<JsonObject> g = s.all("goods", "module_id", s(m, "module_id"));
                modules.add(obj("module_id", i(m, "module_id"), "module_name", s(m, "module_name"), "list", arr(g.subList(0, Math.min(4, g.size())))));
            }
            return obj("banner", s.a("shop_banners"), "module", modules);
        });
        r("shopping-mall/cate-list", f -> page(s.all("goods", "cate", v(f, "cate")), f));
        r("shopping-mall/score-list", f -> page(s.where("goods", g -> i(g, "exchange_score") > 0), f));
        r("shopping-mall/more-list", f -> page(s.all("goods", "module_id", req(f, "module_id", "缺少模块id")), f));
        r("goods-search/search", f -> {
            String q = req(f, "content", "请输入搜索内容");
            return page(s.where("goods", g -> s(g, "name").contains(q)), f);
        });
        r("pay/recommend-goods", f -> {
            List<JsonObject> g = s.all("goods");
            Collections.sort(g, Comparator.comparingInt((JsonObject x) -> -i(x, "sell_num")));
            return arr(g.subList(0, Math.min(4, g.size())));
        });
        r("shopping-mall/detail", f -> {
            JsonObject g = s.one("goods", "goods_id", req(f, "goods_id", "缺少商品id"), "商品不存在").deepCopy();
            g.add("goods", g.deepCopy());
            g.addProperty("share_url", s.url() + "html/share.html?goods_id=" + s(g, "goods_id"));
            g.addProperty("isGoods", i(g, "type") == 1);
            return g;
        });
        r("goods-cart/num", f -> {
            int n = 0;
            for (JsonObject c : s.all("cart", "user_id", s(s.me(f), "user_id"))) n += i(c, "goods_num");
            return obj("goods_num", n);
        });
        r("goods-cart/add", f -> {
            String uid = s(s.me(f), "user_id");
            JsonObject g = s.one("goods", "goods_id", req(f, "goods_id", "缺少商品id"), "商品不存在");
            check(i(g, "status") == 1, "商品已下架");
            List<JsonObject> rows = s.all("cart", "user_id", uid, "goods_id", s(g, "goods_id"));
            if (rows.isEmpty()) {
                s.a("cart").add(obj("cart_id", String.valueOf(s.nextId("cart", "cart_id")), "user_id", uid, "goods_id", i(g, "goods_id"), "goods_num", 1));
            } else {
                rows.get(0).addProperty("goods_num", i(rows.get(0), "goods_num") + 1);
            }
            return OK;
        });
        r("goods-cart/list", f -> {
            JsonArray r = new JsonArray();
            for (JsonObject c : s.all("cart", "user_id", s(s.me(f), "user_id"))) {
                JsonObject g = s.find("goods", "goods_id", s(c, "goods_id")).deepCopy();
                g.addProperty("cart_id", s(c, "cart_id"));
                g.addProperty("goods_num", i(c, "goods_num"));
                r.add(g);
            }
            return r;
        });
        r("goods-cart/change-num", f -> {
            JsonObject c = cartRow(f, req(f, "cart_id", "缺少购物车id"));
            int n = Integer.parseInt(req(f, "goods_num", "缺少数量"));
            check(n >= 1, "数量不能小于1");
            c.addProperty("goods_num", n);
            return "修改成功";
        });
        r("goods-cart/delete", f -> {
            for (String id : req(f, "cart_id", "缺少购物车id").split(",")) s.remove("cart", cartRow(f, id.trim()));
            return "删除成功";
        });
        r("goods-cart/batch-delete", f -> {
            for (JsonObject c : s.all("cart", "user_id", s(s.me(f), "user_id"))) s.remove("cart", c);
            return "清空成功";
        });
        r("address/delivery-address-list", f -> {
            JsonArray r = new JsonArray();
            for (JsonObject a : s.all("addresses", "user_id", s(s.me(f), "user_id"))) r.add(address(a));
            return r;
        });
        r("address/add-delivery-address", f -> {
            JsonObject u = s.me(f);
            JsonObject a = obj("address_id", String.valueOf(s.nextId("addresses", "address_id")), "user_id", s(u, "user_id"));
            saveAddress(u, a, f);
            s.a("addresses").add(a);
            return OK;
        });
        r("address/save-delivery-address", f -> {
            JsonObject u = s.me(f);
            JsonObject a = s.one("addresses", "address_id", req(f, "address_id", "缺少地址id"), "地址不存在");
            check(s(a, "user_id").equals(s(u, "user_id")), "地址不存在");
            saveAddress(u, a, f);
            return OK;
        });
    }

    private JsonObject cartRow(Map<String, String> f, String id) {
        JsonObject c = s.one("cart", "cart_id", id, "购物车商品不存在");
        check(s(c, "user_id").equals(s(s.me(f), "user_id")), "购物车商品不存在");
        return c;
    }

    private void saveAddress(JsonObject u, JsonObject a, Map<String, String> f) {
        s.one("areas", "area_id", req(f, "area_id", "请选择所在地区"), "地区不存在");
        for (String k : new String[]{"province_id", "city_id", "area_id", "address", "name", "phone", "is_default"}) {
            if (!v(f, k).isEmpty()) a.addProperty(k, v(f, k));
        }
        check(!s(a, "address").isEmpty(), "请填写详细地址");
        if (!a.has("name")) a.addProperty("name", s(u, "realname").isEmpty() ? s(u, "nickname") : s(u, "realname"));
        if (!a.has("phone")) a.addProperty("phone", s(u, "phone"));
        if ("1".equals(s(a, "is_default"))) {
            for (JsonObject o : s.all("addresses", "user_id", s(u, "user_id"))) if (o != a) o.addProperty("is_default", "0");
        }
    }

    private JsonObject address(JsonObject a) {
        JsonObject r = a.deepCopy();
        r.addProperty("province_name", s(s.find("provinces", "province_id", s(a, "province_id")), "province_name"));
        r.addProperty("city_name", s(s.find("cities", "city_id", s(a, "city_id")), "city_name"));
        r.addProperty("area_name", s(s.find("areas", "area_id", s(a, "area_id")), "area_name"));
        return r;
    }

    // ---------------------------------------------------------------- orders and payment

    private JsonObject school(String id) {
        JsonObject sc = s.one("schools", "school_id", id, "校区不存在");
        JsonObject area = s.find("areas", "area_id", s(sc, "area_id"));
        JsonObject city = s.find("cities", "city_id", s(area, "city_id"));
        JsonObject p = s.find("provinces", "province_id", s(city, "province_id"));
        JsonObject r = pick(sc, "school_id", "school_name", "landline", "address");
        r.addProperty("province", s(p, "province_name"));
        r.addProperty("province_id", i(p, "province_id"));
        return r;
    }

    private void order() {
        r("pay/school-area-list", f -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject sc : s.all("schools")) {
                JsonObject x = school(s(sc, "school_id"));
                groups.computeIfAbsent(s(x, "province"), k -> new JsonArray()).add(x);
            }
            JsonArray r = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) r.add(obj("province", e.getKey(), "list", e.getValue()));
            return r;
        });
        r("pay/get-school-geo", f -> {
            List<JsonObject> l = s.all("schools");
            if (!v(f, "longitude").isEmpty() && !v(f, "latitude").isEmpty()) {
                double lng = Double.parseDouble(v(f, "longitude")), lat = Double.parseDouble(v(f, "latitude"));
                Collections.sort(l, Comparator.comparingDouble((JsonObject x) ->
                        Math.pow(Double.parseDouble(s(x, "lng")) - lng, 2) + Math.pow(Double.parseDouble(s(x, "lat")) - lat, 2)));
            }
            JsonArray r = new JsonArray();
            for (JsonObject x : l) r.add(school(s(x, "school_id")));
            return r;
        });
        r("pay/lesson-price-binning-list", f -> arr(s.all("price_levels", "lesson_pack_id", req(f, "lesson_pack_id", "缺少课程包id"))));
        r("pay/get-lesson-price", f -> {
            JsonObject l = s.one("lessons", "lesson_pack_id", req(f, "pack_id", "缺少课程包id"), "课程不存在");
            JsonObject sc = school(req(f, "school_id", "请选择校区"));
            JsonObject g = s.find("goods", "lesson_pack_id", s(l, "lesson_pack_id"));
            return obj("goods_id", i(g, "goods_id"), "name", s(l, "name"), "cover_url", s(l, "cover_url"), "price", s(l, "price"),
                    "school_name", s(sc, "school_name"), "phone", s(sc, "landline"), "goods_num", 1);
        });
        r("pay/create-order", f -> {
            JsonObject u = s.me(f);
            JsonArray items = new JsonArray();
            List<JsonObject> used = new ArrayList<>();
            if ("1".equals(v(f, "is_cart"))) {
                Set<String> ids = new java.util.HashSet<>(java.util.Arrays.asList(v(f, "goods_id").split(",")));
                for (JsonObject c : s.all("cart", "user_id", s(u, "user_id"))) {
                    if (v(f, "goods_id").isEmpty() || ids.contains(s(c, "goods_id")) || ids.contains(s(c, "cart_id"))) {
                        items.add(item(s(c, "goods_id"), i(c, "goods_num"), null));
                        used.add(c);
                    }
                }
                check(items.size() > 0, "购物车为空");
            } else {
                // a lesson order (buy_type 2) names the lesson package
                JsonObject g = s.one("goods", "2".equals(v(f, "buy_type")) ? "lesson_pack_id" : "goods_id", req(f, "goods_id", "缺少商品id"), "商品不存在");
                JsonObject level = v(f, "binning_id").isEmpty() ? null : s.one("price_levels", "binning_id", v(f, "binning_id"), "价格等级不存在");
                items.add(item(s(g, "goods_id"), Math.max(1, v(f, "class_hours").isEmpty() ? 1 : Integer.parseInt(v(f, "class_hours"))), level));
            }
            JsonObject first = s.find("goods", "goods_id", s(items.get(0).getAsJsonObject(), "goods_id"));
            boolean lessonOrder = i(first, "type") == 2;
            JsonObject o = newOrder(u, items, lessonOrder ? 2 : 1);
            if (lessonOrder) {
                if (i(u, "type") == 2) throw new ApiServer.Err(40007, "老师不能购买课程");
                JsonObject sc = school(req(f, "school_id", "请选择校区"));
                o.addProperty("school_id", s(sc, "school_id"));
                o.addProperty("school_name", s(sc, "school_name"));
                o.addProperty("lesson_pack_id", s(first, "lesson_pack_id"));
                req(f, "name", "请输入联系人");
                check(v(f, "phone").matches(PHONE), "请输入正确的手机号");
            }
            setShipping(u, o, f);
            o.addProperty("remarks", v(f, "remarks"));
            for (JsonObject c : used) s.remove("cart", c);
            s.a("orders").add(o);
            return obj("order_id", s(o, "order_id"));
        });
        r("pay/score-exchange", f -> {
            JsonObject u = s.me(f);
            JsonObject g = s.one("goods", "goods_id", req(f, "goods_id", "缺少商品id"), "商品不存在");
            int cost = i(g, "exchange_score");
            check(cost > 0, "该商品不支持兑换");
            check(i(u, "score") >= cost, "袋鼠币不足");
            JsonArray items = new JsonArray();
            items.add(item(s(g, "goods_id"), 1, null));
            items.get(0).getAsJsonObject().addProperty("goods_price", String.valueOf(cost));
            JsonObject o = newOrder(u, items, 1);
            setShipping(u, o, f);
            o.addProperty("price", "0.00");
            o.addProperty("score", String.valueOf(cost));
            paid(o, 3);
            score(u, -cost, "兑换" + s(g, "name"), "2");
            s.a("orders").add(o);
            return obj("order_id", s(o, "order_id"));
        });
        r("pay/order-info", f -> {
            JsonObject o = myOrder(f);
            JsonObject r = pick(o, "order_id", "sys_order_num", "address", "remarks", "score", "connect_name", "phone", "school_name",
                    "price", "pay_at", "create_at", "status", "pay_type");
            r.add("list", o.get("items"));
            return r;
        });
        r("pay/transfer-pay", f -> {
            JsonObject o = myOrder(f);
            check(i(o, "status") == 0, "订单已支付");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + nonce.substring(0, 20);
            // WeChat Pay signs app payment parameters by hashing them together with the merchant
            // key, using MD5 or HMAC-SHA256, and the prepayid comes from WeChat's unified order
            // call. This stub instead makes up prepayid from a random UUID and builds sign from
            // Java's String.hashCode of prepayid, nonce and timestamp, so these values belong to
            // no real WeChat Pay order.
            JsonObject r = obj("appid", s(s.o("config"), "WX_APP_ID"), "partnerid", s(s.o("config"), "WX_PARTNER_ID"), "prepayid", prepay,
                    "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "packageX", "Sign=WXPay",
                    "sign", Integer.toHexString((prepay + nonce + ts).hashCode()).toUpperCase(),
                    "params", "out_trade_no=" + s(o, "sys_order_num") + "&total_amount=" + s(o, "price") + "&subject=" + s(o, "name"));
            o.addProperty("prepay_id", prepay);
            // The order stays unpaid until the pay service reports it paid (pay/notify).
            return r;
        });
        r("pay/notify", f -> {
            // WeChat Pay's payment result notice names the order by out_trade_no and carries a
            // sign that the receiver verifies. This stub instead looks the order up by a prepayid
            // form field and checks no signature, amount or current status. A second notice for
            // the same order therefore runs paid again, which resets pay_at and adds the item
            // counts to sell_num a second time.
            JsonObject o = s.one("orders", "prepay_id", req(f, "prepayid", "缺少prepayid"), "订单不存在");
            paid(o, 1); // pay type 1 = WeChat, whose server sends this report
            return OK;
        });
        r("pay/refund", f -> {
            JsonObject o = myOrder(f);
            check(i(o, "status") == 1 && i(o, "pay_type") != 3, "该订单不能退款");
            o.addProperty("status", 3);
            o.addProperty("sys_status", 3);
            return OK;
        });
        r("order/list", f -> {
            String uid = s(s.me(f), "user_id");
            int type = v(f, "type").isEmpty() ? -1 : Integer.parseInt(v(f, "type")); // -1 all, else the status
            List<JsonObject> l = s.where("orders", o -> s(o, "user_id").equals(uid) && (type == -1 || i(o, "status") == type));
            Collections.reverse(l);
            JsonArray r = new JsonArray();
            for (JsonElement e : page(l, f)) {
                JsonObject o = e.getAsJsonObject();
                JsonObject it = o.getAsJsonArray("items").get(0).getAsJsonObject();
                JsonObject x = pick(o, "order_id", "sys_order_num", "status", "sys_status", "pay_type", "score", "address", "create_at", "type",
                        "post_num", "end_time", "price");
                x.addProperty("status", s(o, "status"));
                for (String k : new String[]{"goods_id", "name", "cover_url", "goods_num", "goods_price", "live_id"}) x.add(k, it.get(k));
                x.addProperty("goods_num", s(it, "goods_num"));
                r.add(x);
            }
            return r;
        });
        r("order/delete", f -> {
            JsonObject o = myOrder(f);
            check(i(o, "status") != 1, "未收货订单不可删除");
            s.remove("orders", o);
            return "删除成功";
        });
        r("order/count", f -> {
            String uid = s(s.me(f), "user_id");
            return obj("undone", s.where("orders", o -> s(o, "user_id").equals(uid) && i(o, "status") == 0).size(),
                    "completed", s.where("orders", o -> s(o, "user_id").equals(uid) && i(o, "status") >= 1).size());
        });
    }

    private JsonObject item(String goodsId, int num, JsonObject level) {
        JsonObject g = s.one("goods", "goods_id", goodsId, "商品不存在");
        check(i(g, "status") == 1, s(g, "name") + "已下架");
        String price = level != null ? s(level, "price") : s(g, "price");
        return obj("goods_id", i(g, "goods_id"), "name", s(g, "name"), "cover_url", s(g, "cover_url"), "goods_num", num,
                "goods_price", price, "price", price, "live_id", s(g, "live_id"), "exchange_score", s(g, "exchange_score"));
    }

    private JsonObject newOrder(JsonObject u, JsonArray items, int type) {
        double total = 0;
        for (JsonElement e : items) total += Double.parseDouble(s(e.getAsJsonObject(), "goods_price")) * i(e.getAsJsonObject(), "goods_num");
        int id = s.nextId("orders", "order_id");
        return obj("order_id", String.valueOf(id), "sys_order_num", ApiServer.now().replaceAll("\\D", "") + String.format("%04d", id),
                "user_id", s(u, "user_id"), "status", 0, "sys_status", 0, "pay_type", 0, "type", type, "items", items,
                "name", s(items.get(0).getAsJsonObject(), "name"), "price", String.format("%.2f", total), "score", "0",
                "address", "", "connect_name", "", "phone", "", "school_name", "", "remarks", "", "post_num", "",
                "create_at", ApiServer.now(), "pay_at", "", "end_time", "");
    }

    private void setShipping(JsonObject u, JsonObject o, Map<String, String> f) {
        JsonObject a = v(f, "address_id").isEmpty() ? null : s.find("addresses", "address_id", v(f, "address_id"));
        check(a != null || !v(f, "address").isEmpty(), "请选择收货地址");
        if (a != null) {
            JsonObject n = address(a);
            o.addProperty("address", s(n, "province_name") + s(n, "city_name") + s(n, "area_name") + s(n, "address"));
            o.addProperty("connect_name", v(f, "name").isEmpty() ? s(a, "name") : v(f, "name"));
            o.addProperty("phone", v(f, "phone").isEmpty() ? s(a, "phone") : v(f, "phone"));
        } else {
            o.addProperty("address", v(f, "address"));
            o.addProperty("connect_name", v(f, "name").isEmpty() ? s(u, "nickname") : v(f, "name"));
            o.addProperty("phone", v(f, "phone").isEmpty() ? s(u, "phone") : v(f, "phone"));
        }
    }

    private void paid(JsonObject o, int payType) {
        o.addProperty("status", 1);
        o.addProperty("sys_status", 1);
        o.addProperty("pay_type", payType);
        o.addProperty("pay_at", ApiServer.now());
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject g = s.find("goods", "goods_id", s(e.getAsJsonObject(), "goods_id"));
            g.addProperty("sell_num", i(g, "sell_num") + i(e.getAsJsonObject(), "goods_num"));
        }
    }

    private JsonObject myOrder(Map<String, String> f) {
        JsonObject o = s.one("orders", "order_id", req(f, "order_id", "缺少订单id"), "订单不存在");
        check(s(o, "user_id").equals(s(s.me(f), "user_id")), "订单不存在");
        return o;
    }

    // ---------------------------------------------------------------- messages, score, classroom devices

    private void misc() {
        r("score/note", f -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : s.all("score_notes", "user_id", s(s.me(f), "user_id"))) {
                JsonObject x = n.deepCopy(); // the ledger shows create_at as unix seconds
                x.addProperty("create_at", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(n, "create_at")).getTime() / 1000));
                l.add(x);
            }
            Collections.reverse(l);
            return page(l, f);
        });
        r("message/person", f -> {
            List<JsonObject> l = s.all("messages", "user_id", s(s.me(f), "user_id"));
            Collections.reverse(l);
            return page(l, f);
        });
        r("message/system", f -> {
            List<JsonObject> l = s.where("messages", m -> s(m, "user_id").isEmpty());
            Collections.reverse(l);
            return page(l, f);
        });
        r("module/list", f -> s.a("modules"));
        r("ys/class-list", f -> {
            JsonArray r = new JsonArray();
            for (JsonObject c : s.all("classes", "teacher_id", s(s.me(f), "user_id"))) {
                for (JsonObject d : s.all("devices", "class_id", s(c, "class_id"))) r.add(device(d));
            }
            return r;
        });
        alias("real-time-classroom/class-list", "ys/class-list");
        r("real-time-classroom/device-list", f -> {
            s.me(f);
            JsonArray r = new JsonArray();
            for (JsonObject d : s.all("devices", "class_id", v(f, "class_id"))) r.add(device(d));
            return r;
        });
        ApiServer.H live = f -> {
            JsonObject u = s.me(f);
            List<JsonObject> d = s.all("devices", "device_id", v(f, "device_id"), "class_id", v(f, "class_id"));
            if (v(f, "class_id").isEmpty() && v(f, "device_id").isEmpty()) {
                d = new ArrayList<>();
                for (JsonObject c : myClasses(u)) d.addAll(s.all("devices", "class_id", s(c, "class_id")));
            }
            check(!d.isEmpty(), "暂无直播设备");
            return device(d.get(0));
        };
        r("real-time-classroom/user-live", live);
        r("real-time-classroom/teacher-live", live);
    }

    private JsonObject device(JsonObject d) {
        JsonObject r = d.deepCopy();
        r.addProperty("class_name", s(s.find("classes", "class_id", s(d, "class_id")), "class_name"));
        r.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        r.addProperty("end_time", String.valueOf(System.currentTimeMillis() / 1000 + 7200));
        return r;
    }
}
