/*
 * Thin static wrappers over android.util.Log; each passes its message through String.valueOf, so a
 * null message is printed as the text "null".
 */
package com.seltanix.weibu.common.utils;

import android.util.Log;

/**
 * Logcat with the app's tags: i/e/w for general logs, iNetSucceed/eNetError for the HTTP stacks.
 */
public class LLog {
    /**
     * General logs and network logs use separate tags so logcat can filter either one, while the
     * two-argument i and e take the caller's own tag instead.
     */
    private static final String TAG = "weibu";
    private static final String TAG_NET = "weibu_net";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void iNetSucceed(String msg) {
        Log.i(TAG_NET, String.valueOf(msg));
    }

    public static void eNetError(String msg) {
        Log.e(TAG_NET, String.valueOf(msg));
    }
}
