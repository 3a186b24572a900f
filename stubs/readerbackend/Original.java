// Stand-in backend replacement: original books that users write, and their chapters under review.
package readerbackend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static readerbackend.ReaderBackend.o;
import static readerbackend.ReaderBackend.page;

final class Original {
    private Original() {}

    static void routes(Map<String, ReaderBackend.Route> m) {
        m.put("original/home", r -> Books.home(r, "original"));
        m.put("original/ads", r -> Books.ads(r, "original"));
        m.put("original/by_label", r -> Books.byLabel(r, "original"));
        m.put("original/labels", r -> o("original", Books.names(r.st.categories.get("original"))));
        m.put("original/my_books", Original::myBooks);
        m.put("original/upload_book", Original::uploadBook);
        m.put("original/chapters", Original::chapters);
        m.put("original/upload_chapter", Original::uploadChapter);
    }

    /** The user's own books, newest first, with their review state ("0" under review, "1" approved). */
    static Object myBooks(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        if (u == null) return o("code", -1, "msg", "登录信息有误");
        List<State.Book> mine = new ArrayList<>();
        for (State.Book b : r.st.books.values()) if (u.id.equals(b.ownerId)) mine.add(0, b);
        List<JsonObject> l = new ArrayList<>();
        for (State.Book b : page(mine, r.i("start", 0), r.i("limit", 20))) {
            JsonObject j = Books.json(r, b);
            j.addProperty("state", b.state);
            l.add(j);
        }
        return o("code", l.isEmpty() ? 1 : 0, "msg", l.isEmpty() ? "还没有作品" : "", "book", l);
    }

    /** A new book of the user's, under review until approved. */
    static Object uploadBook(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        if (u == null) return o("code", -1, "msg", "登录信息有误");
        String name = r.s("name").trim(), intro = r.s("description").trim(), cat = r.s("category").trim();
        if (name.isEmpty()) return o("code", -1, "msg", "书名不能为空");
        if (cat.isEmpty()) return o("code", -1, "msg", "请先选择书籍的分类");
        if (intro.isEmpty()) return o("code", -1, "msg", "书籍详情为空");
        for (State.Book b : r.st.books.values())
            if (u.id.equals(b.ownerId) && b.title.equals(name)) return o("code", -1, "msg", "已有同名作品");
        State.Book b = new State.Book();
        b.id = r.st.nextId("ob");
        b.title = name; b.intro = intro; b.cat = cat; b.author = u.nickName; b.ownerId = u.id;
        b.sex = "女".equals(u.sex) ? "female" : "male";
        b.source = "original";
        b.state = "0";
        b.cover = "cover_" + b.id;
        b.labels.add(cat);
        b.updated = LocalDate.now();
        r.st.books.put(b.id, b);
        return o("code", 0, "msg", "上传成功，等待审核", "book_id", b.id);
    }

    static State.Book owned(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        State.Book b = r.st.book(r.s("book_id"));
        return u != null && b != null && u.id.equals(b.ownerId) ? b : null;
    }

    /** A page of the chapters of one of the user's books, with their review state. */
    static Object chapters(ReaderBackend.Req r) {
        State.Book b = owned(r);
        if (b == null) return o("code", -1, "msg", "不是你的作品");
        List<JsonObject> l = new ArrayList<>();
        for (State.Chapter c : page(b.chapters, r.i("start", 0), r.i("limit", 20)))
            l.add(o("id", c.id, "title", c.title, "state", c.state));
        return o("code", l.isEmpty() ? 1 : 0, "body", o("book", b.title, "chapters", l));
    }

    /** A new chapter (title, content) of one of the user's books, under review; the first three are free. */
    static Object uploadChapter(ReaderBackend.Req r) {
        State.Book b = owned(r);
        if (b == null) return o("code", -1, "msg", "不是你的作品");
        String title = r.s("title").trim(), text = r.s("content").trim();
        if (title.isEmpty() || text.isEmpty()) return o("code", -1, "msg", title.isEmpty() ? "章节名不能为空" : "章节内容不能为空");
        State.Chapter c = new State.Chapter();
        c.id = String.valueOf(b.chapters.size() + 1);
        c.title = title;
        c.text = text;
        c.price = b.chapters.size() < 3 ? 0 : 5;
        c.state = "0";
        b.chapters.add(c);
        b.updated = LocalDate.now();
        return o("code", 0, "msg", "上传成功，等待审核", "chapter_id", c.id);
    }
}
