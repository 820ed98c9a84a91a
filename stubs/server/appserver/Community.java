// Stands in for the app's own server: the community (posts, likes, comments, the feeds) and the
// soul match (heart beat) queue.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

/**
 * Posts are listed newest first. A match costs HEART_BEAT_PRICE shells once the FREE_HEART_BEATS of
 * the day are used (102 when the purse cannot pay); two users waiting at once are matched.
 */
public final class Community {

    static final int NO_SUCH_POST = 10801, NOT_YOURS = 10802, EMPTY_POST = 10803, NOT_ENOUGH_SHELLS = 102;
    static final int FREE_HEART_BEATS = 1, HEART_BEAT_PRICE = 20;
    private static final String V2 = "/muse_api/v2/";

    public static final class Post {
        public final int id, userId;
        public final String title, video, address;
        public final List<String> img = new ArrayList<>();
        public final List<Integer> likes = new ArrayList<>();
        public final List<JsonObject> replies = new ArrayList<>();
        /** when it was posted (ms); a test may date it back */
        public long time = System.currentTimeMillis();

        Post(int id, int userId, String title, String video, String address) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.video = video;
            this.address = address;
        }
    }

    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Integer> heartBeatsUsed = new ConcurrentHashMap<>();
    /** requestId -> [user id, matched user id or 0] */
    private final Map<String, int[]> matching = new LinkedHashMap<>();
    /** [user id, matched user id, time ms] of every pair made, oldest first */
    final List<long[]> pairs = new ArrayList<>();
    /** the notices of likes and comments on posts, oldest first */
    private final List<JsonObject> notices = new ArrayList<>();
    private int nextId = 1;

    Community() {
        AppServer.route(V2 + "user/addV2Dynamic", this::add);
        AppServer.route(V2 + "community/recommend", c -> feed(c, "dynamicsList", false));
        AppServer.route(V2 + "community/followerDynamic", c -> feed(c, "list", true));
        AppServer.route(V2 + "user/getV2Dynamic", this::ofUser);
        AppServer.route(V2 + "user/getV2DynamicDetails", this::detail);
        AppServer.route(V2 + "community/clickLick", this::like);
        AppServer.route(V2 + "user/delDynamic", this::delete);
        AppServer.route(V2 + "user/addReply", this::reply);
        AppServer.route(V2 + "user/replyDycList", this::replies);
        AppServer.route(V2 + "user/delReply", this::deleteReply);
        AppServer.route(V2 + "community/heartBeat", this::heartBeat);
        AppServer.route(V2 + "community/heartBeatResult", this::heartBeatResult);
        AppServer.route(V2 + "community/cancelHeartBeat", this::cancelHeartBeat);
        AppServer.route(V2 + "user/messageList", this::notices);
        AppServer.route(V2 + "user/delMuseMessage", this::deleteNotice);
    }

    synchronized void clear() {
        posts.clear();
        heartBeatsUsed.clear();
        matching.clear();
        pairs.clear();
        notices.clear();
        nextId = 1;
    }

    // ---- for tests ----

    /** A post of account, as the app would publish it. */
    public synchronized Post publish(Account account, String title) {
        Post p = new Post(nextId++, account.id, title, "", "");
        posts.put(p.id, p);
        return p;
    }

    /** The posts of an account, newest first. */
    public synchronized List<Post> postsOf(Account account) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.userId == account.id) {
                out.add(0, p);
            }
        }
        return out;
    }

    /** Every post, newest first. */
    synchronized List<Post> posts() {
        List<Post> out = new ArrayList<>(posts.values());
        java.util.Collections.reverse(out);
        return out;
    }

    /** How many users wait in the match queue. */
    synchronized int waiting() {
        return (int) matching.values().stream().filter(m -> m[1] == 0).count();
    }

    /** account has used the free matches of the day. */
    public void useFreeHeartBeats(Account account) {
        heartBeatsUsed.put(account.id, FREE_HEART_BEATS);
    }

    /** account is in the match queue, as after its own heartBeat call. */
    public synchronized void waitForMatch(Account account) {
        matching.put("hb" + nextId++, new int[]{account.id, 0});
    }

    // ---- endpoints ----

    private Post post(Call c) throws ApiError {
        Post p = posts.get(c.num("dynamic_id", c.num("dynamicId", -1)));
        if (p == null) {
            throw new ApiError(NO_SUCH_POST, "动态不存在");
        }
        return p;
    }

    private JsonObject describe(Post p, Account me) {
        Account a = AppServer.accounts.byId(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("user_id", p.userId);
        o.addProperty("nickname", a.nickname);
        o.addProperty("avatar", a.avatar);
        o.addProperty("sex", a.sex);
        o.addProperty("title", p.title);
        o.addProperty("video", p.video);
        o.addProperty("address", p.address);
        JsonArray img = new JsonArray();
        p.img.forEach(img::add);
        o.add("img", img);
        o.addProperty("like_qty", p.likes.size());
        o.addProperty("is_like", p.likes.contains(me.id) ? 1 : 0);
        o.addProperty("comment_qty", p.replies.size());
        o.addProperty("is_following", AppServer.profiles.follows(me, a) ? 1 : 0);
        o.addProperty("createTime", p.time / 1000);
        o.addProperty("ctime", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(p.time)));
        o.add("options", new JsonArray());
        return o;
    }

    private synchronized JsonObject list(Call c, String key, List<Post> newestFirst, Account me) {
        JsonArray out = new JsonArray();
        c.page(newestFirst, 10).forEach(p -> out.add(describe(p, me)));
        JsonObject o = new JsonObject();
        o.add(key, out);
        return o;
    }

    private synchronized JsonObject add(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        if (!c.has("title") && !c.has("img") && !c.has("video")) {
            throw new ApiError(EMPTY_POST, "请输入动态内容或者上传图片");
        }
        Post p = new Post(nextId++, me.id, c.str("title"), c.str("video"), c.str("address"));
        JsonElement img = c.params.get("img");
        if (img != null && img.isJsonArray()) {
            img.getAsJsonArray().forEach(e -> p.img.add(e.getAsString()));
        }
        posts.put(p.id, p);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        return o;
    }

    /** following: only posts of the users I follow; else everyone's. */
    private synchronized JsonObject feed(Call c, String key, boolean following) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (!following || AppServer.profiles.follows(me, AppServer.accounts.byId(p.userId))) {
                out.add(0, p);
            }
        }
        return list(c, key, out, me);
    }

    private synchronized JsonObject ofUser(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Account of = me;
        for (String k : new String[]{"userId", "user_id", "friendId"}) {
            if (c.num(k, -1) > 0 && AppServer.accounts.byId(c.num(k, -1)) != null) {
                of = AppServer.accounts.byId(c.num(k, -1));
            }
        }
        JsonObject o = list(c, "dynamicsList", postsOf(of), me);
        o.add("list", o.get("dynamicsList"));
        return o;
    }

    private synchronized JsonObject detail(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject o = new JsonObject();
        o.add("list", describe(post(c), me));
        return o;
    }

    /** type 1 likes, 2 takes the like back. */
    private synchronized JsonObject like(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Post p = post(c);
        p.likes.remove(Integer.valueOf(me.id));
        if (c.num("type", 1) == 1) {
            p.likes.add(me.id);
            notice(p.userId, me, p, null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("like_qty", p.likes.size());
        return o;
    }

    private synchronized JsonObject delete(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Post p = post(c);
        if (p.userId != me.id) {
            throw new ApiError(NOT_YOURS, "只能删除自己的动态");
        }
        posts.remove(p.id);
        return new JsonObject();
    }

    /**
     * A comment on the post (fid 0) or an answer to comment or answer fid, to user reply_id; an answer
     * is kept under its comment. is_floor marks the post author's own words (楼主).
     */
    private synchronized JsonObject reply(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Post p = post(c);
        if (!c.has("content")) {
            throw new ApiError(EMPTY_POST, "请输入评论内容");
        }
        int to = c.num("reply_id", p.userId);
        int fid = c.num("fid", 0);
        for (JsonObject r : p.replies) {
            if (r.get("id").getAsInt() == fid && r.get("fid").getAsInt() != 0) {
                fid = r.get("fid").getAsInt();
                break;
            }
        }
        Account toUser = AppServer.accounts.byId(to);
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId++);
        r.addProperty("fid", fid);
        r.addProperty("is_floor", me.id == p.userId ? 1 : 0);
        r.addProperty("user_id", me.id);
        r.addProperty("user_nickname", me.nickname);
        r.addProperty("user_avatar", me.avatar);
        r.addProperty("reply_user_id", to);
        r.addProperty("reply_user_nickname", toUser.nickname);
        r.addProperty("reply_user_avatar", toUser.avatar);
        r.addProperty("content", c.str("content"));
        r.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        p.replies.add(r);
        notice(to, me, p, r);
        JsonObject o = new JsonObject();
        o.addProperty("messageId", r.get("id").getAsInt());
        o.addProperty("replyCount", p.replies.size());
        o.addProperty("isFirst", p.replies.size() == 1);
        return o;
    }

    /** Comments (fid 0) with their answers as children, oldest first. */
    private synchronized JsonObject replies(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        Post p = post(c);
        JsonArray out = new JsonArray();
        for (JsonObject r : p.replies) {
            if (r.get("fid").getAsInt() == 0) {
                JsonObject floor = r.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject child : p.replies) {
                    if (child.get("fid").getAsInt() == r.get("id").getAsInt()) {
                        children.add(child.deepCopy());
                    }
                }
                floor.add("children", children);
                out.add(floor);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", out);
        return o;
    }

    private synchronized JsonObject deleteReply(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        for (Post p : posts.values()) {
            for (JsonObject r : p.replies) {
                if (r.get("id").getAsInt() == c.num("reply_id", -1)) {
                    if (r.get("user_id").getAsInt() != me.id && p.userId != me.id) {
                        throw new ApiError(NOT_YOURS, "只能删除自己的评论");
                    }
                    int id = r.get("id").getAsInt();
                    p.replies.removeIf(x -> x.get("id").getAsInt() == id || x.get("fid").getAsInt() == id);
                    return new JsonObject();
                }
            }
        }
        throw new ApiError(NO_SUCH_POST, "评论不存在");
    }

    // ---- notices (动态消息) ----

    /** A notice to user to of me's like (reply null) or comment on post p; none of one's own. */
    private void notice(int to, Account me, Post p, JsonObject reply) {
        if (to == me.id) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId++);
        n.addProperty("user_id", to);
        n.addProperty("dynamic_comment_id", reply == null ? 0 : reply.get("id").getAsInt());
        n.addProperty("dynamic_id", p.id);
        n.addProperty("message_user_id", me.id);
        n.addProperty("message_avatar", me.avatar);
        n.addProperty("attribute", me.nickname);
        n.addProperty("log", me.nickname + (reply == null ? " 赞了你的动态"
                : (reply.get("fid").getAsInt() == 0 ? " 评论了你的动态：" : " 回复了你的评论：") + reply.get("content").getAsString()));
        n.addProperty("dynamic_img", p.img.isEmpty() ? "" : p.img.get(0));
        n.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        n.addProperty("is_del", 0);
        notices.add(n);
    }

    /** The caller's notices, newest first, paged under "data". */
    private synchronized JsonObject notices(Call c) throws ApiError {
        JsonArray out = new JsonArray();
        c.page(noticesOf(AppServer.accounts.signedIn(c)), 20).forEach(out::add);
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    private synchronized JsonObject deleteNotice(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        if (!notices.removeIf(n -> n.get("id").getAsInt() == c.num("message_id", -1) && n.get("user_id").getAsInt() == me.id)) {
            throw new ApiError(NO_SUCH_POST, "消息不存在");
        }
        throw new ApiError(0, "删除成功");
    }

    /** Notices of account, newest first. */
    public synchronized List<JsonObject> noticesOf(Account account) {
        List<JsonObject> out = new ArrayList<>();
        notices.stream().filter(n -> n.get("user_id").getAsInt() == account.id).forEach(n -> out.add(0, n));
        return out;
    }

    // ---- soul match ----

    /** The free matches left today. */
    int freeHeartBeats(Account a) {
        return Math.max(0, FREE_HEART_BEATS - heartBeatsUsed.getOrDefault(a.id, 0));
    }

    JsonObject freeNum(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject o = new JsonObject();
        o.addProperty("amount", AppServer.wallet.purse(me).shells);
        o.addProperty("pearl", AppServer.wallet.purse(me).pearls);
        o.addProperty("heartBeatNumber", freeHeartBeats(me));
        o.addProperty("heartBeatPrice", HEART_BEAT_PRICE);
        return o;
    }

    /**
     * Joins the queue: a free match, else the price in shells; a waiting user is matched at once and
     * comes back as matching_user. One already waiting (on the match page) with nobody to pair gets 103.
     */
    private synchronized JsonObject heartBeat(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int[] partner = null;
        for (int[] other : matching.values()) {
            if (other[1] == 0 && other[0] != me.id) {
                partner = other;
                break;
            }
        }
        if (partner == null && matching.values().stream().anyMatch(m -> m[0] == me.id && m[1] == 0)) {
            throw new ApiError(103, "暂未匹配到用户");
        }
        int used = heartBeatsUsed.getOrDefault(me.id, 0);
        Wallet.Purse purse = AppServer.wallet.purse(me);
        if (used >= FREE_HEART_BEATS) {
            if (purse.shells < HEART_BEAT_PRICE) {
                throw new ApiError(NOT_ENOUGH_SHELLS, "贝壳余额不足");
            }
            purse.shells -= HEART_BEAT_PRICE;
        }
        heartBeatsUsed.put(me.id, used + 1);
        String requestId = "hb" + nextId++;
        int[] mine = {me.id, 0};
        JsonObject o = new JsonObject();
        if (partner != null) {
            matching.values().removeIf(m -> m[0] == me.id && m[1] == 0);
            partner[1] = me.id;
            mine[1] = partner[0];
            pairs.add(new long[]{partner[0], me.id, System.currentTimeMillis()});
            o.add("matching_user", matchingUser(AppServer.accounts.byId(partner[0])));
        }
        matching.put(requestId, mine);
        o.addProperty("matchingId", nextId++);
        o.addProperty("requestId", requestId);
        return o;
    }

    static JsonObject matchingUser(Account other) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(other.id));
        u.addProperty("nickname", other.nickname);
        u.addProperty("avatar", other.avatar);
        u.addProperty("sex", other.sex);
        return u;
    }

    /** 103 while nobody is matched yet. */
    private synchronized JsonObject heartBeatResult(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        int[] m = matching.get(c.str("requestId"));
        if (m == null || m[1] == 0) {
            throw new ApiError(103, "暂未匹配到用户");
        }
        JsonObject o = new JsonObject();
        o.add("matching_user", matchingUser(AppServer.accounts.byId(m[1])));
        return o;
    }

    private synchronized JsonObject cancelHeartBeat(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        matching.remove(c.str("requestId"));
        return new JsonObject();
    }
}
