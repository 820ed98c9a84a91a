/*
 * Draws the image clipped to a rounded rectangle, to an oval filling the view, or to a centred
 * circle as wide as the view's shorter side, then strokes an optional border along the same
 * outline. The shape settings are read once in the constructor, and onDraw rebuilds the bounds and
 * clip path from the current size on every draw. When both isCircle and isOval are set, the square
 * circle bounds win.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.seltanix.weibu.R;

/**
 * Image view with rounded corners (cornerRadius), or cut to a circle (isCircle) or an oval
 * (isOval), with an optional border (borderWidth, borderColor).
 */
public class RadiusImageView extends AppCompatImageView {

    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private boolean circle;
    private boolean oval;
    private float borderWidth;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, defStyleAttr, 0);
        cornerRadius = a.getDimension(R.styleable.RadiusImageView_cornerRadius, 0);
        circle = a.getBoolean(R.styleable.RadiusImageView_isCircle, false);
        oval = a.getBoolean(R.styleable.RadiusImageView_isOval, false);
        borderWidth = a.getDimension(R.styleable.RadiusImageView_borderWidth, 0);
        borderPaint.setColor(a.getColor(R.styleable.RadiusImageView_borderColor, 0));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        if (circle) {
            float size = Math.min(getWidth(), getHeight());
            // A circle gets a square of the shorter side, centred; for example, a 200 by 100 view
            // gives (50, 0, 150, 100).
            bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2,
                    (getWidth() + size) / 2, (getHeight() + size) / 2);
        }
        clip.reset();
        if (circle || oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Save and restore confine the clip to the image alone, so the border drawn below is not
        // cut by it.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            float half = borderWidth / 2;
            // A stroke straddles its path, so the outline moves in by half the width to keep the
            // whole stroke inside the clipped shape; a 4 px border insets by 2.
            bounds.inset(half, half);
            borderPaint.setStrokeWidth(borderWidth);
            if (circle || oval) {
                canvas.drawOval(bounds, borderPaint);
            } else {
                // The corner radius shrinks by the same half so it follows the inset, e.g. 10 with
                // a 4 px border gives 8; the floor of 0 covers borders wider than twice the
                // radius.
                canvas.drawRoundRect(bounds, Math.max(0, cornerRadius - half), Math.max(0, cornerRadius - half), borderPaint);
            }
        }
    }
}
