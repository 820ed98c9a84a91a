/*
 * Binds a list of DelimitBean items to rows inflated from delimit_item, each showing a title, a
 * time and a control icon. At most one row, the one whose position equals select, shows the bofang
 * icon, and every other row shows zanting. Taps on the icon and long presses on rlContent are
 * passed by position to a single OnItemListener, which the caller registers with
 * setOnItemListener. Neither setSelect nor setDatas notifies the RecyclerView, so the caller has
 * to request a rebind before a change shows.
 */
package com.seltanix.weibu.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.DelimitBean;

import java.util.List;

public class DelimitListAdapter extends RecyclerView.Adapter<DelimitListAdapter.ViewHolder> {

    private OnItemListener onItemClickListener = null;

    /**
     * The backing list is held by reference, not copied: getDatas returns this same list and
     * setDatas replaces it.
     */
    protected List<DelimitBean> mDatas;
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Position of the highlighted row. The default of -1 matches no position, so every row shows
     * zanting until setSelect is called.
     */
    private int select=-1;

    public DelimitListAdapter(Context context, List<DelimitBean> data) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView control_delimit;
        TextView title;
        TextView time;

        RelativeLayout rlContent;


        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            rlContent = view.findViewById(R.id.rlContent);
            control_delimit = view.findViewById(R.id.control_delimit);

        }
    }

    public List<DelimitBean> getDatas(){
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports zero rows until data is supplied.
        return (mDatas != null) ? mDatas.size() : 0;
    }


    @Override
    public DelimitListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.delimit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DelimitListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        DelimitBean delimitBean=mDatas.get(position);
        // The check runs on each bind, so after setSelect(2) only position 2 gets bofang, and only
        // once the rows are rebound.
        if (select==position){
            holder.control_delimit.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bofang));
        }else {
            holder.control_delimit.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zanting));
        }

        holder.title.setText(delimitBean.getTitle());
        holder.time.setText(delimitBean.getTime());

        // The lambda captures the position from this bind, and that index is what the listener
        // receives.
        holder.control_delimit.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        holder.rlContent.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLongItemClick(position);
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });

    }


    /**
     * Returns this so calls can be chained. It does not notify the RecyclerView itself.
     */
    public DelimitListAdapter setDatas(List<DelimitBean> data) {
        this.mDatas = data;
        return this;
    }

    public void setOnItemListener(OnItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public interface OnItemListener {
        void onItemClick(int position);
        void onLongItemClick(int position);
    }

}
