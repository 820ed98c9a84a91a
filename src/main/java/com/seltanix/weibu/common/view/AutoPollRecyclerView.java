package com.seltanix.weibu.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls by itself, a couple of pixels every timeAutoPoll ms, between start
 * and stop (the ticker of members on the VIP screen). A touch pauses it; it goes on when the
 * finger lifts. The adapter is expected to repeat its items so the ticker never runs out.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final int STEP = 2;

    private long timeAutoPoll = 16;
    private boolean running;
    private boolean canRun;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                scrollBy(STEP, STEP);
                postDelayed(this, timeAutoPoll);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTimeAutoPoll(long timeAutoPoll) {
        this.timeAutoPoll = timeAutoPoll;
    }

    public void start() {
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(poll, timeAutoPoll);
    }

    public void stop() {
        running = false;
        canRun = false;
        removeCallbacks(poll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    running = false;
                    removeCallbacks(poll);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
