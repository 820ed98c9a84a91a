package com.seltanix.weibu.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The native API ("androidNativeApi") of the game page: device commands chosen in the page. The
 * page calls in on a background thread; the listener is called on the main thread.
 */
public class JSInterface {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private JsClickListener jsClickListener;

    public interface JsClickListener {
        void setAdvertise(String value);

        void setSingleShock(String value);

        void setContinuousVibration(String value);
    }

    public void setJsClickListener(JsClickListener listener) {
        jsClickListener = listener;
    }

    @JavascriptInterface
    public void setAdvertise(String value) {
        handler.post(() -> {
            if (jsClickListener != null) {
                jsClickListener.setAdvertise(value);
            }
        });
    }

    @JavascriptInterface
    public void setSingleShock(String value) {
        handler.post(() -> {
            if (jsClickListener != null) {
                jsClickListener.setSingleShock(value);
            }
        });
    }

    @JavascriptInterface
    public void setContinuousVibration(String value) {
        handler.post(() -> {
            if (jsClickListener != null) {
                jsClickListener.setContinuousVibration(value);
            }
        });
    }
}
