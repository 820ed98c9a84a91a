// Stand-in for the YdSDK ad SDK utilities: a blurred backdrop behind an ad image.
package com.yd.saas.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageUtils {
    private ImageUtils() {
    }

    /** Blurs by drawing the image at 1/16 size and letting the view scale it back up with filtering. */
    public static void setBlurImage(ImageView view, Drawable drawable) {
        if (view == null || drawable == null) return;
        int w = Math.max(1, drawable.getIntrinsicWidth() / 16);
        int h = Math.max(1, drawable.getIntrinsicHeight() / 16);
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, w, h);
        copy.draw(new Canvas(small));
        BitmapDrawable blurred = new BitmapDrawable(view.getResources(), small);
        blurred.setFilterBitmap(true);
        view.setImageDrawable(blurred);
    }
}
