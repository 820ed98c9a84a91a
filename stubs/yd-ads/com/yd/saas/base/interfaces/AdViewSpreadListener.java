// Stand-in for the YdSDK ad SDK: splash ad events.
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface AdViewSpreadListener {
    void onAdClick(String url);

    void onAdDisplay();

    void onAdClose();

    void onAdFailed(YdError error);
}
