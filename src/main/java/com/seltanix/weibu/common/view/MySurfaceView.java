/*
 * Turns the finger's height into gear broadcasts and draws the pad on its own surface.
 * onTouchEvent maps each down or move to a gear through gearAt and broadcasts only when the gear
 * differs from the last one sent. sendGear stores that gear in the field render reads to shade the
 * band. Drawing waits on two flags: surfaceReady, set by the holder callbacks, and resumed, set by
 * onResume and onPause.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Touch pad of the breakpoint control (断点调节): the height of the finger picks a vibration gear,
 * 0 at the bottom to 9 at the top, and each new gear is broadcast as "DelimitValue" with the
 * extra "NowGear"; lifting the finger broadcasts -1. The pad is the size setScreenSize gives it;
 * between onPause and onResume it ignores touches.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public static final String ACTION = "DelimitValue";
    public static final String EXTRA_GEAR = "NowGear";
    public static final int GEARS = 10;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int screenWidth;
    private int screenHeight;
    /**
     * Starts true, so the pad works without any call to onResume.
     */
    private boolean resumed = true;
    private boolean surfaceReady;
    /**
     * A gear of -1 means no finger is down, and it is also the value broadcast when the finger
     * lifts.
     */
    private int gear = -1;
    private float touchX;
    private float touchY;

    public MySurfaceView(Context context) {
        super(context);
        init();
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getHolder().addCallback(this);
        linePaint.setColor(Color.parseColor("#33FFFFFF"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchPaint.setColor(Color.parseColor("#E7646C"));
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        requestLayout();
    }

    public void onResume() {
        resumed = true;
        render();
    }

    public void onPause() {
        resumed = false;
        // the next touch after resuming starts afresh
        gear = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from setScreenSize, the normal SurfaceView measuring applies.
        if (screenWidth > 0 && screenHeight > 0) {
            setMeasuredDimension(resolveSize(screenWidth, widthMeasureSpec), resolveSize(screenHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while paused or unsized declines the gesture, so its later events do not
        // come here. The height check also keeps gearAt from dividing by zero.
        if (!resumed || getHeight() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int now = gearAt(touchY);
                // Only a change of gear is broadcast, so moving within one band sends nothing,
                // though the circle is still redrawn to follow the finger.
                if (now != gear) {
                    sendGear(now);
                }
                render();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting always broadcasts -1, even when the gear is already -1.
                sendGear(-1);
                render();
                return true;
            default:
                return true;
        }
    }

    /** Gear for a height on the pad: the pad is cut into GEARS bands, the top one the strongest. */
    private int gearAt(float y) {
        // Scales the distance from the bottom into bands. For example, height 1000 and y 250 give
        // 750 * 10 / 1000 = 7.5, truncated to gear 7. The clamp covers fingers dragged above or
        // below the pad, and y exactly 0, which would give 10.
        int band = (int) ((getHeight() - y) * GEARS / getHeight());
        return Math.max(0, Math.min(GEARS - 1, band));
    }

    private void sendGear(int gear) {
        this.gear = gear;
        Intent intent = new Intent(ACTION);
        // Restricts the broadcast to receivers in this app's own package.
        intent.setPackage(getContext().getPackageName());
        intent.putExtra(EXTRA_GEAR, gear);
        getContext().sendBroadcast(intent);
    }

    private void render() {
        if (!surfaceReady || !resumed) {
            return;
        }
        // lockCanvas can return null when the surface is not available, and then nothing is drawn.
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.BLACK);
            // Nine lines split the height into GEARS equal bands.
            float band = getHeight() / (float) GEARS;
            for (int i = 1; i < GEARS; i++) {
                canvas.drawLine(0, band * i, getWidth(), band * i, linePaint);
            }
            if (gear != -1) {
                // the band of the gear, and the finger
                touchPaint.setAlpha(60);
                // Gear 0 is the bottom band. For example, height 1000 and gear 7 give a band of
                // 100 and a top of 1000 - 800 = 200.
                float top = getHeight() - band * (gear + 1);
                canvas.drawRect(0, top, getWidth(), top + band, touchPaint);
                touchPaint.setAlpha(255);
                canvas.drawCircle(touchX, touchY, band / 2, touchPaint);
            }
        } finally {
            // The canvas is posted in finally, so the surface is released even if drawing throws.
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        render();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        render();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // render checks this flag, so no canvas is locked once the surface is gone.
        surfaceReady = false;
    }
}
