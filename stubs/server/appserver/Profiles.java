// Stands in for the app's own server: follows, blocks, "who viewed me", greetings, labels, invitations,
// account safety and cancellation, banners and real-name verification of the sociable line.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;
import appserver.Accounts.Account;

/** Follow types in the lists: 2 one way, 3 both ways; status 0 active. clickfollow type 2 follows, 1 cancels. */
public final class Profiles {

    private static final String V2 = "/muse_api/v2/";
    private static final String[] LABELS = {"阳光", "幽默", "文艺", "运动", "宅", "吃货", "旅行", "音乐"};

    /** follower id -> the ids it follows, in order */
    private final Map<Integer, List<Integer>> follows = new ConcurrentHashMap<>();
    /** blocker id -> the ids it blocked */
    private final Map<Integer, List<Integer>> blocks = new ConcurrentHashMap<>();
    /** owner id -> viewer id -> [visits, last visit ms] */
    private final Map<Integer, Map<Integer, long[]>> views = new ConcurrentHashMap<>();
    private final Map<Integer, String> greets = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> invitedBy = new ConcurrentHashMap<>();
    private final List<Integer> cancelled = new ArrayList<>();
    /** user id -> the feature codes ("bottle", "match", "community") switched off */
    private final Map<Integer, List<String>> switchedOff = new ConcurrentHashMap<>();
    /** face verification order no -> [user id, real name, id card]; no scan ever confirms one here */
    private final Map<String, String[]> faceOrders = new ConcurrentHashMap<>();

    Profiles() {
        AppServer.route(V2 + "user/follow", c -> followList(c, true));
        AppServer.route(V2 + "user/following", c -> followList(c, false));
        AppServer.route(V2 + "user/clickfollow", c -> click(c, "following_id"));
        AppServer.route(V2 + "user/clickfollowing", c -> click(c, "follow_id"));
        AppServer.route(V2 + "user/getBlackUser", this::block);
        AppServer.route(V2 + "user/whoLookMe", this::whoLookMe);
        AppServer.route(V2 + "certi/getGreet", this::greet);
        AppServer.route(V2 + "certi/saveGreet", this::saveGreet);
        AppServer.route(V2 + "user/label", this::labels);
        AppServer.route(V2 + "community/shareList", this::invited);
        AppServer.route(V2 + "user/safety", this::safety);
        AppServer.route(V2 + "user/bindWeiXin", c -> {
            AppServer.accounts.signedIn(c);
            throw new ApiError(10701, "微信授权未完成");
        });
        AppServer.route(V2 + "user/postCancelUser", this::cancel);
        AppServer.route(V2 + "user/banner", this::banners);
        AppServer.route(V2 + "tencentapi/getfaceid", this::faceOrder);
        AppServer.route(V2 + "user/otherInfo", this::otherInfo);
        AppServer.route(V2 + "user/switch", this::toggle);
        AppServer.route(V2 + "user/switchDetail", this::switches);
        AppServer.route(V2 + "certi/updateRealUser", c -> {
            AppServer.accounts.signedIn(c);
            throw new ApiError(10703, "人脸核身未完成");
        });
    }

    synchronized void clear() {
        follows.clear();
        blocks.clear();
        views.clear();
        greets.clear();
        invitedBy.clear();
        cancelled.clear();
        faceOrders.clear();
        switchedOff.clear();
    }

    // ---- for tests ----

    public synchronized void follow(Account follower, Account followed) {
        List<Integer> list = follows.computeIfAbsent(follower.id, id -> new ArrayList<>());
        if (!list.contains(followed.id)) {
            list.add(followed.id);
        }
    }

    public synchronized boolean follows(Account follower, Account followed) {
        return follows.getOrDefault(follower.id, List.of()).contains(followed.id);
    }

    public synchronized boolean blocked(Account blocker, Account other) {
        return blocks.getOrDefault(blocker.id, List.of()).contains(other.id);
    }

    /** viewer opened owner's profile */
    public synchronized void view(Account viewer, Account owner) {
        long[] v = views.computeIfAbsent(owner.id, id -> new LinkedHashMap<>()).computeIfAbsent(viewer.id, id -> new long[2]);
        v[0]++;
        v[1] = System.currentTimeMillis();
    }

    public void invite(Account inviter, Account invited) {
        invitedBy.put(invited.id, inviter.id);
    }

    public synchronized boolean cancelled(Account account) {
        return cancelled.contains(account.id);
    }

    public String greeting(Account account) {
        return greets.get(account.id);
    }

