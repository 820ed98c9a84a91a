// Stands in for the app's own server: the home recommend feed and the explore list (cards of the
// promotions, plots, the bottle sea, AI roles, the soul match and the other users' posts).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer.Call;
import appserver.Accounts.Account;

/**
 * Cards in order: promotions (type 6), plots (type 5), the bottle cards (type 2: pick one when the
 * sea holds a bottle the user has not fished, throw a text bottle), AI roles (type 3), the soul
 * match (type 4), the other users' posts (type 1, subType 1, newest first: each offers 私聊 with
 * its poster); a user's posts are locked until me unlocks the user. Pages of pageSize.
 */
public final class Feed {

    private static final String V2 = "/muse_api/v2/";

    private final List<JsonObject> promos = new ArrayList<>();

    Feed() {
        AppServer.route(V2 + "home/recommend", this::cards);
        AppServer.route(V2 + "home/explore", this::cards);
    }

    synchronized void clear() {
        promos.clear();
    }

    // ---- for tests ----

    /** Adds an official promotion card that opens url. */
    public synchronized void addPromo(String title, String url) {
        JsonObject d = new JsonObject();
        d.addProperty("id", promos.size() + 1);
        d.addProperty("title", title);
        d.addProperty("url", url);
        promos.add(card(6, 100 + promos.size(), d));
    }

    static int age(Account a) {
        try {
            return Period.between(LocalDate.parse(a.birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject card(int type, int id, JsonObject details) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("type", type);
        c.addProperty("tag", "");
        c.addProperty("avatar", details.has("avatar") ? details.get("avatar").getAsString() : "");
        c.add("details", details);
        return c;
    }

    private JsonObject cards(Call c) throws AppServer.ApiError {
        Account me = AppServer.accounts.signedIn(c);
        List<JsonObject> all;
        synchronized (this) {
            all = new ArrayList<>(promos);
        }
        int fishable = 0;
        for (Account a : AppServer.accounts.all()) {
            for (Bottles.Bottle b : AppServer.bottles.thrownBy(a)) {
                fishable += b.owner != me && !b.fishedBy.contains(me.id) ? 1 : 0;
            }
        }
        for (JsonObject plot : AppServer.plots.plots(me)) {
            JsonObject d = new JsonObject();
            d.addProperty("id", plot.get("id").getAsInt());
            d.addProperty("title", plot.get("title").getAsString());
            d.addProperty("avatar", plot.get("thumb_img").getAsString());
            int shell = plot.get("shell").getAsInt();
            d.addProperty("remake", shell == 0 || plot.get("is_buy").getAsInt() == 1 ? "可直接体验" : shell + "贝壳解锁");
            d.addProperty("desc", "互动剧情《" + plot.get("title").getAsString() + "》");
            d.add("plot", plot);
            all.add(card(5, 500 + plot.get("id").getAsInt(), d));
        }
        int[] free = AppServer.bottles.freeLeft(me);
        if (fishable > 0) {
            all.add(card(2, 201, bottle(1, "捞瓶子", "海里有" + fishable + "个瓶子等你来捞", "今日还可免费捞" + free[1] + "次")));
        }
        all.add(card(2, 203, bottle(3, "扔瓶子", "写下心事，扔进大海", "今日还可免费扔" + free[0] + "次")));
        for (JsonObject role : AppServer.ai.roles()) {
            JsonObject d = new JsonObject();
            d.addProperty("id", role.get("id").getAsInt());
            d.addProperty("subType", 1);
            d.add("title", role.get("name"));
            d.add("avatar", role.get("avatar"));
            d.add("remake", role.get("feature"));
            d.add("desc", role.get("profile"));
            d.add("aiData", role);
            all.add(card(3, 300 + role.get("id").getAsInt(), d));
        }
        JsonObject match = new JsonObject();
        match.addProperty("title", "灵魂匹配");
        match.addProperty("remake", "今日剩余免费匹配" + AppServer.community.freeHeartBeats(me) + "次");
        match.addProperty("desc", AppServer.community.waiting() + "人正在等待匹配");
        all.add(card(4, 401, match));
        for (Community.Post p : AppServer.community.posts()) {
            Account a = AppServer.accounts.byId(p.userId);
            if (a == me) {
                continue;
            }
            JsonObject d = person(me, a);
            d.addProperty("id", p.id);
            d.addProperty("dynamicId", p.id);
            d.addProperty("desc", p.title);
            JsonArray image = new JsonArray();
            p.img.forEach(image::add);
            d.add("image", image);
            d.addProperty("comment_qty", p.replies.size());
            d.addProperty("like_qty", p.likes.size());
            d.addProperty("is_like", p.likes.contains(me.id) ? 1 : 0);
            all.add(card(1, 2000 + p.id, d));
        }
        JsonArray data = new JsonArray();
        c.page(all, 10).forEach(data::add);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("page", Math.max(1, c.num("page", 1)));
        return out;
    }

    /** A user's part of a whisper or post card: who, and locked until me unlocks the user. */
    private static JsonObject person(Account me, Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", a.id);
        d.addProperty("subType", 1);
        d.addProperty("nickname", a.nickname);
        d.addProperty("avatar", a.avatar);
        d.addProperty("sex", a.sex);
        d.addProperty("age", age(a));
        d.addProperty("isLock", !AppServer.bottles.unlocked(me, a));
        JsonArray labels = new JsonArray();
        a.tags.forEach(t -> labels.add(t.isJsonObject() && t.getAsJsonObject().has("name")
                ? t.getAsJsonObject().get("name") : t));
        d.add("label", labels);
        return d;
    }

    private static JsonObject bottle(int subType, String title, String remake, String desc) {
        JsonObject d = new JsonObject();
        d.addProperty("subType", subType);
        d.addProperty("title", title);
        d.addProperty("remake", remake);
        d.addProperty("desc", desc);
        return d;
    }
}
