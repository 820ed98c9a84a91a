package com.seltanix.weibu.common.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

public class WebViewUtil {

    /**
     * From Android 9 two processes of one app may not share a WebView data directory, so every
     * process but the main one gets its own, suffixed with the process name. context may be null
     * (a provider before attach): then nothing is done.
     */
    public static void handleWebViewDir(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        String processName = Application.getProcessName();
        if (processName != null && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
    }
}
