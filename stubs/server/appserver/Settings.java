// Stands in for the app's own server: app configuration, switches, releases, notices, tag catalogue,
// the app session heartbeats, the toy tab's ad switch and banners, the little helper's accounts.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import appserver.AppServer.Call;

public final class Settings {

    private static final String V2 = "/muse_api/v2/";
    /** The customer service's IM account: below the accounts' first id, so no user has it. */
    public static final String SERVICE_ID = "10000";
    /** The little helper's official IM account, listed for every user like the service account. */
    public static final String HELPER_ID = "9999";
    /** The little helper's profile, which a chat with it shows; no one signs in as it. Its avatar is served (reset). */
    static final Accounts.Account HELPER = new Accounts.Account(Integer.parseInt(HELPER_ID), "");
    /** the helper's avatar: a plain blue 48x48 PNG */
    static final byte[] HELPER_AVATAR = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOklEQVR42u3OQQ0AAAgEoMtnOjOaxBbOBxsBSPW8EiEhISEhISEhISEhISEhISEhISEhISEhISGhOwvSaZziouSJAAAAAABJRU5ErkJggg==");
    static {
        HELPER.nickname = "官方小助手";
    }
    /** Defaults of common/getConfig: every ad slot empty, every ad switch off; the IM account of 在线客服. */
    private static final String CONFIG = "{\"ad\":{\"androidAppId\":\"\",\"androidBannerAd\":\"\",\"androidFishingAd\":\"\","
            + "\"androidNativeAd\":\"\",\"androidSplashAd\":\"\",\"androidBottleBannerAd\":\"\",\"androidCommunityNativeAd\":\"\","
            + "\"androidHomepageNativeAd\":\"\",\"androidOneOnOneNativeAd\":\"\",\"androidThrowAd\":\"\",\"androidToolBannerAd\":\"\","
            + "\"androidinformationBannerAd\":\"\",\"androidOneOnOneBannerAd\":\"\"},"
            + "\"functionSwitch\":{\"communityNativeAd\":false,\"homepageNativeAd\":false,\"informationAd\":false,"
            + "\"messageListAd\":false,\"oneOnOneNativeAd\":false,\"splashAd\":false},"
            + "\"rewardAdSwitch\":false,\"openDynamic\":true,\"sameCitySwitch\":true,\"newApp\":0,"
            + "\"h5Url\":{\"invite\":\"https://h5.example/invite/\",\"zqbd\":\"https://h5.example/zqbd/\"},"
            + "\"serviceConfig\":{\"userId\":\"" + SERVICE_ID + "\"}}";
    /** Tag catalogue of profile completion (user/profileTagMeta). */
    private static final String TAGS = "[{\"group\":\"basic\",\"tagCode\":\"purpose\",\"tagName\":\"交友目的\",\"tagType\":1,\"sort\":1,"
            + "\"options\":[{\"optionCode\":\"chat\",\"optionName\":\"聊天\",\"sort\":1},{\"optionCode\":\"friend\",\"optionName\":\"交朋友\",\"sort\":2}]},"
            + "{\"group\":\"hobby\",\"tagCode\":\"hobby\",\"tagName\":\"兴趣爱好\",\"tagType\":2,\"sort\":2,"
            + "\"options\":[{\"optionCode\":\"music\",\"optionName\":\"音乐\",\"sort\":1},{\"optionCode\":\"travel\",\"optionName\":\"旅行\",\"sort\":2},"
            + "{\"optionCode\":\"movie\",\"optionName\":\"电影\",\"sort\":3}]}]";

    private JsonObject config;
    private boolean standaloneHidden, plotOpen;
    private final List<JsonObject> releases = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> actions = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    /** [user id, action ("" while the app runs, "end" when it stops)] of each app session heartbeat */
    private final List<Object[]> heartbeats = new ArrayList<>();

    Settings() {
        clear();
        AppServer.route(V2 + "common/getConfig", c -> configReply());
        AppServer.route(V2 + "common/isOpenAlone", c -> openAlone());
        AppServer.route(V2 + "common/functionSwitch", c -> flag("isShowPlot", plotOpen));
        AppServer.route("/muse_api/v1/updateAndroid", this::newerReleases);
        AppServer.route(V2 + "community/notice", this::notice);
        AppServer.route(V2 + "report/reportUserAction", this::report);
        AppServer.route(V2 + "report/event", this::events);
        AppServer.route(V2 + "report/appSessionHeartbeat", this::heartbeat);
        AppServer.route(V2 + "user/isShowAd", c -> flag("isShowAd", !config().getAsJsonObject("ad").get("androidAppId").getAsString().isEmpty()));
        AppServer.route(V2 + "advertising/list", c -> Accounts.list(new JsonArray()));
    }

    synchronized void clear() {
        config = JsonParser.parseString(CONFIG).getAsJsonObject();
        standaloneHidden = false;
        plotOpen = true;
        releases.clear();
        notices.clear();
        actions.clear();
        events.clear();
        heartbeats.clear();
    }

