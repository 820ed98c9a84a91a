/*
 * A RecyclerView adapter that lists HistoryBean records. Each row shows the creation time with a
 * frequency count, plus a duration formatted as minutes and seconds. The list is held by reference
 * and replaced through setDatas without any notify call, so a refresh has to be requested
 * separately.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.HistoryBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    protected LayoutInflater mInflater;
    protected List<HistoryBean> mDatas;

    protected Context mContext;

    public HistoryAdapter(Context context, List<HistoryBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<HistoryBean> getDatas() {
        return this.mDatas;
    }

    /**
     * Returns this so calls can be chained. It does not notify, so the rows change only once the
     * view is refreshed.
     */
    public HistoryAdapter setDatas(List<HistoryBean> datas) {
        this.mDatas = datas;
        return this;
    }

    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryAdapter.ViewHolder(mInflater.inflate(R.layout.history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final HistoryAdapter.ViewHolder holder, int position) {
        HistoryBean bean = mDatas.get(position);
        // createTime is read as a decimal string of seconds and multiplied by 1000 to get the
        // milliseconds for Date. A non-numeric value makes parseLong throw NumberFormatException.
        holder.tvCount.setText(getTime(Long.parseLong(bean.getCreateTime()) * 1000, "yyyy-MM-dd HH:mm:ss") + "       " + bean.getFrequency() + mContext.getResources().getString(R.string.number));
        // Duration is in seconds. For example, 125 gives 2 minutes and 5 seconds using the minute
        // and second strings, 45 gives seconds only, and 0 or less shows zero seconds.
        if (bean.getDuration() > 0) {
            int min = bean.getDuration() / 60;
            if (min > 0) {
                int s = bean.getDuration() % 60;
                holder.tvTime.setText(min + mContext.getResources().getString(R.string.minute_num) + s + mContext.getResources().getString(R.string.second));

            } else
                holder.tvTime.setText(bean.getDuration() + mContext.getResources().getString(R.string.second));
        } else
            holder.tvTime.setText("0" + mContext.getResources().getString(R.string.second));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvCount;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvCount = view.findViewById(R.id.tvCount);
        }
    }

    /**
     * Creates a new SimpleDateFormat on each call, formatting in the device's default locale and
     * time zone.
     */
    public String getTime(long timestamp, String pattern) {
        SimpleDateFormat sdr = new SimpleDateFormat(pattern);
        Date date = new Date(timestamp);
        return sdr.format(date);
    }


}
