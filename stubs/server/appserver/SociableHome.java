// Stands in for the app's own server: the sociable home (recommended people, talents, the people
// of the match page, one-key greetings, the heartbeat bell) and the heart match lists.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;
import appserver.Accounts.Account;

/**
 * People are the other accounts with a completed profile, of the other sex than the "sex" asked
 * with (everyone when none), signed-in ones first. A greeting goes once to each person.
 */
public final class SociableHome {

    private static final String V2 = "/muse_api/v2/";
    static final int NOBODY_TO_GREET = 11001;

    /** greeter id -> [greeted id, greeting] in order */
    private final Map<Integer, List<String[]>> greeted = new ConcurrentHashMap<>();
    /** user id -> heartbeat bell state (the isOpen value) */
    private final Map<Integer, Integer> bell = new ConcurrentHashMap<>();

    SociableHome() {
        AppServer.route(V2 + "community/recommendList", c -> list(c, "list", 30));
        AppServer.route(V2 + "community/unionIndexList", c -> list(c, "list", 9));
        AppServer.route(V2 + "community/getTalent", this::talents);
        AppServer.route(V2 + "index/greetMembers", c -> greetMembers(c, AppServer.accounts.signedIn(c)));
        AppServer.route(V2 + "index/onekeyGreet", this::greetAll);
        AppServer.route(V2 + "user/isBindFactory", c -> {
            AppServer.accounts.signedIn(c);
            JsonObject o = new JsonObject();
            o.addProperty("isBindFactory", false);
            return o;
        });
        AppServer.route(V2 + "community/isOpen", c -> {
            bell.put(AppServer.accounts.signedIn(c).id, c.num("isOpen", 1));
            throw new ApiError(0, "设置成功");
        });
        AppServer.route(V2 + "community/heartBeatOnline", c -> {
            AppServer.community.waitForMatch(AppServer.accounts.signedIn(c));
            return new JsonObject();
        });
        AppServer.route(V2 + "community/getWhoMatching", this::whoMatching);
        AppServer.route(V2 + "user/museHeartMessageList", this::heartMessages);
    }

    void clear() {
        greeted.clear();
        bell.clear();
    }

    // ---- for tests ----

    /** [greeted id, greeting] of each greeting account sent, oldest first. */
    public List<String[]> greetingsOf(Account account) {
        return new ArrayList<>(greeted.getOrDefault(account.id, List.of()));
    }

    public Integer bellOf(Account account) {
        return bell.get(account.id);
    }

    // ---- endpoints ----

    private static List<Account> people(Account me, int sex) {
        List<Account> out = new ArrayList<>();
        for (Account a : AppServer.accounts.all()) {
            if (a.id != me.id && a.profileCompleted() && (sex <= 0 || a.sex != sex)) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing(a -> !AppServer.accounts.online(a)));
        return out;
    }

    static JsonObject star(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("user_id", a.id);
        o.addProperty("userId", a.id);
        o.addProperty("nickname", a.nickname);
        o.addProperty("avatar", a.avatar);
        o.addProperty("sex", a.sex);
        o.addProperty("birthday", a.birthday);
        o.addProperty("age", Profiles.age(a.birthday));
        o.addProperty("is_vip", AppServer.wallet.purse(a).vip() ? 1 : 0);
        return o;
    }

    private JsonObject list(Call c, String key, int max) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonArray out = new JsonArray();
        people(me, c.num("sex", 0)).stream().limit(max).forEach(a -> out.add(star(a)));
        JsonObject o = new JsonObject();
        o.add(key, out);
        return o;
    }

    /** Everyone else, ten a page, as talents (anchors) holding their user_info. */
    private JsonObject talents(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonArray out = new JsonArray();
        for (Account a : c.page(people(me, 0), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("user_id", a.id);
            o.add("user_info", star(a));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", out);
        return o;
    }

    /** Up to nine people of the other sex not greeted yet, under "users". */
    private JsonObject greetMembers(Call c, Account me) {
        List<String[]> done = greeted.getOrDefault(me.id, List.of());
        JsonArray out = new JsonArray();
        people(me, me.sex).stream().filter(a -> done.stream().noneMatch(g -> g[0].equals(String.valueOf(a.id))))
                .limit(9).forEach(a -> out.add(star(a)));
        JsonObject o = new JsonObject();
        o.add("users", out);
        return o;
    }

    /** Greets each of the greet members (or the user_ids given) with the account's greeting. */
    private synchronized JsonObject greetAll(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        List<String> ids = new ArrayList<>();
        if (c.params.has("user_ids") && c.params.get("user_ids").isJsonArray()) {
            c.params.getAsJsonArray("user_ids").forEach(e -> ids.add(e.getAsString()));
        } else {
            greetMembers(c, me).getAsJsonArray("users").forEach(e -> ids.add(e.getAsJsonObject().get("user_id").getAsString()));
        }
        if (ids.isEmpty()) {
            throw new ApiError(NOBODY_TO_GREET, "暂无可打招呼的用户");
        }
        String text = AppServer.profiles.greeting(me) != null ? AppServer.profiles.greeting(me) : "你好，很高兴认识你";
        List<String[]> mine = greeted.computeIfAbsent(me.id, id -> new ArrayList<>());
        ids.forEach(id -> mine.add(new String[]{id, text}));
        throw new ApiError(0, "已向" + ids.size() + "位用户打招呼");
    }

    private static List<long[]> pairsOf(Account me) {
        List<long[]> out = new ArrayList<>();
        synchronized (AppServer.community) {
            for (long[] p : AppServer.community.pairs) {
                if (p[0] == me.id || p[1] == me.id) {
                    out.add(0, p);
                }
            }
        }
        return out;
    }

    /** The heart matches of the account, newest first, each with the matched user. */
    private JsonObject whoMatching(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonArray out = new JsonArray();
        for (long[] p : pairsOf(me)) {
            int other = (int) (p[0] == me.id ? p[1] : p[0]);
            JsonObject o = new JsonObject();
            o.addProperty("ID", out.size() + 1);
            o.addProperty("DialogId", "c2c_" + other);
            o.addProperty("CreateTime", (int) (p[2] / 1000));
            o.addProperty("UserId", me.id);
            o.addProperty("MatchingUserId", other);
            o.add("MatchingUser", Community.matchingUser(AppServer.accounts.byId(other)));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("matchingUsers", out);
        return o;
    }

    /** The heart messages (one per match), newest first, paged under "data". */
    private JsonObject heartMessages(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonArray out = new JsonArray();
        for (long[] p : c.page(pairsOf(me), 20)) {
            Account other = AppServer.accounts.byId((int) (p[0] == me.id ? p[1] : p[0]));
            JsonObject o = new JsonObject();
            o.addProperty("log", "你与" + other.nickname + "心动匹配成功");
            o.addProperty("link_name", other.nickname);
            o.addProperty("access_user_id", other.id);
            o.addProperty("time", p[2] / 1000);
            o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(p[2])));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }
}
