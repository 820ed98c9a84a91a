/*
 * Shows city names, with one row highlighted as selected. Each name passes through
 * SensitiveWordsUtils.replaceSensitiveWord with '*' before display. Taps are reported by bind-time
 * position to an OnItemListener. setSelectItem and setDatas only store values, so the caller must
 * refresh the adapter for colours or contents to change.
 */
package com.seltanix.weibu.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.CityBean;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;

import java.util.List;

public class BottleCityAdapter extends RecyclerView.Adapter<BottleCityAdapter.ViewHolder> {
    protected Context mContext;
    protected List<CityBean> mDatas;
    protected LayoutInflater mInflater;
    private OnItemListener onItemClickListener = null;
    /**
     * -1 means nothing is selected, since no bound position is negative.
     */
    private int selectItem=-1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityName;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            cityName = (TextView) itemView.findViewById(R.id.city_name);
            content = itemView.findViewById(R.id.content);
        }
    }

    public BottleCityAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<CityBean> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Replaces the list without notifying; it returns this for chaining.
     */
    public BottleCityAdapter setDatas(List<CityBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public void onBindViewHolder(BottleCityAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CityBean data = mDatas.get(position);

        // Each name is masked with '*' by the sensitive-word utility before display.
        holder.cityName.setText(SensitiveWordsUtils.replaceSensitiveWord(data.getName(),'*'));
        holder.content.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        // The text colour is set in both branches, so a recycled row drops the highlight of the
        // previously selected item.
        if (selectItem==position){
            holder.cityName.setTextColor(mContext.getResources().getColor(R.color.lan));
        }else{
            holder.cityName.setTextColor(mContext.getResources().getColor(R.color.black33));
        }
        // Every row gets the same light background whether selected or not; only the text colour
        // marks the selection.
        holder.content.setBackgroundColor(mContext.getResources().getColor(R.color.grayF8));
    }

    @Override
    public BottleCityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_select_city, parent, false));
    }


    public void setOnItemListener(OnItemListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Only stores the index; the highlight moves on the next bind, so the caller must notify the
     * adapter.
     */
    public void setSelectItem(int selectItem){
        this.selectItem=selectItem;
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }
}
