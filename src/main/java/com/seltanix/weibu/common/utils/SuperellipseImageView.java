/*
 * Clips an image view's drawing to a superellipse that fills its bounds. Each size change rebuilds
 * one shared Path from sampled points. onDraw then clips the canvas to that path around the normal
 * image drawing, and draws unclipped while the path is still empty.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a superellipse (|x|^4 + |y|^4 = 1, the rounded-square "squircle" of
 * avatars).
 */
public class SuperellipseImageView extends AppCompatImageView {
    private static final double EXPONENT = 4;
    private static final int STEPS = 90;
    private final Path path = new Path();

    public SuperellipseImageView(Context context) {
        super(context);
    }

    public SuperellipseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperellipseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        float a = w / 2f;
        float b = h / 2f;
        // STEPS * 4 gives 360 segments, and i runs to 360 inclusive, so the last point at t = 2π
        // repeats the first.
        for (int i = 0; i <= STEPS * 4; i++) {
            double t = 2 * Math.PI * i / (STEPS * 4);
            double cos = Math.cos(t);
            double sin = Math.sin(t);
            // The power is 2 / 4 = 0.5, so at t = π/4 a cos of about 0.707 gives about 0.84 of the
            // half-width, where a circle would give 0.707; this pushes the curve toward the
            // corners.
            float x = (float) (a + a * Math.signum(cos) * Math.pow(Math.abs(cos), 2 / EXPONENT));
            float y = (float) (b + b * Math.signum(sin) * Math.pow(Math.abs(sin), 2 / EXPONENT));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // save and restoreToCount keep the clip from reaching anything drawn on this canvas after
        // the view.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
