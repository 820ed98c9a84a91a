/*
 * ViewPager whose swiping can be switched off through setPagingEnabled; touch handling returns
 * false while paging is disabled. It also has a helper to check the tab button matching a page.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class CustomViewPager extends ViewPager {

    /**
     * Paging is enabled by default.
     */
    private boolean isPagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // IllegalArgumentException from the superclass touch handling is caught and printed, and
        // the event is reported as not handled.
        try {

            // Short-circuit: while paging is disabled, super is never called, so swipes are
            // neither intercepted nor consumed.
            return this.isPagingEnabled && super.onInterceptTouchEvent(ev);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return this.isPagingEnabled && super.onTouchEvent(event);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 设置选中的tab
     */
    public void setChecked(HashMap<Integer, RadioButton> hashMap, int position) {
        // Only the button stored under key position is set checked; other buttons are left as they
        // are. Keys are read as 0 to size − 1, so a position outside that range checks nothing.
        for (int i = 0; i < hashMap.size(); i++) {
            if (position == i) {
                // 设置状态 RadioButton 的check方法来改变状态 如果循环到哪个就是选中状态为true
                hashMap.get(i).setChecked(true);
            }
        }
    }

    /**
     * true: viewpager页面可以滑动
     * false: viewpager页面禁止滑动
     */
    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }

}
