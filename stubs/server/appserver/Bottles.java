// Stands in for the app's own server: drifting bottles (throw, fish with filters, batch fishing,
// replies, random texts, voice uploads), the daily free counts of bottles and unlocks, the bottle
// points ranking and what the chats with bottle users show of them.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;
import appserver.Accounts.Account;

/**
 * A bottle is fished at most once by each other user, oldest first. Each day an account has free
 * throws, fishes and card unlocks; past them each one costs shells of its wallet purse, and a purse
 * that is short is refused (NOT_ENOUGH_SHELLS). Points: 1 per bottle thrown, 2 per reply received.
 */
public final class Bottles {

    static final int NOT_ENOUGH_SHELLS = 10801, NO_BOTTLE = 10802, EMPTY_TEXT = 10803;
    static final int FREE_THROWS = 3, FREE_FISHES = 3, FREE_UNLOCKS = 1;
    static final int THROW_PRICE = 10, FISH_PRICE = 10, UNLOCK_PRICE = 20, VOICE_PRICE = 5, BATCH = 5;
    private static final String V2 = "/muse_api/v2/";
    private static final String[] TPLS = {"今晚的月亮很圆，你在看吗？", "想找个人聊聊天", "分享一首最近单曲循环的歌吧"};

    public static final class Bottle {
        public final int id, type, itemType;
        public final Account owner;
        public final String content;
        public final long time = System.currentTimeMillis();
        public final Set<Integer> fishedBy = new HashSet<>();
        public final List<Integer> repliedBy = new ArrayList<>();

        Bottle(int id, Account owner, int type, int itemType, String content) {
            this.id = id;
            this.owner = owner;
            this.type = type;
            this.itemType = itemType;
            this.content = content;
        }
    }

    private final List<Bottle> sea = new ArrayList<>();
    /** account id -> {day, throws, fishes, unlocks} used today */
    private final Map<Integer, Object[]> used = new ConcurrentHashMap<>();
    /** account id -> ids of the users it unlocked */
    private final Map<Integer, Set<Integer>> unlocked = new ConcurrentHashMap<>();
    /** account id -> its fishing filters (same_city, selection_age, selection_bind) */
    private final Map<Integer, JsonObject> extInfo = new ConcurrentHashMap<>();

    Bottles() {
        AppServer.route(V2 + "bottle/throw", this::throwBottle);
        AppServer.route(V2 + "bottle/fishing", c -> fishOne(c, true));
        AppServer.route(V2 + "bottle/get", c -> fishOne(c, false));
        AppServer.route(V2 + "bottle/batchFishing", this::batch);
        AppServer.route(V2 + "bottle/reply", this::reply);
        AppServer.route(V2 + "bottle/tpl", this::tpl);
        AppServer.route(V2 + "bottle/uploadAudioMessage", this::upload);
        AppServer.route(V2 + "bottle/lastThrowStatus", c -> status(c, "status", mine(c).isEmpty() ? 0 : 1));
        AppServer.route(V2 + "user/userIsUseBottle", c -> status(c, "isUseBottle", !mine(c).isEmpty()));
        AppServer.route(V2 + "bottle/rankings", this::rankings);
        AppServer.route(V2 + "user/freeNum", this::freeNum);
        AppServer.route(V2 + "user/buyLockCard", this::buyLockCard);
        AppServer.route(V2 + "user/extInfo", this::extInfo);
        AppServer.route(V2 + "user/bottleSettingByKey", this::setFilter);
        AppServer.route(V2 + "user/bottleSetting", this::setFilters);
        AppServer.route(V2 + "active/recharge", c -> inactive(c, "data"));
        AppServer.route(V2 + "common/getActivityConfig", c -> inactive(c, "data"));
        AppServer.route(V2 + "activity/status", c -> inactive(c, "data"));
        AppServer.route(V2 + "bottle/sessionSameCity", this::sessions);
    }

