/*
 * Shows a list of plot tag strings, one text view per row, and reports each tap with the row
 * position and the tag text. A selected index is kept for callers through its getter and setter,
 * but onBind does not read it.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seltanix.weibu.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//剧情标签选择器
public class PlotNodeAdapter extends SuperAdapter<String> {
    private Context context;
    /**
     * Holds -1 until setSelectItem is called.
     */
    private int selectItem = -1;
    private OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    public PlotNodeAdapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        TextView tvShow = holder.findViewById(R.id.tvShow);
        // A null or empty string skips setText, so the view keeps the text it already had.
        if (!TextUtils.isEmpty(item)) {
            tvShow.setText(item);
        }
        // The listener gets the same string that was bound, so callers need not look it up by
        // position.
        tvShow.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(layoutPosition, item);
            }
        });
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
