// Stands in for the server of the embedded video SDK (com.ex.videosdk): tokens per app + user, SDK
// config, goods, orders, favourites, play history, unlocked episodes and ad exposures, in memory.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;

/**
 * Every path but api/sdk/token needs the token header of a token the server gave out. Orders
 * start unpaid; only a test's payOrder pays one, which adds the goods' VIP days or coins.
 */
public final class VideoSdk {

    private static final String P = "/api/sdk/";
    public static final int TOKEN_INVALID = 401;
    public static final int NOT_FOUND = 404;
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24 * 3600;
    /** Defaults of api/sdk/config: a medium with its two placements, VIP open, no ad platform. */
    private static final String CONFIG = "{\"medium\":{\"medium_id\":1001,\"recommend_placement_id\":\"rec_1001\","
            + "\"play_placement_id\":\"play_1001\"},\"vip_open\":1,\"adv_list\":[]}";
    /** The goods catalogue: goods_type 1 VIP for days, 2 coins. */
    private static final String GOODS = "[{\"id\":1,\"name\":\"VIP 月卡\",\"price\":\"30.00\",\"goods_type\":1,\"days\":30,\"coins\":0},"
            + "{\"id\":2,\"name\":\"VIP 年卡\",\"price\":\"198.00\",\"goods_type\":1,\"days\":365,\"coins\":0},"
            + "{\"id\":3,\"name\":\"100 金币\",\"price\":\"10.00\",\"goods_type\":2,\"days\":0,\"coins\":100}]";

    private static final class User {
        long vipExpire;
        int coins;
        final List<JsonObject> favorites = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
        final List<JsonObject> unlocks = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
    }

    private JsonObject config;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> exposures = new ArrayList<>();

    VideoSdk() {
        clear();
        AppServer.route(P + "token", this::token);
        AppServer.route(P + "config", this::sdkConfig);
        AppServer.route(P + "user/info", this::userInfo);
        AppServer.route(P + "goods/list", c -> {
            user(c);
            return data(goods());
        });
        AppServer.route(P + "favorite/list", c -> page(c, user(c).favorites));
        AppServer.route(P + "video/history", c -> page(c, user(c).history));
        AppServer.route(P + "video/unlock", c -> page(c, user(c).unlocks));
        AppServer.route(P + "order/list", c -> page(c, user(c).orders));
        AppServer.route(P + "order/create", this::createOrder);
        AppServer.route(P + "order/check", this::checkOrder);
        AppServer.route(P + "adv/exposure", this::exposure);
    }

    synchronized void clear() {
        config = JsonParser.parseString(CONFIG).getAsJsonObject();
        tokens.clear();
        users.clear();
        orders.clear();
        exposures.clear();
    }

    // ---- for tests ----

    /** The live api/sdk/config object; a test may change it. */
    public synchronized JsonObject config() {
        return config;
    }

    /** Pays an order (what the payment channel's notification does): VIP days or coins are added. */
    public synchronized void payOrder(String orderSn) {
        JsonObject order = orders.get(orderSn);
        if (order == null || order.get("pay_state").getAsInt() == 1) {
            return;
        }
        order.addProperty("pay_state", 1);
        User user = users.get(order.get("user_id").getAsString());
        JsonObject goods = goodsById(order.get("goods_id").getAsInt());
        long now = System.currentTimeMillis() / 1000;
        user.vipExpire = Math.max(user.vipExpire, now) + goods.get("days").getAsInt() * DAY;
        user.coins += goods.get("coins").getAsInt();
    }

    public synchronized void addFavorite(String userId, long videoId, String title) {
        JsonObject v = video(videoId, title);
        v.addProperty("cover", "");
        v.addProperty("episodes_total", 0);
        userOf(userId).favorites.add(0, v);
    }

    public synchronized void addHistory(String userId, long videoId, String title, int episodesNo) {
        List<JsonObject> history = userOf(userId).history;
        history.removeIf(h -> h.get("video_id").getAsLong() == videoId);
        JsonObject v = video(videoId, title);
        v.addProperty("cover", "");
        v.addProperty("episodes_no", episodesNo);
        v.addProperty("play_time", System.currentTimeMillis() / 1000);
        history.add(0, v);
    }

