// Stands in for the app's own server: the home recommend feed and the explore list (cards of the
// promotions, the bottle sea and the other users).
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
 * Cards in order: promotions (type 6), the bottle cards (type 2: pick one when the sea holds a
 * bottle the user has not fished, throw a text bottle), then one whisper card (type 1, subType 1)
 * per other user with a completed profile, locked until the user unlocks it. Pages of pageSize.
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
        if (fishable > 0) {
            all.add(card(2, 201, bottle(1, "捞瓶子", "海里有" + fishable + "个瓶子等你来捞")));
        }
        all.add(card(2, 203, bottle(3, "扔瓶子", "写下心事，扔进大海")));
        for (Account a : AppServer.accounts.all()) {
            if (a == me || !a.profileCompleted()) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", a.id);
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
            all.add(card(1, 1000 + a.id, d));
        }
        JsonArray data = new JsonArray();
        c.page(all, 10).forEach(data::add);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("page", Math.max(1, c.num("page", 1)));
        return out;
    }

    private static JsonObject bottle(int subType, String title, String remake) {
        JsonObject d = new JsonObject();
        d.addProperty("subType", subType);
        d.addProperty("title", title);
        d.addProperty("remake", remake);
        return d;
    }
}
