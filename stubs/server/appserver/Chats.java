// Stands in for the app's own server: what surrounds IM chats: gifts (paid in shells), intimacy
// between two users, received gifts, blocked users and reports.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;
import appserver.Accounts.Account;

/** A gift raises the pair's intimacy by its price in shells / 10 (at least 1). */
public final class Chats {

    static final int NO_SUCH_GIFT = 10901, NOT_ENOUGH_SHELLS = 10902, NO_REASON = 10903;
    private static final String V2 = "/muse_api/v2/user/";
    /** id, shells, name */
    private static final Object[][] GIFTS = {{1, 10, "玫瑰"}, {2, 52, "爱心"}, {3, 520, "跑车"}};
    /** the openers a new chat offers to send */
    private static final String[] TEMPLATES = {"你好呀，可以认识一下吗？", "看了你的资料，感觉我们很合拍"};

    /** "a:b" (a < b) -> intimacy */
    private final Map<String, Integer> intimacy = new ConcurrentHashMap<>();
    /** receiver id -> the gifts received, as the gift wall lists them */
    private final Map<Integer, List<JsonObject>> received = new ConcurrentHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();

    Chats() {
        AppServer.route(V2 + "giftList", this::gifts);
        AppServer.route(V2 + "giveGift", this::give);
        AppServer.route(V2 + "geIntimate", this::intimacy);
        AppServer.route(V2 + "myGiftList", this::myGifts);
        AppServer.route(V2 + "userToolReport", this::report);
        AppServer.route(V2 + "userReport", this::report);
        AppServer.route(V2 + "addReport", this::report);
        AppServer.route("/muse_api/v2/integral/usersLevel", this::levels);
        AppServer.route("/muse_api/v2/community/chatTemplateList", this::templates);
    }

    synchronized void clear() {
        intimacy.clear();
        received.clear();
        reports.clear();
    }

    // ---- for tests ----

    /** The reports filed (report_id or dynamic_id, category_name, content, img, by), oldest first. */
    public synchronized List<JsonObject> reports() {
        List<JsonObject> out = new ArrayList<>();
        reports.forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    public int intimacy(Account a, Account b) {
        return intimacy.getOrDefault(pair(a.id, b.id), 0);
    }

    // ---- endpoints ----

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    private static JsonObject gift(Object[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) g[0]);
        o.addProperty("shell_qty", (int) g[1]);
        o.addProperty("name", (String) g[2]);
        o.addProperty("img", "");
        o.addProperty("gif", "");
        return o;
    }

    private JsonObject gifts(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (Object[] g : GIFTS) {
            list.add(gift(g));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonObject templates(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (String t : TEMPLATES) {
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** Pays the gift from the giver's shells; the receiver earns it as pearls. */
    private synchronized JsonObject give(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Account to = AppServer.accounts.byId(c.num("give_user_id", -1));
        Object[] gift = null;
        for (Object[] g : GIFTS) {
            if ((int) g[0] == c.num("gift_id", -1)) {
                gift = g;
            }
        }
        if (to == null || gift == null) {
            throw new ApiError(NO_SUCH_GIFT, "礼物不存在");
        }
        Wallet.Purse purse = AppServer.wallet.purse(me);
        int price = (int) gift[1];
        if (purse.shells < price) {
            throw new ApiError(NOT_ENOUGH_SHELLS, "贝壳不足，请先充值");
        }
        purse.shells -= price;
        AppServer.wallet.earnPearls(to, price, "收到礼物：" + gift[2]);
        intimacy.merge(pair(me.id, to.id), Math.max(1, price / 10), Integer::sum);
        JsonObject r = new JsonObject();
        List<JsonObject> wall = received.computeIfAbsent(to.id, id -> new ArrayList<>());
        r.addProperty("Id", wall.size() + 1);
        r.addProperty("OrderNo", "G" + to.id + "_" + (wall.size() + 1));
        r.addProperty("GiftId", (int) gift[0]);
        r.addProperty("GiftName", (String) gift[2]);
        r.add("GiftInfo", gift(gift));
        r.addProperty("Shell", price);
        r.addProperty("UserId", me.id);
        r.addProperty("Nickname", me.nickname);
        r.addProperty("AcceptId", to.id);
        r.addProperty("AcceptName", to.nickname);
        r.addProperty("CreateTime", System.currentTimeMillis() / 1000);
        wall.add(0, r);
        JsonObject o = new JsonObject();
        o.addProperty("totalAmount", purse.shells);
        return o;
    }

    private JsonObject intimacy(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject o = new JsonObject();
        o.addProperty("intimateNum", intimacy.getOrDefault(pair(me.id, c.num("toUserId", -1)), 0));
        return o;
    }

    /** The gifts I received, newest first. */
    private synchronized JsonObject myGifts(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        received.getOrDefault(me.id, List.of()).forEach(r -> list.add(r.deepCopy()));
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** Every user is on level 1 without a title. */
    private JsonObject levels(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        if (c.params.has("userIds") && c.params.get("userIds").isJsonArray()) {
            c.params.getAsJsonArray("userIds").forEach(id -> {
                JsonObject l = new JsonObject();
                l.addProperty("userId", id.getAsInt());
                l.addProperty("level", 1);
                l.addProperty("titleType", 0);
                list.add(l);
            });
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o;
    }

    private synchronized JsonObject report(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        if (!c.has("category_name") && !c.has("content")) {
            throw new ApiError(NO_REASON, "请选择举报原因");
        }
        JsonObject r = c.params.deepCopy();
        r.addProperty("by", me.id);
        reports.add(r);
        return new JsonObject();
    }
}
