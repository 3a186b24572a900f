// Stand-in backend replacement: accounts (device and QQ login), profiles, star people, records, feedback and pushed messages.
package readerbackend;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMChatManager;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static readerbackend.ReaderBackend.GSON;
import static readerbackend.ReaderBackend.o;

final class Users {
    private Users() {}

    static void routes(Map<String, ReaderBackend.Route> m) {
        m.put("user/normal_login", Users::normalLogin);
        m.put("user/qq_login", Users::qqLogin);
        m.put("user/info", Users::info);
        m.put("user/new_info", Users::newInfo);
        m.put("user/home", Users::home);
        m.put("user/edit", Users::edit);
        m.put("user/upload_head", Users::uploadHead);
        m.put("user/friend", Users::friend);
        m.put("user/star_list", Users::starList);
        m.put("user/read_time", Users::readTime);
        m.put("record/handle", Users::recordHandle);
        m.put("record/list", Users::recordList);
        m.put("feedback", Users::feedback);
        m.put("message/system_push", Users::systemPush);
    }

    /** The account bound to the device id, else a new one (bound to it unless the id is empty). */
    static Object normalLogin(ReaderBackend.Req r) {
        String dev = r.s("device_id");
        State.User u = null;
        if (!dev.isEmpty()) for (State.User x : r.st.users.values()) if (dev.equals(x.deviceId)) u = x;
        if (u == null) u = r.st.newUser(dev.isEmpty() ? null : dev, r.s("channel"));
        return o("id", u.id, "token", u.token);
    }

    /**
     * The account bound to the QQ access token; else the token is bound to the caller's account (or a new
     * one), which then leaves its device, so that a later device login gets an account of its own.
     */
    static Object qqLogin(ReaderBackend.Req r) {
        String t = r.s("access_token");
        if (t.isEmpty()) return o("ok", false, "msg", "缺少QQ授权");
        State.User u = null;
        for (State.User x : r.st.users.values()) if (t.equals(x.qqToken)) u = x;
        if (u == null) {
            u = r.st.user(r.s("user_id"));
            if (u == null || u.qqToken != null) u = r.st.newUser(null, r.s("channel"));
            u.qqToken = t;
            u.deviceId = null;
            if (!r.s("nick_name").isEmpty()) nick(r.st, u, r.s("nick_name"));
            if (!r.s("user_head").isEmpty()) u.userHead = r.s("user_head");
        }
        return o("ok", true, "userid", u.id, "password", u.chatPassword, "token", u.token);
    }

    static void nick(State st, State.User u, String nick) {
        u.nickName = nick;
        for (State.Book b : st.books.values()) if (u.id.equals(b.ownerId)) b.author = nick;
    }

    static Object info(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        if (u == null) return o("ok", false, "msg", "用户不存在");
        return o("ok", true, "user_id", u.id, "nick_name", u.nickName, "user_head", r.img(u.userHead), "sex", u.sex,
                "signature", u.signature, "gold_coin", u.goldCoin, "vip", u.isVip());
    }

    static String row(String type, String title, String value, boolean editable) {
        return GSON.toJson(o("type", type, "title", title, "value", value, "editable", String.valueOf(editable)));
    }

    /** The profile as EditPersonBean rows (JSON strings). */
    static Object newInfo(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        List<String> body = new ArrayList<>();
        if (u == null) return o("ok", false, "msg", "用户不存在", "user_id", r.s("user_id"), "body", body);
        body.add(row("user_head", "头像", r.img(u.userHead), true));
        body.add(row("sex", "性别", u.sex, true));
        body.add(row("nick_name", "昵称", u.nickName, true));
        body.add(row("brothday", "生日", u.birthday, true));
        body.add(row("area", "地区", u.area, true));
        body.add(row("signature", "个性签名", u.signature, true));
        body.add(row("phone_number", "手机号", u.phone, true));
        body.add(row("gold_coin", "金币", String.valueOf(u.goldCoin), false));
        body.add(row("vip", "VIP", u.isVip() ? u.vipUntil + "到期" : "未开通", false));
        return o("ok", true, "user_id", u.id, "body", body);
    }

