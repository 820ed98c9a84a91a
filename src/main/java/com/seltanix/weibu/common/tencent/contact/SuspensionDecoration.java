/*
 * Draws group headers for a RecyclerView of BaseIndexBean rows that are grouped by tag.
 * getItemOffsets reserves mTitleHeight pixels above each row that starts a group, and onDraw
 * paints the header into that gap. onDrawOver paints a fixed header at the top showing the group
 * of the first visible item. All three look rows up by position in mDatas, so mDatas must match
 * the adapter's list, and setDatas must be called whenever that list is replaced.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.common.tencent.indexbar.BaseIndexBean;

import java.util.List;

/**
 * 按 baseIndexTag 分组的列表：每组第一项上方留出标题栏写上组名，列表顶上悬浮当前组的标题
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexBean> mDatas;
    /**
     * One Paint serves both the background and the text, so its color is set again before each of
     * them.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTitleTextSize;
    private final int mPaddingLeft;
    private static final int COLOR_TITLE_BG = 0xFFF5F5F5;
    private static final int COLOR_TITLE_FONT = 0xFF999999;

    public SuspensionDecoration(Context context, List<? extends BaseIndexBean> datas) {
        mDatas = datas;
        // dp and sp values are converted to pixels once. For example, 30dp at density 3 gives a
        // 90px header.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleTextSize);
    }

    /**
     * Returns this so the call can be chained; it does not redraw by itself.
     */
    public SuspensionDecoration setDatas(List<? extends BaseIndexBean> datas) {
        mDatas = datas;
        return this;
    }

    /** 这一项是否是一组的第一项（要画标题） */
    private boolean isGroupStart(int position) {
        // Returns false for no data, a position out of range, a row that hides its header, or a
        // row with no tag. Otherwise the row starts a group when it is the first row or its tag
        // differs from the previous row's. With tags A, A, B, only positions 0 and 2 start groups.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        BaseIndexBean bean = mDatas.get(position);
        if (!bean.isShowSuspension() || bean.getBaseIndexTag() == null) {
            return false;
        }
        return position == 0 || !bean.getBaseIndexTag().equals(mDatas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the layout position so the offset matches the row currently laid out.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top edge gets an offset, and only for rows that start a group.
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The header's bottom sits at the child's top minus its top margin, so the header
                // exactly fills the gap reserved in getItemOffsets.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, mDatas.get(position).getBaseIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition exists only on LinearLayoutManager, so with any other
        // layout manager no fixed header is drawn.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || mDatas == null) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // An empty list gives -1, which ends the drawing here, as does a first row that hides its
        // header.
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(position).getBaseIndexTag();
        if (tag == null) {
            return;
        }
        // Drawn over the children at the top padding edge. It does not slide as the next group
        // approaches; it switches text when the first visible row changes group.
        drawTitle(c, parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline sits at top plus half of (header height plus text height), which centers
        // the text vertically. For example, a 90px header with 30px text puts the baseline at
        // top+60.
        c.drawText(tag, left + mPaddingLeft, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
