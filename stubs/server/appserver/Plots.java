// Stands in for the app's own server: interactive plots (list, purchase with shells) and voice
// control (speech settings, voice packages, their commands, remaining uses).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
 * A priced plot or voice package is bought once per account with shells from its Wallet purse;
 * a voice command recognised uses up one of the account's voice control uses.
 */
public final class Plots {

    static final int NO_SUCH_ITEM = 10801, SHELLS_SHORT = 10802, NO_USES_LEFT = 10803;
    /** Voice control uses a new account starts with. */
    static final int FREE_VOICE_USES = 10;
    private static final String V2 = "/muse_api/v2/";

    private final List<JsonObject> plots = new ArrayList<>();
    private final List<JsonObject> voices = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> commands = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> bought = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> voiceUses = new ConcurrentHashMap<>();
    private final List<JsonObject> voiceLog = new ArrayList<>();

    Plots() {
        AppServer.route(V2 + "plot/list", c -> list(c, "list", plots, "plot"));
        AppServer.route(V2 + "plot/buy", c -> buy(c, plots, "plot", c.num("plot_id", -1), "剧情"));
        AppServer.route(V2 + "plot/config", this::speechConfig);
        AppServer.route(V2 + "plot/voicePackage", c -> list(c, "list", voices, "voice"));
        AppServer.route(V2 + "plot/buyVoicePackage", c -> buy(c, voices, "voice", c.num("voice_id", -1), "语音包"));
        AppServer.route(V2 + "plot/voiceCommand", this::voiceCommands);
        AppServer.route(V2 + "plot/voiceControlCount", this::voiceUses);
        AppServer.route(V2 + "plot/addVoiceControlLog", this::useVoice);
    }

    synchronized void clear() {
        plots.clear();
        voices.clear();
        commands.clear();
        bought.clear();
        voiceUses.clear();
        voiceLog.clear();
    }

    // ---- for tests ----

    /** A plot (its id 1-6 picks the player screen); shell 0 is free; zip is its audio archive, served by the stand-in. */
    public synchronized JsonObject addPlot(int id, String title, int shell, byte[] zip) {
        JsonObject p = item(id, title, shell);
        JsonObject scene = new JsonObject();
        scene.addProperty("zip", AppServer.store("plot" + id + ".zip", zip));
        p.add("scene", scene);
        plots.add(p);
        return p;
    }

    /** A voice package; its commands are added with addCommand. */
    public synchronized JsonObject addVoice(int id, String title, int shell) {
        JsonObject v = item(id, title, shell);
        v.addProperty("bg_img", "");
        v.addProperty("audio", "");
        voices.add(v);
        return v;
    }

    /** A keyword of a voice package: saying it plays one of the audio replies and sends command to the toy. */
    public synchronized void addCommand(int voiceId, String keyword, String command, String audio) {
        JsonObject cmd = new JsonObject();
        cmd.addProperty("id", commands.values().stream().mapToInt(List::size).sum() + 1);
        cmd.addProperty("keyword", keyword);
        cmd.addProperty("command", command);
        JsonArray audios = new JsonArray();
        audios.add(audio);
        cmd.add("audio", audios);
        cmd.addProperty("type", 1);
        commands.computeIfAbsent(voiceId, id -> new ArrayList<>()).add(cmd);
    }

    public void setVoiceUses(Account account, int uses) {
        voiceUses.put(account.id, uses);
    }

    public int voiceUses(Account account) {
        return voiceUses.getOrDefault(account.id, FREE_VOICE_USES);
    }

    /** What the app logged as recognised (content, voice_id), oldest first. */
    public synchronized List<JsonObject> voiceLog() {
        return new ArrayList<>(voiceLog);
    }

    /** The plots as plot/list shows them to account (is_buy set). */
    synchronized List<JsonObject> plots(Account account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plots) {
            JsonObject o = p.deepCopy();
            o.addProperty("is_buy", bought(account, "plot", o.get("id").getAsInt()) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    public boolean bought(Account account, String kind, int id) {
        return bought.getOrDefault(account.id, new HashSet<>()).contains(kind + id);
    }

    // ---- endpoints ----

    private static JsonObject item(int id, String title, int shell) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("thumb_img", "");
        o.addProperty("shell", shell);
        o.addProperty("status", 1);
        o.addProperty("create_time", System.currentTimeMillis() / 1000);
        return o;
    }

    private synchronized JsonObject list(Call c, String key, List<JsonObject> items, String kind) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            JsonObject o = item.deepCopy();
            o.addProperty("is_buy", bought(me, kind, o.get("id").getAsInt()) ? 1 : 0);
            out.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add(key, out);
        return reply;
    }

    /** Takes the item's shells from the purse, once; a free or bought item costs nothing. */
    private synchronized JsonObject buy(Call c, List<JsonObject> items, String kind, int id, String what) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject item = items.stream().filter(i -> i.get("id").getAsInt() == id).findFirst().orElse(null);
        if (item == null) {
            throw new ApiError(NO_SUCH_ITEM, what + "不存在");
        }
        int shell = item.get("shell").getAsInt();
        if (shell > 0 && !bought(me, kind, id)) {
            Wallet.Purse purse = AppServer.wallet.purse(me);
            if (purse.shells < shell) {
                throw new ApiError(SHELLS_SHORT, "贝壳不足");
            }
            purse.shells -= shell;
            JsonObject log = new JsonObject();
            log.addProperty("amount", -shell);
            log.addProperty("log", "购买" + what + "：" + item.get("title").getAsString());
            purse.shellLog.add(0, log);
        }
        bought.computeIfAbsent(me.id, i -> new HashSet<>()).add(kind + id);
        return new JsonObject();
    }

    /** The speech service settings the voice screen starts its engine with, under "data". */
    private JsonObject speechConfig(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject app = new JsonObject();
        app.addProperty("appid", "stand-in");
        app.addProperty("token", Integer.toHexString(me.token.hashCode()));
        app.addProperty("cluster", "volcengine_input_common");
        JsonObject data = new JsonObject();
        data.add("app", app);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private synchronized JsonObject voiceCommands(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonArray out = new JsonArray();
        commands.getOrDefault(c.num("voice_id", -1), new ArrayList<>()).forEach(cmd -> out.add(cmd.deepCopy()));
        JsonObject reply = new JsonObject();
        reply.add("command", out);
        return reply;
    }

    private JsonObject voiceUses(Call c) throws ApiError {
        JsonObject out = new JsonObject();
        out.addProperty("count", voiceUses(AppServer.accounts.signedIn(c)));
        return out;
    }

    /** A recognised phrase uses up one voice control use. */
    private synchronized JsonObject useVoice(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        int left = voiceUses(me);
        if (left <= 0) {
            throw new ApiError(NO_USES_LEFT, "语音控制次数已用完");
        }
        voiceUses.put(me.id, left - 1);
        voiceLog.add(c.params.deepCopy());
        return new JsonObject();
    }
}