    public synchronized void addUnlock(String userId, long videoId, String title, int episodesNo) {
        JsonObject v = video(videoId, title);
        v.addProperty("episodes_no", episodesNo);
        v.addProperty("unlock_time", System.currentTimeMillis() / 1000);
        userOf(userId).unlocks.add(0, v);
    }

    /** The ad exposures reported so far. */
    public synchronized List<JsonObject> exposures() {
        return new ArrayList<>(exposures);
    }

    // ---- endpoints ----

    private synchronized JsonObject token(Call c) throws ApiError {
        if (!c.has("app_id") || !c.has("user_id")) {
            throw new ApiError(400, "app_id 与 user_id 不能为空");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, c.str("user_id"));
        userOf(c.str("user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("data", token);
        return out;
    }

    private synchronized JsonObject sdkConfig(Call c) throws ApiError {
        user(c);
        return data(config.deepCopy());
    }

    private synchronized User user(Call c) throws ApiError {
        String userId = tokens.get(c.token);
        if (userId == null) {
            throw new ApiError(TOKEN_INVALID, "token 无效");
        }
        return users.get(userId);
    }

    private User userOf(String userId) {
        return users.computeIfAbsent(userId, k -> new User());
    }

    private synchronized JsonObject userInfo(Call c) throws ApiError {
        User user = user(c);
        long now = System.currentTimeMillis() / 1000;
        JsonObject info = new JsonObject();
        info.addProperty("user_id", tokens.get(c.token));
        info.addProperty("user_type", user.vipExpire > now ? 1 : 0);
        info.addProperty("vip_expire", user.vipExpire);
        info.addProperty("coins", user.coins);
        return data(info);
    }

    private static JsonArray goods() {
        return JsonParser.parseString(GOODS).getAsJsonArray();
    }

    private static JsonObject goodsById(int id) {
        for (JsonElement g : goods()) {
            if (g.getAsJsonObject().get("id").getAsInt() == id) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized JsonObject createOrder(Call c) throws ApiError {
        User user = user(c);
        JsonObject goods = goodsById(c.num("goods_id", 0));
        if (goods == null) {
            throw new ApiError(NOT_FOUND, "商品不存在");
        }
        String sn = "SDK" + System.currentTimeMillis() + (orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", sn);
        order.addProperty("user_id", tokens.get(c.token));
        order.addProperty("goods_id", goods.get("id").getAsInt());
        order.addProperty("goods_name", goods.get("name").getAsString());
        order.addProperty("price", goods.get("price").getAsString());
        order.addProperty("goods_type", goods.get("goods_type").getAsInt());
        order.addProperty("pay_state", 0);
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        orders.put(sn, order);
        user.orders.add(0, order);
        JsonObject created = new JsonObject();
        created.addProperty("order_sn", sn);
        created.addProperty("price", goods.get("price").getAsString());
        return data(created);
    }

    private synchronized JsonObject checkOrder(Call c) throws ApiError {
        user(c);
        JsonObject order = orders.get(c.str("order_sn"));
        if (order == null || !order.get("user_id").getAsString().equals(tokens.get(c.token))) {
            throw new ApiError(NOT_FOUND, "订单不存在");
        }
        JsonObject check = new JsonObject();
        check.addProperty("order_sn", order.get("order_sn").getAsString());
        check.addProperty("goods_type", order.get("goods_type").getAsInt());
        check.addProperty("pay_state", order.get("pay_state").getAsInt());
        return data(check);
    }

    private synchronized JsonObject exposure(Call c) throws ApiError {
        user(c);
        JsonObject e = c.params.deepCopy();
        e.addProperty("user_id", tokens.get(c.token));
        exposures.add(e);
        return data(new JsonObject());
    }

    /** One page (from 1) of a newest-first list. */
    private synchronized JsonObject page(Call c, List<JsonObject> all) {
        int page = Math.max(1, c.num("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("page", page);
        p.addProperty("total", all.size());
        p.addProperty("has_more", page * PAGE_SIZE < all.size());
        return data(p);
    }

    private static JsonObject video(long videoId, String title) {
        JsonObject v = new JsonObject();
        v.addProperty("video_id", videoId);
        v.addProperty("title", title);
        return v;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }
}
