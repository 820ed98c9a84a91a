/*
 * Builds a top-anchored centre crop by hand. Every constructor forces the scale type to MATRIX,
 * and updateMatrix rebuilds one reused Matrix whenever the drawable or the view size changes. Both
 * triggers are needed: a drawable set before layout has no size to fit yet, and a resize keeps the
 * old drawable.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen background picture (the AI role's portrait): it fills the view keeping its aspect
 * ratio, centred across and held at the top, so what is cut off is at the sides or the bottom.
 */
public class FullImage extends AppCompatImageView {

    private final Matrix fill = new Matrix();

    public FullImage(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public FullImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public FullImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio makes the picture cover both sides. For example, a 1000x2000 picture in
        // a 1080x1920 view takes max(1.08, 0.96) = 1.08 and becomes 1080x2160, so 240 is cut from
        // the bottom.
        float scale = Math.max((float) width / drawable.getIntrinsicWidth(),
                (float) height / drawable.getIntrinsicHeight());
        // setScale overwrites the whole matrix, so the translation from an earlier call does not
        // pile up.
        fill.setScale(scale, scale);
        // Shifting across by half the overflow centres the picture; the shift is negative when the
        // picture is wider than the view. The vertical shift of 0 keeps the top edge in place.
        fill.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2, 0);
        setImageMatrix(fill);
    }
}
