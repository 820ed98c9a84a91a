/*
 * Debounces clicks with one timestamp shared by all three overloads, so a check through any one of
 * them resets the window for the others.
 */
package com.seltanix.weibu.common.utils;

import java.util.Objects;

public class ButtonUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static String url;

    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // lastClickTime is updated even when a click is rejected, so taps 600 ms apart keep being
        // rejected. The first call passes because lastClickTime starts at 0.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }

        lastClickTime = curClickTime;
        return flag;
    }

    public static boolean isClickAllowed(String u) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Also rejects a repeat of the previous url whatever the delay. A null u on the first call
        // matches the initial null url and is rejected.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME && !Objects.equals(url, u)) {
            flag = true;
        }

        lastClickTime = curClickTime;
        url = u;
        return flag;
    }

    public static boolean isClickAllowed(int ms) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Here the timestamp moves only on success: with ms of 1000, taps at t, t+600 and t+1000
        // give true, false, true.
        if ((curClickTime - lastClickTime) >= ms) {
            flag = true;
            lastClickTime = curClickTime;
        }


        return flag;
    }
}
