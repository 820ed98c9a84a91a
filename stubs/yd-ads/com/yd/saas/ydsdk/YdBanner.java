// Stand-in for the YdSDK ad SDK: banner ads; no ad is ever delivered, onAdFailed runs.
package com.yd.saas.ydsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yd.saas.base.interfaces.AdViewBannerListener;
import com.yd.saas.config.exception.YdError;

public class YdBanner {
    private final AdViewBannerListener listener;
    private boolean destroyed;

    YdBanner(AdViewBannerListener listener) {
        this.listener = listener;
    }

    public void requestBanner() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) listener.onAdFailed(YdError.noFill());
        });
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        destroyed = true;
    }

    public static class Builder {
        private AdViewBannerListener listener;

        public Builder(Context context) {
        }

        /**
         * The key is ignored: this stub requests no ad, and requestBanner always posts a no-fill
         * onAdFailed instead.
         */
        public Builder setKey(String key) {
            return this;
        }

        public Builder setBannerListener(AdViewBannerListener listener) {
            this.listener = listener;
            return this;
        }

        public YdBanner build() {
            return new YdBanner(listener);
        }
    }
}
