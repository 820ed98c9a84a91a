package com.seltanix.weibu.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转。A Bundle, when given, becomes the new screen's extras.
 */
public class IntentUtil {

    public static void gotoActivity(Context context, Class<?> cls) {
        gotoActivity(context, cls, null);
    }

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Outside an Activity (the Application, a service) a new task is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转后关闭当前页面
     */
    public static void gotoActivityAndFinish(Context context, Class<?> cls) {
        gotoActivityAndFinish(context, cls, null);
    }

    public static void gotoActivityAndFinish(Context context, Class<?> cls, Bundle bundle) {
        gotoActivity(context, cls, bundle);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * The context must be an Activity: the result comes back to its onActivityResult.
     */
    public static void gotoActivityForResult(Context context, Class<?> cls, int requestCode) {
        gotoActivityForResult(context, cls, null, requestCode);
    }

    public static void gotoActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
