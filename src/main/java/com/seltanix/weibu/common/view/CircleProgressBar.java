/*
 * Draws a ring as two arcs: a full circle in the first colour, then the progress arc over it in
 * the second. Colours and stroke width come from the CircleProgressBar styleable attributes, with
 * light grey, blue and 4 dp as defaults, and the setters change them and redraw. The ring is the
 * largest square that fits inside the padding, centred and inset by half the stroke so the stroke
 * stays inside the view.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.seltanix.weibu.R;

/**
 * Ring progress (0 to 100): the ring in the first colour, the part done in the second, from the
 * top clockwise. The recording screens advance it while a greeting is recorded.
 */
public class CircleProgressBar extends View {

    public static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int firstColor;
    private int secondColor;
    private float circleWidth;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        firstColor = a.getColor(R.styleable.CircleProgressBar_firstColor, Color.LTGRAY);
        secondColor = a.getColor(R.styleable.CircleProgressBar_secondColor, Color.BLUE);
        // getDimension returns pixels, so the 4 dp default is multiplied by the screen density
        // here.
        circleWidth = a.getDimension(R.styleable.CircleProgressBar_circleWidth,
                4 * getResources().getDisplayMetrics().density);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        // The round cap also rounds both ends of the progress arc.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        invalidate();
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        invalidate();
    }

    /**
     * Values past the ends are held at 0 and 100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = circleWidth / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Example: 200 × 120 px with no padding and a 10 px stroke gives size 120, left 40 and top
        // 0, and an oval from (45, 5) to (155, 115).
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setStrokeWidth(circleWidth);
        paint.setColor(firstColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(secondColor);
        // The arc starts at -90°, the top of the ring; a progress of 25 sweeps 360 × 25 / 100 =
        // 90° clockwise.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
