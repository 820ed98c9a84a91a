package com.seltanix.weibu.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The native API ("androidNativeApi") of the AI chat page: close the page, ask to recharge, drive
 * the device. The page calls in on a background thread; the listener is called on the main thread.
 */
public class JSInterfaceChatAi {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private JsClickListener jsClickListener;

    public interface JsClickListener {
        void closePage();

        void rechargeCoins(String coins);

        void setSingleShock(String bluetoothCode);

        void setVibrationIntensityAndAmplitude(String value, String amplitudeValue);
    }

    public void setJsClickListener(JsClickListener listener) {
        jsClickListener = listener;
    }

    @JavascriptInterface
    public void closePage() {
        handler.post(() -> {
            if (jsClickListener != null) {
                jsClickListener.closePage();
            }
        });
    }

    @JavascriptInterface
    public void rechargeCoins(String coins) {
        handler.post(() -> {
            if (jsClickListener != null) {
                jsClickListener.rechargeCoins(coins);
            }
        });
    }

    @JavascriptInterface
    public void setSingleShock(String bluetoothCode) {
        handler.post(() -> {
            if (jsClickListener != null) {
                jsClickListener.setSingleShock(bluetoothCode);
            }
        });
    }

    @JavascriptInterface
    public void setVibrationIntensityAndAmplitude(String value, String amplitudeValue) {
        handler.post(() -> {
            if (jsClickListener != null) {
                jsClickListener.setVibrationIntensityAndAmplitude(value, amplitudeValue);
            }
        });
    }
}
