// Stand-in backend replacement: drift bottles, the day's throws and catches left, and buying more.
package readerbackend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static readerbackend.ReaderBackend.o;

final class Bottles {
    private Bottles() {}

    private static final Random RANDOM = new Random();

    static void routes(Map<String, ReaderBackend.Route> m) {
        m.put("bottle/push", Bottles::push);
        m.put("bottle/get", Bottles::get);
        m.put("bottle/count", Bottles::count);
        m.put("bottle/buy", Bottles::buy);
    }

    /** code 0 thrown, 1 no throws left today, -1 no such user or no text. */
    static Object push(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        if (u == null) return o("code", -1, "msg", "用户不存在");
        if (r.s("content").trim().isEmpty()) return o("code", -1, "msg", "瓶子里还没有写字");
        r.st.bottleDay(u);
        if (u.pushLeft <= 0) return o("code", 1, "msg", "今天的瓶子已经扔完了", "pushbottlecount", 0);
        State.Bottle b = new State.Bottle();
        b.id = r.st.nextId("bt");
        b.userId = u.id;
        b.nickName = r.s("nick_name").isEmpty() ? u.nickName : r.s("nick_name");
        b.userHead = r.s("user_head").isEmpty() ? u.userHead : r.s("user_head");
        b.content = r.s("content").trim();
        b.time = LocalDateTime.now();
        r.st.bottles.add(b);
        u.pushLeft--;
        return o("code", 0, "msg", "瓶子已经扔进大海", "pushbottlecount", u.pushLeft);
    }

    /**
     * A random bottle another user threw and nobody caught yet (type 1): code 0; 1 no catches left today,
     * 2 the sea is empty, 3 the user has no QQ sign-in (so no chat account), -1 no such user.
     */
    static Object get(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        if (u == null) return o("code", -1, "msg", "用户不存在");
        if (u.qqToken == null) return o("code", 3, "msg", "请先登录");
        r.st.bottleDay(u);
        if (u.getLeft <= 0) return o("code", 1, "msg", "今天的网已经用完了", "getbottlecount", 0);
        List<State.Bottle> sea = new ArrayList<>();
        for (State.Bottle b : r.st.bottles) if (b.caughtBy == null && !u.id.equals(b.userId)) sea.add(b);
        if (sea.isEmpty()) return o("code", 2, "msg", "海里暂时没有瓶子", "getbottlecount", u.getLeft);
        State.Bottle b = sea.get(RANDOM.nextInt(sea.size()));
        b.caughtBy = u.id;
        u.getLeft--;
        return o("code", 0, "type", 1, "msg", "捞到了一个瓶子", "getbottlecount", u.getLeft,
                "normal_bottle", o("uid", b.userId, "nick_name", b.nickName, "user_head", r.img(b.userHead), "content", b.content));
    }

    static Object count(ReaderBackend.Req r) {
        State.User u = r.st.user(r.s("user_id"));
        if (u == null) return o("code", -1, "msg", "用户不存在", "pushbottlecount", 0, "getbottlecount", 0);
        r.st.bottleDay(u);
        return o("code", 0, "pushbottlecount", u.pushLeft, "getbottlecount", u.getLeft);
    }

    /** type "push" or "get"; BuyChapters status 0 bought, 1 not logged in, 2 unknown type, 4 not enough coins. */
    static Object buy(ReaderBackend.Req r) {
        State.User u = r.st.authed(r.s("user_id"), r.s("token"));
        if (u == null) return o("status", 1, "msg", "未登录");
        boolean push = "push".equals(r.s("type"));
        if (!push && !"get".equals(r.s("type"))) return o("status", 2, "msg", "购买类型有误");
        int price = push ? r.st.pushBuyPrice : r.st.getBuyPrice;
        if (u.goldCoin < price) return o("status", 4, "msg", "金币不足，请充值", "balance", u.goldCoin);
        r.st.bottleDay(u);
        u.goldCoin -= price;
        if (push) u.pushLeft += r.st.pushBuyCount;
        else u.getLeft += r.st.getBuyCount;
        return o("status", 0, "msg", "购买成功", "balance", u.goldCoin, "pushbottlecount", u.pushLeft, "getbottlecount", u.getLeft);
    }
}
