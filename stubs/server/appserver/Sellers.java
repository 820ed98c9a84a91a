// Stands in for the app's own server: the banners sellers publish above the controls of their devices.
package appserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.Call;

/** v1/device/getDeviceAd answers the banner of the device's seller under "ad", or nothing when it has none. */
public final class Sellers {

    private final Map<Integer, JsonObject> ads = new ConcurrentHashMap<>();

    Sellers() {
        AppServer.route("/muse_api/v1/device/getDeviceAd", this::deviceAd);
    }

    void clear() {
        ads.clear();
    }

    // ---- for tests ----

    /** A seller's banner; a link with "target=external" opens in the browser, any other in the app. */
    public void publishAd(int sellerId, String banner, String link) {
        JsonObject ad = new JsonObject();
        ad.addProperty("banner", banner);
        ad.addProperty("link", link);
        ads.put(sellerId, ad);
    }

    // ---- endpoints ----

    private JsonObject deviceAd(Call c) {
        JsonObject out = new JsonObject();
        JsonObject ad = ads.get(c.num("sellerId", 0));
        if (ad != null) {
            out.add("ad", ad.deepCopy());
        }
        return out;
    }
}
