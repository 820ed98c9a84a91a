// Stand-in for the YdSDK ad SDK utilities: view helpers.
package com.yd.saas.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewHelper {
    private ViewHelper() {
    }

    public static void removeParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }
}
