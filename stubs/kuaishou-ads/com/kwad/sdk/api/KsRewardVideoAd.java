// Stand-in for the Kuaishou ad SDK: a loaded rewarded video (none is ever loaded here).
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

public interface KsRewardVideoAd {
    int getECPM();

    void setBidEcpm(long bidEcpm, long highestLossPrice);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extraInfo);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
