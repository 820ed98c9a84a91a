/*
 * Shows city names in item_city_list rows. Each name is masked by SensitiveWordsUtils with '*',
 * and rows marked isTop get a location icon on the left. Taps are reported by bind-time position
 * to an OnItemListener. setDatas swaps the list without notifying the RecyclerView, so callers
 * must refresh after calling it. mStringBts is built from the cancel and confirm strings at
 * construction.
 */
package com.seltanix.weibu.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.widget.NormalDialog;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.CityBean;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;
import com.seltanix.weibu.common.utils.Utils;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {
    protected Context mContext;
    protected List<CityBean> mDatas;
    protected LayoutInflater mInflater;
    private NormalDialog dialog;
    private final String[] mStringBts;

    private OnItemListener onItemClickListener = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityName;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            cityName = (TextView) itemView.findViewById(R.id.city_name);
            content = itemView.findViewById(R.id.content);
        }
    }

    public CityListAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
        mStringBts = new String[]{mContext.getString(R.string.quxiao), mContext.getString(R.string.queding)};

    }

    public List<CityBean> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Only replaces the reference; it returns this so a refresh can be chained.
     */
    public CityListAdapter setDatas(List<CityBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public void onBindViewHolder(CityListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CityBean data = mDatas.get(position);

        holder.cityName.setText(SensitiveWordsUtils.replaceSensitiveWord(data.getName(),'*'));
        if (data.isTop()){
            // setCompoundDrawables draws a drawable only with the bounds it already has, unlike
            // setCompoundDrawablesWithIntrinsicBounds. The drawable from Utils.getDrawable must
            // therefore carry bounds to be visible.
            holder.cityName.setCompoundDrawables(Utils.getDrawable(mContext,R.mipmap.icon_location_select),null,null,null);
        }else{
            // Clearing the drawables keeps a recycled row from showing the previous top city's
            // icon.
            holder.cityName.setCompoundDrawables(null,null,null,null);
        }
        holder.content.setOnClickListener(v -> {
            // The position is captured at bind; taps before a listener is set are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });


    }

    @Override
    public CityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_city_list, parent, false));
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }
}
