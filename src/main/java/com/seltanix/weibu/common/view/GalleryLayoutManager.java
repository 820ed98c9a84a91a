package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Gallery of a RecyclerView (the AI role picker): items in a row, the one in the middle is the
 * selected one. Scrolling snaps an item to the middle, the first and last item can reach it too,
 * each item is transformed by how far it is from the middle, and the listener hears of each new
 * selection (also of the first one, once the items are laid out).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        /**
         * @param fraction how far the item's centre is from the middle, in item widths: 0 in the
         *                 middle, -1 one place left, 1 one place right
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        /**
         * @param before the other items on screen, no longer selected
         */
        void onItemSelected(RecyclerView recyclerView, ArrayList<View> before, View item, int position);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * @param orientation HORIZONTAL (0) or VERTICAL (1)
     */
    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != 0 && position != state.getItemCount() - 1) {
                    return;
                }
                // room so the first and the last item can sit in the middle
                if (view.getMeasuredWidth() == 0) {
                    view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
                }
                if (getOrientation() == HORIZONTAL) {
                    int space = Math.max(0, (parent.getWidth() - view.getMeasuredWidth()) / 2);
                    outRect.left = position == 0 ? space : 0;
                    outRect.right = position == state.getItemCount() - 1 ? space : 0;
                } else {
                    int space = Math.max(0, (parent.getHeight() - view.getMeasuredHeight()) / 2);
                    outRect.top = position == 0 ? space : 0;
                    outRect.bottom = position == state.getItemCount() - 1 ? space : 0;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchSelection();
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Scrolls smoothly until the item at position is in the middle; the selection follows when
     * the scroll stops.
     */
    public void setScrollItem(RecyclerView recyclerView, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
        if (selectedPosition == RecyclerView.NO_POSITION && getChildCount() > 0 && recyclerView != null) {
            recyclerView.post(this::dispatchSelection);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float fraction;
            if (getOrientation() == HORIZONTAL) {
                float centre = (child.getLeft() + child.getRight()) / 2f;
                fraction = (centre - getWidth() / 2f) / Math.max(1, child.getWidth());
            } else {
                float centre = (child.getTop() + child.getBottom()) / 2f;
                fraction = (centre - getHeight() / 2f) / Math.max(1, child.getHeight());
            }
            itemTransformer.transformItem(this, child, fraction);
        }
    }

    private void dispatchSelection() {
        View selected = snapHelper.findSnapView(this);
        if (selected == null || recyclerView == null) {
            return;
        }
        int position = getPosition(selected);
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (onItemSelectedListener != null) {
            ArrayList<View> before = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != selected) {
                    before.add(getChildAt(i));
                }
            }
            onItemSelectedListener.onItemSelected(recyclerView, before, selected, position);
        }
    }
}
