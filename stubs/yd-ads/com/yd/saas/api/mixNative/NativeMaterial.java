// Stand-in for the YdSDK ad SDK: the creative of a native ad.
package com.yd.saas.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface NativeMaterial {
    String getTitle();

    String getDescription();

    String getCallToAction();

    int getAdType();

    View getAdMediaView();

    String getMainImageUrl();

    List<String> getImageUrlList();

    Bitmap getAdLogo();

    String getAdLogoUrl();
}
