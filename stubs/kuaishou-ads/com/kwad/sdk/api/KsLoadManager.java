// Stand-in for the Kuaishou ad SDK: ad requests; no ad is ever delivered, onError runs (no fill).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public interface KsLoadManager {
    int ERROR_NO_AD = 40003;

    default void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, "no ad"));
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);
    }
}
