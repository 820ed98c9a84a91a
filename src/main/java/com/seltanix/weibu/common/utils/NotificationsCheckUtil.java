/*
 * Reports whether the app may post notifications by calling hidden platform methods through
 * reflection. The public entry asks the notification manager's internal service about this package
 * and uid, and counts any reflective failure as enabled. A second helper asks app-ops about the
 * post-notification operation instead, and counts failure as disabled.
 */
package com.seltanix.weibu.common.utils;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知栏权限相关工具类
 */
public class NotificationsCheckUtil {
    /**
     * Name of the AppOpsManager static field that is read reflectively to get the integer op code
     * for posting notifications.
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static boolean isEnabledV19(Context context) {
        boolean result = false;
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // Looks up checkOpNoThrow(op, uid, package), which returns a mode rather than throwing
            // when the op is denied.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            result = ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            // Any reflective failure leaves result false, so this check reports disabled.
            e.printStackTrace();
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static boolean isEnableV26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class appOpsClass = notificationManager.getClass();
            // getService is not public on NotificationManager, so it is found with
            // getDeclaredMethod and opened with setAccessible before it is invoked.
            Method checkOpNoThrowMethod = appOpsClass.getDeclaredMethod("getService");
            checkOpNoThrowMethod.setAccessible(true);
            Object iNotificationManager = checkOpNoThrowMethod.invoke(notificationManager);

            Method areNotificationsEnabled = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            areNotificationsEnabled.setAccessible(true);
            Object result = areNotificationsEnabled.invoke(iNotificationManager, pkg, uid);
            return (boolean) result;
        } catch (Exception e) {
            // Any failure, such as a missing method or a refused reflective call, reports enabled.
            return true;
        }
    }

    /**
     * 判断通知栏权限是否开启
     */
    public static boolean isNotifyEnabled(Context context) {
        return isEnableV26(context);
    }
}
