/*
 * Reports when scrolling reaches either edge of the single child. onScrollChanged compares the new
 * vertical offset with zero and with the child's height, then calls the listener set through
 * setOnScrollChangeListener. Neither callback remembers that it has fired, so each scroll step
 * that lands on an edge calls it again.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when the content reaches its top or its end (profile
 * screens switch their title bar between transparent and solid on these).
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }

    private OnScrollChangeListener onScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener or no child there is nothing to report or measure against, and
        // getChildAt(0) below depends on this child-count check.
        if (onScrollChangeListener == null || getChildCount() == 0) {
            return;
        }
        // An offset of zero or less wins over the end test, so content shorter than the view
        // reports only its start.
        if (t <= 0) {
            onScrollChangeListener.onScrollToStart();
        } else if (t + getHeight() - getPaddingTop() - getPaddingBottom() >= getChildAt(0).getHeight()) {
            // End test: the offset plus the inner height reaches the child's height. For example,
            // t 1200 in an 820-high view with 10 padding at top and bottom gives 2000, which
            // matches a 2000-high child.
            onScrollChangeListener.onScrollToEnd();
        }
    }
}
