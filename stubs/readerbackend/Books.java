// Stand-in backend replacement: the catalogue (books, chapters, search, categories, ranks, homes, ads, version).
package readerbackend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static readerbackend.ReaderBackend.o;
import static readerbackend.ReaderBackend.page;

/**
 * Answers the catalogue routes from the shared State. Each handler reads its query fields through
 * Req, picks books from State.listed(), orders them with HOT, NEW or KEEP and takes a page. Many
 * handlers answer code 1 when the result is empty and -1 when the requested book or rank does not
 * exist.
 */
final class Books {
    private Books() {}

    static void routes(Map<String, ReaderBackend.Route> m) {
        m.put("book/recommend", Books::recommend);
        m.put("book/hot_word", Books::hotWord);
        m.put("book/auto_complete", Books::autoComplete);
        m.put("book/search", Books::search);
        m.put("book/search_by_author", Books::byAuthor);
        m.put("book/detail", Books::detail);
        m.put("book/by_tag", Books::byTag);
        m.put("book/toc", Books::toc);
        m.put("book/chapter", Books::chapter);
        m.put("book/chapter_id", Books::chapterIds);
        m.put("category/list", Books::categories);
        m.put("category/list_lv2", Books::categoriesLv2);
        m.put("category/books", Books::byCategory);
        m.put("rank/list", Books::ranks);
        m.put("rank/books", Books::rankBooks);
        m.put("app/version", Books::version);
        m.put("ads", r -> ads(r, "home"));
        m.put("bookcity/ads", r -> ads(r, "bookcity"));
        m.put("bookcity/home", r -> home(r, "bookcity"));
        m.put("bookcity/by_label", r -> byLabel(r, "bookcity"));
        m.put("vip/home", r -> home(r, "vip"));
        m.put("vip/by_label", r -> byLabel(r, "vip"));
        m.put("push/value", Books::pushValue);
    }

    /**
     * Each comparator sorts in descending order: most followers first, the latest update first, or
     * the highest retention first.
     */
    static final Comparator<State.Book> HOT = (a, b) -> b.followers - a.followers;
    static final Comparator<State.Book> NEW = (a, b) -> b.updated.compareTo(a.updated);
    static final Comparator<State.Book> KEEP = (a, b) -> Double.compare(b.retention, a.retention);

    /** A book as the lists show it (Recommend.RecommendBooks, BooksByCats.BooksBean, BooksByTag.TagBook). */
    static JsonObject json(ReaderBackend.Req r, State.Book b) {
        return o("_id", b.id, "title", b.title, "author", b.author, "cover", r.img(b.cover), "shortIntro", b.intro,
                "cat", b.cat, "tags", b.labels, "latelyFollower", b.followers, "retentionRatio", String.valueOf(b.retention),
                "sex", b.sex, "source", b.source);
    }

    static List<JsonObject> json(ReaderBackend.Req r, List<State.Book> l) {
        List<JsonObject> out = new ArrayList<>();
        for (State.Book b : l) out.add(json(r, b));
        return out;
    }

    static List<State.Book> sorted(List<State.Book> l, Comparator<State.Book> c) {
        // Sorts the list it is given in place and returns that same list, not a copy.
        l.sort(c);
        return l;
    }

    /** A source's listed books under a label: 最热, 最新, 男生, 女生, else a category or a label ("" all). */
    static List<State.Book> labelled(State st, String source, String label) {
        List<State.Book> l = new ArrayList<>();
        for (State.Book b : st.listed()) {
            if (source != null && !source.equals(b.source)) continue;
            boolean in;
            switch (label) {
                case "最热": case "最新": case "": in = true; break;
                case "男生": in = "male".equals(b.sex); break;
                case "女生": in = "female".equals(b.sex); break;
                default: in = label.equals(b.cat) || b.labels.contains(label);
            }
            if (in) l.add(b);
        }
        // Only 最新 sorts newest first. Every other label, including a category or tag, sorts
        // hottest first.
        return sorted(l, "最新".equals(label) ? NEW : HOT);
    }

