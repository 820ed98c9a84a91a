/*
 * Each call reads the context's display metrics again; the private constructor keeps the class
 * static-only.
 */
package screen;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public final class ScreenSizeUtil {

    private ScreenSizeUtil() {
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
