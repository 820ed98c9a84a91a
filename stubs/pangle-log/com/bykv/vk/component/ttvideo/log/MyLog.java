// Stand-in for the Pangle (ByteDance ad SDK) video logger: writes through android.util.Log.
package com.bykv.vk.component.ttvideo.log;

import android.util.Log;

public class MyLog {
    private MyLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