    static Object home(ReaderBackend.Req r, String source) {
        List<JsonObject> body = new ArrayList<>();
        for (String label : r.st.sections.get(source)) {
            List<State.Book> l = labelled(r.st, source, label);
            // A VIP section's title carries its book count, e.g. "最热(4)".
            String type = "vip".equals(source) ? label + "(" + l.size() + ")" : label;
            // A section appears only if it has books, and it shows at most the first six.
            if (!l.isEmpty()) body.add(o("type", type, "book", json(r, page(l, 0, 6))));
        }
        return o("code", body.isEmpty() ? 1 : 0, "body", body);
    }

    static Object byLabel(ReaderBackend.Req r, String source) {
        List<State.Book> l = page(labelled(r.st, source, r.s("label")), r.i("start", 0), r.i("limit", 20));
        return o("code", l.isEmpty() ? 1 : 0, "books", json(r, l));
    }

    static Object ads(ReaderBackend.Req r, String place) {
        List<JsonObject> l = new ArrayList<>();
        for (State.Ad a : r.st.ads)
            if (a.place.equals(place))
                l.add(o("ad_img", r.img("ad_" + a.id), "ad_title", a.title, "ad_type", a.type,
                        "ad_link", "1".equals(a.type) ? r.srv.url() + "/pages/" + a.id + ".html" : a.link));
        return o("code", l.isEmpty() ? 1 : 0, "ok", String.valueOf(!l.isEmpty()), "ad", l);
    }

    static Object recommend(ReaderBackend.Req r) {
        String sex = r.s("sex");
        List<State.Book> l = new ArrayList<>();
        // A sex other than male or female keeps every listed book.
        for (State.Book b : r.st.listed()) if (!"male".equals(sex) && !"female".equals(sex) || sex.equals(b.sex)) l.add(b);
        return o("ok", true, "code", l.isEmpty() ? 1 : 0, "books", json(r, sorted(l, HOT)));
    }

    /** The most searched keywords (that found books), then the most followed titles. */
    static Object hotWord(ReaderBackend.Req r) {
        List<String> words = new ArrayList<>(r.st.searches.keySet());
        words.sort((a, b) -> r.st.searches.get(b) - r.st.searches.get(a));
        for (State.Book b : sorted(r.st.listed(), HOT)) if (!words.contains(b.title)) words.add(b.title);
        return o("code", 0, "hotWords", page(words, 0, 8));
    }

    static Object autoComplete(ReaderBackend.Req r) {
        String q = r.s("query").trim();
        List<String> l = new ArrayList<>();
        if (!q.isEmpty())
            for (State.Book b : r.st.listed()) {
                if (b.title.contains(q) && !l.contains(b.title)) l.add(b.title);
                if (b.author.contains(q) && !l.contains(b.author)) l.add(b.author);
            }
        return o("code", l.isEmpty() ? 1 : 0, "keywords", page(l, 0, 10));
    }

    static Object search(ReaderBackend.Req r) {
        String q = r.s("query").trim();
        List<State.Book> l = new ArrayList<>();
        if (!q.isEmpty()) for (State.Book b : r.st.listed()) if (b.title.contains(q) || b.author.contains(q)) l.add(b);
        // Only a query that found books is counted, and these counts rank the keywords in hotWord.
        if (!l.isEmpty()) r.st.searches.merge(q, 1, Integer::sum);
        return o("code", l.isEmpty() ? 1 : 0, "books", json(r, sorted(l, HOT)));
    }

    static Object byAuthor(ReaderBackend.Req r) {
        List<State.Book> l = new ArrayList<>();
        for (State.Book b : r.st.listed()) if (b.author.equals(r.s("author"))) l.add(b);
        return o("code", l.isEmpty() ? 1 : 0, "books", json(r, sorted(l, HOT)));
    }

