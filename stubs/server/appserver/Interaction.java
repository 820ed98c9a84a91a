// Stands in for the app's own server: partner interaction (friend search, online state, RTC tokens,
// the paid "crit" of an interaction call) and the rooms of the sociable voice and video calls.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;
import appserver.Accounts.Account;

public final class Interaction {

    /** errorCodes of a user not found and of a balance too low for a crit */
    static final int NO_USER = 10404, SHELLS_SHORT = 10421, NO_ROOM = 10422;
    /** A crit lasts this many seconds and costs this many shells (interactive/config). */
    static final int CRIT_DURATION = 10, CRIT_SHELL = 20;
    private static final long TOKEN_TTL_S = 24 * 3600L;

    private final byte[] rtcSecret = new byte[32];
    private final Map<Integer, Integer> shells = new ConcurrentHashMap<>();
    /** room id -> [caller id, callee id, 1 video / 0 voice, accepted 1, minutes paid] of the sociable calls */
    private final Map<Integer, int[]> rooms = new ConcurrentHashMap<>();

    Interaction() {
        new SecureRandom().nextBytes(rtcSecret);
        AppServer.route("/muse_api/v1/friend/getUserInfobyname", this::userByIdnum);
        AppServer.route("/muse_api/v1/user/queryState", this::queryState);
        AppServer.route("/muse_api/v2/agora/getAgoraToken", this::rtcToken);
        AppServer.route("/muse_api/v2/interactive/config", this::critConfig);
        AppServer.route("/muse_api/v2/interactive/crit", this::crit);
        AppServer.route("/muse_api/v2/community/beginTrtc", this::beginCall);
        AppServer.route("/muse_api/v2/community/acceptTrtc", this::acceptCall);
        AppServer.route("/muse_api/v2/community/spendAmount", this::payMinute);
    }

    synchronized void clear() {
        shells.clear();
        rooms.clear();
    }

    // ---- for tests ----

    /** Adds shells to an account's balance, as a recharge would. */
    public void credit(int accountId, int amount) {
        shells.merge(accountId, amount, Integer::sum);
    }

    public int shells(int accountId) {
        return shells.getOrDefault(accountId, 0);
    }

    /** A call's room: [caller id, callee id, 1 video / 0 voice, accepted 1, minutes paid], null when none. */
    public int[] room(int roomId) {
        return rooms.get(roomId);
    }

    // ---- friends ----

    /** The user whose ID number (idnum) is searched, as "list". */
    private JsonObject userByIdnum(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        Account other = AppServer.accounts.byId(c.num("idnum", -1));
        if (other == null) {
            throw new ApiError(NO_USER, "未查询到用户");
        }
        JsonObject friend = new JsonObject();
        friend.addProperty("id", String.valueOf(other.id));
        friend.addProperty("uid", String.valueOf(other.id));
        friend.addProperty("idnum", String.valueOf(other.id));
        friend.addProperty("uname", other.nickname);
        friend.addProperty("avatar", other.avatar);
        JsonObject out = new JsonObject();
        out.add("list", friend);
        return out;
    }

    /** IM presence in the IM REST shape: "Online" while the user is signed in on a device, else "Offline". */
    private JsonObject queryState(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        Account other = AppServer.accounts.byId(c.num("userid", -1));
        if (other == null) {
            throw new ApiError(NO_USER, "未查询到用户");
        }
        JsonObject state = new JsonObject();
        state.addProperty("To_Account", String.valueOf(other.id));
        state.addProperty("Status", AppServer.accounts.online(other) ? "Online" : "Offline");
        JsonArray result = new JsonArray();
        result.add(state);
        JsonObject data = new JsonObject();
        data.add("QueryResult", result);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    // ---- calls ----

    /** A token for the signed-in user to join the channel: "expire.signature" over channel, user and expiry. */
    private JsonObject rtcToken(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        String channel = c.str("channelName");
        if (channel.isEmpty()) {
            throw new ApiError(10001, "channelName不能为空");
        }
        long expire = System.currentTimeMillis() / 1000 + TOKEN_TTL_S;
        JsonObject out = new JsonObject();
        out.addProperty("token", expire + "." + sign(channel + ":" + me.id + ":" + expire));
        return out;
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(rtcSecret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The callee's price of a minute of the call (its pearlset for voice or video), in shells. */
    private static int price(int[] room) {
        Wallet.Purse callee = AppServer.wallet.purse(AppServer.accounts.byId(room[1]));
        return room[2] == 1 ? callee.video : callee.voice;
    }

    /** A call (event "audio"/"video") to accept_id opens a room; the caller must afford its first minute. */
    private synchronized JsonObject beginCall(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Account callee = AppServer.accounts.byId(c.num("accept_id", -1));
        if (callee == null || callee.id == me.id) {
            throw new ApiError(NO_USER, "未查询到用户");
        }
        int[] room = {me.id, callee.id, "video".equals(c.str("event")) ? 1 : 0, 0, 0};
        if (AppServer.wallet.purse(me).shells < price(room)) {
            throw new ApiError(SHELLS_SHORT, "贝壳不足，请先充值");
        }
        int id = 100001 + rooms.size();
        rooms.put(id, room);
        JsonObject out = new JsonObject();
        out.addProperty("roomId", id);
        return out;
    }

    /** The callee joined the room of creator_id's call. */
    private synchronized JsonObject acceptCall(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int[] room = rooms.get(c.num("room_id", -1));
        if (room == null || room[1] != me.id || room[0] != c.num("creator_id", -1)) {
            throw new ApiError(NO_ROOM, "通话不存在");
        }
        room[3] = 1;
        return new JsonObject();
    }

    /** A minute of an accepted call: the caller pays the callee's price, earned by the callee as pearls; amount is what is left. */
    private synchronized JsonObject payMinute(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int[] room = rooms.get(c.num("room_id", -1));
        if (room == null || room[0] != me.id || room[3] != 1) {
            throw new ApiError(NO_ROOM, "通话不存在");
        }
        Wallet.Purse purse = AppServer.wallet.purse(me);
        int price = price(room);
        if (purse.shells < price) {
            throw new ApiError(SHELLS_SHORT, "贝壳不足，请先充值");
        }
        purse.shells -= price;
        room[4]++;
        AppServer.wallet.earnPearls(AppServer.accounts.byId(room[1]), price, (room[2] == 1 ? "视频" : "语音") + "通话：" + me.nickname);
        JsonObject out = new JsonObject();
        out.addProperty("amount", purse.shells);
        return out;
    }

    private JsonObject critConfig(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonObject config = new JsonObject();
        config.addProperty("crit_duration", CRIT_DURATION);
        config.addProperty("crit_shell", CRIT_SHELL);
        JsonObject out = new JsonObject();
        out.add("config", config);
        return out;
    }

    /** A crit is paid from the caller's shells; a short balance is refused. */
    private synchronized JsonObject crit(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int balance = shells(me.id);
        if (balance < CRIT_SHELL) {
            throw new ApiError(SHELLS_SHORT, "贝壳不足，请先充值");
        }
        shells.put(me.id, balance - CRIT_SHELL);
        return critConfig(c);
    }
}
