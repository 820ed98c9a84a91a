/*
 * A horizontal row of page dots for the emoji pager. init builds one dot per page, and playTo
 * highlights a single dot.
 */
package com.seltanix.weibu.common.tencent.face;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltanix.weibu.R;

/**
 * 表情面板下方的页码圆点，当前页的点高亮
 */
public class EmojiIndicatorView extends LinearLayout {

    private final int mDotSize;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The 6dp dot size, converted to pixels, sets both the dot size and the spacing between
        // dots.
        mDotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    public void init(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            // Half a dot of margin on each side, so neighbouring dots sit one dot width apart.
            params.leftMargin = mDotSize / 2;
            params.rightMargin = mDotSize / 2;
            addView(dot, params);
        }
        // After rebuilding, the first dot is highlighted to match a pager on page 0; init(0)
        // leaves no dots at all.
        playTo(0);
    }

    public void playTo(int position) {
        // A position out of range leaves every dot unselected.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position
                    ? R.mipmap.indicator_point_select : R.mipmap.indicator_point_nomal);
        }
    }
}