    static Object byTag(ReaderBackend.Req r) {
        List<State.Book> l = r.s("tag").isEmpty() ? new ArrayList<State.Book>() : labelled(r.st, null, r.s("tag"));
        l = page(l, r.i("start", 0), r.i("limit", 20));
        return o("code", l.isEmpty() ? 1 : 0, "books", json(r, l));
    }

    static Object detail(ReaderBackend.Req r) {
        State.Book b = r.st.book(r.s("book_id"));
        if (b == null) return o("code", -1, "msg", "书籍不存在");
        List<State.Chapter> cs = b.approved();
        int words = 0;
        for (State.Chapter c : cs) words += c.text.length();
        JsonObject j = json(r, b);
        j.addProperty("code", 0);
        j.addProperty("longIntro", b.intro);
        j.addProperty("wordCount", words);
        j.addProperty("chaptersCount", cs.size());
        j.addProperty("updated", b.updated.toString());
        j.addProperty("lastChapter", cs.isEmpty() ? "" : cs.get(cs.size() - 1).title);
        return j;
    }

    /** The chapters; currency is what this user still has to pay for each (0 when free, bought or VIP-free). */
    static Object toc(ReaderBackend.Req r) {
        State.Book b = r.st.book(r.s("book_id"));
        if (b == null) return o("code", -1, "msg", "书籍不存在");
        State.User u = r.st.user(r.s("user_id"));
        List<JsonObject> l = new ArrayList<>();
        for (State.Chapter c : b.approved())
            l.add(o("id", c.id, "title", c.title, "currency", r.st.canRead(u, b, c) ? 0 : c.price));
        return o("code", l.isEmpty() ? 1 : 0, "mixToc", o("book", b.id, "chapters", l));
    }

    /** code 0 the text (and a read record), 1 no such chapter, 2 must be bought first, -1 no such book. */
    static Object chapter(ReaderBackend.Req r) {
        State.Book b = r.st.book(r.s("book_id"));
        if (b == null) return o("code", -1, "msg", "书籍不存在");
        State.Chapter c = r.st.chapter(b, r.s("chapter_id"));
        if (c == null || !"1".equals(c.state)) return o("code", 1, "msg", "没有这一章");
        State.User u = r.st.user(r.s("user_id"));
        int balance = u == null ? 0 : u.goldCoin;
        JsonObject ch = o("id", c.id, "title", c.title, "currency", c.price);
        if (!r.st.canRead(u, b, c))
            return o("code", 2, "msg", "本章需要购买", "chapter", ch, "price", c.price, "balance", balance);
        ch.addProperty("body", c.text);
        if (u != null) {
            // Removing the id and then inserting it at index 0 keeps each book once and puts the
            // most recently read book first.
            u.readRecords.remove(b.id);
            u.readRecords.add(0, b.id);
        }
        return o("code", 0, "chapter", ch, "price", c.price, "balance", balance);
    }

    /** The book's chapter ids, comma-separated, without those listed in remove. */
    static Object chapterIds(ReaderBackend.Req r) {
        State.Book b = r.st.book(r.s("book_id"));
        if (b == null) return o("code", -1, "msg", "书籍不存在");
        // An empty remove splits into a single empty string, so no chapter is left out unless its
        // id is empty.
        List<String> remove = java.util.Arrays.asList(r.s("remove").split(","));
        List<String> ids = new ArrayList<>();
        for (State.Chapter c : b.approved()) if (!remove.contains(c.id)) ids.add(c.id);
        return o("code", ids.isEmpty() ? 1 : 0, "value", String.join(",", ids));
    }

    static List<JsonObject> names(List<String> l) {
        List<JsonObject> out = new ArrayList<>();
        for (String s : l) out.add(o("name", s));
        return out;
    }

