/*
 * Shows BankNameBean texts in item_city_list rows and reports a tapped row's position to an
 * OnItemListener. The list is held by reference. setDatas replaces it without notifying the
 * RecyclerView, so callers must trigger a refresh themselves. mStringBts is filled at construction
 * from the cancel and confirm string resources.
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
import com.seltanix.weibu.common.bean.BankNameBean;

import java.util.List;

public class BankNameAdapter extends RecyclerView.Adapter<BankNameAdapter.ViewHolder> {
    protected Context mContext;
    protected List<BankNameBean> mDatas;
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

    public BankNameAdapter(Context context, List<BankNameBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
        // Read from resources once at construction, so the Context passed in must be able to
        // resolve them.
        mStringBts = new String[]{mContext.getString(R.string.quxiao), mContext.getString(R.string.queding)};

    }

    public List<BankNameBean> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Swaps the list only; it returns this so a refresh such as notifyDataSetChanged() can be
     * chained.
     */
    public BankNameAdapter setDatas(List<BankNameBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public void onBindViewHolder(BankNameAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final BankNameBean data = mDatas.get(position);

        holder.cityName.setText(data.getText());
        holder.content.setOnClickListener(v -> {
            // Taps before a listener is set do nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });


    }

    @Override
    public BankNameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_city_list, parent, false));
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }
}
