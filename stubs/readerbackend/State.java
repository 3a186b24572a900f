// Stand-in backend replacement: the reader server's state, held in memory and seeded from seed.json.
package readerbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/** Everything the server knows. Public so that tests can read it and, in tests only, change it. */
public class State {

    public static class User {
        public String id, token, deviceId, channel, qqToken, chatPassword, nickName, userHead;
        public String sex = "", signature = "", area = "", birthday = "", phone = "";
        public int goldCoin;
        public LocalDate vipUntil;
        /** Book ids, most recent first. */
        public final List<String> readRecords = new ArrayList<>(), collections = new ArrayList<>();
        /** Book id to the chapter ids bought. */
        public final Map<String, Set<String>> bought = new HashMap<>();
        /** Seconds read per day. */
        public final TreeMap<LocalDate, Integer> readSeconds = new TreeMap<>();
        public LocalDate bottleDay;
        public int pushLeft, getLeft;

        public boolean isVip() { return vipUntil != null && !vipUntil.isBefore(LocalDate.now()); }
    }

    public static class Chapter {
        /** The chapter's number in its book, "1" first. */
        public String id, title, text;
        public int price;
        /** "1" approved, "0" under review. */
        public String state = "1";
    }

    public static class Book {
        public String id, title, author, cover, intro, cat, sex, source, ownerId;
        public String state = "1";
        public List<String> labels = new ArrayList<>();
        public int followers, rewardCoins;
        public double retention;
        public LocalDate updated;
        public final List<Chapter> chapters = new ArrayList<>();

        public List<Chapter> approved() {
            List<Chapter> l = new ArrayList<>();
            for (Chapter c : chapters) if ("1".equals(c.state)) l.add(c);
            return l;
        }
    }

    public static class Comment {
        public String id, bookId, userId, parentId, content;
        public LocalDateTime time;
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<Comment> replies = new ArrayList<>();
    }

    public static class Bottle {
        public String id, userId, nickName, userHead, content, caughtBy;
        public LocalDateTime time;
    }

    public static class Feedback {
        public String userId, way, info;
        public LocalDateTime time;
    }

    public static class Order {
        public String transId, userId, plan;
        public int price;
        public boolean paid;
    }

    public static class Goods {
        public String id, name;
        public int price, coins, present, days;
    }

    public static class Ad {
        public String id, place, title, type, link;
    }

    public static class Rank {
        public String id, title, sex, by;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Book> books = new LinkedHashMap<>();
    /** Comments and replies by id. */
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final List<Bottle> bottles = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** "male", "female" and "original" to their category names. */
    public final Map<String, List<String>> categories = new LinkedHashMap<>();
    /** Source to the labels of its home sections. */
    public final Map<String, List<String>> sections = new LinkedHashMap<>();
    public final List<Rank> ranks = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>(), vipGoods = new ArrayList<>();
    /** Uploaded images by name, with their content types. */
    public final Map<String, byte[]> images = new HashMap<>();
    public final Map<String, String> imageTypes = new HashMap<>();
    /** Search keyword to the times it was searched. */
    public final Map<String, Integer> searches = new HashMap<>();
    /** Conversation id ("10070" system, "10071" customer service) to its message; "{nick}" is replaced. */
    public final Map<String, String> messages = new LinkedHashMap<>();
    /** The server's own chat accounts ("10070", "10071") to their nick names. */
    public final Map<String, String> accounts = new LinkedHashMap<>();
    public final List<String> sentences = new ArrayList<>(), chapterTitles = new ArrayList<>();
    public String appId, versionName, versionInfo, versionFile;
    public int versionCode, versionSize, dailyPush, dailyGet, pushBuyCount, pushBuyPrice, getBuyCount, getBuyPrice,
            rewardPerChapter;
    public int nextUserId, seq;

    public State() { load(); }

    public User user(String id) { return id == null ? null : users.get(id); }

    /** The user if the token is his, else null. */
    public User authed(String id, String token) {
        User u = user(id);
        return u != null && u.token.equals(token) ? u : null;
    }

    public Book book(String id) { return id == null ? null : books.get(id); }

    /** Approved books, in seed order. */
    public List<Book> listed() {
        List<Book> l = new ArrayList<>();
        for (Book b : books.values()) if ("1".equals(b.state)) l.add(b);
        return l;
    }

    public Chapter chapter(Book b, String id) {
        for (Chapter c : b.chapters) if (c.id.equals(id)) return c;
        return null;
    }

    /** Free, bought, or a VIP book read by a VIP member. */
    public boolean canRead(User u, Book b, Chapter c) {
        if (c.price == 0) return true;
        if (u == null) return false;
        if ("vip".equals(b.source) && u.isVip()) return true;
        Set<String> s = u.bought.get(b.id);
        return s != null && s.contains(c.id);
    }

