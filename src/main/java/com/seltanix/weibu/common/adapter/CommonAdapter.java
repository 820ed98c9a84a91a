/*
 * Feeds rows to an AdapterView from a list it holds by reference. For each position, getView gets
 * a row holder from ViewHolder.get, passing convertView so a row can be reused, then calls the
 * subclass's convert with the item at that position.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter of a ListView/GridView whose rows all use one layout: a subclass fills a row in convert
 * through the row's ViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows; getItem has no null guard and
        // relies on getCount returning 0 first.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, int position, T item);

    /**
     * Shows another list.
     */
    public void refresh(List<T> datas) {
        // The list is stored as given, not copied, so later edits to it show only after the next
        // notifyDataSetChanged.
        mDatas = datas;
        notifyDataSetChanged();
    }
}
