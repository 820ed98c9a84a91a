/*
 * Shows unread-count and call-invitation notifications and pushes the same count to the device
 * launcher as an app-icon badge. The three public notification methods follow one sequence. They
 * read the per-user "isNotification" preference and, on API 33 and later, check
 * POST_NOTIFICATIONS, requesting it and returning false when it is missing. They then create the
 * "muse" channel with badges shown, and notify when the count is positive or cancel otherwise.
 * setCount picks a launcher-specific helper by Build.BRAND; those helpers send broadcasts or call
 * content providers, and most first need a launch activity from getLauncherComponentName.
 */
package com.seltanix.weibu.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.home.activity.SociableMainActivity;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.hudong.CallInvitationActivity;
import com.zyq.easypermission.EasyPermission;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BadgeUtils {

    /**
     * Id shared by the unread-count notifications in setNotificationBadge(int, Activity) and
     * setNotification, so a later cancel removes the one posted earlier. Nothing here changes it,
     * and it differs from the id 1 used for invitations, so both notifications can show at once.
     */
    private static int notificationId = 0;

    /**
     * Posts or clears the call-invitation notification naming sendName. Returns false when
     * notifications are off for the current user, the manager is missing, or the permission is
     * still pending; otherwise returns true, including after a cancel for a badgeNum of 0 or less.
     */
    public static boolean setNotificationBadge(int badgeNum, Context context, String sendName) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The preference key is per user: "isNotification" followed by the stored "userid", and it
        // defaults to enabled when never set.
        boolean isNotification = PreferenceUtil.getBoolean("isNotification" + PreferenceUtil.getString("userid", ""), true);
        if (notificationManager == null || !isNotification) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            String[] strings = {Manifest.permission.POST_NOTIFICATIONS};
            // On API 33 and later posting needs this runtime permission. The request is only
            // started here and the method returns false without posting, so the caller has to call
            // again after the user grants it.
            if (!EasyPermission.build().hasPermission(strings)) {
                EasyPermission.build().requestPermission(strings);
                return false;
            }
        }
        // Creating a channel with an id that already exists does not duplicate it, so repeating
        // this on every call makes sure the channel exists before the builder references it.
        NotificationChannel notificationChannel = new NotificationChannel("muse", "muse", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setShowBadge(true);
        notificationManager.createNotificationChannel(notificationChannel);
        Intent notificationIntent = new Intent(context, CallInvitationActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent carries whether the invitation is a video or a voice one; the title prefix
        // below is picked from the same flag.
        notificationIntent.putExtra("isVideoChat", MuSeApplication.isVideoChat);
        String type = MuSeApplication.isVideoChat ? "视频" : "语音";
        int flags = 0;
        // FLAG_UPDATE_CURRENT matters because request code 0 and the same target make every call
        // resolve to one PendingIntent; without it the isVideoChat extra from the first invitation
        // would stay. FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
        flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, flags);
        Notification notification = new NotificationCompat.Builder(context, "muse")
                .setContentTitle(type + "互动邀请")
                .setContentText("您的好友 " + sendName + " 邀请你互动哦！")
                .setLargeIcon(decodeNotificationIcon(context.getResources(), R.mipmap.app_icon))
                .setSmallIcon(R.mipmap.app_icon)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setChannelId("muse")
                .setNumber(badgeNum)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .build();
        // Id 1 keeps invitations apart from the unread-count notification posted under
        // notificationId.
        if (badgeNum > 0) {
            notificationManager.notify(1, notification);
        } else {
            notificationManager.cancel(1);
        }
        return true;
    }


    /**
     * 设置角标
     *
     * @param badgeNum
     * @param context
     * @return 如果该设备支持设置角标，返回true，否则返回false
     */
    public static boolean setNotificationBadge(int badgeNum, final Activity context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The launcher badge is a precondition here. For a positive badgeNum on a brand setCount
        // does not handle, the method returns false before any notification is posted. For 0,
        // setCount is skipped here so the brand branch below can still clear the badge.
        if (notificationManager == null || (badgeNum > 0 && !setCount(badgeNum, context))) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            String[] strings = {Manifest.permission.POST_NOTIFICATIONS};
            if (!EasyPermission.build().hasPermission(strings)) {
                EasyPermission.build().requestPermission(strings);
                return false;
            }
        }
        // This check comes after the permission step, so a user who turned notifications off can
        // still get the permission prompt.
        boolean isNotification = PreferenceUtil.getBoolean("isNotification" + PreferenceUtil.getString("userid", ""), true);
        if (!isNotification) {
            return false;
        }

        // Any exception from channel creation, building or posting is caught, and the method still
        // returns true.
        try {
            NotificationChannel notificationChannel = new NotificationChannel("muse", "muse", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);

            Intent notificationIntent = new Intent(context, MainActivity.class);
            // "isToolModel" (default true) selects the screen the notification opens: MainActivity
            // when set, SociableMainActivity otherwise.
            boolean isToolModel = PreferenceUtil.getBoolean("isToolModel", true);
            int flags;
            flags = PendingIntent.FLAG_IMMUTABLE;
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    isToolModel ? notificationIntent : new Intent(context, SociableMainActivity.class), flags);
            Notification notification = new NotificationCompat.Builder(context, "muse")
                    .setContentTitle("新消息提醒")
                    .setContentText("您有" + badgeNum + "条未读消息")
                    .setLargeIcon(decodeNotificationIcon(context.getResources(), R.mipmap.app_icon))
                    .setSmallIcon(R.mipmap.app_icon)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setChannelId("muse")
                    .setNumber(badgeNum)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .build();
            // On the brands matched here the count is attached to the notification itself by
            // reflection before it is posted, and only for a positive badgeNum. Every other brand
            // gets setCount again, which for a badgeNum of 0 resets the launcher badge.
            if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("redmi")) {
                if (badgeNum > 0) {
                    setXiaomiBadge(badgeNum, notification);
                }
            } else {
                setCount(badgeNum, context);
            }
            // Notifying with the same id replaces the previous unread-count notification instead
            // of stacking a new one.
            if (badgeNum > 0) {
                notificationManager.notify(notificationId, notification);
            } else {
                notificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Decodes the icon in two passes: a bounds-only pass, then a pixel decode with inSampleSize
     * set so the image fits the 192-pixel limit.
     */
    private static Bitmap decodeNotificationIcon(Resources resources, int drawableResId) {
        int largeNotificationWidth = 192;
        int largeNotificationHeight = 192;
        int maxNotificationIconSize = largeNotificationWidth;
        if (largeNotificationHeight < maxNotificationIconSize) {
            maxNotificationIconSize = largeNotificationHeight;
        }
        BitmapFactory.Options justSize = new BitmapFactory.Options();
        justSize.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableResId, justSize);

        // The sample size is the smallest power of two that brings both sides to at most 192. For
        // a 512x512 image, 512/1 and 512/2 exceed 192 but 512/4 = 128 does not, so the image is
        // decoded at 128x128.
        int sampleSize = 1;
        while (justSize.outWidth / sampleSize > maxNotificationIconSize ||
                justSize.outHeight / sampleSize > maxNotificationIconSize) {
            sampleSize = sampleSize * 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(resources, drawableResId, options);
    }

    /**
     * 获取 Launcher 的 Activity
     *
     * @param context 上下文
     * @return Launcher 的 Activity 全称
     */
    private static String getLauncherClassName(Context context) {
        ComponentName launcherComponent = getLauncherComponentName(context);
        // Returns "" rather than null, so callers test the result with TextUtils.isEmpty.
        if (launcherComponent == null) {
            return "";
        }
        return launcherComponent.getClassName();
    }

    /**
     * 获取 Launcher 的 ComponentName
     *
     * @param context 上下文
     * @return ComponentName
     */
    private static ComponentName getLauncherComponentName(Context context) {
        // The launch intent is null when the package has no launcher entry, which makes the
        // helpers that depend on it report failure.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            return intent.getComponent();
        }
        return null;
    }

    /**
     * 按品牌设置 Badge
     *
     * @param count    Badge
     * @param activity 设置的 Activity
     * @return 是否设置成功
     */
    public static boolean setCount(int count, Activity activity) {

        // Negative counts and a null activity fail at once; 0 is passed through so launchers can
        // clear the badge.
        if (count < 0) return false;
        if (activity == null) return false;
        String manufacturer = Build.BRAND;
        Log.d("BRAND", manufacturer);
        // Build.BRAND is lower-cased so mixed-case brand strings match these labels. A false
        // return tells setNotificationBadge that the device cannot show a launcher badge.
        switch (manufacturer.toLowerCase()) {
            case "honor":
            case "huawei":
                return setHuaweiBadge(count, activity);
            case "xiaomi":
            case "redmi":
                // These brands report success without doing anything here; their count is attached
                // to the notification in setNotificationBadge through setXiaomiBadge.
                return true;
            case "oppo":
                // The first provider call is tried first, and the broadcast-or-provider fallback
                // runs only when it throws.
                if (!setOPPOBadge(count, activity)) {
                    return setOPPOBadge2(count, activity);
                }
                return true;
            case "vivo":
                return setVivoBadge(count, activity);
            case "htc":
                return setHTCBadge(count, activity);
            case "samsung":
                return setSamsungBadge(count, activity);
            case "sony":
                return setSonyBadge(count, activity);
            case "lenovo":
                return setZukBadge(count, activity);
            default:
                return false;
        }
    }

    /*
    华为(Huawei)
    参数说明:需要设置角标的包名/入口Activity全名
    */
    private static boolean setHuaweiBadge(int badgeNum, Activity context) {
        try {
            // A resolvable launch activity is required, although the bundle below names the
            // package and class explicitly instead of using it.
            if (TextUtils.isEmpty(getLauncherClassName(context))) {
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("package", "com.seltanix.weibu");
            bundle.putString("class", "com.seltanix.weibu.WelcomeActivity");
            bundle.putInt("badgenumber", badgeNum);
            // The launcher settings provider receives the count through its "change_badge" method.
            // If that provider is absent, the call throws and the method reports false.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            LLog.e("联网 华为角标设置异常");
            return false;
        }
        return true;
    }

    /*
     通用：通过带数量的通知设置角标
     */
    public static boolean setNotification(int badgeNum, Context context) {
        // Same notification flow as setNotificationBadge(int, Activity) but without the
        // launcher-badge step; it relies only on the count carried by the notification.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isNotification = PreferenceUtil.getBoolean("isNotification" + PreferenceUtil.getString("userid", ""), true);
        if (notificationManager == null || !isNotification) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            String[] strings = {Manifest.permission.POST_NOTIFICATIONS};
            if (!EasyPermission.build().hasPermission(strings)) {
                EasyPermission.build().requestPermission(strings);
                return false;
            }
        }
        NotificationChannel notificationChannel = new NotificationChannel("muse", "muse", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setShowBadge(true);
        notificationManager.createNotificationChannel(notificationChannel);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        boolean isToolModel = PreferenceUtil.getBoolean("isToolModel", true);
        int flags = 0;
        flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                isToolModel ? notificationIntent : new Intent(context, SociableMainActivity.class), flags);
        Notification notification = new NotificationCompat.Builder(context, "muse")
                .setContentTitle("新消息提醒")
                .setContentText("您有" + badgeNum + "条未读消息")
                .setLargeIcon(decodeNotificationIcon(context.getResources(), R.mipmap.app_icon))
                .setSmallIcon(R.mipmap.app_icon)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setChannelId("muse")
                .setNumber(badgeNum)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .build();

        // A badgeNum of 0 or less cancels the unread notification under the shared notificationId.
        if (badgeNum > 0) {
            notificationManager.notify(notificationId, notification);
        } else {
            notificationManager.cancel(notificationId);
        }
        return true;
    }

    /*
       Oppo(欧珀)
       通过 content provider 设置角标
       */
    private static boolean setOPPOBadge(int badgeNum, Context context) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", badgeNum);
            // The count is passed both as the string argument and in the extras. Failure is
            // detected only through an exception, because the returned Bundle is ignored.
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", String.valueOf(badgeNum), extras);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /*
    Oppo(欧珀)
    有接收者时发送广播，否则通过 content provider 设置角标
    */
    private static boolean setOPPOBadge2(int badgeNum, Context context) {
        try {
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("number", badgeNum);
            intent.putExtra("upgradeNumber", badgeNum);
            // queryBroadcastReceivers decides the route: if any receiver handles the action, the
            // broadcast is sent; otherwise the provider call is repeated with a null argument.
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (resolveInfoList != null && resolveInfoList.size() > 0) {
                context.sendBroadcast(intent);
            } else {
                Bundle extras = new Bundle();
                extras.putInt("app_badge_count", badgeNum);
                context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static boolean setHTCBadge(int badgeNum, Context context) {
        try {
            // Two broadcasts carry the count: one keyed by the launch component in short flattened
            // form, the other by package name. sendBroadcast gives no delivery result, so true
            // only means both were sent.
            ComponentName launcherComponent = getLauncherComponentName(context);
            if (launcherComponent == null) {
                return false;
            }
            Intent intent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            intent.putExtra("com.htc.launcher.extra.COMPONENT", launcherComponent.flattenToShortString());
            intent.putExtra("com.htc.launcher.extra.COUNT", badgeNum);
            context.sendBroadcast(intent);
            Intent shortcutIntent = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
            shortcutIntent.putExtra("packagename", launcherComponent.getPackageName());
            shortcutIntent.putExtra("count", badgeNum);
            context.sendBroadcast(shortcutIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
       三星(Samsung)
    */
    private static boolean setSamsungBadge(int badgeNum, Context context) {
        try {
            String launcherClassName = getLauncherClassName(context);
            // Requires the launch activity class, which the broadcast carries together with the
            // package name and count.
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", badgeNum);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /*
    索尼(Sony)
    只检查是否能获取应用程序入口类的类名，不发送角标
    */

    private static boolean setSonyBadge(int badgeNum, Context context) {
        // badgeNum is never used. The result only reports whether a launch activity class can be
        // resolved, so setCount returns true without changing any badge.
        if (TextUtils.isEmpty(getLauncherClassName(context))) {
            return false;
        }
        return true;
    }

    /**
     * Adds nothing to AsyncQueryHandler beyond passing the ContentResolver to it; nothing in this
     * class creates one.
     */
    public static class SonyAsyncQueryHandler extends AsyncQueryHandler {
        public SonyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }
    }

    /*
       vivo(维沃)
       */
    private static boolean setVivoBadge(int badgeNum, Context context) {
        try {

            String launcherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            // As with the other broadcast helpers, true means the broadcast was sent, not that a
            // launcher applied it.
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", launcherClassName);
            intent.putExtra("notificationNum", badgeNum);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /*
           小米(Xiaomi)
           通过反射设置通知的消息数
        */
    private static void setXiaomiBadge(int badgeNum, Notification notification) {
        try {
            // Reads a field named extraNotification on the runtime Notification class and calls
            // its setMessageCount with 1. Where the field or method does not exist, the exception
            // is only printed, and the caller still posts the notification.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            if (badgeNum > 0) {
                method.invoke(extraNotification, 1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
           zuk(zuk)
        */
    private static boolean setZukBadge(int badgeNum, Context context) {
        try {
            // The provider gets an empty shortcut id list and the count. Unlike the other provider
            // helpers, a null result Bundle counts as failure.
            Bundle extra = new Bundle();
            ArrayList<String> customIds = new ArrayList<String>();
            extra.putStringArrayList("app_shortcut_custom_id", customIds);
            extra.putInt("app_badge_count", badgeNum);
            Uri uri = Uri.parse("content://com.android.badge/badge");
            Bundle result = context.getContentResolver().call(uri, "setAppBadgeCount", null, extra);
            if (result == null) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