    static Object categories(ReaderBackend.Req r) {
        return o("male", names(r.st.categories.get("male")), "female", names(r.st.categories.get("female")),
                "press", new ArrayList<>(), "original", names(r.st.categories.get("original")));
    }

    /** Each category with the labels its books carry. */
    static Object categoriesLv2(ReaderBackend.Req r) {
        JsonObject j = new JsonObject();
        for (String sex : new String[]{"male", "female"}) {
            List<JsonObject> l = new ArrayList<>();
            for (String cat : r.st.categories.get(sex)) {
                List<String> mins = new ArrayList<>();
                for (State.Book b : r.st.listed())
                    if (cat.equals(b.cat)) for (String t : b.labels) if (!mins.contains(t)) mins.add(t);
                l.add(o("major", cat, "mins", mins));
            }
            j.add(sex, ReaderBackend.GSON.toJsonTree(l));
        }
        return j;
    }

    /** gender, major (category) and minor (label) filter when given; type "new" newest, "reputation" retention, else hottest. */
    static Object byCategory(ReaderBackend.Req r) {
        List<State.Book> l = new ArrayList<>();
        for (State.Book b : r.st.listed())
            if ((r.s("gender").isEmpty() || r.s("gender").equals(b.sex)) && (r.s("major").isEmpty() || r.s("major").equals(b.cat))
                    && (r.s("minor").isEmpty() || b.labels.contains(r.s("minor")))) l.add(b);
        String type = r.s("type");
        // Type new sorts newest first, reputation by retention, and any other type hottest first.
        // The sorted result is then paged with start 0 and limit 20 by default.
        l = page(sorted(l, "new".equals(type) ? NEW : "reputation".equals(type) ? KEEP : HOT), r.i("start", 0), r.i("limit", 20));
        return o("code", l.isEmpty() ? 1 : 0, "books", json(r, l));
    }

    static Object ranks(ReaderBackend.Req r) {
        List<JsonObject> male = new ArrayList<>(), female = new ArrayList<>();
        // Any rank whose sex is not male is listed under female.
        for (State.Rank k : r.st.ranks) ("male".equals(k.sex) ? male : female).add(o("_id", k.id, "title", k.title));
        return o("male", male, "female", female);
    }

    static Object rankBooks(ReaderBackend.Req r) {
        for (State.Rank k : r.st.ranks) {
            if (!k.id.equals(r.s("rank_id"))) continue;
            List<State.Book> l = new ArrayList<>();
            for (State.Book b : r.st.listed()) if (k.sex.equals(b.sex)) l.add(b);
            // The rank's by field picks the order: retention, updated, or hottest for any other
            // value.
            sorted(l, "retention".equals(k.by) ? KEEP : "updated".equals(k.by) ? NEW : HOT);
            return o("code", 0, "title", k.title, "books", json(r, page(l, r.i("start", 0), r.i("limit", 20))));
        }
        return o("code", -1, "msg", "榜单不存在", "books", new ArrayList<>());
    }

    static Object version(ReaderBackend.Req r) {
        State st = r.st;
        if (r.s("app").isEmpty()) return o("code", 1, "msg", "没有这个应用");
        return o("code", 0, "versionCode", st.versionCode, "versionName", st.versionName, "updateInfo", st.versionInfo,
                "downloadUrl", r.srv.url() + "/download/" + st.versionFile, "size", st.versionSize);
    }

    /** type "hot": the most followed book's id; "new": the latest updated one. */
    static Object pushValue(ReaderBackend.Req r) {
        String type = r.s("type");
        if (!"hot".equals(type) && !"new".equals(type)) return o("code", 1, "msg", "没有这个推送");
        List<State.Book> l = sorted(r.st.listed(), "hot".equals(type) ? HOT : NEW);
        // With no listed books the value is an empty string, but the code is still 0.
        return o("code", 0, "value", l.isEmpty() ? "" : l.get(0).id);
    }
}
