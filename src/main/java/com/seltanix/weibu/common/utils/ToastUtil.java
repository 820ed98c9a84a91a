package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts that may be asked for from any thread: they are shown on the main thread, with the
 * Application as context unless the caller passes one.
 */
public class ToastUtil {
    public static void toastLongMessage(String message) {
        toastLongMessage(message, AppContext.get());
    }

    public static void toastLongMessage(String message, Context context) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(String message) {
        toastShortMessage(message, AppContext.get());
    }

    public static void toastShortMessage(String message, Context context) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String message, int duration) {
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, message, duration).show());
        }
    }
}
