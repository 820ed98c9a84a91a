// Stands in for the app's own server: accounts, SMS codes, sessions, IM signatures and profiles.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;

public final class Accounts {

    /** errorCodes the sign-in screens act on */
    static final int NO_ACCOUNT = 10411, WRONG_PASSWORD = 10412, NOT_REGISTERED = 10413, WRONG_CODE = 10414, REGISTERED = 10415;
    private static final long CODE_TTL_MS = 5 * 60_000L;
    private static final long SIG_TTL_S = 7 * 24 * 3600L;
    private static final String V2 = "/muse_api/v2/user/";

    public static final class Account {
        public final int id;
        public final String phone;
        String salt = "", passwordHash = "";
        public String nickname = "", avatar = "", birthday = "", voice = "";
        public int sex, isSet;
        public final JsonArray tags = new JsonArray();
        /** what a profile edit saved (sign, label, mainImage, height, city ...), under the names the app's UserInfoBean reads */
        public final JsonObject profile = new JsonObject();
        public String token;

        Account(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        public boolean profileCompleted() {
            return isSet == 1 && sex > 0 && !nickname.isEmpty();
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final byte[] imSecret = new byte[32];
    private final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    private final Map<Integer, Account> byId = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, Account> replaced = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** "oauth:openid" of a WeChat/QQ sign-in: the account it is bound to, or (not yet bound) its pending identity */
    private final Map<String, Account> oauthBound = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> oauthPending = new ConcurrentHashMap<>();
    private int nextId = 10001;

    Accounts() {
        random.nextBytes(imSecret);
        AppServer.route(V2 + "loginSendCode", this::sendCode);
        AppServer.route(V2 + "verifyMobile", this::verifyMobile);
        AppServer.route(V2 + "registerPwdV2", this::register);
        AppServer.route(V2 + "forgotPasswordV2", this::forgotPassword);
        AppServer.route(V2 + "loginOld", this::passwordLogin);
        AppServer.route(V2 + "phoneLogin", this::codeLogin);
        AppServer.route(V2 + "getUserOauthMs", this::oauthLogin);
        AppServer.route(V2 + "bindMobile", this::oauthBindMobile);
        AppServer.route(V2 + "pwdBindMobile", this::pendingBindMobile);
        AppServer.route(V2 + "reSetPassword", this::setPassword);
        AppServer.route(V2 + "modifyPassword", this::modifyPassword);
        AppServer.route(V2 + "imSign", this::imSign);
        AppServer.route(V2 + "getV2UserInfo", this::userInfo);
        AppServer.route(V2 + "getToolUserInfo", this::userInfo);
        AppServer.route(V2 + "editV2UserInfo", this::editProfile);
        AppServer.route(V2 + "editV2ToolUserInfo", this::editProfile);
        AppServer.route(V2 + "getRandomNickname", this::randomNickname);
        AppServer.route(V2 + "uploadHeaderPic", this::uploadAvatar);
        AppServer.route(V2 + "uploadVideo", this::uploadFile);
        AppServer.route(V2 + "profileTagMeta", c -> AppServer.settings.tagMeta());
        AppServer.route(V2 + "myProfileTags", c -> list(signedIn(c).tags));
        AppServer.route(V2 + "submitProfileTags", this::submitTags);
        AppServer.route("/index.php", this::webApi);
    }

    synchronized void clear() {
        byPhone.clear();
        byId.clear();
        sessions.clear();
        replaced.clear();
        codes.clear();
        oauthBound.clear();
        oauthPending.clear();
    }

    // ---- for tests ----

    /** The last SMS code (4 digits, what the app's code boxes take) sent to phone, null when none is pending. */
    public String smsCode(String phone) {
        String[] code = codes.get(phone);
        return code == null ? null : code[0];
    }

    public Account account(String phone) {
        return byPhone.get(phone);
    }

    public Account byId(int id) {
        return byId.get(id);
    }

    /** Every account, oldest first. */
    public java.util.List<Account> all() {
        java.util.List<Account> out = new java.util.ArrayList<>(byId.values());
        out.sort((a, b) -> a.id - b.id);
        return out;
    }

    /** Whether the account is signed in on a device (what the server reports as its online state). */
    public boolean online(Account account) {
        return account.token != null && sessions.containsKey(account.token);
    }

    /** A cancelled account: its session ends and its phone signs in to nothing. */
    void close(Account account) {
        sessions.values().removeIf(a -> a == account);
        byPhone.remove(account.phone, account);
    }

    /** Ends every session on the server side, as an expiry would. */
    public void expireSessions() {
        sessions.clear();
    }

    // ---- sessions ----

    /** The account of the call's session, null when it has none. */
    Account sessionOf(Call call) {
        return call.token == null || call.token.isEmpty() ? null : sessions.get(call.token);
    }

    /** The account of the call's session; 30001 for an unknown session, 30003 for a replaced one. */
    public Account signedIn(Call call) throws ApiError {
        Account account = sessions.get(call.token);
        if (account != null) {
            return account;
        }
        if (replaced.containsKey(call.token)) {
            throw new ApiError(AppServer.SESSION_REPLACED, "账号已在其他设备登录");
        }
        throw new ApiError(AppServer.SESSION_EXPIRED, "登录已过期");
    }

    private JsonObject login(Account account) {
        if (account.token != null && sessions.remove(account.token) != null) {
            replaced.put(account.token, account);
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(account.token, account);
        JsonObject out = new JsonObject();
        out.add("data", user(account, true));
        return out;
    }

    private JsonObject user(Account a, boolean own) {
        JsonObject u = new JsonObject();
        u.addProperty("userid", String.valueOf(a.id));
        u.addProperty("user_id", String.valueOf(a.id));
        u.addProperty("idnum", String.valueOf(a.id));
        u.addProperty("nickname", a.nickname);
        u.addProperty("avatar", a.avatar);
        u.addProperty("sex", a.sex);
        u.addProperty("birthday", a.birthday);
        u.addProperty("voice", a.voice);
        u.addProperty("sign", "");
        u.addProperty("age", Profiles.age(a.birthday));
        u.addProperty("star", Profiles.star(a.birthday));
        // the union (guild) of the women who earn from chats: charges, greetings, unlimited matching
        u.addProperty("unionId", a.sex == 2 ? 1 : 0);
        u.addProperty("invitationCode", "INV" + a.id);
        a.profile.entrySet().forEach(e -> u.add(e.getKey(), e.getValue().deepCopy()));
        u.addProperty("is_set", a.isSet);
        u.addProperty("isProfileCompleted", a.profileCompleted() ? 1 : 0);
        u.addProperty("level", 1);
        u.addProperty("matchingTimes", AppServer.community.freeHeartBeats(a));
        AppServer.wallet.describe(a, u);
        AppServer.profiles.describe(a, u);
        if (own) {
            u.addProperty("token", a.token);
            u.addProperty("tel", a.phone);
            u.addProperty("username", a.phone);
            u.addProperty("isMobile", 1);
            u.addProperty("is_password_empty", a.passwordHash.isEmpty() ? 1 : 0);
            // the last nickname and sign submitted, which the edit screen fills from; status 2: passed review
            u.addProperty("auditNickname", a.nickname);
            u.addProperty("auditNicknameStatus", 2);
            u.add("auditSign", u.get("sign"));
            u.addProperty("auditSignStatus", 2);
        }
        return u;
    }

    // ---- SMS codes, sign-up, sign-in, passwords ----

    private JsonObject sendCode(Call c) throws ApiError {
        String phone = phone(c);
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        return new JsonObject();
    }

    private String phone(Call c) throws ApiError {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(10001, "手机号格式不正确");
        }
        return phone;
    }

    private void checkCode(String phone, String code) throws ApiError {
        String[] sent = codes.get(phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            throw new ApiError(WRONG_CODE, "验证码错误");
        }
    }

    /** origin 1: sign-up (the phone must be new), 2: password reset (it must be registered). */
    private JsonObject verifyMobile(Call c) throws ApiError {
        String phone = phone(c);
        checkCode(phone, c.str("code"));
        if (c.num("origin", 1) == 1 && byPhone.containsKey(phone)) {
            throw new ApiError(REGISTERED, "账号已存在");
        }
        if (c.num("origin", 1) == 2 && !byPhone.containsKey(phone)) {
            throw new ApiError(NOT_REGISTERED, "账号不存在");
        }
        return new JsonObject();
    }

    private synchronized JsonObject register(Call c) throws ApiError {
        String phone = phone(c);
        checkCode(phone, c.str("code"));
        if (byPhone.containsKey(phone)) {
            throw new ApiError(REGISTERED, "账号已存在");
        }
        Account account = create(phone);
        setPassword(account, password(c, "password"));
        codes.remove(phone);
        return login(account);
    }

    private Account create(String phone) {
        Account account = new Account(nextId++, phone);
        byPhone.put(phone, account);
        byId.put(account.id, account);
        return account;
    }

    private JsonObject forgotPassword(Call c) throws ApiError {
        String phone = phone(c);
        checkCode(phone, c.str("code"));
        Account account = byPhone.get(phone);
        if (account == null) {
            throw new ApiError(NOT_REGISTERED, "账号不存在");
        }
        setPassword(account, password(c, "password"));
        codes.remove(phone);
        return login(account);
    }

    private JsonObject passwordLogin(Call c) throws ApiError {
        Account account = byPhone.get(c.str("username"));
        if (account == null) {
            throw new ApiError(NO_ACCOUNT, "账号不存在");
        }
        if (account.passwordHash.isEmpty() || !account.passwordHash.equals(hash(account.salt, c.str("password")))) {
            throw new ApiError(WRONG_PASSWORD, "密码错误");
        }
        return login(account);
    }

    /** SMS sign-in; an unknown phone gets a new account without password. */
    private synchronized JsonObject codeLogin(Call c) throws ApiError {
        String phone = phone(c);
        checkCode(phone, c.str("code"));
        codes.remove(phone);
        Account account = byPhone.get(phone);
        return login(account != null ? account : create(phone));
    }

    // ---- third-party (WeChat/QQ) sign-in and phone binding ----

    /** A bound identity signs in; an unbound one is kept pending and answered without token (bind a phone first). */
    private synchronized JsonObject oauthLogin(Call c) throws ApiError {
        String key = oauthKey(c);
        Account account = oauthBound.get(key);
        if (account != null) {
            return login(account);
        }
        JsonObject pending = oauthPending.computeIfAbsent(key, k -> {
            JsonObject p = new JsonObject();
            p.addProperty("user_id", String.valueOf(nextId++));
            return p;
        });
        for (String field : new String[]{"nickname", "avatar", "sex"}) {
            pending.addProperty(field, c.str(field));
        }
        JsonObject out = new JsonObject();
        out.add("data", pending.deepCopy());
        return out;
    }

    private static String oauthKey(Call c) throws ApiError {
        if (!c.has("openid") || !c.has("oauth")) {
            throw new ApiError(10009, "授权信息不完整");
        }
        return c.str("oauth") + ":" + c.str("openid");
    }

    /** Binding after a third-party sign-in that brought its own profile (openid, oauth, nickname, sex, avatar). */
    private synchronized JsonObject oauthBindMobile(Call c) throws ApiError {
        String key = oauthKey(c);
        JsonObject profile = c.params.deepCopy();
        return bind(c, key, profile);
    }

    /** Binding for a pending identity known by its user_id (from getUserOauthMs). */
    private synchronized JsonObject pendingBindMobile(Call c) throws ApiError {
        String userId = c.str("user_id");
        for (Map.Entry<String, JsonObject> e : oauthPending.entrySet()) {
            if (e.getValue().get("user_id").getAsString().equals(userId)) {
                return bind(c, e.getKey(), e.getValue());
            }
        }
        throw new ApiError(10004, "用户不存在");
    }

    /** Checks the SMS code, binds the identity to the phone's account (made from the profile when new) and signs in. */
    private JsonObject bind(Call c, String key, JsonObject profile) throws ApiError {
        String phone = phone(c);
        checkCode(phone, c.str("phoneCode"));
        codes.remove(phone);
        Account account = byPhone.get(phone);
        if (account == null) {
            account = create(phone);
            account.nickname = str(profile, "nickname");
            account.avatar = str(profile, "avatar");
            account.sex = "1".equals(str(profile, "sex")) ? 1 : "2".equals(str(profile, "sex")) ? 2 : 0;
        }
        oauthPending.remove(key);
        oauthBound.put(key, account);
        return login(account);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private JsonObject setPassword(Call c) throws ApiError {
        Account account = signedIn(c);
        String password = password(c, "password");
        if (!password.equals(c.str("repassword"))) {
            throw new ApiError(10002, "两次输入的密码不一致");
        }
        setPassword(account, password);
        return new JsonObject();
    }

    /**
     * The old web API (index.php?g=...&a=...): modypwd, a change of password checked against the old one, and
     * getAssistantList, the little helper's accounts.
     */
    private JsonObject webApi(Call c) throws ApiError {
        if ("getAssistantList".equals(c.str("a"))) {
            return Settings.helpers();
        }
        if (!"modypwd".equals(c.str("a"))) {
            throw new ApiError(10010, "接口不存在");
        }
        Account account = signedIn(c);
        if (!account.passwordHash.equals(hash(account.salt, c.str("old_password")))) {
            throw new ApiError(WRONG_PASSWORD, "原密码错误");
        }
        setPassword(account, password(c, "new_password"));
        return new JsonObject();
    }

    private JsonObject modifyPassword(Call c) throws ApiError {
        Account account = signedIn(c);
        checkCode(account.phone, c.str("code"));
        if (!account.passwordHash.equals(hash(account.salt, c.str("original_password")))) {
            throw new ApiError(WRONG_PASSWORD, "原密码错误");
        }
        setPassword(account, password(c, "password"));
        codes.remove(account.phone);
        return new JsonObject();
    }

    private String password(Call c, String key) throws ApiError {
        String password = c.str(key);
        if (password.length() < 6) {
            throw new ApiError(10003, "密码至少6位");
        }
        return password;
    }

    private void setPassword(Account account, String password) {
        account.salt = UUID.randomUUID().toString();
        account.passwordHash = hash(account.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- IM ----

    /** userSig for the social IM identity, toolUserSig for the tool one; both expire after a week. */
    private JsonObject imSign(Call c) throws ApiError {
        Account account = signedIn(c);
        long expire = System.currentTimeMillis() / 1000 + SIG_TTL_S;
        JsonObject out = new JsonObject();
        out.addProperty("userSig", imSig(String.valueOf(account.id), expire));
        out.addProperty("toolUserSig", imSig("tool_" + account.id, expire));
        return out;
    }

    /** "expire.signature" over identifier and expiry; imSigValid checks one. */
    String imSig(String identifier, long expire) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(imSecret, "HmacSHA256"));
            byte[] sig = mac.doFinal((identifier + ":" + expire).getBytes(StandardCharsets.UTF_8));
            return expire + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(sig);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean imSigValid(String identifier, String sig) {
        int dot = sig == null ? -1 : sig.indexOf('.');
        if (dot < 0) {
            return false;
        }
        long expire = Long.parseLong(sig.substring(0, dot));
        return expire > System.currentTimeMillis() / 1000 && imSig(identifier, expire).equals(sig);
    }

    // ---- profiles ----

    /** Own profile, or another user's given as userid/user_id/userId/friendId/id (with whether I follow and unlocked them). */
    JsonObject userInfo(Call c) throws ApiError {
        Account me = signedIn(c);
        for (String key : new String[]{"userid", "user_id", "userId", "friendId", "id"}) {
            int id = c.num(key, -1);
            if (id >= 0 && id != me.id) {
                Account other = String.valueOf(id).equals(Settings.HELPER_ID) ? Settings.HELPER : byId.get(id);
                if (other == null) {
                    throw new ApiError(10004, "用户不存在");
                }
                JsonObject u = user(other, false);
                u.addProperty("isFollowing", AppServer.profiles.follows(me, other) ? 1 : 0);
                u.addProperty("isLockGuest", AppServer.bottles.unlocked(me, other) ? 1 : 0);
                return u;
            }
        }
        return user(me, true);
    }

    private JsonObject editProfile(Call c) throws ApiError {
        Account account = signedIn(c);
        if (c.has("nickname")) {
            account.nickname = c.str("nickname");
        }
        if (c.has("avatarMuse") || c.has("avatar")) {
            account.avatar = c.has("avatarMuse") ? c.str("avatarMuse") : c.str("avatar");
        }
        if (c.has("birthday")) {
            account.birthday = c.str("birthday");
        }
        if (c.has("voice")) {
            account.voice = c.str("voice");
        }
        int sex = c.num("sex", account.sex);
        if (sex != 1 && sex != 2 && sex != account.sex) {
            throw new ApiError(10005, "性别不正确");
        }
        account.sex = sex;
        account.isSet = c.num("is_set", account.isSet);
        for (String key : new String[]{"sign", "height", "weight", "profession", "edu", "married", "province", "city"}) {
            if (c.has(key)) {
                account.profile.addProperty(key, c.str(key));
            }
        }
        if (c.params.has("main_video")) {
            account.profile.addProperty("mainVideo", c.str("main_video"));
        }
        if (c.params.get("main_image") instanceof JsonArray) {
            account.profile.add("mainImage", c.params.get("main_image"));
        }
        // the tags come as two arrays of the same order: their texts (label) and ids (labelkey)
        if (c.params.get("label") instanceof JsonArray && c.params.get("labelkey") instanceof JsonArray) {
            JsonArray labels = new JsonArray();
            for (int i = 0; i < c.params.getAsJsonArray("label").size(); i++) {
                JsonObject l = new JsonObject();
                l.add("id", c.params.getAsJsonArray("labelkey").get(i));
                l.add("label", c.params.getAsJsonArray("label").get(i));
                labels.add(l);
            }
            account.profile.add("label", labels);
        }
        return new JsonObject();
    }

    private static final String[] NICK_HEAD = {"晚风", "星河", "青柠", "微光", "云朵", "山茶"};
    private static final String[][] NICK_TAIL = {{"少年", "旅人", "先生"}, {"姑娘", "小姐", "少女"}};

    /** A nickname no account uses yet, styled after the requested sex (1 male, 2 female). */
    private JsonObject randomNickname(Call c) {
        String[] tails = NICK_TAIL[c.num("sex", 1) == 2 ? 1 : 0];
        String name;
        do {
            name = NICK_HEAD[random.nextInt(NICK_HEAD.length)] + tails[random.nextInt(tails.length)] + (random.nextInt(9000) + 1000);
        } while (nicknameUsed(name));
        JsonObject out = new JsonObject();
        out.addProperty("data", name);
        return out;
    }

    private boolean nicknameUsed(String name) {
        return byId.values().stream().anyMatch(a -> a.nickname.equals(name));
    }

    private JsonObject uploadAvatar(Call c) throws ApiError {
        Account account = signedIn(c);
        if (c.files.isEmpty()) {
            throw new ApiError(10006, "请选择图片");
        }
        String key = c.files.keySet().iterator().next();
        String url = AppServer.store(account.id + "_" + c.fileNames.get(key), c.files.get(key));
        account.avatar = url;
        JsonObject out = new JsonObject();
        out.addProperty("data", url);
        out.addProperty("url", url);
        return out;
    }

    /** A profile video or voice file; the profile takes its url on the next edit. */
    private JsonObject uploadFile(Call c) throws ApiError {
        Account account = signedIn(c);
        if (c.files.isEmpty()) {
            throw new ApiError(10009, "请选择文件");
        }
        String key = c.files.keySet().iterator().next();
        JsonObject out = new JsonObject();
        out.addProperty("url", AppServer.store(account.id + "_" + c.fileNames.get(key), c.files.get(key)));
        return out;
    }

    /** tags: [{tagCode, optionCodes}], each checked against the tag catalogue. */
    private JsonObject submitTags(Call c) throws ApiError {
        Account account = signedIn(c);
        JsonElement tags = c.params.get("tags");
        if (tags == null || !tags.isJsonArray()) {
            throw new ApiError(10007, "标签不能为空");
        }
        for (JsonElement tag : tags.getAsJsonArray()) {
            JsonObject t = tag.getAsJsonObject();
            JsonArray options = t.has("optionCodes") && t.get("optionCodes").isJsonArray() ? t.getAsJsonArray("optionCodes") : new JsonArray();
            for (JsonElement option : options) {
                if (!AppServer.settings.tagOptionExists(t.get("tagCode").getAsString(), option.getAsString())) {
                    throw new ApiError(10008, "标签不存在");
                }
            }
        }
        synchronized (account.tags) {
            while (account.tags.size() > 0) {
                account.tags.remove(0);
            }
            account.tags.addAll(tags.getAsJsonArray());
        }
        return new JsonObject();
    }

    static JsonObject list(JsonArray items) {
        JsonObject out = new JsonObject();
        out.add("list", items);
        return out;
    }
}
