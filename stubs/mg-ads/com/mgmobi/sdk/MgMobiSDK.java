// Stand-in for the MG ad SDK: ad requests; no ad is ever delivered, the listener's onError runs.
package com.mgmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.mgmobi.interfaces.OnNativeExpressAdListener;
import com.mgmobi.interfaces.OnRewardVideoListener;

public class MgMobiSDK {
    static final String NO_AD = "no ad fill";
    private static final MgMobiSDK INSTANCE = new MgMobiSDK();

    private MgMobiSDK() {
    }

    public static MgMobiSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }

    public void onTemplate(Context context, String posId, ViewGroup container, int width, int height,
                           OnNativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD));
    }

    public void mgmobiRewardVideo(Context context, String posId, String userId, String extra,
                                  OnRewardVideoListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD));
    }
}
