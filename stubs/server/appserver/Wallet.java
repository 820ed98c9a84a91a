// Stands in for the app's own server: shells (recharge, balance, bills), VIP, pearls (income and
// withdrawals to Alipay accounts, their income tax), chat prices, chat cards and the daily sign-in of
// the sociable line.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;
import appserver.Accounts.Account;

/**
 * Orders stay unpaid: no payment service can reach the stand-in, so only a test's payOrder pays one
 * (and credits its shells, or VIP months and the shells their package gives). Lists page with page/pageSize, newest first.
 */
public final class Wallet {

    static final int NOT_ENOUGH_PEARLS = 10601, WRONG_CODE = 10602, NO_SUCH_PACKAGE = 10603;
    private static final String V2 = "/muse_api/v2/";
    /** shell_id, price (yuan), basic shells, given shells */
    private static final int[][] SHELLS = {{1, 6, 60, 0}, {2, 30, 300, 30}, {3, 98, 980, 120}, {4, 298, 2980, 500}};
    /** vipid, months, price (yuan), start price */
    private static final int[][] VIPS = {{1, 1, 30, 45}, {2, 3, 78, 135}, {3, 12, 218, 540}};
    /** pearl_id, pearls, price (yuan): what a withdrawal of that many pearls pays out */
    private static final int[][] PEARLS = {{1, 100, 10}, {2, 500, 50}, {3, 1000, 100}};
    private static final int SIGN_SHELLS = 5;
    /** Withdrawals are taxed as labour pay: 20% of what the total withdrawn passes TAX_FREE yuan by. */
    private static final int TAX_FREE = 800;
    /** status of a withdrawal until the payment service pays it */
    static final String PENDING = "审核中";

    public static final class Purse {
        public int shells, pearls;
        public long vipUntil;
        public final List<JsonObject> shellLog = new ArrayList<>(), rechargeLog = new ArrayList<>();
        public final List<JsonObject> pearlLog = new ArrayList<>(), withdrawals = new ArrayList<>();
        public final List<String> signDays = new ArrayList<>();
        /** the Alipay accounts withdrawn to (id, name, account, mobile) */
        final List<JsonObject> accounts = new ArrayList<>();
        int word = 0, voice = 0, video = 0, priceChanges, chatCards;
        String code;

