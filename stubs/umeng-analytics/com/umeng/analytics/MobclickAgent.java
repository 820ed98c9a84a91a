// Stand-in for Umeng analytics (umsdk common): events and page views are not recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
