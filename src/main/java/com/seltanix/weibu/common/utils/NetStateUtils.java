/*
 * Classifies the current connection as a number: the connected check is shared with NetUtil, then
 * the active network's type alone decides Wi-Fi versus other.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStateUtils {

    /**
     * 0 without a connected network, 1 on Wi-Fi, 2 on any other (mobile) network.
     */
    public static int getNetworkType(Context context) {
        if (!NetUtil.isNetworkAvailable(context)) {
            return 0;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Ethernet, VPN and any other non-Wi-Fi type also yield 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