    public String nextId(String prefix) { return prefix + (++seq); }

    public User newUser(String deviceId, String channel) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.chatPassword = UUID.randomUUID().toString().substring(0, 8);
        u.deviceId = deviceId;
        u.channel = channel;
        u.nickName = "书友" + u.id;
        u.userHead = "head_default";
        users.put(u.id, u);
        return u;
    }

    /** Resets the day's bottle counts when a new day begins. */
    public void bottleDay(User u) {
        if (!LocalDate.now().equals(u.bottleDay)) {
            u.bottleDay = LocalDate.now();
            u.pushLeft = dailyPush;
            u.getLeft = dailyGet;
        }
    }

    /** Back to the seed. */
    public synchronized void load() {
        users.clear(); books.clear(); comments.clear(); bottles.clear(); feedbacks.clear(); orders.clear();
        categories.clear(); sections.clear(); ranks.clear(); ads.clear(); goods.clear(); vipGoods.clear();
        images.clear(); imageTypes.clear(); searches.clear(); messages.clear(); sentences.clear(); chapterTitles.clear();
        seq = 0;
        JsonObject j = new JsonParser().parse(new InputStreamReader(
                State.class.getResourceAsStream("/readerbackend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        appId = j.get("appId").getAsString();
        JsonObject v = j.getAsJsonObject("version");
        versionCode = v.get("code").getAsInt();
        versionName = v.get("name").getAsString();
        versionInfo = v.get("info").getAsString();
        versionFile = v.get("file").getAsString();
        versionSize = v.get("size").getAsInt();
        JsonObject bt = j.getAsJsonObject("bottles");
        dailyPush = bt.get("dailyPush").getAsInt();
        dailyGet = bt.get("dailyGet").getAsInt();
        pushBuyCount = bt.getAsJsonObject("push").get("count").getAsInt();
        pushBuyPrice = bt.getAsJsonObject("push").get("price").getAsInt();
        getBuyCount = bt.getAsJsonObject("get").get("count").getAsInt();
        getBuyPrice = bt.getAsJsonObject("get").get("price").getAsInt();
        rewardPerChapter = j.get("rewardPerChapter").getAsInt();
        for (Map.Entry<String, JsonElement> e : j.getAsJsonObject("messages").entrySet()) messages.put(e.getKey(), e.getValue().getAsString());
        accounts.clear();
        for (Map.Entry<String, JsonElement> e : j.getAsJsonObject("accounts").entrySet()) accounts.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : j.getAsJsonObject("categories").entrySet()) categories.put(e.getKey(), strings(e.getValue()));
        for (Map.Entry<String, JsonElement> e : j.getAsJsonObject("sections").entrySet()) sections.put(e.getKey(), strings(e.getValue()));
        sentences.addAll(strings(j.get("sentences")));
        chapterTitles.addAll(strings(j.get("chapterTitles")));
        for (JsonElement e : j.getAsJsonArray("ranks")) {
            JsonObject o = e.getAsJsonObject();
            Rank r = new Rank();
            r.id = s(o, "id"); r.title = s(o, "title"); r.sex = s(o, "sex"); r.by = s(o, "by");
            ranks.add(r);
        }
        for (JsonElement e : j.getAsJsonArray("ads")) {
            JsonObject o = e.getAsJsonObject();
            Ad a = new Ad();
            a.id = s(o, "id"); a.place = s(o, "place"); a.title = s(o, "title"); a.type = s(o, "type"); a.link = s(o, "link");
            ads.add(a);
        }
        goods(j.getAsJsonArray("goods"), goods);
        goods(j.getAsJsonArray("vipGoods"), vipGoods);
        LocalDate today = LocalDate.now();
        nextUserId = 20001;
        for (JsonElement e : j.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = s(o, "id"); u.token = s(o, "token"); u.deviceId = s(o, "device"); u.qqToken = s(o, "qq");
            u.chatPassword = s(o, "chatPassword"); u.nickName = s(o, "nick"); u.userHead = "head_" + u.id;
            u.sex = s(o, "sex", ""); u.area = s(o, "area", ""); u.birthday = s(o, "birthday", "");
            u.signature = s(o, "signature", ""); u.goldCoin = o.get("coins").getAsInt();
            if (o.has("vipDays")) u.vipUntil = today.plusDays(o.get("vipDays").getAsInt());
            for (Map.Entry<String, JsonElement> r : o.getAsJsonObject("reading").entrySet())
                u.readSeconds.put(today.minusDays(Integer.parseInt(r.getKey())), r.getValue().getAsInt());
            u.readRecords.addAll(strings(o.get("read")));
            u.collections.addAll(strings(o.get("collect")));
            if (o.has("bought"))
                for (Map.Entry<String, JsonElement> b : o.getAsJsonObject("bought").entrySet())
                    u.bought.put(b.getKey(), new HashSet<>(strings(b.getValue())));
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.id) + 1);
        }
        int n = 0;
        for (JsonElement e : j.getAsJsonArray("books")) {
            JsonObject o = e.getAsJsonObject();
            Book b = new Book();
            b.id = s(o, "id"); b.title = s(o, "title"); b.cat = s(o, "cat"); b.sex = s(o, "sex");
            b.source = s(o, "source"); b.ownerId = s(o, "owner"); b.intro = s(o, "intro");
            b.author = b.ownerId != null ? users.get(b.ownerId).nickName : s(o, "author");
            b.cover = "cover_" + b.id;
            b.labels = strings(o.get("labels"));
            b.followers = o.get("followers").getAsInt();
            b.retention = o.get("retention").getAsDouble();
            b.updated = today.minusDays(o.get("updated").getAsInt());
            List<String> pending = o.has("pending") ? strings(o.get("pending")) : new ArrayList<String>();
            int free = o.get("free").getAsInt(), price = o.get("price").getAsInt();
            for (int i = 1; i <= o.get("chapters").getAsInt(); i++) {
                Chapter c = new Chapter();
                c.id = String.valueOf(i);
                c.title = "第" + numeral(i) + "章 " + chapterTitles.get((i + n) % chapterTitles.size());
                c.text = text(s(o, "hero"), n, i);
                c.price = i <= free ? 0 : price;
                if (pending.contains(c.id)) c.state = "0";
                b.chapters.add(c);
            }
            books.put(b.id, b);
            n++;
        }
        for (JsonElement e : j.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = comment(s(o, "book"), s(o, "user"), null, s(o, "content"),
                    LocalDateTime.now().minusDays(o.get("daysAgo").getAsInt()).withSecond(0).withNano(0));
            c.likes.addAll(strings(o.get("likes")));
            if (o.has("replies"))
                for (JsonElement r : o.getAsJsonArray("replies"))
                    comment(c.bookId, s(r.getAsJsonObject(), "user"), c.id, s(r.getAsJsonObject(), "content"), c.time.plusHours(1));
        }
        for (JsonElement e : j.getAsJsonArray("thrown")) {
            JsonObject o = e.getAsJsonObject();
            User u = users.get(s(o, "user"));
            Bottle b = new Bottle();
            b.id = nextId("bt"); b.userId = u.id; b.nickName = u.nickName; b.userHead = u.userHead; b.content = s(o, "content");
            b.time = LocalDateTime.now().minusDays(o.get("daysAgo").getAsInt());
            bottles.add(b);
        }
    }