    /** The follow counts as both "mine" pages read them: followerCount the users it follows, followingCount its fans. */
    synchronized void describe(Account a, JsonObject u) {
        u.addProperty("followerCount", follows.getOrDefault(a.id, List.of()).size());
        u.addProperty("followingCount", (int) follows.values().stream().filter(l -> l.contains(a.id)).count());
        u.addProperty("lookMeCount", views.getOrDefault(a.id, Map.of()).size());
    }

    public synchronized boolean switchedOff(Account account, String code) {
        return switchedOff.getOrDefault(account.id, List.of()).contains(code);
    }

    public List<String[]> faceOrders() {
        return new ArrayList<>(faceOrders.values());
    }

    // ---- endpoints ----

    /** Turns a feature (bottle, match, community) off for the signed-in user, or back on. */
    private synchronized JsonObject toggle(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        String code = c.str("code");
        if (!List.of("bottle", "match", "community").contains(code)) {
            throw new ApiError(10707, "功能不存在");
        }
        List<String> off = switchedOff.computeIfAbsent(me.id, id -> new ArrayList<>());
        if (!off.remove(code)) {
            off.add(code);
        }
        throw ok("设置成功");
    }

    /** The close flags under data.data: 1 when the feature is switched off. */
    private synchronized JsonObject switches(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject flags = new JsonObject();
        flags.addProperty("close_bottle", switchedOff(me, "bottle") ? 1 : 0);
        flags.addProperty("close_match", switchedOff(me, "match") ? 1 : 0);
        flags.addProperty("close_community", switchedOff(me, "community") ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("data", flags);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Another user's profile; opening it counts as a visit ("who viewed me"). */
    private JsonObject otherInfo(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Account other = AppServer.accounts.byId(c.num("user_id", -1));
        if (other != null && other.id != me.id) {
            view(me, other);
        }
        return AppServer.accounts.userInfo(c);
    }

    /** Opens a face verification order for a name and an 18-character ID number; the scan itself is the SDK's. */
    private JsonObject faceOrder(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        String name = c.str("realname"), idCard = c.str("idcard");
        if (name.isEmpty() || idCard.length() != 18) {
            throw new ApiError(10702, "姓名或身份证号不正确");
        }
        String orderNo = "FACE" + me.id + "_" + (faceOrders.size() + 1);
        faceOrders.put(orderNo, new String[]{String.valueOf(me.id), name, idCard});
        JsonObject o = new JsonObject();
        o.addProperty("faceId", Integer.toHexString(orderNo.hashCode()));
        o.addProperty("orderNo", orderNo);
        o.addProperty("nonce", Long.toHexString(System.nanoTime()));
        o.addProperty("nonceSign", Integer.toHexString((orderNo + name).hashCode()));
        o.addProperty("sign", Integer.toHexString((orderNo + idCard).hashCode()));
        o.addProperty("userId", String.valueOf(me.id));
        return o;
    }

    private JsonObject row(Account me, Account other, boolean iFollow) {
        JsonObject o = new JsonObject();
        o.addProperty("following_id", iFollow ? other.id : me.id);
        o.addProperty("follower_id", iFollow ? me.id : other.id);
        boolean both = follows(me, other) && follows(other, me);
        o.addProperty("type", both ? 3 : 2);
        o.addProperty("status", 0);
        o.addProperty("nickname", other.nickname);
        o.addProperty("avatar", other.avatar);
        o.addProperty("age", age(other.birthday));
        o.addProperty("star", star(other.birthday));
        if (other.profile.has("height")) {
            o.add("height", other.profile.get("height"));
        }
        o.addProperty("is_vip", AppServer.wallet.purse(other).vip() ? 1 : 0);
        return o;
    }

    /** Full years since a birthday written yyyy-MM-dd (or with '/'); 0 when none is set. */
    static int age(String birthday) {
        String[] d = birthday.split("[-/]");
        if (d.length != 3) {
            return 0;
        }
        java.time.LocalDate born = java.time.LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        return java.time.Period.between(born, java.time.LocalDate.now()).getYears();
    }

    private static final String[] STARS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** the day of each month on which its second sign starts */
    private static final int[] STAR_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The star sign of a birthday written yyyy-MM-dd (or with '/'); "" when none is set. */
    static String star(String birthday) {
        String[] d = birthday.split("[-/]");
        if (d.length != 3) {
            return "";
        }
        int month = Integer.parseInt(d[1]);
        return STARS[Integer.parseInt(d[2]) < STAR_DAYS[month - 1] ? month - 1 : month];
    }

    /** mine: the users I follow ("我关注的人"), else the users following me, under "list". */
    private synchronized JsonObject followList(Call c, boolean mine) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        List<JsonObject> rows = new ArrayList<>();
        if (mine) {
            for (int id : follows.getOrDefault(me.id, List.of())) {
                rows.add(row(me, AppServer.accounts.byId(id), true));
            }
        } else {
            follows.forEach((id, list) -> {
                if (list.contains(me.id)) {
                    rows.add(row(me, AppServer.accounts.byId(id), false));
                }
            });
        }
        return page(c, "list", rows);
    }

    private static JsonObject page(Call c, String key, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        c.page(rows, 10).forEach(out::add);
        JsonObject o = new JsonObject();
        o.add(key, out);
        o.addProperty("totalCount", rows.size());
        return o;
    }

    private synchronized JsonObject click(Call c, String key) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Account other = AppServer.accounts.byId(c.num(key, -1));
        if (other == null) {
            throw new ApiError(10004, "用户不存在");
        }
        if (other.id == me.id) {
            throw new ApiError(10704, "不能关注自己");
        }
        if (c.num("type", 2) == 1) {
            follows.getOrDefault(me.id, new ArrayList<>()).remove(Integer.valueOf(other.id));
            throw ok("取消关注成功");
        }
        follow(me, other);
        throw ok("关注成功");
    }

