/*
 * Formats a playing length in seconds as zero-padded minutes and seconds.
 */
package com.seltanix.weibu.common.utils;

import java.util.Locale;

public class TimeFormatUtils {

    /**
     * 播放时长 "mm:ss"
     */
    public static String formatPlayTime(int seconds) {
        // Minutes are not capped: 3725 gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
