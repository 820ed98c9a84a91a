/*
 * Slows RecyclerView smooth scrolling. Each smoothScrollToPosition call builds a new
 * LinearSmoothScroller with a fixed speed and hands it to startSmoothScroll, which stops any
 * scroll already running.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLayoutManager extends LinearLayoutManager {

    public SmoothLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel, giving 180 ms per inch. At 480 dpi it is 0.375
                // ms per pixel, so a 1000-pixel move takes about 375 ms before deceleration.
                return 180f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
