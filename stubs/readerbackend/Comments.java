// Stand-in backend replacement: comments on books, their replies and likes.
package readerbackend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static readerbackend.ReaderBackend.o;
import static readerbackend.ReaderBackend.page;

final class Comments {
    private Comments() {}

    static void routes(Map<String, ReaderBackend.Route> m) {
        m.put("comment/list", Comments::list);
        m.put("comment/replies", Comments::replies);
        m.put("comment/send", Comments::send);
        m.put("comment/reply", Comments::reply);
        m.put("comment/like", Comments::like);
        m.put("comment/delete", Comments::delete);
    }

    /** A comment or reply as BookCommentBean.BodyBean; like tells whether the viewer likes it. */
    static JsonObject json(ReaderBackend.Req r, State.Comment c, String viewer) {
        State.User u = r.st.user(c.userId);
        State.Book b = r.st.book(c.bookId);
        return o("id", c.id, "content", c.content, "nick_name", u == null ? "" : u.nickName,
                "user_head", u == null ? "" : r.img(u.userHead), "user_id", c.userId, "time", ReaderBackend.time(c.time),
                "like_count", String.valueOf(c.likes.size()), "like", c.likes.contains(viewer),
                "reply_count", c.replies.size(), "book_id", c.bookId, "book_title", b == null ? "" : b.title);
    }

    /** A page of the comments on book_id, or by comment_user_id, newest first: code 0, or 1 for an empty page. */
    static Object list(ReaderBackend.Req r) {
        String by = r.s("comment_user_id"), book = r.s("book_id");
        List<JsonObject> body = new ArrayList<>();
        if (by.isEmpty() && book.isEmpty()) return o("code", -1, "msg", "缺少书籍或用户", "body", body);
        List<State.Comment> l = new ArrayList<>();
        for (State.Comment c : r.st.comments.values())
            if (c.parentId == null && (by.isEmpty() || by.equals(c.userId)) && (book.isEmpty() || book.equals(c.bookId))) l.add(c);
        l.sort((a, b) -> b.time.compareTo(a.time));
        for (State.Comment c : page(l, r.i("start", 0), r.i("limit", 20))) body.add(json(r, c, r.s("user_id")));
        return o("code", body.isEmpty() ? 1 : 0, "body", body);
    }

    /** The comment and a page of its replies: code 0, or 2 for an empty page past the first. */
    static Object replies(ReaderBackend.Req r) {
        State.Comment c = r.st.comments.get(r.s("comment_id"));
        List<JsonObject> body = new ArrayList<>();
        if (c == null) return o("code", -1, "msg", "评论不存在", "body", body);
        int start = r.i("start", 0);
        for (State.Comment x : page(c.replies, start, r.i("limit", 20))) body.add(json(r, x, r.s("user_id")));
        return o("code", body.isEmpty() && start > 0 ? 2 : 0, "comment", json(r, c, r.s("user_id")), "body", body);
    }

    static String check(ReaderBackend.Req r) {
        String text = r.s("content").trim();
        if (r.st.user(r.s("user_id")) == null) return "用户不存在";
        if (text.isEmpty()) return "内容不能为空";
        return text.length() > 500 ? "内容不能超过500字" : null;
    }

    static Object send(ReaderBackend.Req r) {
        String bad = r.st.book(r.s("book_id")) == null ? "书籍不存在" : check(r);
        if (bad != null) return o("code", -1, "msg", bad);
        State.Comment c = r.st.comment(r.s("book_id"), r.s("user_id"), null, r.s("content").trim(), LocalDateTime.now());
        return o("code", 0, "msg", "发表成功", "id", c.id);
    }

    /** A reply to a reply goes under the comment it belongs to. */
    static Object reply(ReaderBackend.Req r) {
        State.Comment to = r.st.comments.get(r.s("comment_id"));
        String bad = to == null ? "评论不存在" : check(r);
        if (bad != null) return o("code", -1, "msg", bad);
        String parent = to.parentId != null ? to.parentId : to.id;
        State.Comment c = r.st.comment(to.bookId, r.s("user_id"), parent, r.s("content").trim(), LocalDateTime.now());
        return o("code", 0, "msg", "回复成功", "id", c.id);
    }

    static Object like(ReaderBackend.Req r) {
        State.Comment c = r.st.comments.get(r.s("comment_id"));
        State.User u = r.st.user(r.s("user_id"));
        if (c == null || u == null) return o("code", -1, "msg", c == null ? "评论不存在" : "用户不存在");
        boolean like = Boolean.parseBoolean(r.s("like"));
        if (like) c.likes.add(u.id);
        else c.likes.remove(u.id);
        return o("code", 0, "msg", like ? "点赞成功" : "已取消点赞", "like", like, "like_count", String.valueOf(c.likes.size()));
    }

    /** Deletes those of the comma-separated comments (or replies) that are the user's own. */
    static Object delete(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        if (u == null) return o("code", -1, "msg", "登录信息有误");
        int n = 0;
        for (String id : r.s("comment_ids").split(",")) {
            State.Comment c = r.st.comments.get(id.trim());
            if (c == null || !u.id.equals(c.userId)) continue;
            r.st.comments.remove(c.id);
            for (State.Comment x : c.replies) r.st.comments.remove(x.id);
            if (c.parentId != null && r.st.comments.get(c.parentId) != null) r.st.comments.get(c.parentId).replies.remove(c);
            n++;
        }
        if (n == 0) return o("code", -1, "msg", "只能删除自己的评论");
        return o("code", 0, "msg", "已删除" + n + "条评论", "deleted", n);
    }
}
