// Stands in for the app's own server: AI role chat (the roles a test adds and their labels, the
// conversation with a role, allowances of messages / voice time / AI hosting, packages, gifts and
// the daily sign-in).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;
import appserver.Accounts.Account;

/**
 * A role answers from the user's own words: a vibration wish ("最强振动", "加强" ...) gets the
 * matching gear command, a question is answered as one, anything else is echoed back in the role's
 * voice. The reply reaches the app the way the real service sends it, as an IM message from the
 * role's IM account (when the user is logged in to IM); the conversation is kept for ai/roleMessages.
 * Free messages / voice seconds / hostings / gifts are used first, then bought ones, then shells.
 */
public final class Ai {

    static final int NO_COIN = 10886;
    private static final String V2 = "/muse_api/v2/";
    /** the roles added: id, label id, name, age, sex, career, IM account */
    private final List<Object[]> roles = new CopyOnWriteArrayList<>();
    /** the role labels, label id = index + 1 */
    private final List<String> labels = new CopyOnWriteArrayList<>();
    /** id, type (1 text, 2 voice), messages or seconds, price (shells) */
    private static final int[][] PACKAGES = {{1, 1, 50, 30}, {2, 1, 200, 100}, {3, 2, 600, 60}, {4, 2, 1800, 150}};
    /** id, price (shells) */
    private static final int[][] GIFTS = {{1, 10}, {2, 52}, {3, 199}};
    private static final String[] GIFT_NAMES = {"玫瑰", "蛋糕", "跑车"};
    private static final String[][] GEARS = {{"最弱", "01"}, {"减弱", "03"}, {"加强", "07"}, {"最强", "09"}};
    static final int HOSTING_COST = 20, SIGN_IN_MESSAGES = 5;

    /** An account's allowances with the AI roles. */
    public static final class Allowance {
        public int freeMessages = 3, messages, freeHostings = 1, freeGifts = 1;
        public long freeVoiceSeconds = 60, voiceSeconds;
        final List<String> signDays = new ArrayList<>();
    }

    private final Map<Integer, Allowance> allowances = new ConcurrentHashMap<>();
    /** "userId:roleId" -> the conversation (AiMessage fields), oldest first */
    private final Map<String, List<JsonObject>> talks = new ConcurrentHashMap<>();

    Ai() {
        AppServer.route(V2 + "selfAi/roleLabel", this::labels);
        AppServer.route(V2 + "selfAi/roles", this::roles);
        AppServer.route(V2 + "selfAi/roleDetail", this::roleDetail);
        AppServer.route(V2 + "ai/userIds", this::userIds);
        AppServer.route(V2 + "ai/getAiConfig", this::config);
        AppServer.route(V2 + "ai/config", this::hostingConfig);
        AppServer.route(V2 + "ai/chat", c -> chat(c, true));
        AppServer.route(V2 + "ai/GetChatCommond", c -> chat(c, false));
        AppServer.route(V2 + "ai/roleMessages", this::messages);
        AppServer.route(V2 + "ai/deductVoiceTime", this::deductVoice);
        AppServer.route(V2 + "ai/deductAIHosting", this::deductHosting);
        AppServer.route(V2 + "ai/packages", this::packages);
        AppServer.route(V2 + "ai/buyPackage", this::buyPackage);
        AppServer.route(V2 + "ai/gifts", this::gifts);
        AppServer.route(V2 + "ai/sendAiGift", this::sendGift);
        AppServer.route(V2 + "ai/signIn", this::signIn);
        AppServer.route("/api/daily-greeting", this::greet);
    }

    void clear() {
        allowances.clear();
        talks.clear();
        roles.clear();
        labels.clear();
    }

    // ---- for tests ----

    /** Adds a role under label (made on its first use); its IM account is 900000 + its id, which it returns. */
    public synchronized int addRole(String label, String name, int age, int sex, String career) {
        if (!labels.contains(label)) {
            labels.add(label);
        }
        int id = roles.size() + 1;
        roles.add(new Object[]{id, labels.indexOf(label) + 1, name, age, sex, career, String.valueOf(900000 + id)});
        return id;
    }