    /** No bottle activity or recharge promotion runs on the stand-in. */
    private static JsonObject inactive(Call c, String key) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonObject d = new JsonObject();
        d.addProperty("isShow", false);
        JsonObject out = new JsonObject();
        out.add(key, d);
        return out;
    }

    private JsonObject filters(Account a) {
        return extInfo.computeIfAbsent(a.id, id -> {
            JsonObject e = new JsonObject();
            e.addProperty("user_id", id);
            e.addProperty("same_city", 0);
            e.addProperty("selection_age", 0);
            e.addProperty("selection_bind", 0);
            return e;
        });
    }

    private synchronized JsonObject extInfo(Call c) throws ApiError {
        JsonObject out = new JsonObject();
        out.add("extInfo", filters(AppServer.accounts.signedIn(c)).deepCopy());
        return out;
    }

    /** type 1 same city, 2 age, 3 bound device; value 0 off, 1 on. */
    private synchronized JsonObject setFilter(Call c) throws ApiError {
        JsonObject f = filters(AppServer.accounts.signedIn(c));
        String[] keys = {"same_city", "selection_age", "selection_bind"};
        int type = c.num("type", 0);
        if (type >= 1 && type <= 3) {
            f.addProperty(keys[type - 1], c.num("value", 0));
        }
        return new JsonObject();
    }

    private synchronized JsonObject setFilters(Call c) throws ApiError {
        JsonObject f = filters(AppServer.accounts.signedIn(c));
        for (String key : new String[]{"same_city", "selection_age", "selection_bind"}) {
            if (c.has(key)) {
                f.addProperty(key, c.num(key, 0));
            }
        }
        return new JsonObject();
    }

    synchronized void clear() {
        sea.clear();
        used.clear();
        unlocked.clear();
        extInfo.clear();
    }

    // ---- for tests ----

    /** A text bottle thrown by owner, as bottle/throw stores it; it counts as one of today's throws. */
    public synchronized Bottle throwAs(Account owner, String text) {
        today(owner)[0]++;
        Bottle b = new Bottle(sea.size() + 1, owner, 0, 3, text);
        sea.add(b);
        return b;
    }

    public synchronized List<Bottle> thrownBy(Account account) {
        List<Bottle> out = new ArrayList<>();
        for (Bottle b : sea) {
            if (b.owner == account) {
                out.add(b);
            }
        }
        return out;
    }

    /** Whether viewer has unlocked the card of user (by a free unlock or shells). */
    public synchronized boolean unlocked(Account viewer, Account user) {
        return unlocked.getOrDefault(viewer.id, Set.of()).contains(user.id);
    }

    // ---- daily counts ----

    /** Today's use counts of an account: [0] throws, [1] fishes, [2] unlocks. */
    private int[] today(Account a) {
        Object[] u = used.compute(a.id, (id, old) -> old != null && LocalDate.now().equals(old[0])
                ? old : new Object[]{LocalDate.now(), new int[3]});
        return (int[]) u[1];
    }

    /** Uses one free count of kind, else takes price shells; refuses when the purse is short. */
    private void spend(Account a, int kind, int free, int price) throws ApiError {
        spend(a, kind, free, price, 0);
    }

    /** price is waived while free ones are left; fee (an item's, e.g. the voice bottle's) is always taken. */
    private void spend(Account a, int kind, int free, int price, int fee) throws ApiError {
        int[] counts = today(a);
        int cost = (counts[kind] >= free ? price : 0) + fee;
        Wallet.Purse purse = AppServer.wallet.purse(a);
        if (purse.shells < cost) {
            throw new ApiError(NOT_ENOUGH_SHELLS, "贝壳余额不足");
        }
        purse.shells -= cost;
        counts[kind]++;
    }

    /** The free throws [0] and fishes [1] account has left today. */
    synchronized int[] freeLeft(Account a) {
        int[] counts = today(a);
        return new int[]{Math.max(0, FREE_THROWS - counts[0]), Math.max(0, FREE_FISHES - counts[1])};
    }

    private JsonObject freeNum(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int[] counts = today(me);
        JsonObject bottle = new JsonObject();
        bottle.addProperty("throwBottleFreeLeftCount", Math.max(0, FREE_THROWS - counts[0]));
        bottle.addProperty("throwBottlePrice", THROW_PRICE);
        bottle.addProperty("fishingBottleFreeLeftCount", Math.max(0, FREE_FISHES - counts[1]));
        bottle.addProperty("fishingBottlePrice", FISH_PRICE);
        bottle.addProperty("fishingSameCityBottlePrice", FISH_PRICE);
        JsonObject config = new JsonObject();
        config.add("i41", prop(false, 0));
        config.add("i42", prop(true, VOICE_PRICE));
        config.add("i43", prop(false, 0));
        bottle.add("itemConfig", config);
        // The purse and the soul match counts come from the community part, the same reply.
        JsonObject out = AppServer.community.freeNum(c);
        out.add("bottle", bottle);
        out.addProperty("unlockNumber", Math.max(0, FREE_UNLOCKS - counts[2]));
        out.addProperty("unlockPrice", UNLOCK_PRICE);
        return out;
    }

    private static JsonObject prop(boolean open, int price) {
        JsonObject p = new JsonObject();
        p.addProperty("IsOpen", open);
        p.addProperty("Price", price);
        return p;
    }

    /** Unlocks userId's card: a success says 10000, a purse too short for it 102 (what the profile screen reads). */
    private synchronized JsonObject buyLockCard(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Account user = AppServer.accounts.byId(c.num("userId", 0));
        if (user == null) {
            throw new ApiError(NO_BOTTLE, "用户不存在");
        }
        Set<Integer> mine = unlocked.computeIfAbsent(me.id, id -> new HashSet<>());
        if (!mine.contains(user.id)) {
            try {
                spend(me, 2, FREE_UNLOCKS, UNLOCK_PRICE);
            } catch (ApiError e) {
                throw new ApiError(102, e.getMessage());
            }
            mine.add(user.id);
        }
        throw AppServer.success(10000, "解锁成功", new JsonObject());
    }

    // ---- bottles ----

    private synchronized List<Bottle> mine(Call c) throws ApiError {
        return thrownBy(AppServer.accounts.signedIn(c));
    }

    private static JsonObject status(Call c, String key, Object value) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonObject out = new JsonObject();
        if (value instanceof Boolean) {
            out.addProperty(key, (Boolean) value);
        } else {
            out.addProperty(key, (Number) value);
        }
        return out;
    }

    private synchronized JsonObject throwBottle(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        String content = c.str("content");
        if (content.isEmpty()) {
            throw new ApiError(EMPTY_TEXT, "请输入内容");
        }
        int type = c.num("type", 0);
        spend(me, 0, FREE_THROWS, THROW_PRICE, type == 1 ? VOICE_PRICE : 0);
        Bottle b = new Bottle(sea.size() + 1, me, type, c.num("itemType", 0), content);
        sea.add(b);
        JsonObject out = new JsonObject();
        out.addProperty("id", b.id);
        return out;
    }

    /** The oldest bottle of another user that me has not fished yet and that passes the filters. */
    private Bottle next(Account me, Call c) {
        int sex = c.num("sex", 0);
        boolean sameAge = c.num("ageSelection", 0) > 0;
        boolean sameCity = c.num("isSameCity", 0) > 0;
        for (Bottle b : sea) {
            if (b.owner == me || b.fishedBy.contains(me.id) || (sex > 0 && b.owner.sex != sex)) {
                continue;
            }
            // the city is the one the profile saved; without one nobody is in the same city
            if (sameCity && (city(me).isEmpty() || !city(me).equals(city(b.owner)))) {
                continue;
            }
            if (sameAge && Math.abs(Feed.age(b.owner) - Feed.age(me)) > 5) {
                continue;
            }
            return b;
        }
        return null;
    }

    private synchronized JsonObject fishOne(Call c, boolean paid) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Bottle b = next(me, c);
        if (b == null) {
            throw new ApiError(NO_BOTTLE, "海里暂时没有瓶子了");
        }
        if (paid) {
            spend(me, 1, FREE_FISHES, FISH_PRICE);
        }
        b.fishedBy.add(me.id);
        JsonObject out = new JsonObject();
        out.add("bottle", json(b));
        return out;
    }

    private synchronized JsonObject batch(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int fished = 0, paid = 0, count = c.num("num", BATCH);
        List<Bottle> taken = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bottle b = next(me, c);
            if (b == null) {
                break;
            }
            int shells = AppServer.wallet.purse(me).shells;
            try {
                spend(me, 1, FREE_FISHES, FISH_PRICE);
            } catch (ApiError e) {
                // a batch refused partway keeps none of its bottles and takes nothing
                taken.forEach(t -> t.fishedBy.remove(me.id));
                AppServer.wallet.purse(me).shells += paid;
                today(me)[1] -= fished;
                throw e;
            }
            paid += shells - AppServer.wallet.purse(me).shells;
            b.fishedBy.add(me.id);
            taken.add(b);
            fished++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("fishingBottleNum", fished);
        out.addProperty("emptyBottleNum", count - fished);
        out.addProperty("actualPayment", paid);
        return out;
    }

    private synchronized JsonObject reply(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int id = c.num("bottleid", 0);
        if (id < 1 || id > sea.size() || !sea.get(id - 1).fishedBy.contains(me.id)) {
            throw new ApiError(NO_BOTTLE, "瓶子不存在");
        }
        Bottle b = sea.get(id - 1);
        if (!b.repliedBy.contains(me.id)) {
            b.repliedBy.add(me.id);
        }
        return new JsonObject();
    }

    private JsonObject tpl(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray tpls = new JsonArray();
        for (int i = 0; i < TPLS.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("ID", i + 1);
            t.addProperty("Title", "随机");
            t.addProperty("Content", TPLS[i]);
            tpls.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("tpls", tpls);
        return out;
    }

    private JsonObject upload(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        if (c.files.isEmpty()) {
            throw new ApiError(EMPTY_TEXT, "请先录制语音");
        }
        String key = c.files.keySet().iterator().next();
        JsonObject out = new JsonObject();
        out.addProperty("url", AppServer.store(c.fileNames.getOrDefault(key, key), c.files.get(key)));
        return out;
    }

    static String city(Account a) {
        return a.profile.has("city") ? a.profile.get("city").getAsString() : "";
    }

    /**
     * What the chats show of each user of toAccounts: level, the item type of the newest bottle of
     * theirs I fished, their city and whether it is mine.
     */
    private synchronized JsonObject sessions(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonArray accounts = new JsonArray();
        JsonElement ids = c.params.get("toAccounts");
        for (JsonElement id : ids instanceof JsonArray ? ids.getAsJsonArray() : new JsonArray()) {
            Account a = id.getAsString().matches("\\d+") ? AppServer.accounts.byId(id.getAsInt()) : null;
            if (a == null) {
                continue;
            }
            int itemType = 0;
            for (Bottle b : sea) {
                itemType = b.owner == a && b.fishedBy.contains(me.id) ? b.itemType : itemType;
            }
            JsonObject u = new JsonObject();
            u.addProperty("account", a.id);
            u.addProperty("level", 1);
            u.addProperty("titleType", 0);
            u.addProperty("itemType", itemType);
            u.addProperty("fishing_user_city", city(a));
            u.addProperty("is_same_city", !city(a).isEmpty() && city(a).equals(city(me)) ? 1 : 0);
            accounts.add(u);
        }
        JsonObject out = new JsonObject();
        out.add("accounts", accounts);
        return out;
    }

    static JsonObject json(Bottle b) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", b.owner.id);
        user.addProperty("nickname", b.owner.nickname);
        user.addProperty("avatar", b.owner.avatar);
        user.addProperty("Sex", String.valueOf(b.owner.sex));
        user.addProperty("Age", Feed.age(b.owner));
        JsonObject o = new JsonObject();
        o.addProperty("ID", b.id);
        o.addProperty("UserID", b.owner.id);
        o.addProperty("type", b.type);
        o.addProperty("itemType", b.itemType);
        o.addProperty("CreateTime", b.time / 1000);
        o.addProperty("imUserId", String.valueOf(b.owner.id));
        o.addProperty("Content", b.content);
        o.addProperty("city", city(b.owner));
        if (b.type == 1 && b.content.startsWith("{")) {
            o.add("voice", JsonParser.parseString(b.content));
        }
        o.add("ThrowUser", user);
        return o;
    }

    /** Type 1 ranks by points (honor), type 2 by bottles thrown (pioneer); users with none are left out. */
    private synchronized JsonObject rankings(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        boolean honor = c.num("type", 1) == 1;
        Map<Account, int[]> score = new java.util.LinkedHashMap<>();
        for (Bottle b : sea) {
            int[] s = score.computeIfAbsent(b.owner, a -> new int[2]);
            s[0] += 1 + 2 * b.repliedBy.size();
            s[1]++;
        }
        List<Map.Entry<Account, int[]>> rows = new ArrayList<>(score.entrySet());
        rows.sort((x, y) -> honor ? y.getValue()[0] - x.getValue()[0] : y.getValue()[1] - x.getValue()[1]);
        JsonArray data = new JsonArray();
        JsonObject self = null;
        for (int i = 0; i < rows.size(); i++) {
            Account a = rows.get(i).getKey();
            JsonObject r = new JsonObject();
            r.addProperty("userId", a.id);
            r.addProperty("nickName", a.nickname);
            r.addProperty("avatar", a.avatar);
            r.addProperty("rank", i + 1);
            r.addProperty("integral", rows.get(i).getValue()[honor ? 0 : 1]);
            r.addProperty("totalScore", rows.get(i).getValue()[0]);
            data.add(r);
            if (a == me) {
                self = r;
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("rankHonorSettlementDate", LocalDate.now().toString());
        if (self != null) {
            out.add("oneSelf", self);
        }
        return out;
    }
}
