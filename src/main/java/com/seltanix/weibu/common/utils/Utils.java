/*
 * Static helpers for screens: drawables with bounds, tap throttling, dp conversion, time and text
 * formatting, bitmaps of views, reading assets, install checks and opening notification settings.
 * isSet, isSmrz and isSexByy read the UserInfoBean saved by SharedPreferencesUtils. isWszl takes
 * the user from the caller, and showSyqXz reads the saved ConfigBean. Each check shows a toast or
 * a dialog and returns false when the user may not go on, so callers run the action only on true.
 * The click throttles keep their last times in static fields that all callers share.
 */
package com.seltanix.weibu.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.common.bean.SyqAppBannerBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 通用工具：尺寸、时间、防连点、资源读取，以及社交操作前对当前用户的检查。
 */
public class Utils {
    /**
     * Every caller of isFastClick(int) shares this value, so a tap on one button can swallow a tap
     * on another inside the window.
     */
    private static long lastClickTime;
    /**
     * Holds one last-accepted time per key; entries are never removed, so the map grows by one per
     * distinct key.
     */
    private static final Map<String, Long> lastClickTimes = new HashMap<>();

    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables draws nothing for a drawable without bounds.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * true when the previous accepted click was less than ms ago; the caller then drops the tap.
     * Only accepted clicks restart the window.
     */
    public static boolean isFastClick(int ms) {
        long now = System.currentTimeMillis();
        // Example with ms 500: a click accepted at 1000 makes a tap at 1400 return true and leave
        // 1000, and a tap at 1600 is accepted and becomes the new mark.
        if (now - lastClickTime < ms) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Like isFastClick(int), with a separate window per key.
     */
    public static boolean isFastClick(int ms, String key) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(key);
        if (last != null && now - last < ms) {
            return true;
        }
        lastClickTimes.put(key, now);
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value for positive input: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getTime(long millis, String pattern) {
        // A formatter is built on every call, so calls from different threads share no
        // SimpleDateFormat state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 秒数转 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String getTimeMode(long seconds) {
        long h = seconds / 3600;
        // Example: 3725 s gives h 1, m 2, s 5 and "01:02:05", while 125 s gives "02:05".
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /**
     * 秒数转 "X天X小时"；不足一天只有小时
     */
    public static String getDayHours(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Minutes and seconds are dropped: 90061 s is 1 day and 3661 s, which gives "1天1小时".
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        return days > 0 ? days + "天" + hours + "小时" : hours + "小时";
    }

    /**
     * A random 9-digit number, used as a call room id.
     */
    public static String genRandomNum() {
        // nextInt(900000000) returns 0 to 899999999, so the result runs from 100000000 to
        // 999999999 and always has nine digits; ids are not checked for clashes.
        return String.valueOf(100000000 + new Random().nextInt(900000000));
    }

    public static boolean isNumeric(String str) {
        // matches needs the whole string to be ASCII digits 0-9, with no sign, no decimal point
        // and no length limit.
        return !TextUtils.isEmpty(str) && str.matches("\\d+");
    }

    /**
     * 中国大陆手机号
     */
    public static boolean checkPhone(String phone) {
        // Eleven digits: a leading 1, a second digit from 3 to 9, then nine more.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff drops the sign, so a byte of -1 prints as "ff" and not as a negative
            // number.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Writes each character outside the Basic Multilingual Plane (emoji) as an HTML entity, so
     * that Html.fromHtml keeps it; null gives "".
     */
    public static String emojiJudge(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                // Example: U+1F600 is a surrogate pair in the String and becomes "&#128512;".
                sb.append("&#").append(cp).append(';');
            } else {
                sb.append((char) cp);
            }
            // Stepping by charCount takes both halves of a surrogate pair together.
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * text with [start, end) in color; a size above 0 also sets that text size in px.
     */
    public static Spannable getSpanText(String text, int start, int end, int size, int color) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within text, or setSpan throws.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (size > 0) {
            span.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Draws the laid-out view into a bitmap, over bgColor when it is not 0.
     */
    public static Bitmap createBitmapByView(Context context, View view, int bgColor) {
        // A view that has not been laid out has width or height 0, and the 1 px minimum keeps
        // createBitmap from throwing for it.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (bgColor != 0) {
            canvas.drawColor(bgColor);
        }
        // Draws the view at its current size only; nothing here measures it or lays it out.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * assets 下文本文件的内容；读不到时为空串
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line breaks and none are added back, so the lines come out
                // joined.
                sb.append(line);
            }
        } catch (IOException e) {
            LLog.e("getJson", fileName + " " + e);
        }
        return sb.toString();
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        // TIM counts as a QQ client as well.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开本应用的通知设置
     */
    public static void gotoNotificationSetting(Activity activity) {
        Intent intent = new Intent();
        // Android 8.0 and later have a page for one app's notification settings; earlier versions
        // open the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    private static UserInfoBean getUser(Context context) {
        return SharedPreferencesUtils.getInstance(context).loadObjectData(UserInfoBean.class);
    }

    /**
     * 是否已填写头像昵称（is_set 为 0 表示未填写）；未填写时提示并返回 false
     */
    public static boolean isSet(Context context) {
        UserInfoBean user = getUser(context);
        // A missing saved user counts as not set.
        if (user == null || user.getIs_set() == 0) {
            ToastUtil.toastShortMessage("请先完善头像和昵称", context);
            return false;
        }
        return true;
    }

    /**
     * 实名认证：女性用户须为真人认证用户（isRealUser 2）且已认证完成（isComplete 1），
     * 与聊天页发送模板前的规则相同；未通过时提示并返回 false
     */
    public static boolean isSmrz(Context context) {
        UserInfoBean user = getUser(context);
        // A missing saved user passes, as does any user whose sex is not 2.
        if (user != null && user.getSex() == 2 && (user.getIsRealUser() != 2 || user.getIsComplete() != 1)) {
            ToastUtil.toastShortMessage("请先完成实名认证", context);
            return false;
        }
        return true;
    }

    /**
     * 资料性别与认证性别（realSex，0 为未认证）不一样时提示并返回 false
     */
    public static boolean isSexByy(Context context) {
        UserInfoBean user = getUser(context);
        // A missing user or a realSex of 0 passes.
        if (user != null && user.getRealSex() != 0 && user.getRealSex() != user.getSex()) {
            ToastUtil.toastShortMessage("您的资料性别与认证性别不一致，暂不能操作", context);
            return false;
        }
        return true;
    }

    /**
     * 是否已完善资料；未完善时提示并返回 false
     */
    public static boolean isWszl(Context context, UserInfoBean user) {
        if (user == null || user.getIsProfileCompleted() != 1) {
            ToastUtil.toastShortMessage("请先完善资料", context);
            return false;
        }
        return true;
    }

    /**
     * When the server config asks for it (toSyqAppPop shown), a dialog offering that app's download is
     * shown instead of the feature and false is returned; otherwise true.
     */
    public static boolean showSyqXz(Context context) {
        ConfigBean config = SharedPreferencesUtils.getInstance(context).loadObjectData(ConfigBean.class);
        // No saved config or no popup entry lets the feature go on.
        SyqAppBannerBean pop = config == null ? null : config.getToSyqAppPop();
        if (pop == null || !pop.isShow()) {
            return true;
        }
        // The dialog needs a context that can show one, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle(pop.getTitle())
                .setMessage(pop.getDesc())
                .setNegativeButton("取消", null)
                .setPositiveButton("下载", (dialog, which) -> {
                    // toUrl is preferred and url is used when it is empty; with neither set, the
                    // button only closes the dialog.
                    String url = !TextUtils.isEmpty(pop.getToUrl()) ? pop.getToUrl() : pop.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
        // false is returned at once, so the choice made in the dialog never reaches the caller.
        return false;
    }
}