    boolean hasRoles() {
        return !roles.isEmpty();
    }

    /** Every role as the role lists show it, in the order added. */
    List<JsonObject> roles() {
        List<JsonObject> out = new ArrayList<>();
        roles.forEach(r -> out.add(roleJson(r)));
        return out;
    }

    public Allowance allowance(Account account) {
        return allowances.computeIfAbsent(account.id, id -> new Allowance());
    }

    /** The conversation of an account with a role, oldest first ("msg", "user_id", "to_user_id" ...). */
    public List<JsonObject> talk(Account account, int roleId) {
        return new ArrayList<>(talks.getOrDefault(account.id + ":" + roleId, new ArrayList<>()));
    }

    /** What a role answers to text, and the gear command it sends with it ("" for none). */
    static String[] answer(String name, String text) {
        for (String[] gear : GEARS) {
            if (text.contains(gear[0])) {
                return new String[]{"好的，" + gear[0] + "档已经为你打开啦～", gear[1]};
            }
        }
        if (text.endsWith("?") || text.endsWith("？") || text.endsWith("吗")) {
            return new String[]{"你问我「" + text + "」，" + name + "想了想，答案藏在我们下一次聊天里哦。", ""};
        }
        return new String[]{name + "听到你说「" + text + "」，再多和我讲讲吧。", ""};
    }

    // ---- endpoints ----

    private Object[] role(int id) throws ApiError {
        for (Object[] r : roles) {
            if ((int) r[0] == id || r[6].equals(String.valueOf(id))) {
                return r;
            }
        }
        throw new ApiError(10801, "角色不存在");
    }

