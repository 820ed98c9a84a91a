/*
 * RecyclerView adapter that lists regions from a ProvinceBean list, each row showing the name
 * after it passes through the sensitive-word filter. One row index can be marked as selected, and
 * that row is drawn in a different text color. Taps on a row's content view are reported by
 * position to a registered listener. Neither setSelectItem nor setDatas calls a notify method, so
 * the host refreshes the list itself after calling them.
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
import com.seltanix.weibu.common.bean.ProvinceBean;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;

import java.util.List;

//选择地区适配器
public class ProvinceListAdapter extends RecyclerView.Adapter<ProvinceListAdapter.ViewHolder> {
    protected Context mContext;
    protected List<ProvinceBean> mDatas;
    protected LayoutInflater mInflater;
    private OnItemListener onItemClickListener = null;

    /**
     * The value -1 matches no position, so no row is highlighted until a valid index is set.
     */
    private int selectItem = -1;

    public interface OnItemListener {
        void onItemClick(int position);
    }

    public ProvinceListAdapter(Context mContext, List<ProvinceBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<ProvinceBean> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is not requested for it.
        return (mDatas != null) ? mDatas.size() : 0;
    }

    /**
     * Returns the adapter so calls can be chained, and stores the list reference it is given.
     */
    public ProvinceListAdapter setDatas(List<ProvinceBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_select_city, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ProvinceBean cityBean = mDatas.get(position);
        // Words the filter matches are replaced with '*' in the displayed name.
        holder.cityName.setText(SensitiveWordsUtils.replaceSensitiveWord(cityBean.getName(), '*'));
        // The position is captured at bind time and passed to the listener unchanged.
        holder.content.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        // Both branches set a color, so a reused holder never keeps the highlight of another row.
        if (selectItem == position) {
            holder.cityName.setTextColor(mContext.getResources().getColor(R.color.lan));
        } else {
            holder.cityName.setTextColor(mContext.getResources().getColor(R.color.black33));
        }
    }

    /**
     * Holds the name view and the clickable content view, looked up once for each inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityName;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            cityName = (TextView) itemView.findViewById(R.id.city_name);
            content = itemView.findViewById(R.id.content);
        }
    }

    public void setOnItemListener(OnItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

}
