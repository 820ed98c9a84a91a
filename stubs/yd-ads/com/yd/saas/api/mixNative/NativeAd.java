// Stand-in for the YdSDK ad SDK: a loaded native ad (none is ever loaded here).
package com.yd.saas.api.mixNative;

import android.view.View;

public interface NativeAd {
    boolean isNativeExpress();

    NativeMaterial getAdMaterial();

    void renderAdContainer(NativeAdView container, View content);

    void prepare(NativePrepareInfo info);

    void setNativeEventListener(NativeEventListener listener);
}
