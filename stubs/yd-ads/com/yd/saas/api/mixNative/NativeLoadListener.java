// Stand-in for the YdSDK ad SDK: outcome of a native ad request.
package com.yd.saas.api.mixNative;

import com.yd.saas.config.exception.YdError;

public interface NativeLoadListener {
    void onNativeAdLoaded(NativeAd ad);

    void onAdFailed(YdError error);
}
