// Stand-in for the MG ad SDK: rewarded video events.
package com.mgmobi.interfaces;

import android.app.Activity;

public interface OnRewardVideoListener {
    void onLoad(MgRewardVideo video);

    void onShow();

    void onReward(int videoStatus);

    void onVideoCheckReward(String orderNumber);

    void onClick();

    void onError(String error);

    void onPlayFinished();

    void onClose();

    interface MgRewardVideo {
        int getEcpm();

        boolean isAdReady();

        void show(Activity activity);
    }
}
