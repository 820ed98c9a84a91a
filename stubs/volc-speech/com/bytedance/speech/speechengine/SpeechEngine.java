// Stand-in for the Volcano Engine speech SDK (ASR/TTS engine). The engine is created, takes its options
// and initialises, but the speech service cannot be reached from here: a start directive ends, after
// the connect timeout, in an engine error message followed by an engine stop message, so no
// recognition or synthesis result ever arrives. Messages are posted to the main thread.
package com.bytedance.speech.speechengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechEngine {
    public static final int ERR_NO_ERROR = 0;
    public static final int ERR_NOT_INITIALIZED = -1;
    public static final int ERR_ALREADY_STARTED = -2;
    public static final int ERR_NOT_STARTED = -3;

    static final int DIRECTIVE_START_ENGINE = 1000;
    static final int DIRECTIVE_STOP_ENGINE = 1001;
    static final int DIRECTIVE_SYNC_STOP_ENGINE = 2001;
    static final int MESSAGE_TYPE_ENGINE_STOP = 1002;
    static final int MESSAGE_TYPE_ENGINE_ERROR = 1003;
    static final int DEFAULT_CONNECT_TIMEOUT_MS = 3000;

    private static long nextHandle = 1;

    private final Map<String, Object> options = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long handle;
    private boolean initialized;
    private Runnable pendingFailure;
    private SpeechListener listener;

    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    SpeechEngine() {
    }

    public synchronized long createEngine() {
        if (handle == 0) handle = nextHandle++;
        return handle;
    }

    public void setContext(Context context) {
    }

    public synchronized void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public synchronized int setOptionString(String key, String value) {
        options.put(key, value);
        return ERR_NO_ERROR;
    }

    public int setOptionString(long handle, String key, String value) {
        return setOptionString(key, value);
    }

    public synchronized int setOptionBoolean(String key, boolean value) {
        options.put(key, value);
        return ERR_NO_ERROR;
    }

    public int setOptionBoolean(long handle, String key, boolean value) {
        return setOptionBoolean(key, value);
    }

    public synchronized int setOptionInt(String key, int value) {
        options.put(key, value);
        return ERR_NO_ERROR;
    }

    public int setOptionInt(long handle, String key, int value) {
        return setOptionInt(key, value);
    }

    /** Needs createEngine and the "engine_name" option. */
    public synchronized int initEngine() {
        if (handle == 0 || options.get("engine_name") == null) return ERR_NOT_INITIALIZED;
        initialized = true;
        return ERR_NO_ERROR;
    }

    public int initEngine(long handle) {
        return initEngine();
    }

    public synchronized int sendDirective(int directive, String data) {
        if (!initialized) return ERR_NOT_INITIALIZED;
        switch (directive) {
            case DIRECTIVE_START_ENGINE:
                if (pendingFailure != null) return ERR_ALREADY_STARTED;
                pendingFailure = () -> {
                    synchronized (this) {
                        pendingFailure = null;
                    }
                    deliver(MESSAGE_TYPE_ENGINE_ERROR, "{\"err_code\":-2,\"err_msg\":\"connect failed: speech service unreachable\"}");
                    deliver(MESSAGE_TYPE_ENGINE_STOP, "{}");
                };
                main.postDelayed(pendingFailure, connectTimeout());
                return ERR_NO_ERROR;
            case DIRECTIVE_STOP_ENGINE:
            case DIRECTIVE_SYNC_STOP_ENGINE:
                if (pendingFailure != null) {
                    main.removeCallbacks(pendingFailure);
                    pendingFailure = null;
                    main.post(() -> deliver(MESSAGE_TYPE_ENGINE_STOP, "{}"));
                }
                return ERR_NO_ERROR;
            default:
                // Session, synthesis and talking directives need a started engine, which never happens.
                return ERR_NOT_STARTED;
        }
    }

    public int sendDirective(long handle, int directive, String data) {
        return sendDirective(directive, data);
    }

    public synchronized void destroyEngine() {
        if (pendingFailure != null) main.removeCallbacks(pendingFailure);
        pendingFailure = null;
        initialized = false;
        handle = 0;
        options.clear();
    }

    public void destroyEngine(long handle) {
        destroyEngine();
    }

    private int connectTimeout() {
        for (String key : new String[]{"asr_conn_timeout", "tts_conn_timeout"}) {
            Object v = options.get(key);
            if (v instanceof Integer && (Integer) v > 0) return (Integer) v;
        }
        return DEFAULT_CONNECT_TIMEOUT_MS;
    }

    private void deliver(int type, String json) {
        SpeechListener l;
        synchronized (this) {
            l = listener;
        }
        if (l == null) return;
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        l.onSpeechMessage(type, bytes, bytes.length);
    }
}
