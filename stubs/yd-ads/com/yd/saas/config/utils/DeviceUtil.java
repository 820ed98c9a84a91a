// Stand-in for the YdSDK ad SDK utilities: screen metrics.
package com.yd.saas.config.utils;

import android.content.res.Resources;

public class DeviceUtil {
    private DeviceUtil() {
    }

    public static int getMobileWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