    private JsonObject roleJson(Object[] r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) r[0]);
        o.addProperty("label", (int) r[1]);
        o.addProperty("name", (String) r[2]);
        o.addProperty("age", (int) r[3]);
        o.addProperty("sex", (int) r[4]);
        o.addProperty("career", (String) r[5]);
        o.addProperty("userId", (String) r[6]);
        o.addProperty("agentId", "agent-" + r[0]);
        o.addProperty("status", 1);
        o.addProperty("sort", (int) r[0]);
        o.addProperty("feature", r[5] + "，" + labels.get((int) r[1] - 1));
        o.addProperty("profile", r[2] + "，" + r[3] + "岁的" + r[5] + "。");
        o.addProperty("greet", "你好，我是" + r[2] + "。");
        for (String key : new String[]{"appearance", "avatar", "birthday", "character", "cover", "prompt"}) {
            o.addProperty(key, "");
        }
        o.addProperty("voice_id", "voice-" + r[0]);
        o.addProperty("resource_id", "tts-" + r[0]);
        return o;
    }

    private JsonObject labels(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (int i = 0; i < labels.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("label", labels.get(i));
            o.addProperty("image", "");
            o.addProperty("sort", i + 1);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", list);
        return out;
    }

    private JsonObject roles(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        int label = c.num("labelId", 0);
        JsonArray list = new JsonArray();
        for (Object[] r : roles) {
            if (label == 0 || (int) r[1] == label) {
                list.add(roleJson(r));
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", list);
        return out;
    }

    private JsonObject roleDetail(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonObject out = new JsonObject();
        out.add("data", roleJson(role(c.num("user_id", -1))));
        return out;
    }

    private JsonObject userIds(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (Object[] r : roles) {
            list.add(Integer.parseInt((String) r[6]));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private JsonObject config(Call c) throws ApiError {
        Allowance a = allowance(AppServer.accounts.signedIn(c));
        JsonObject data = new JsonObject();
        data.addProperty("free_msg_num", a.freeMessages);
        data.addProperty("msg_num", a.messages);
        data.addProperty("free_voice_time", a.freeVoiceSeconds);
        data.addProperty("voice_time", a.voiceSeconds);
        data.addProperty("free_ai_hosting_num", a.freeHostings);
        data.addProperty("give_ai_hosting_num", 1);
        data.addProperty("given_msg_num", 3);
        data.addProperty("given_voice_time", 60);
        data.addProperty("hosting_cost", HOSTING_COST);
        data.addProperty("free_gift_num", a.freeGifts);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The gear steps AI hosting cycles through, and the speech service settings (a stand-in has no keys). */
    private JsonObject hostingConfig(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray steps = new JsonArray();
        for (String[] gear : GEARS) {
            JsonObject o = new JsonObject();
            o.addProperty("duration", 5);
            o.addProperty("frequency", gear[1]);
            o.addProperty("content", gear[0] + "档，感受一下～");
            steps.add(o);
        }
        JsonObject keys = new JsonObject();
        for (String key : new String[]{"apiKey", "appId", "token", "model", "rid", "asrRid", "cluster"}) {
            keys.addProperty(key, "");
        }
        JsonObject out = new JsonObject();
        out.add("frequencies", steps);
        out.add("aiConfig", keys);
        return out;
    }

    private static JsonObject message(int from, int to, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("msg", text);
        m.addProperty("user_id", from);
        m.addProperty("to_user_id", to);
        m.addProperty("create_time", System.currentTimeMillis() / 1000);
        m.addProperty("type", 0);
        return m;
    }

    /** A text chat uses a free message, else a bought one; a voice chat (call) is paid by its time. */
    private synchronized JsonObject chat(Call c, boolean text) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Object[] r = role(c.num("role_id", -1));
        String msg = c.str("msg");
        if (msg.isEmpty()) {
            throw new ApiError(10802, "消息不能为空");
        }
        Allowance a = allowance(me);
        if (text) {
            if (a.freeMessages > 0) {
                a.freeMessages--;
            } else if (a.messages > 0) {
                a.messages--;
            } else {
                throw new ApiError(NO_COIN, "没有剩余消息");
            }
        }
        String[] reply = answer((String) r[2], msg);
        int aiId = Integer.parseInt((String) r[6]);
        List<JsonObject> talk = talks.computeIfAbsent(me.id + ":" + r[0], k -> new ArrayList<>());
        talk.add(message(me.id, aiId, msg));
        JsonObject answer = message(aiId, me.id, reply[0]);
        answer.addProperty("id", talk.size() + 1);
        talk.add(answer);
        deliver(me, (String) r[6], reply[0]);
        JsonObject out = new JsonObject();
        out.addProperty("command", reply[1]);
        out.addProperty("msg", reply[0]);
        out.addProperty("msg_id", talk.size());
        return out;
    }

    /** Sends text from the role's IM account to the account, if the app is logged in to IM as it. */
    private static void deliver(Account me, String aiAccount, String text) {
        String im = V2TIMManager.getInstance().getLoginUser();
        if (String.valueOf(me.id).equals(im) || ("tool_" + me.id).equals(im)) {
            V2TIMManager.getInstance().simulateIncomingText(aiAccount, text);
        }
    }

    private JsonObject messages(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        List<JsonObject> talk = talk(me, (int) role(c.num("role_id", -1))[0]);
        int size = Math.max(1, c.num("page_size", 20));
        int page = Math.max(1, c.num("page", 1));
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, talk.size() - page * size); i < talk.size() - (page - 1) * size; i++) {
            list.add(talk.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("page", page);
        out.addProperty("page_size", size);
        return out;
    }

    /** A minute of voice call (the app reports each minute): free seconds first, then bought ones. */
    private synchronized JsonObject deductVoice(Call c) throws ApiError {
        Allowance a = allowance(AppServer.accounts.signedIn(c));
        long left = 60;
        long free = Math.min(left, a.freeVoiceSeconds);
        a.freeVoiceSeconds -= free;
        a.voiceSeconds = Math.max(0, a.voiceSeconds - (left - free));
        return new JsonObject();
    }

    private synchronized void pay(Account me, int shells) throws ApiError {
        Wallet.Purse p = AppServer.wallet.purse(me);
        if (p.shells < shells) {
            throw new ApiError(NO_COIN, "贝壳余额不足");
        }
        p.shells -= shells;
    }

    private synchronized JsonObject deductHosting(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Allowance a = allowance(me);
        if (a.freeHostings > 0) {
            a.freeHostings--;
        } else {
            pay(me, HOSTING_COST);
        }
        return new JsonObject();
    }

    private JsonObject packages(Call c) throws ApiError {
        Allowance a = allowance(AppServer.accounts.signedIn(c));
        JsonArray list = new JsonArray();
        for (int[] p : PACKAGES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p[0]);
            o.addProperty("package_type", p[1]);
            o.addProperty("package_name", p[1] == 1 ? p[2] + "条消息" : p[2] / 60 + "分钟语音");
            o.addProperty("msg_num", p[1] == 1 ? p[2] : 0);
            o.addProperty("voice_time", p[1] == 2 ? p[2] : 0);
            o.addProperty("price", p[3]);
            o.addProperty("create_time", 0);
            o.addProperty("update_time", 0);
            list.add(o);
        }
        JsonObject user = new JsonObject();
        user.addProperty("msg_num", a.freeMessages + a.messages);
        user.addProperty("voice_time", a.freeVoiceSeconds + a.voiceSeconds);
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("user", user);
        return out;
    }

    private synchronized JsonObject buyPackage(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int[] p = null;
        for (int[] row : PACKAGES) {
            if (row[0] == c.num("package_id", -1)) {
                p = row;
            }
        }
        if (p == null) {
            throw new ApiError(Wallet.NO_SUCH_PACKAGE, "套餐不存在");
        }
        pay(me, p[3]);
        if (p[1] == 1) {
            allowance(me).messages += p[2];
        } else {
            allowance(me).voiceSeconds += p[2];
        }
        return new JsonObject();
    }

    private JsonObject gifts(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (int i = 0; i < GIFTS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", GIFTS[i][0]);
            o.addProperty("name", GIFT_NAMES[i]);
            o.addProperty("shell_qty", GIFTS[i][1]);
            o.addProperty("img", "");
            o.addProperty("gif", "");
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** A gift to a role: the free gift first, else its price in shells. */
    private synchronized JsonObject sendGift(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Object[] r = role(c.num("role_id", -1));
        int i = c.num("gift_id", 0) - 1;
        if (i < 0 || i >= GIFTS.length) {
            throw new ApiError(10803, "礼物不存在");
        }
        Allowance a = allowance(me);
        if (a.freeGifts > 0) {
            a.freeGifts--;
        } else {
            pay(me, GIFTS[i][1]);
        }
        talks.computeIfAbsent(me.id + ":" + r[0], k -> new ArrayList<>())
                .add(message(me.id, Integer.parseInt((String) r[6]), "送出礼物：" + GIFT_NAMES[i]));
        return new JsonObject();
    }

    /** Once a day per role, worth SIGN_IN_MESSAGES free messages. */
    private synchronized JsonObject signIn(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        String key = role(c.num("role_id", -1))[0] + "@" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        Allowance a = allowance(me);
        if (a.signDays.contains(key)) {
            throw new ApiError(10804, "今天已签到");
        }
        a.signDays.add(key);
        a.freeMessages += SIGN_IN_MESSAGES;
        // a success whose envelope carries the message the app shows
        throw new ApiError(0, "签到成功，获得" + SIGN_IN_MESSAGES + "条消息");
    }

    /** The role greets the account once a day with its own greeting. */
    private JsonObject greet(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Object[] r = role(c.num("ai_account", -1));
        String greet = "你好，我是" + r[2] + "。";
        talks.computeIfAbsent(me.id + ":" + r[0], k -> new ArrayList<>()).add(message(Integer.parseInt((String) r[6]), me.id, greet));
        deliver(me, (String) r[6], greet);
        return new JsonObject();
    }
}