        public boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }
    }

    private final Map<Integer, Purse> purses = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private int nextOrder = 1;

    Wallet() {
        AppServer.route(V2 + "pay/shellRecharge", this::shellPackages);
        AppServer.route(V2 + "order/payMethod", this::payMethod);
        AppServer.route(V2 + "pay/unifiedShellV2Order", c -> order(c, "shell"));
        AppServer.route(V2 + "order/snShellOrder", c -> order(c, "shell"));
        AppServer.route(V2 + "certi/myShell", this::myShell);
        AppServer.route(V2 + "user/balance", this::balance);
        AppServer.route(V2 + "pay/shellLog", c -> page(c, "List", purse(c).shellLog));
        AppServer.route(V2 + "pay/shellRechargeLog", c -> page(c, "shellLogList", purse(c).rechargeLog));
        AppServer.route(V2 + "pay/vipRecharge", this::vipPackages);
        AppServer.route(V2 + "pay/unifiedV2Order", c -> order(c, "vip"));
        AppServer.route(V2 + "order/snVipOrder", c -> order(c, "vip"));
        AppServer.route(V2 + "pay/fakeVipUserList", this::vipUsers);
        AppServer.route(V2 + "certi/pearlList", this::pearlPackages);
        AppServer.route(V2 + "certi/myPearl", this::myPearl);
        AppServer.route(V2 + "certi/sendCode", this::sendCode);
        AppServer.route(V2 + "certi/pearlV2Order", this::withdraw);
        AppServer.route(V2 + "certi/pearlWithdraw", this::withdraw);
        AppServer.route(V2 + "certi/pearlLog", c -> page(c, "list", purse(c).pearlLog));
        AppServer.route(V2 + "certi/pearlOrderLog", c -> page(c, "list", purse(c).withdrawals));
        AppServer.route(V2 + "user/withdrawAccount", this::withdrawAccounts);
        AppServer.route(V2 + "certi/withdrawMoney", this::lastAccount);
        AppServer.route(V2 + "certi/withdrawIncomeTax", this::incomeTax);
        AppServer.route(V2 + "pay/chatCard", this::chatCard);
        AppServer.route(V2 + "user/checkIdcard", this::checkIdcard);
        AppServer.route(V2 + "user/userBanks", this::banks);
        AppServer.route(V2 + "pay/pearlset", this::charges);
        AppServer.route(V2 + "pay/addpearlset", this::setCharges);
        AppServer.route(V2 + "community/newTask", this::tasks);
        AppServer.route(V2 + "pay/shellSignLog", this::signLog);
        AppServer.route(V2 + "pay/toShellSign", this::signIn);
    }

    synchronized void clear() {
        purses.clear();
        orders.clear();
    }

    // ---- for tests ----

    public Purse purse(Account account) {
        return purses.computeIfAbsent(account.id, id -> new Purse());
    }

    /** The orders placed by an account, oldest first (orderNo, kind, item, paid ...). */
    public synchronized List<JsonObject> orders(Account account) {
        List<JsonObject> out = new ArrayList<>();
        orders.values().stream().filter(o -> o.get("user_id").getAsInt() == account.id)
                .sorted((a, b) -> a.get("seq").getAsInt() - b.get("seq").getAsInt()).forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    /** What the payment service would report: the order is paid, its shells or VIP months (and given shells) are credited. */
    public synchronized void payOrder(String orderNo) {
        JsonObject o = orders.get(orderNo);
        if (o == null || o.get("paid").getAsBoolean()) {
            throw new IllegalArgumentException("no unpaid order " + orderNo);
        }
        o.addProperty("paid", true);
        Purse p = purses.computeIfAbsent(o.get("user_id").getAsInt(), id -> new Purse());
        int[] item = o.get("kind").getAsString().equals("vip") ? find(VIPS, o.get("item").getAsInt()) : find(SHELLS, o.get("item").getAsInt());
        if (o.get("kind").getAsString().equals("vip")) {
            long from = Math.max(p.vipUntil, System.currentTimeMillis());
            p.vipUntil = from + item[1] * 30L * 24 * 3600 * 1000;
            p.shells += item[1] * 100;
            p.shellLog.add(0, log(item[1] * 100, "开通会员赠送"));
        } else {
            p.shells += item[2] + item[3];
            p.rechargeLog.add(0, log(item[2] + item[3], "充值" + item[1] + "元"));
            p.shellLog.add(0, log(item[2] + item[3], "充值"));
        }
    }

    /** Adds income (pearls), e.g. what received gifts would bring. */
    public synchronized void earnPearls(Account account, int pearls, String why) {
        Purse p = purse(account);
        p.pearls += pearls;
        JsonObject income = log(pearls, why);
        income.addProperty("pearl_amount", pearls);
        p.pearlLog.add(0, income);
    }

    /** The wallet fields of a user's profile (shells, pearls, VIP state). */
    void describe(Account a, JsonObject u) {
        Purse p = purse(a);
        u.addProperty("amount", p.shells);
        u.addProperty("pearl", String.valueOf(p.pearls));
        u.addProperty("isVip", p.vip() ? 1 : 0);
        u.addProperty("vip_end_date", p.vip() ? day(p.vipUntil) : "");
        u.addProperty("chatCard", p.chatCards);
    }

    // ---- endpoints ----

    private Purse purse(Call c) throws ApiError {
        return purse(AppServer.accounts.signedIn(c));
    }

    private static int[] find(int[][] table, int id) {
        for (int[] row : table) {
            if (row[0] == id) {
                return row;
            }
        }
        return null;
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    private static JsonObject log(int amount, String what) {
        JsonObject l = new JsonObject();
        l.addProperty("amount", amount);
        l.addProperty("log", what);
        l.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return l;
    }

    private synchronized JsonObject page(Call c, String key, List<JsonObject> list) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray out = new JsonArray();
        c.page(list, 10).forEach(row -> out.add(row.deepCopy()));
        JsonObject o = new JsonObject();
        o.add(key, out);
        return o;
    }

    private JsonObject shellPackages(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (int[] s : SHELLS) {
            JsonObject o = new JsonObject();
            o.addProperty("shell_id", s[0]);
            o.addProperty("price", s[1]);
            o.addProperty("basic_amount", s[2]);
            o.addProperty("give_amount", s[3]);
            o.addProperty("status", 1);
            o.addProperty("sort", s[0]);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("shellList", list);
        return out;
    }

    private JsonObject payMethod(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonObject out = new JsonObject();
        out.addProperty("alipay", true);
        out.addProperty("wechat", true);
        out.addProperty("wechat_method", "app");
        return out;
    }

    /**
     * Places an unpaid order. A shell order goes through the FUPay gateway (channel "fuyou" with its
     * payData); a VIP order through the WeChat app (its PayReq fields).
     */
    private synchronized JsonObject order(Call c, String kind) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int id = kind.equals("vip") ? c.num("vipid", -1) : c.num("shell_id", -1);
        int[] item = kind.equals("vip") ? find(VIPS, id) : find(SHELLS, id);
        if (item == null) {
            throw new ApiError(NO_SUCH_PACKAGE, "套餐不存在");
        }
        int price = kind.equals("vip") ? item[2] : item[1];
        String no = "SN" + System.currentTimeMillis() + (nextOrder++);
        JsonObject o = new JsonObject();
        o.addProperty("seq", nextOrder);
        o.addProperty("orderNo", no);
        o.addProperty("user_id", me.id);
        o.addProperty("kind", kind);
        o.addProperty("item", id);
        o.addProperty("price", price);
        o.addProperty("method", c.str("method"));
        o.addProperty("paid", false);
        orders.put(no, o);
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", no);
        out.addProperty("order_sn", no);
        if (kind.equals("vip")) {
            out.addProperty("appId", "wx-app");
            out.addProperty("partnerId", "stand-in");
            out.addProperty("prepayId", "prepay-" + no);
            out.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            out.addProperty("timeStamp", (int) (System.currentTimeMillis() / 1000));
            // A real WeChat Pay PayReq is signed over its fields with the merchant's API key (MD5
            // or HMAC-SHA256). This stub sends only the hex hash code of the order number, which
            // is not such a signature.
            out.addProperty("sign", Integer.toHexString(no.hashCode()));
        } else {
            out.addProperty("channel", "fuyou");
            JsonObject pay = new JsonObject();
            pay.addProperty("mchnt_cd", "STANDIN");
            pay.addProperty("order_id", no);
            pay.addProperty("order_token", Integer.toHexString(no.hashCode()));
            pay.addProperty("orderAmt", String.valueOf(price * 100));
            pay.addProperty("order_date", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
            pay.addProperty("goodsName", item[2] + "贝壳");
            pay.addProperty("userId", String.valueOf(me.id));
            out.add("payData", pay);
        }
        return out;
    }

    private JsonObject myShell(Call c) throws ApiError {
        Purse p = purse(c);
        JsonObject data = new JsonObject();
        data.addProperty("amount", p.shells);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Shells, pearls and whether the account ever recharged (a paid shell order). */
    private JsonObject balance(Call c) throws ApiError {
        Purse p = purse(c);
        JsonObject out = new JsonObject();
        out.addProperty("amount", p.shells);
        out.addProperty("pearl", p.pearls);
        out.addProperty("isRecharge", !p.rechargeLog.isEmpty());
        return out;
    }

    private JsonObject vipPackages(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (int[] v : VIPS) {
            JsonObject o = new JsonObject();
            o.addProperty("vipid", v[0]);
            o.addProperty("month", v[1]);
            o.addProperty("discount_price", v[2]);
            o.addProperty("start_price", v[3]);
            o.addProperty("shell", v[1] * 100); // given shells: 100 a month
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("vipList", list);
        return out;
    }

    /** The members of the last days (user_id, avatar, vip_date), newest first. */
    private JsonObject vipUsers(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        purses.forEach((id, p) -> {
            Account a = AppServer.accounts.byId(id);
            if (p.vip() && a != null) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", id);
                o.addProperty("avatar", a.avatar);
                o.addProperty("vip_date", day(p.vipUntil));
                list.add(o);
            }
        });
        JsonObject out = new JsonObject();
        out.add("userList", list);
        return out;
    }

    private JsonObject pearlPackages(Call c) throws ApiError {
        Purse p = purse(c);
        JsonArray list = new JsonArray();
        for (int[] row : PEARLS) {
            JsonObject o = new JsonObject();
            o.addProperty("pearl_id", row[0]);
            o.addProperty("amount", row[1]);
            o.addProperty("price", row[2]);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("pearList", list);
        out.addProperty("pearlAmount", String.valueOf(p.pearls));
        return out;
    }

    private JsonObject myPearl(Call c) throws ApiError {
        Purse p = purse(c);
        int pending = p.withdrawals.stream().filter(w -> w.get("status").getAsString().equals(PENDING))
                .mapToInt(w -> Integer.parseInt(w.get("pearl_amount").getAsString())).sum();
        JsonObject out = new JsonObject();
        out.addProperty("totalPearl", String.valueOf(p.pearls + pending));
        out.addProperty("canUsePearl", String.valueOf(p.pearls));
        return out;
    }

    /** A withdrawal code for the signed-in account's phone (a test reads it with code(account)). */
    private JsonObject sendCode(Call c) throws ApiError {
        purse(c).code = String.format("%04d", (int) (Math.random() * 10_000));
        return new JsonObject();
    }

    public String code(Account account) {
        return purse(account).code;
    }

    /**
     * Withdraws a pearl package to an Alipay account (a saved one by withdrawAccount.id, a new one with
     * the ID data, or the account text): checks the code and the balance, then keeps a pending withdrawal.
     */
    private synchronized JsonObject withdraw(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Purse p = purse(me);
        int[] item = find(PEARLS, c.num("pearl_id", -1));
        if (item == null) {
            throw new ApiError(NO_SUCH_PACKAGE, "套餐不存在");
        }
        // the app sends the code as a number, so a leading 0 is gone
        if (p.code == null || c.num("code", -1) != Integer.parseInt(p.code)) {
            throw new ApiError(WRONG_CODE, "验证码错误");
        }
        if (item[1] > p.pearls) {
            throw new ApiError(NOT_ENOUGH_PEARLS, "当前账户余额不足");
        }
        JsonObject to = c.params.get("withdrawAccount") instanceof JsonObject ? c.params.getAsJsonObject("withdrawAccount") : new JsonObject();
        JsonObject account = account(p, to.has("id") ? to.get("id").getAsInt() : 0, c.str("account"));
        if (account == null && c.has("account")) {
            account = new JsonObject();
            account.addProperty("id", p.accounts.size() + 1);
            account.addProperty("name", to.has("withdrawName") ? to.get("withdrawName").getAsString() : "");
            account.addProperty("account", c.str("account"));
            account.addProperty("mobile", me.phone);
            p.accounts.add(account);
        }
        p.code = null;
        p.pearls -= item[1];
        JsonObject w = log(item[2], "提现");
        w.addProperty("id", p.withdrawals.size() + 1);
        w.addProperty("user_id", me.id);
        w.addProperty("pearl_amount", String.valueOf(item[1]));
        w.addProperty("status", PENDING);
        w.addProperty("account", account == null ? "" : account.get("account").getAsString());
        p.withdrawals.add(0, w);
        throw new ApiError(0, "提现申请已提交");
    }

    /** A saved account by its id (id > 0) or by its account text. */
    private static JsonObject account(Purse p, int id, String text) {
        for (JsonObject a : p.accounts) {
            if (id > 0 ? a.get("id").getAsInt() == id : a.get("account").getAsString().equals(text)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject withdrawAccounts(Call c) throws ApiError {
        JsonArray list = new JsonArray();
        purse(c).accounts.forEach(a -> list.add(a.deepCopy()));
        JsonObject out = new JsonObject();
        out.add("withdrawAccount", list);
        return out;
    }

    /** The account last withdrawn to ("" before the first) and the phone the codes go to. */
    private JsonObject lastAccount(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Purse p = purse(me);
        JsonObject out = new JsonObject();
        out.addProperty("account", p.withdrawals.isEmpty() ? "" : p.withdrawals.get(0).get("account").getAsString());
        out.addProperty("mobile", me.phone);
        return out;
    }

    /** What was withdrawn so far (yuan) and the tax the package pearlId would pay on top of it. */
    private JsonObject incomeTax(Call c) throws ApiError {
        Purse p = purse(c);
        int[] item = find(PEARLS, c.num("pearlId", -1));
        if (item == null) {
            throw new ApiError(NO_SUCH_PACKAGE, "套餐不存在");
        }
        int total = p.withdrawals.stream().mapToInt(w -> w.get("amount").getAsInt()).sum();
        double taxed = Math.max(0, total + item[2] - Math.max(total, TAX_FREE));
        JsonObject out = new JsonObject();
        out.addProperty("cumulativeIncome", String.valueOf(total));
        out.addProperty("tax", String.format(Locale.ROOT, "%.2f", taxed * 0.2));
        return out;
    }

    /** A chat card is claimed by an account that has none left. */
    private synchronized JsonObject chatCard(Call c) throws ApiError {
        Purse p = purse(c);
        if (p.chatCards > 0) {
            throw new ApiError(10607, "您已有聊天卡");
        }
        p.chatCards++;
        throw new ApiError(0, "领取成功");
    }

    private JsonObject checkIdcard(Call c) throws ApiError {
        purse(c);
        JsonObject out = new JsonObject();
        out.addProperty("isIdcardAudit", "0");
        out.addProperty("realName", "");
        return out;
    }

    private JsonObject banks(Call c) throws ApiError {
        purse(c);
        JsonObject out = new JsonObject();
        out.add("banks", new JsonArray());
        return out;
    }

    private JsonObject charges(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        Purse p = purse(me);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", me.id);
        data.addProperty("word", p.word);
        data.addProperty("voice", p.voice);
        data.addProperty("video", p.video);
        data.addProperty("modify_qty", p.priceChanges);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("pearl_total", p.pearls);
        return out;
    }

    /** Sets the chat prices (pearls per message / per minute of voice or video); only women earn from chats. */
    private JsonObject setCharges(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        if (me.sex != 2) {
            throw new ApiError(10604, "仅女性用户可设置收费");
        }
        Purse p = purse(me);
        p.word = c.num("word", p.word);
        p.voice = c.num("voice", p.voice);
        p.video = c.num("video", p.video);
        p.priceChanges++;
        return new JsonObject();
    }

    private JsonObject tasks(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject daily = new JsonObject();
        daily.addProperty("hello_lady", 0);
        daily.addProperty("post_dynamic", 0);
        daily.addProperty("share_coins", 0);
        JsonObject fresh = new JsonObject();
        fresh.addProperty("bind_phone", me.phone.isEmpty() ? 0 : 1);
        fresh.addProperty("complete_material", me.profileCompleted() ? 1 : 0);
        fresh.addProperty("voice_sign", me.voice.isEmpty() ? 0 : 1);
        JsonObject out = new JsonObject();
        out.add("daily", daily);
        out.add("new", fresh);
        return out;
    }

    private JsonObject signLog(Call c) throws ApiError {
        Purse p = purse(c);
        JsonArray sign = new JsonArray();
        for (String d : p.signDays) {
            JsonObject o = new JsonObject();
            o.addProperty("date", d);
            o.addProperty("value", SIGN_SHELLS);
            sign.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("sign", sign);
        out.addProperty("is_sign", p.signDays.contains(day(System.currentTimeMillis())) ? 1 : 0);
        return out;
    }

    /** One sign-in a day, worth SIGN_SHELLS shells. */
    private synchronized JsonObject signIn(Call c) throws ApiError {
        Purse p = purse(c);
        String today = day(System.currentTimeMillis());
        if (p.signDays.contains(today)) {
            throw new ApiError(10605, "今天已签到");
        }
        p.signDays.add(today);
        p.shells += SIGN_SHELLS;
        p.shellLog.add(0, log(SIGN_SHELLS, "签到"));
        return new JsonObject();
    }
}
