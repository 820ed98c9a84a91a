/*
 * Binds feedback records into rows that show the content, a formatted creation time and a replied
 * or unanswered status. Replied records that are unread get red status text. A row click reports
 * its position to the listener, which must be set before any row is tapped.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.common.utils.Utils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FeedbackRecodAdapter extends SuperAdapter<FeedbackRecod> {

    private Context context;

    public FeedbackRecodAdapter(Context context, List<FeedbackRecod> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FeedbackRecod item) {
        View rlContent = (RelativeLayout) holder.findViewById(R.id.rlContent);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tv_detail = holder.findViewById(R.id.tv_detail);
        // Stores the layout's original text colours on the view the first time it binds so later
        // binds can restore them; without this, a recycled row would stay red after it once showed
        // an unread reply.
        if (tv_detail.getTag(R.id.tv_detail) == null) {
            tv_detail.setTag(R.id.tv_detail, tv_detail.getTextColors());
        }
        tv_detail.setTextColor((ColorStateList) tv_detail.getTag(R.id.tv_detail));
        tvName.setText(item.getContent());
        // createTime holds seconds as a numeric string and is scaled to milliseconds, so "90"
        // becomes 90000; a non-numeric value throws NumberFormatException.
        holder.setText(R.id.tv_time, Utils.getTime(Long.parseLong(item.getCreateTime()) * 1000L, "yyyy-MM-dd HH:mm:ss"));
        if (item.getIsReply() == 1) { // 已回复
            tv_detail.setText(context.getResources().getString(R.string.replied));
            if (item.getIsRead() == 0) { // 未读
                tv_detail.setTextColor(context.getResources().getColor(R.color.redEf));
            }
        } else {
            tv_detail.setText(context.getResources().getString(R.string.unanswered));
        }
        rlContent.setOnClickListener(v -> onItemClickListener.onItemClick(layoutPosition));
    }
}