    /** Blocks blackUserId for the signed-in user (the IM blacklist is the app's own). */
    private synchronized JsonObject block(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Account other = AppServer.accounts.byId(c.num("blackUserId", -1));
        if (other == null || other.id == me.id) {
            throw new ApiError(10004, "用户不存在");
        }
        List<Integer> mine = blocks.computeIfAbsent(me.id, id -> new ArrayList<>());
        if (!mine.contains(other.id)) {
            mine.add(other.id);
        }
        throw ok("已加入黑名单");
    }

    /** A reply whose message is the outcome: the code's success path shows msg. */
    private static ApiError ok(String msg) {
        return new ApiError(0, msg);
    }

    /** Everyone sees who viewed them; the app blurs the rows of non-members. */
    private synchronized JsonObject whoLookMe(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        List<JsonObject> rows = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        views.getOrDefault(me.id, Map.of()).forEach((id, v) -> {
            Account a = AppServer.accounts.byId(id);
            JsonObject o = new JsonObject();
            o.addProperty("id", rows.size() + 1);
            o.addProperty("user_id", me.id);
            o.addProperty("access_user_id", id);
            o.addProperty("nickname", a.nickname);
            o.addProperty("avatar", a.avatar);
            o.addProperty("qty", (int) v[0]);
            o.addProperty("often_qty", (int) v[0]);
            o.addProperty("date_time", f.format(new Date(v[1])));
            o.addProperty("is_vip", AppServer.wallet.purse(a).vip() ? 1 : 0);
            rows.add(0, o);
        });
        return page(c, "list", rows);
    }

    private JsonObject greet(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject data = new JsonObject();
        // the screen counts a greeting as set when it comes with its user
        if (greets.containsKey(me.id)) {
            data.addProperty("user_id", String.valueOf(me.id));
        }
        data.addProperty("content", greets.getOrDefault(me.id, ""));
        data.addProperty("voice", me.voice);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private JsonObject saveGreet(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        String text = c.str("content");
        if (text.isEmpty()) {
            throw new ApiError(10705, "请输入招呼语");
        }
        if (text.length() > 50) {
            throw new ApiError(10706, "招呼语不能超过50字");
        }
        greets.put(me.id, text);
        return new JsonObject();
    }

    private JsonObject labels(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (int i = 0; i < LABELS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("label", LABELS[i]);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("label_list", list);
        return out;
    }

    private JsonObject invited(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        invitedBy.forEach((invited, inviter) -> {
            if (inviter == me.id) {
                Account a = AppServer.accounts.byId(invited);
                JsonObject o = new JsonObject();
                o.addProperty("user_id", invited);
                o.addProperty("nickname", a.nickname);
                o.addProperty("avatar", a.avatar);
                list.add(o);
            }
        });
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private JsonObject safety(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject out = new JsonObject();
        out.addProperty("mobile", me.phone);
        out.addProperty("account", me.phone);
        out.addProperty("is_bind", me.phone.isEmpty() ? 0 : 1);
        out.addProperty("is_wx_bind", 0);
        out.addProperty("is_qq_bind", 0);
        return out;
    }

    /** Cancels the account: its session ends and it can no longer sign in. */
    private synchronized JsonObject cancel(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        cancelled.add(me.id);
        AppServer.accounts.close(me);
        return new JsonObject();
    }

    private JsonObject banners(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonObject out = new JsonObject();
        out.add("list", new JsonArray());
        return out;
    }
}
