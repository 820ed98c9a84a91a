// Stand-in for the YdSDK ad SDK: the container a native ad is drawn in.
package com.yd.saas.api.mixNative;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
