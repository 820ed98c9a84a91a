// Stand-in for the MG ad SDK: banner ad events.
package com.mgmobi.interfaces;

import android.view.View;

public interface OnBannerAdListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String error);

    void onLeftApplication();

    void onReceived(View view);
}
