/*
 * Creates every adapter view in onMeasure when there are no children, measures each at its natural
 * width, and lays them side by side in onLayout, shifted left by scrollX. Drags change scrollX
 * directly, while flings feed a Scroller whose positions computeScroll applies each frame. Both
 * clamp to 0..maxScrollX, which onLayout recomputes from the total child width. A changed or new
 * adapter drops all children and returns to the start, so the next measure rebuilds them. A tap
 * maps to the child under the touch's x.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right that scrolls and flings sideways. Rows come from the adapter, all
 * at once (the lists it shows are short: photos, app icons); a tap on a row calls the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Current horizontal offset in pixels, from 0 to maxScrollX.
     */
    private int scrollX;
    /**
     * How far the content overflows the padded width; it is 0 when everything fits, which leaves
     * no room to scroll.
     */
    private int maxScrollX;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a fling in progress.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the last move reversed: dragging the finger left gives a positive
                // value and scrolls toward later rows.
                scrollToX(scrollX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling has negative velocity but should
                // raise scrollX. The fling's bounds keep it within 0..maxScrollX.
                scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only x is compared, against child bounds that already include the scroll
                    // shift. The child index serves as the adapter position because children are
                    // added in adapter order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void reset() {
        // With no children left, onMeasure rebuilds every view from the adapter on the next pass.
        removeAllViewsInLayout();
        scrollX = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int tallest = 0;
        // Views are created only when there are no children, so the same views are reused until
        // reset clears them.
        if (adapter != null && getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Children without their own params wrap their width and fill the height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        // Children get no width limit. Their height is capped at the parent's size unless the
        // parent's height is unspecified.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // When the height is not exact, the view wraps to the tallest child plus vertical padding;
        // the width stays as the superclass measured it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), tallest + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft() - scrollX;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
            contentWidth += w;
        }
        // Example: three 200px children in a 450px view with 25px padding on each side give 600 −
        // 400 = 200px of scroll.
        maxScrollX = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollToX(int x) {
        // Changing scrollX only requests a new layout; onLayout moves the children instead of
        // View.scrollTo.
        scrollX = Math.max(0, Math.min(x, maxScrollX));
        requestLayout();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame of a fling applies the Scroller's position and asks for another frame
            // until the Scroller reports it has finished.
            scrollToX(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = gestureDetector.onTouchEvent(ev);
        // The detector sees every event before the children, so drags and flings work even over
        // clickable rows; the result is true if either side handled the event.
        return super.dispatchTouchEvent(ev) || handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the gesture's later events coming to this view once the down
        // reaches it.
        return true;
    }
}