    static int seconds(State.User u, LocalDate from) {
        int s = 0;
        for (Map.Entry<LocalDate, Integer> e : u.readSeconds.tailMap(from).entrySet()) s += e.getValue();
        return s;
    }

    static String duration(int s) {
        return s >= 3600 ? s / 3600 + "小时" + s % 3600 / 60 + "分钟" : s / 60 + "分钟";
    }

    /**
     * The personal home: charm = likes on the user's comments, romantic = bottles thrown,
     * user_sorce = 5 a comment + 2 a book read, duration = all reading time.
     */
    static Object home(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("visit_id"));
        List<String> body = new ArrayList<>();
        if (u == null) return o("ok", false, "msg", "用户不存在", "body", body);
        int likes = 0, comments = 0, bottles = 0;
        for (State.Comment c : r.st.comments.values())
            if (u.id.equals(c.userId)) {
                likes += c.likes.size();
                if (c.parentId == null) comments++;
            }
        for (State.Bottle b : r.st.bottles) if (u.id.equals(b.userId)) bottles++;
        body.add(row("nick_name", "昵称", u.nickName, false));
        body.add(row("user_head", "头像", r.img(u.userHead), false));
        body.add(row("sex", "性别", u.sex, false));
        body.add(row("signature", "个性签名", u.signature, false));
        body.add(row("charm", "魅力", String.valueOf(likes), false));
        body.add(row("romantic", "风流", String.valueOf(bottles), false));
        body.add(row("user_sorce", "积分", String.valueOf(comments * 5 + u.readRecords.size() * 2), false));
        body.add(row("duration", "阅读时长", duration(seconds(u, LocalDate.MIN)), false));
        body.add(row("homepage", "主页", r.img("home_" + u.id), false));
        return o("ok", true, "user_id", u.id, "body", body);
    }

    /** content is "type,value"; the token must be the user's. */
    static Object edit(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        if (u == null) return o("ok", false, "msg", "登录信息有误");
        String c = r.s("content");
        int k = c.indexOf(',');
        String type = k < 0 ? c : c.substring(0, k), v = k < 0 ? "" : c.substring(k + 1).trim();
        switch (type) {
            case "nick_name":
                if (v.isEmpty()) return o("ok", false, "msg", "昵称不能为空");
                nick(r.st, u, v);
                break;
            case "sex":
                if (!"男".equals(v) && !"女".equals(v)) return o("ok", false, "msg", "性别有误");
                u.sex = v;
                break;
            case "brothday": u.birthday = v; break;
            case "area": u.area = v; break;
            case "signature": u.signature = v; break;
            case "phone_number": u.phone = v; break;
            default: return o("ok", false, "msg", "不能修改这一项");
        }
        return o("ok", true, "msg", "修改成功");
    }

    static Object uploadHead(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        byte[] pic = r.files.get("picture");
        if (u == null || pic == null || pic.length == 0) return o("ok", false, "msg", "上传失败");
        String name = "head_" + u.id + "_" + r.st.nextId("");
        r.st.images.put(name, pic);
        r.st.imageTypes.put(name, r.fileTypes.get("picture"));
        u.userHead = name;
        return o("ok", true, "msg", "上传成功", "user_head", r.img(name));
    }

    static Object friend(ReaderBackend.Req r) {
        String id = r.s("user_id"), account = r.st.accounts.get(id);
        if (account != null) return o("ok", true, "id", id, "nick_name", account, "user_head", r.img("head_" + id));
        State.User u = r.st.user(r.s("user_id"));
        if (u == null) return o("ok", false, "msg", "用户不存在");
        return o("ok", true, "id", u.id, "nick_name", u.nickName, "user_head", r.img(u.userHead));
    }

    /** type 1 reading time, 2 comments written; date_type 1 today, 2 the last 7 days, 3 the last 30. */
    static Object starList(ReaderBackend.Req r) {
        int type = r.i("type", 0), dt = r.i("date_type", 0);
        if (type < 1 || type > 2 || dt < 1 || dt > 3) return o("ok", false, "msg", "榜单不存在");
        LocalDate from = LocalDate.now().minusDays(dt == 1 ? 0 : dt == 2 ? 6 : 29);
        List<Object[]> l = new ArrayList<>();
        for (State.User u : r.st.users.values()) {
            int v = 0;
            if (type == 1) v = seconds(u, from);
            else for (State.Comment c : r.st.comments.values())
                if (u.id.equals(c.userId) && c.parentId == null && !c.time.toLocalDate().isBefore(from)) v++;
            if (v > 0) l.add(new Object[]{u, v});
        }
        l.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        List<JsonObject> body = new ArrayList<>();
        for (Object[] e : ReaderBackend.page(l, 0, 20)) {
            State.User u = (State.User) e[0];
            int v = (Integer) e[1];
            body.add(o("user_id", u.id, "nick_name", u.nickName, "user_head", r.img(u.userHead),
                    "d_duration", type == 1 ? duration(v) : v + "条书评"));
        }
        return o("ok", true, "body", body);
    }

    /** free_time: seconds read, added to today's reading time. */
    static Object readTime(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        int s = r.i("free_time", 0);
        if (u == null || s <= 0) return o("code", -1, "msg", u == null ? "用户不存在" : "时长有误");
        u.readSeconds.merge(LocalDate.now(), s, Integer::sum);
        return o("code", 0, "msg", "已记录", "today", u.readSeconds.get(LocalDate.now()));
    }

    static List<String> records(State.User u, String type) {
        return "read".equals(type) ? u.readRecords : "collection".equals(type) ? u.collections : null;
    }

    /** type "read" or "collection", handle "add" or "del". */
    static Object recordHandle(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        State.Book b = r.st.book(r.s("book_id"));
        if (u == null || b == null) return o("code", -1, "msg", u == null ? "用户不存在" : "书籍不存在");
        List<String> l = records(u, r.s("type"));
        boolean collect = "collection".equals(r.s("type"));
        if (l == null) return o("code", -1, "msg", "记录类型有误");
        if ("add".equals(r.s("handle"))) {
            l.remove(b.id);
            l.add(0, b.id);
            return o("code", 0, "msg", collect ? "收藏成功" : "已加入阅读记录");
        }
        if ("del".equals(r.s("handle"))) {
            if (!l.remove(b.id)) return o("code", 1, "msg", collect ? "没有收藏这本书" : "没有这条记录");
            return o("code", 0, "msg", collect ? "已取消收藏" : "已删除阅读记录");
        }
        return o("code", -1, "msg", "操作有误");
    }

    /** The user's read or collection record, most recent first; ok false when there is none. */
    static Object recordList(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        List<String> l = u == null ? null : records(u, r.s("type"));
        if (l == null) return o("ok", false, "msg", u == null ? "用户不存在" : "记录类型有误");
        if (l.isEmpty()) return o("ok", false, "msg", "暂无记录");
        List<State.Book> books = new ArrayList<>();
        for (String id : l) if (r.st.book(id) != null) books.add(r.st.book(id));
        return o("ok", true, "books", Books.json(r, books));
    }

    static Object feedback(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        if (u == null) return o("code", -1, "msg", "用户不存在");
        if (r.s("info").trim().isEmpty()) return o("code", -1, "msg", "留言信息不能为空");
        State.Feedback f = new State.Feedback();
        f.userId = u.id; f.way = r.s("way"); f.info = r.s("info").trim(); f.time = LocalDateTime.now();
        r.st.feedbacks.add(f);
        return o("code", 0, "msg", "反馈成功，我们会尽快回复");
    }

    /**
     * Pushes the system and customer-service messages to the user through the chat server (the stand-in's
     * process-wide store); customer service acknowledges the latest feedback.
     */
    static Object systemPush(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        if (u == null) return o("code", -1, "msg", "用户不存在");
        int n = 0;
        for (Map.Entry<String, String> e : r.st.messages.entrySet()) {
            EMChatManager.push(e.getKey(), u.id, e.getValue().replace("{nick}", u.nickName));
            n++;
        }
        for (int i = r.st.feedbacks.size() - 1; i >= 0; i--) {
            State.Feedback f = r.st.feedbacks.get(i);
            if (!u.id.equals(f.userId)) continue;
            EMChatManager.push("10071", u.id, "已收到您的反馈：" + f.info);
            n++;
            break;
        }
        return o("code", 0, "msg", "已推送", "count", n);
    }
}
