/*
 * LinearLayoutManager whose layout pass ignores an IndexOutOfBoundsException thrown by the
 * standard layout, which leaves that pass unfinished. Any other exception still propagates.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据在布局途中被换掉时，RecyclerView 会抛 IndexOutOfBoundsException；这里吞掉它，下一次布局再排
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // 数据变化后会重新布局
        }
    }
}
