/*
 * Draws a two-layer bar. The constructor reads the colours and the maximum from the
 * LineBottomProView style attributes, falls back to fixed defaults, and sets the bar height to 3
 * dp. onMeasure asks for just the bar plus vertical padding, and onDraw paints the full track,
 * then the filled share on top of it. setMaxProgress and setProgress only store the value and
 * invalidate, so the next draw shows it.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.seltanix.weibu.R;

/**
 * Thin progress line along the bottom of the view (the upgrade download): the track in the
 * background colour, the part done out of maxProgress in the progress colour.
 */
public class LineBottomProView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressColor;
    private int backgroundColor;
    private double maxProgress;
    private double progress;
    private final float lineHeight;

    public LineBottomProView(Context context) {
        this(context, null);
    }

    public LineBottomProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBottomProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineBottomProView, defStyleAttr, 0);
        progressColor = a.getColor(R.styleable.LineBottomProView_progress_color, Color.parseColor("#3366FF"));
        backgroundColor = a.getColor(R.styleable.LineBottomProView_progress_color_background, Color.parseColor("#EEEEEE"));
        maxProgress = a.getFloat(R.styleable.LineBottomProView_progress_max, 100);
        // The TypedArray is returned once every attribute has been read from it.
        a.recycle();
        // Converts 3 dp to pixels. For example, density 2.75 gives 8.25 px, which onMeasure rounds
        // up to 9.
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(lineHeight) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize gives the spec's size for both AT_MOST and EXACTLY, so the width fills
        // whatever the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar sits against the bottom padding, so any extra height from the layout stays empty
        // above it.
        float top = getHeight() - getPaddingBottom() - lineHeight;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        paint.setColor(backgroundColor);
        canvas.drawRect(left, top, left + width, top + lineHeight, paint);
        // The share done is clamped to 0..1, and a maximum of zero or less draws no fill. For
        // example, progress 45 of 60 fills 0.75 of the width.
        double done = maxProgress > 0 ? Math.max(0, Math.min(1, progress / maxProgress)) : 0;
        paint.setColor(progressColor);
        canvas.drawRect(left, top, left + (float) (width * done), top + lineHeight, paint);
    }
}
