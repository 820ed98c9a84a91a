package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Phone vibration that follows the device's rhythm. The last vibrator used is kept so that
 * cancelVibrate() can stop it.
 */
public class VibrateUtils {
    private static Vibrator vibrator;

    /**
     * Vibrates for milliseconds at amplitude (1-255, clamped; where amplitude is not supported the
     * default strength is used).
     */
    public static void vibrate(Context context, long milliseconds, int amplitude) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int a = Math.max(1, Math.min(255, amplitude));
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, vibrator.hasAmplitudeControl() ? a : VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void cancelVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