    public Comment comment(String bookId, String userId, String parentId, String content, LocalDateTime time) {
        Comment c = new Comment();
        c.id = nextId("c");
        c.bookId = bookId; c.userId = userId; c.parentId = parentId; c.content = content; c.time = time;
        comments.put(c.id, c);
        if (parentId != null) comments.get(parentId).replies.add(c);
        return c;
    }

    /** A chapter's text: eight of the seed's sentences, chosen by book and chapter, in paragraphs. */
    public String text(String hero, int book, int chapter) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 8; k++) {
            if (k > 0) sb.append("\n");
            sb.append("\u3000\u3000").append(sentences.get((book * 5 + chapter * 3 + k * 7) % sentences.size()).replace("{hero}", hero));
        }
        return sb.toString();
    }

    static String numeral(int i) {
        String d = "零一二三四五六七八九";
        if (i <= 10) return i == 10 ? "十" : String.valueOf(d.charAt(i));
        if (i < 20) return "十" + d.charAt(i % 10);
        return d.charAt(i / 10) + "十" + (i % 10 == 0 ? "" : String.valueOf(d.charAt(i % 10)));
    }

    private static void goods(JsonArray a, List<Goods> into) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.id = s(o, "id"); g.name = s(o, "name"); g.price = o.get("price").getAsInt();
            g.coins = o.has("coins") ? o.get("coins").getAsInt() : 0;
            g.present = o.get("present").getAsInt();
            g.days = o.has("days") ? o.get("days").getAsInt() : 0;
            into.add(g);
        }
    }

    private static List<String> strings(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
        return l;
    }

    private static String s(JsonObject o, String k) { return s(o, k, null); }

    private static String s(JsonObject o, String k, String def) { return o.has(k) ? o.get(k).getAsString() : def; }
}
