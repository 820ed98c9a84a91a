/*
 * Wraps children into rows. setAdapter turns adapter items into child views with click handlers.
 * onMeasure walks the visible children, adding their widths with margins until the next one would
 * pass the inner width, and onLayout repeats the same walk to place them. Both passes must break
 * rows at the same points, so the wrap rules in onMeasure and onLayout have to change together.
 * The layout-param overrides make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit (tag lists). The children come from an adapter; a tap on one gives its position.
 */
public class FlowLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Shows one child per item of the adapter, in place of the children shown so far.
     */
    public void setAdapter(ListAdapter adapter) {
        // Old children are removed first, so a second call replaces them rather than appending.
        // The adapter is not kept, so later data changes need another call.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each listener captures its own copy of the position, because the lambda cannot
            // capture the changing loop variable.
            final int position = i;
            // Passing null as the view to reuse means each item gets a view of its own.
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width sets no wrapping limit, so every child falls on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent's full spec, not against the space left in
            // the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 guard keeps a child wider than maxWidth on a row of its own
            // instead of leaving an empty row before it. For example, maxWidth 300 with children
            // 120, 120 and 120 gives rows of 240 and 120.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is closed only here, after the loop, and padding is added once to the
        // widest row and to the summed row heights.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY size and clamps to an AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, measured against the right edge inside
            // the padding. Here left > paddingLeft plays the role of lineWidth > 0.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            // The margins shift the child inside its slot, and the slot width added to left below
            // includes them.
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added, so the MarginLayoutParams
        // casts in measure and layout hold.
        return p instanceof MarginLayoutParams;
    }
}
