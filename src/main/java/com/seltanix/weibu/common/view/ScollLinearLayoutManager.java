/*
 * A LinearLayoutManager whose smooth scrolls run at an adjustable pace: smoothScrollToPosition
 * builds a LinearSmoothScroller whose speed comes from the MILLISECONDS_PER_INCH field, and
 * setSpeedSlow overwrites that field.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 以可调节的速度平滑滚动到指定的位置
 */
public class ScollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Time per inch of travel, so larger values give slower scrolls.
     */
    private float MILLISECONDS_PER_INCH = 25f;

    private Context context;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;

    }

    public void setSpeedSlow(float speed) {
        // This replaces the value rather than adding to it; for example, density 3 and speed 10
        // give 0.9 + 10 = 10.9.
        MILLISECONDS_PER_INCH = context.getResources().getDisplayMetrics().density * 0.3f + speed;
    }

    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(
                recyclerView.getContext()) {
            // Direction toward the target is delegated to this layout manager.
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScollLinearLayoutManager.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            // 返回：滑过1px时经历的时间(ms)
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                // For example, 25 / 2.0 gives 12.5.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }

        };
        // The target is set before the scroller is started.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }


}
