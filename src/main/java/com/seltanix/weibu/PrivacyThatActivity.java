/*
 * Shows the privacy consent layout in a window made translucent. On confirmation it sets up the
 * analytics SDK and social-platform configuration, then closes. The exit button ends the process.
 * Translucency comes from reflective calls to hidden Activity methods, and any failure is only
 * logged.
 */
package com.seltanix.weibu;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.lang.reflect.Method;

public class PrivacyThatActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_that);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        makeWindowTranslucent(PrivacyThatActivity.this);
    }

    /**
     * Reads the activity's options through the hidden getActivityOptions and finds the nested
     * class whose simple name contains TranslucentConversionListener, where the last match wins.
     * It then passes a null listener and those options to convertToTranslucent. All reflective
     * steps share one catch of Throwable, so where these members are absent or blocked, the window
     * keeps only its transparent background.
     */
    public final void makeWindowTranslucent(Activity activity) {
        try {
            // 设置透明背景
            Window window = activity.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.getWindow().getDecorView().setBackground(null);
            // 获取ActivityOptions
            Method getActivityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptionsMethod.setAccessible(true);
            Object activityOptions = getActivityOptionsMethod.invoke(activity);
            // 反射TranslucentConversionListener
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            Method convertToTranslucentMethod = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucentMethod.setAccessible(true);
            convertToTranslucentMethod.invoke(activity, null, activityOptions);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void confirmTap(View view) {
        // SDK and platform setup runs only after the user confirms; the screen then finishes.
        UMConfigure.init(PrivacyThatActivity.this, "", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setSinaWeibo("", "", "http://weibo-callback.example/auth.php");
        PlatformConfig.setQQZone("", "");
        finish();
    }

    public void exitApp(View view) {
        // Ends the whole process, not just this activity.
        System.exit(0);
    }
}
