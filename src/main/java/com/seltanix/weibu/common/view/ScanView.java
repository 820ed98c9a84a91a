/*
 * Draws centred rings and an optional cross. While scanning, it also draws a sweep-gradient disc
 * whose rotation advances by speed degrees per frame. The animation drives itself: each onDraw
 * made while scanning advances the angle and asks for another frame. setStartScan starts that
 * loop, while setScanStop and detaching clear the flag so the next draw posts no more frames. The
 * gradient shader only exists after the first size change, so no beam is drawn before the view has
 * a size.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.seltanix.weibu.R;

/**
 * Radar shown while the app looks for a match: rings (circleNum, circleColor), an optional cross
 * and, between setStartScan and setScanStop, a beam (sweepColor) turning at speed degrees a
 * frame.
 */
public class ScanView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix rotation = new Matrix();
    /**
     * The circleNum value is read as a float, truncated, and kept at least 1, so the ring spacing
     * in onDraw never divides by zero.
     */
    private final int circleNum;
    private final int sweepColor;
    private final float speed;
    private final boolean showCross;
    private float degrees;
    private boolean scanning;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScanView, defStyleAttr, 0);
        circlePaint.setColor(a.getColor(R.styleable.ScanView_circleColor, Color.parseColor("#66FFFFFF")));
        circleNum = Math.max(1, (int) a.getFloat(R.styleable.ScanView_circleNum, 3));
        sweepColor = a.getColor(R.styleable.ScanView_sweepColor, Color.parseColor("#3366FF"));
        speed = a.getFloat(R.styleable.ScanView_speed, 3);
        showCross = a.getBoolean(R.styleable.ScanView_showCross, false);
        a.recycle();
        circlePaint.setStyle(Paint.Style.STROKE);
        // Lines one density-independent pixel wide.
        circlePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setStartScan() {
        // The first frame is requested only when not already scanning; later frames come from
        // onDraw.
        if (!scanning) {
            scanning = true;
            postInvalidateOnAnimation();
        }
    }

    public void setScanStop() {
        scanning = false;
        // A final redraw without the beam; since scanning is false, that draw posts no further
        // frame.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilt on every size change so the gradient stays centred on the view.
        super.onSizeChanged(w, h, oldw, oldh);
        // the beam fades from clear to sweepColor over a quarter turn
        sweepPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.TRANSPARENT, Color.TRANSPARENT, sweepColor},
                new float[]{0f, 0.75f, 1f}));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag ends the frame loop; after reattaching, the beam stays off until
        // setStartScan is called again.
        scanning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves a stroke width of margin so the outer ring is not cut at the edge; a 300 by 200
        // view at density 2 gives radius 98.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        for (int i = 1; i <= circleNum; i++) {
            // The rings are evenly spaced out to the radius; with 3 rings and radius 90, they have
            // radii 30, 60 and 90.
            canvas.drawCircle(cx, cy, radius * i / circleNum, circlePaint);
        }
        if (showCross) {
            canvas.drawLine(cx - radius, cy, cx + radius, cy, circlePaint);
            canvas.drawLine(cx, cy - radius, cx, cy + radius, circlePaint);
        }
        // The shader is null until onSizeChanged has run.
        if (scanning && sweepPaint.getShader() != null) {
            // Turns the gradient about the centre, so the bright edge of the beam sweeps round.
            rotation.setRotate(degrees, cx, cy);
            sweepPaint.getShader().setLocalMatrix(rotation);
            canvas.drawCircle(cx, cy, radius, sweepPaint);
            // Modulo keeps the angle below 360; for example, 359 plus 3 gives 2.
            degrees = (degrees + speed) % 360;
            postInvalidateOnAnimation();
        }
    }
}
