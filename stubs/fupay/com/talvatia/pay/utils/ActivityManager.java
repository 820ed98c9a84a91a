// Stand-in for the FUPay payment SDK: the waiting dialog shown over the paying activity.
package com.talvatia.pay.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private WeakReference<Activity> current = new WeakReference<>(null);
    private ProgressDialog dialog;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public void showDialog() {
        Activity activity = current.get();
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) return;
        dialog = new ProgressDialog(activity);
        dialog.setMessage("请稍候...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
