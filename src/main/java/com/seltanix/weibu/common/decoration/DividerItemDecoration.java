/*
 * Draws a divider after each visible child and reserves the same amount of space through
 * getItemOffsets, so the divider sits in a gap instead of over the next row. The drawable is read
 * once from the given context's theme. When the theme has none, both methods do nothing: nothing
 * is drawn and no offset is reserved.
 */
package com.seltanix.weibu.common.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The theme's list divider (android:listDivider) between the rows of a RecyclerView, across for a
 * vertical list and upright for a horizontal one (orientation as in RecyclerView).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Only one attribute is requested, so the drawable sits at index 0; the TypedArray is
        // recycled right after reading because it is pooled.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Any orientation other than RecyclerView.VERTICAL takes the horizontal branch.
            if (mOrientation == RecyclerView.VERTICAL) {
                // The band starts below the child's bottom margin and spans the parent's width
                // inside its padding; for example, a child ending at 200 px with a 4 px margin and
                // a 2 px divider gets the band 204 to 206.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            // A bottom offset equal to the divider height leaves exactly the band onDraw fills;
            // the last row gets it too.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
