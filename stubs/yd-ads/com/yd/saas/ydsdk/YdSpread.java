// Stand-in for the YdSDK ad SDK: splash ads; no ad is ever delivered, onAdFailed runs.
package com.yd.saas.ydsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.base.interfaces.SpreadLoadListener;
import com.yd.saas.config.exception.YdError;

public class YdSpread {
    private final AdViewSpreadListener listener;
    private boolean destroyed;

    YdSpread(AdViewSpreadListener listener) {
        this.listener = listener;
    }

    public void requestSpread() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onAdFailed(YdError.noFill());
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public static class Builder {
        private AdViewSpreadListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            return this;
        }

        /**
         * This stub ignores the load listener, so onSpreadLoaded never runs; requestSpread only
         * posts a no-fill onAdFailed.
         */
        public Builder setSpreadLoadListener(SpreadLoadListener loadListener) {
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
            return this;
        }

        public YdSpread build() {
            return new YdSpread(listener);
        }
    }
}
