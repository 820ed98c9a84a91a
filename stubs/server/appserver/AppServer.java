// Stands in for the app's own server, which is not available: an in-memory HTTP server on
// 127.0.0.1 answering the app's endpoints in its wire format (envelopes, CryptUtil/AES bodies).
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ex.videosdk.base.BCApplication;
import com.seltanix.weibu.common.utils.AES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import me.hgj.jetpackmvvm.network.NetworkUtil;
import me.hgj.jetpackmvvm.util.encrypt.CryptUtil;

import org.robolectric.shadows.ShadowLooper;

/**
 * AppServer.start() runs the server on a free port and points the app's server settings (both the
 * production and the test address) at it. Replies carry the {"response":{result,msg,errorCode}}
 * envelope ({"code",msg} under /api/), data fields at top level, and are encoded the way the
 * request was: CryptUtil for the Kotlin stack, AES for AES bodies of the Java stacks, else plain.
 */
public final class AppServer {

    /** errorCode of a session the server does not know (expired) and of one a newer login replaced. */
    public static final int SESSION_EXPIRED = 30001;
    public static final int SESSION_REPLACED = 30003;

    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<String, Integer> calls = new ConcurrentHashMap<>();
    /** what a server's access log keeps of each request: method, path and query */
    private static final List<String> requestLines = new java.util.concurrent.CopyOnWriteArrayList<>();
    public static final Accounts accounts = new Accounts();
    public static final Settings settings = new Settings();
    public static final Feedback feedback = new Feedback();
    public static final VideoSdk videoSdk = new VideoSdk();
    public static final Interaction interaction = new Interaction();
    public static final Wallet wallet = new Wallet();
    public static final Profiles profiles = new Profiles();
    public static final Ai ai = new Ai();
    public static final Devices devices = new Devices();
    public static final Plots plots = new Plots();
    public static final Sellers sellers = new Sellers();
    public static final Community community = new Community();
    public static final Chats chats = new Chats();
    public static final Bottles bottles = new Bottles();
    public static final Feed feed = new Feed();
    public static final SociableHome sociableHome = new SociableHome();
    private static HttpServer server;
    private static String baseUrl;
    private static final AtomicInteger answering = new AtomicInteger();
    private static volatile long lastAnswer;

    public interface Handler {
        JsonObject handle(Call call) throws ApiError;
    }

    public static final class ApiError extends Exception {
        final int code;
        /** set by success(): the envelope says result true, with code, msg and data */
        boolean ok;
        JsonObject data = new JsonObject();

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success whose envelope carries msg (the code's success path shows it) and errorCode code, with data. */
    static ApiError success(int code, String msg, JsonObject data) {
        ApiError e = new ApiError(code, msg);
        e.ok = true;
        e.data = data;
        return e;
    }

    /** Starts the server once per class loader and returns its base URL ("http://127.0.0.1:port/"). */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", AppServer::exchange);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "app-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty(NetworkUtil.SERVICE_URL, baseUrl);
        System.setProperty(NetworkUtil.TEST_SERVICE_URL, baseUrl);
        System.setProperty(BCApplication.SERVICE_URL, baseUrl);
        return baseUrl;
    }

