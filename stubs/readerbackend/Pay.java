// Stand-in backend replacement: coins and VIP (goods, orders, VIP state), buying chapters and rewards.
package readerbackend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static readerbackend.ReaderBackend.o;

final class Pay {
    private Pay() {}

    static void routes(Map<String, ReaderBackend.Route> m) {
        m.put("pay/goods", Pay::goods);
        m.put("pay/buy_goods", Pay::buyGoods);
        m.put("vip/info", Pay::vipInfo);
        m.put("vip/goods", Pay::vipGoods);
        m.put("book/buy_chapter", Pay::buyChapter);
        m.put("book/reward", Pay::reward);
        m.put("book/put_reward", Pay::putReward);
    }

    static Object goods(ReaderBackend.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (State.Goods g : r.st.goods)
            l.add(o("good_id", g.id, "price", String.valueOf(g.price), "good_pay_num", String.valueOf(g.coins),
                    "good_present_num", String.valueOf(g.present)));
        return o("code", l.isEmpty() ? 1 : 0, "goods", l);
    }

    static Object vipGoods(ReaderBackend.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (State.Goods g : r.st.vipGoods)
            l.add(o("good_id", g.id, "good_name", g.name, "price", String.valueOf(g.price), "days", g.days,
                    "good_present_num", String.valueOf(g.present)));
        return o("code", l.isEmpty() ? 1 : 0, "goods", l);
    }

    /** An unpaid order for a coin or VIP plan; HTTP 400 for an unknown user or plan. */
    static Object buyGoods(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        State.Goods g = null;
        for (State.Goods x : r.st.goods) if (x.id.equals(r.s("plan"))) g = x;
        for (State.Goods x : r.st.vipGoods) if (x.id.equals(r.s("plan"))) g = x;
        if (u == null || g == null) return ReaderBackend.status(400, o("code", -1, "msg", u == null ? "用户不存在" : "没有这个商品"));
        State.Order order = new State.Order();
        order.transId = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + r.st.nextId("");
        order.userId = u.id;
        order.plan = g.id;
        order.price = g.price;
        r.st.orders.add(order);
        return o("transId", order.transId, "appId", r.st.appId, "price", g.price);
    }

    /** code 0 an active membership, 1 none, -1 a bad user or token. */
    static Object vipInfo(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        if (u == null) return o("code", -1, "msg", "登录信息有误");
        return o("code", u.isVip() ? 0 : 1, "vip", o("nick_name", u.nickName, "user_head", r.img(u.userHead),
                "deadline", u.isVip() ? u.vipUntil.toString() : ""));
    }

    /**
     * chapter_id may list several ids, comma-separated; all are bought or none. BuyChapters status
     * 0 bought (or nothing left to pay), 1 not logged in, 2 no such book or chapter, 4 not enough coins.
     */
    static Object buyChapter(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        if (u == null) return o("status", 1, "msg", "未登录");
        State.Book b = r.st.book(r.s("book_id"));
        if (b == null) return o("status", 2, "msg", "书籍不存在");
        List<State.Chapter> buy = new ArrayList<>();
        int cost = 0;
        for (String id : r.s("chapter_id").split(",")) {
            State.Chapter c = r.st.chapter(b, id.trim());
            if (c == null || !"1".equals(c.state)) return o("status", 2, "msg", "章节不存在");
            if (!r.st.canRead(u, b, c) && !buy.contains(c)) {
                buy.add(c);
                cost += c.price;
            }
        }
        if (u.goldCoin < cost) return o("status", 4, "msg", "金币不足，请充值", "cost", cost, "balance", u.goldCoin);
        u.goldCoin -= cost;
        for (State.Chapter c : buy) u.bought.computeIfAbsent(b.id, k -> new HashSet<>()).add(c.id);
        return o("status", 0, "msg", buy.isEmpty() ? "已购买" : "购买成功", "cost", cost, "balance", u.goldCoin);
    }

    /** Tiers for chapters 1-5, 1-10 and 1-15 (as far as the book goes), rewardPerChapter coins a chapter. */
    static Object reward(ReaderBackend.Req r) {
        State.Book b = r.st.book(r.s("book_id"));
        if (b == null) return o("code", -1, "msg", "书籍不存在");
        List<State.Chapter> cs = b.approved();
        JsonObject j = o("code", 0);
        for (int n : new int[]{5, 10, 15}) {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < n && i < cs.size(); i++) ids.add(cs.get(i).id);
            j.add("chapter1to" + n, o("curr", ids.size() * r.st.rewardPerChapter, "ch_id", ids));
        }
        State.User u = r.st.user(r.s("user_id"));
        j.addProperty("balance", u == null ? 0 : u.goldCoin);
        return j;
    }

    /** Lowers the balance by price. code 0 done, 1 not logged in, 2 no such book or a bad price, 4 not enough coins. */
    static Object putReward(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        if (u == null) return o("code", 1, "msg", "未登录");
        State.Book b = r.st.book(r.s("book_id"));
        int price = r.i("price", 0);
        if (b == null || price <= 0) return o("code", 2, "msg", b == null ? "书籍不存在" : "打赏金额有误");
        if (u.goldCoin < price) return o("code", 4, "msg", "金币不足，请充值");
        u.goldCoin -= price;
        b.rewardCoins += price;
        return o("code", 0, "msg", "打赏成功");
    }
}
