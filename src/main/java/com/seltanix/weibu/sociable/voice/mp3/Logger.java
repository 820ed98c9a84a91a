/*
 * Forwards errors to Android's Log.e; a null message is logged as the text null.
 */
package com.seltanix.weibu.sociable.voice.mp3;

import android.util.Log;

/**
 * 日志工具
 */
public class Logger {

    public static void e(Throwable throwable, String tag, String msg) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