    /**
     * Retrofit picks the thread of its callbacks once, from the VM's name: on a phone (Dalvik) they
     * run on the main looper, on a plain JVM on OkHttp's threads, where the app's callbacks could not
     * touch their views. Retrofit is set up here (once the main looper exists: from LateReplies, before
     * each test's app) while it sees the phone's VM name.
     */
    static void retrofitRepliesOnMainLooper() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppServer.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * ButterKnife lets clicks through again from a runnable it posts on the main looper; a test that ends
     * before that runnable ran would leave every click of the next tests swallowed, as no phone would.
     */
    public static void enableButterKnifeClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's own repeat guard (Utils.isFastClick) keeps its last clicks in statics, which a fresh app starts without. */
    private static void forgetAppClicks() {
        try {
            Class<?> utils = Class.forName("com.seltanix.weibu.common.utils.Utils");
            Field times = utils.getDeclaredField("lastClickTimes");
            times.setAccessible(true);
            ((Map<?, ?>) times.get(null)).clear();
            Field last = utils.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets all accounts, sessions, codes, files and settings; call it before the app first talks to the server. */
    public static synchronized void reset() {
        enableButterKnifeClicks();
        forgetAppClicks();
        // the process's one RTC engine keeps the handler of the call screen that made it: a screen a previous
        // test left open would get this test's call events
        io.agora.rtc2.RtcEngine.destroy();
        accounts.clear();
        settings.clear();
        feedback.clear();
        videoSdk.clear();
        calls.clear();
        requestLines.clear();
        interaction.clear();
        wallet.clear();
        profiles.clear();
        ai.clear();
        devices.clear();
        plots.clear();
        sellers.clear();
        community.clear();
        chats.clear();
        bottles.clear();
        feed.clear();
        sociableHome.clear();
        files.clear();
        Settings.HELPER.avatar = store("helper.png", Settings.HELPER_AVATAR);
    }

    /** Runs the main looper (replies reach the app there) until done holds; fails after 30 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        // the main looper runs first, so what a click posted (e.g. ButterKnife re-arming clicks)
        // has run even when the server's reply is already there
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply from the app server within 30 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** How many requests reached path (e.g. "/muse_api/v2/user/loginOld") since the last reset. */
    public static int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    /** Whether text stands in a request line (method, path and query) logged since the last reset. */
    public static boolean logged(String text) {
        return requestLines.stream().anyMatch(line -> line.contains(text));
    }

    static void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Keeps an uploaded file and returns the URL the server serves it under. */
    static String store(String name, byte[] data) {
        String key = files.size() + 1 + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return baseUrl + "files/" + key;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        requestLines.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/{2,}", "/");
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, files.get(path.substring(7)), "application/octet-stream");
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            calls.merge(path, 1, Integer::sum);
            Call call = new Call(path, ex);
            JsonObject data;
            int code = 0;
            String msg = "";
            boolean ok = true;
            try {
                data = handler.handle(call);
            } catch (ApiError e) {
                data = e.data;
                code = e.code;
                msg = e.getMessage();
                ok = code == 0 || e.ok;
            }
            send(ex, 200, call.encode(envelope(path, data, code, msg, ok)).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            lastAnswer = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    /**
     * Waits until no request is being answered and the last answer is 200 ms old, so that the app's
     * client has handed every reply to the main looper (a test's late replies are then dropped with
     * that looper's queue, see LateReplies).
     */
    static void letRepliesArrive() {
        long end = System.currentTimeMillis() + 10_000;
        while (server != null && System.currentTimeMillis() < end
                && (answering.get() > 0 || System.currentTimeMillis() - lastAnswer < 200)) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String envelope(String path, JsonObject data, int code, String msg, boolean ok) {
        JsonObject out = new JsonObject();
        if (path.startsWith("/api/")) {
            out.addProperty("code", code);
            out.addProperty("msg", msg);
        } else {
            JsonObject response = new JsonObject();
            response.addProperty("result", ok);
            response.addProperty("msg", msg);
            response.addProperty("errorCode", code);
            out.add("response", response);
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out.toString();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its parameters (query, JSON, form or multipart, decoded), session token and files. */
    public static final class Call {
        public final String path;
        public final JsonObject params = new JsonObject();
        public final Map<String, byte[]> files = new ConcurrentHashMap<>();
        public final Map<String, String> fileNames = new ConcurrentHashMap<>();
        public final String token;
        public final String version;
        /** 0 plain, 1 CryptUtil (Kotlin stack), 2 AES (Java stacks) */
        private int codec;

        Call(String path, HttpExchange ex) throws IOException {
            this.path = path;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                Map<String, String> q = form(query);
                String plain = q.containsKey("data") ? CryptUtil.decode(q.get("data")) : null;
                if (plain != null) {
                    codec = 1;
                    q = form(plain);
                }
                q.forEach(params::addProperty);
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.startsWith("multipart/")) {
                Multipart.parse(body, type, this);
            } else {
                readText(new String(body, StandardCharsets.UTF_8).trim(), type);
            }
            String header = ex.getRequestHeaders().getFirst("token");
            token = header != null && !header.isEmpty() ? header : str("sessionid");
            String v = ex.getRequestHeaders().getFirst("versioncode");
            version = v != null ? v : str("version").replace("cm_", "");
        }

        private void readText(String text, String type) {
            if (text.isEmpty()) {
                return;
            }
            if (text.startsWith("{")) {
                merge(text);
            } else if (type.contains("x-www-form-urlencoded")) {
                form(text).forEach(params::addProperty);
            } else if (decoded(CryptUtil.decode(text))) {
                codec = 1;
            } else if (decoded(AES.decode(text))) {
                codec = 2;
            }
        }

        private boolean decoded(String plain) {
            if (plain == null) {
                return false;
            }
            if (plain.isEmpty()) {
                return true;
            }
            try {
                merge(plain);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        private void merge(String json) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }

        String encode(String reply) {
            return codec == 1 ? CryptUtil.encode(reply) : codec == 2 ? AES.encode(reply) : reply;
        }

        /** A parameter as text, "" when absent. */
        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The rows of the page asked for ("page" from 1, "pageSize" rows each, defaultSize when not given). */
        public <T> List<T> page(List<T> rows, int defaultSize) {
            int size = Math.max(1, num("pageSize", defaultSize));
            int from = Math.min(rows.size(), (Math.max(1, num("page", 1)) - 1) * size);
            return rows.subList(from, Math.min(rows.size(), from + size));
        }

        public boolean has(String key) {
            return !str(key).isEmpty();
        }
    }

    static Map<String, String> form(String text) {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }
}
