/*
 * Reads the app's own version from the package manager and the current network type from the
 * connectivity service. Both version getters go through packageInfo(), which turns a failed lookup
 * into null, so they fall back to "" and 0 instead of throwing.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 应用版本与网络状态
 */
public class SystemUtil {

    /**
     * Uses the Application context from AppContext, so the version getters need no context from
     * the caller.
     */
    private static PackageInfo packageInfo() {
        Context app = AppContext.get();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getCurrentVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getCurrentVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "WIFI", "移动网络" or "无网络".
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported with the
        // mobile-network string.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "移动网络";
    }
}
