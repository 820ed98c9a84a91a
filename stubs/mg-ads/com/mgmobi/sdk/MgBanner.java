// Stand-in for the MG ad SDK: a banner request; no ad is ever delivered, the listener's onError runs.
package com.mgmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mgmobi.interfaces.OnBannerAdListener;

public class MgBanner {
    private boolean destroyed;

    public MgBanner(Context context, String posId, int width, int height, OnBannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) listener.onError(MgMobiSDK.NO_AD);
        });
    }

    public void onBannerDestory() {
        destroyed = true;
    }
}