    // ---- for tests ----

    /** The live common/getConfig object; a test may change it. */
    public synchronized JsonObject config() {
        return config;
    }

    /** isOpen 1 of the "alone_switch" hides the standalone-mode entry. */
    public synchronized void setStandaloneHidden(boolean hidden) {
        standaloneHidden = hidden;
    }

    public synchronized void setPlotOpen(boolean open) {
        plotOpen = open;
    }

    /**
     * Publishes a release; v1/updateAndroid lists releases newer than the caller's version. Its app_url
     * is on this server, which holds no package there: a download of it is answered 404.
     */
    public synchronized void publishRelease(String name, String version, String log, boolean forced) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("app_version", version);
        r.addProperty("app_log", log);
        r.addProperty("is_forced", forced ? 1 : 0);
        r.addProperty("app_url", AppServer.start() + "download/" + version + ".apk");
        r.addProperty("app_path", "");
        releases.removeIf(old -> old.get("name").getAsString().equals(name));
        releases.add(r);
    }

    public synchronized void addNotice(int type, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", notices.size() + 1);
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        notices.add(n);
    }

    /** The user actions reported so far (page_name, button_name, type, page_depth). */
    public synchronized List<JsonObject> reportedActions() {
        return new ArrayList<>(actions);
    }

    /** The events reported so far (eventName, page, sessionId, requestId, cardType ...). */
    public synchronized List<JsonObject> reportedEvents() {
        return new ArrayList<>(events);
    }

    /** The actions of the account's app session heartbeats, oldest first ("" a beat, "end" the session's end). */
    public synchronized List<String> heartbeats(Accounts.Account account) {
        List<String> out = new ArrayList<>();
        heartbeats.stream().filter(h -> (int) h[0] == account.id).forEach(h -> out.add((String) h[1]));
        return out;
    }

    // ---- endpoints ----

    /** The config as set, with the AI entry shown while the AI store holds roles (unless a test set chatAi). */
    private synchronized JsonObject configReply() {
        JsonObject out = config.deepCopy();
        if (!out.has("chatAi")) {
            JsonObject ai = new JsonObject();
            ai.addProperty("isShow", AppServer.ai.hasRoles());
            out.add("chatAi", ai);
        }
        return out;
    }

    private synchronized JsonObject heartbeat(Call c) throws AppServer.ApiError {
        heartbeats.add(new Object[]{AppServer.accounts.signedIn(c).id, c.str("action")});
        return new JsonObject();
    }

    private synchronized JsonObject events(Call c) {
        for (JsonElement e : c.params.getAsJsonArray("events")) {
            events.add(e.getAsJsonObject());
        }
        return new JsonObject();
    }

    private synchronized JsonObject report(Call c) {
        actions.add(c.params.deepCopy());
        return new JsonObject();
    }

    private synchronized JsonObject openAlone() {
        JsonObject data = new JsonObject();
        data.addProperty("Id", 1);
        data.addProperty("Key", "alone_switch");
        data.addProperty("IsOpen", standaloneHidden ? 1 : 0);
        data.addProperty("Desc", "单机模式");
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("fkSwitch", 0);
        return out;
    }

    /** The little helper's accounts under "data": the official account. */
    static JsonObject helpers() {
        JsonObject h = new JsonObject();
        h.addProperty("UserID", HELPER_ID);
        h.addProperty("Title", HELPER.nickname);
        h.addProperty("Desc", "活动与通知");
        JsonArray data = new JsonArray();
        data.add(h);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonObject flag(String key, boolean value) {
        JsonObject out = new JsonObject();
        out.addProperty(key, value);
        return out;
    }

    private synchronized JsonObject newerReleases(Call c) {
        JsonArray data = new JsonArray();
        for (JsonObject r : releases) {
            if (compare(r.get("app_version").getAsString(), c.version) > 0) {
                data.add(r.deepCopy());
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Compares dotted versions numerically: "1.10.0" is newer than "1.9.3". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The latest notice of the requested type (any type when none is given); data is null without one. */
    private synchronized JsonObject notice(Call c) {
        int type = c.num("type", -1);
        JsonObject out = new JsonObject();
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (type < 0 || notices.get(i).get("type").getAsInt() == type) {
                out.add("data", notices.get(i).deepCopy());
                break;
            }
        }
        return out;
    }

    JsonObject tagMeta() {
        return Accounts.list(JsonParser.parseString(TAGS).getAsJsonArray());
    }

    boolean tagOptionExists(String tagCode, String optionCode) {
        for (JsonElement tag : JsonParser.parseString(TAGS).getAsJsonArray()) {
            if (tag.getAsJsonObject().get("tagCode").getAsString().equals(tagCode)) {
                for (JsonElement o : tag.getAsJsonObject().getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("optionCode").getAsString().equals(optionCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
