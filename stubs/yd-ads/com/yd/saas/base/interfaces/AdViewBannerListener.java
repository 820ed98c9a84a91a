// Stand-in for the YdSDK ad SDK: banner ad events.
package com.yd.saas.base.interfaces;

import android.view.View;

import com.yd.saas.config.exception.YdError;

public interface AdViewBannerListener {
    void onReceived(View view);

    void onAdFailed(YdError error);

    void onAdClick(String url);

    void onAdExposure();

    void onClosed();
}
