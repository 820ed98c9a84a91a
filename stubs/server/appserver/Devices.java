// Stands in for the app's own server: the factory's products, the devices a user binds by their
// barcode (list, rename, delete, select), usage records and the device usage reports.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;
import appserver.Accounts.Account;

/**
 * A barcode binds only when the factory made it (a test registers its products with product()) and
 * no other user holds it. Devices carry the product's fields under the names DeviceBean reads.
 */
public final class Devices {

    static final int NO_SUCH_DEVICE = 10701, ALREADY_BOUND = 10702;
    private static final String V1 = "/muse_api/v1/", V2 = "/muse_api/v2/";

    private final Map<String, JsonObject> products = new ConcurrentHashMap<>();
    private final List<JsonObject> bound = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> records = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> reports = new ConcurrentHashMap<>();
    private final Map<Integer, String> selected = new ConcurrentHashMap<>();
    private int nextId = 1;

    Devices() {
        AppServer.route(V1 + "device/adddevice", this::add);
        AppServer.route(V1 + "device/getdevicelist", this::list);
        AppServer.route(V1 + "device/editdevice", this::edit);
        AppServer.route(V1 + "device/deldevice", this::delete);
        AppServer.route(V1 + "device/select", this::select);
        AppServer.route(V1 + "device/getproductdetail", this::detail);
        AppServer.route(V2 + "user/assistants", c -> named("list", new JsonArray(), c));
        AppServer.route(V1 + "record/add", this::addRecord);
        AppServer.route(V1 + "record/list", c -> named("recordList", copy(records(AppServer.accounts.signedIn(c).id)), c));
        for (String report : new String[]{"report/reportDeviceUse", "report/timing", "report/gearControl"}) {
            AppServer.route(V2 + report, c -> report(report, c));
        }
    }

    synchronized void clear() {
        products.clear();
        bound.clear();
        records.clear();
        reports.clear();
        selected.clear();
    }

    // ---- for tests ----

    /** A product the factory made: its barcode binds to a user; wireless "ble" links by GATT, else by advertising. */
    public JsonObject product(String barcode, String title, String bleName, String wireless) {
        JsonObject p = new JsonObject();
        p.addProperty("BarCode", barcode);
        p.addProperty("Title", title);
        p.addProperty("BleName", bleName);
        p.addProperty("Wireless", wireless);
        p.addProperty("Qrcode", "https://device.example/" + barcode);
        p.addProperty("Status", 1);
        // a plain toy: its classic mode on, the single-wave pad (ClassicId 1)
        p.addProperty("Func", "{\"classic\":true}");
        p.add("ClassicId", JsonParser.parseString("[{\"Id\":1}]"));
        products.put(barcode, p);
        return p;
    }

    /** Binds a product's barcode to an account, as adddevice does. */
    public synchronized void bind(Account account, String barcode) {
        JsonObject d = products.get(barcode).deepCopy();
        d.addProperty("Id", nextId++);
        d.addProperty("Userid", account.id);
        d.addProperty("CreateTime", (int) (System.currentTimeMillis() / 1000));
        d.addProperty("UpdateTime", (int) (System.currentTimeMillis() / 1000));
        bound.add(d);
    }

    /** The devices an account has bound, as the server keeps them. */
    public synchronized List<JsonObject> devices(Account account) {
        List<JsonObject> out = new ArrayList<>();
        bound.stream().filter(d -> d.get("Userid").getAsInt() == account.id).forEach(d -> out.add(d.deepCopy()));
        return out;
    }

    /** The barcode an account selected last. */
    public String selected(Account account) {
        return selected.get(account.id);
    }

    /** The reports (report/reportDeviceUse, report/timing, report/gearControl) received, with their parameters. */
    public List<JsonObject> reports(String path) {
        return reports.getOrDefault(path, new ArrayList<>());
    }

    /** A usage record (pulses counted over seconds), as the trend screen saves it. */
    public synchronized void addRecord(Account account, int frequency, int duration) {
        JsonObject r = new JsonObject();
        r.addProperty("id", records(account.id).size() + 1);
        r.addProperty("UserID", account.id);
        r.addProperty("Frequency", frequency);
        r.addProperty("Duration", duration);
        r.addProperty("CreateTime", String.valueOf(System.currentTimeMillis() / 1000));
        records(account.id).add(0, r);
    }

    // ---- endpoints ----

    private List<JsonObject> records(int userId) {
        return records.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private static JsonArray copy(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    private static JsonObject named(String key, JsonArray list, Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonObject out = new JsonObject();
        out.add(key, list);
        return out;
    }

    private synchronized JsonObject mine(Call c, int id) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        for (JsonObject d : bound) {
            if (d.get("Id").getAsInt() == id && d.get("Userid").getAsInt() == me.id) {
                return d;
            }
        }
        throw new ApiError(NO_SUCH_DEVICE, "设备不存在");
    }

    private synchronized JsonObject add(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        JsonObject product = products.get(c.str("barcode"));
        if (product == null) {
            throw new ApiError(NO_SUCH_DEVICE, "设备不存在");
        }
        for (JsonObject d : bound) {
            if (d.get("BarCode").getAsString().equals(c.str("barcode"))) {
                throw new ApiError(ALREADY_BOUND, d.get("Userid").getAsInt() == me.id ? "设备已添加" : "设备已被其他用户绑定");
            }
        }
        bind(me, c.str("barcode"));
        throw AppServer.success(0, "绑定成功", new JsonObject());
    }

    private JsonObject list(Call c) throws ApiError {
        JsonObject out = new JsonObject();
        out.add("deviceList", copy(devices(AppServer.accounts.signedIn(c))));
        return out;
    }

    private synchronized JsonObject edit(Call c) throws ApiError {
        JsonObject d = mine(c, c.num("deviceid", -1));
        if (c.has("title")) {
            d.addProperty("Title", c.str("title"));
            d.addProperty("UpdateTime", (int) (System.currentTimeMillis() / 1000));
        }
        return new JsonObject();
    }

    private synchronized JsonObject delete(Call c) throws ApiError {
        JsonObject d = mine(c, c.num("deviceid", -1));
        bound.remove(d);
        selected.remove(d.get("Userid").getAsInt(), d.get("BarCode").getAsString());
        throw AppServer.success(0, "删除成功", new JsonObject());
    }

    private synchronized JsonObject select(Call c) throws ApiError {
        JsonObject d = mine(c, c.num("device_id", -1));
        selected.put(d.get("Userid").getAsInt(), d.get("BarCode").getAsString());
        return new JsonObject();
    }

    /** The product behind a barcode, under "data". */
    private JsonObject detail(Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        JsonObject product = products.get(c.str("barcode"));
        if (product == null) {
            throw new ApiError(NO_SUCH_DEVICE, "设备不存在");
        }
        JsonObject out = new JsonObject();
        out.add("data", product.deepCopy());
        return out;
    }

    private synchronized JsonObject addRecord(Call c) throws ApiError {
        Account me = AppServer.accounts.signedIn(c);
        if (c.num("frequency", 0) <= 0) {
            throw new ApiError(10703, "频率不能为0");
        }
        addRecord(me, c.num("frequency", 0), c.num("duration", 0));
        return new JsonObject();
    }

    private synchronized JsonObject report(String path, Call c) throws ApiError {
        AppServer.accounts.signedIn(c);
        List<JsonObject> list = reports.computeIfAbsent(path, p -> new ArrayList<>());
        list.add(c.params.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("report_id", list.size());
        return out;
    }
}
