// Stand-in for the YdSDK ad SDK utilities: logging through android.util.Log.
package com.yd.saas.config.utils;

import android.util.Log;

public class LogcatUtil {
    private LogcatUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
