/*
 * Binds withdrawal log entries into rows that show the creation time, a signed pearl amount and
 * the status text. The sign and the status colour both come from exact string matches on the
 * status the entry carries.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.Mode;
import com.seltanix.weibu.sociable.mine.bean.WithdrawLogBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class WithdrawRecordAdapter extends SuperAdapter<WithdrawLogBean> {

    private Context context;

    public WithdrawRecordAdapter(Context context, List<WithdrawLogBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    private OnItemClickListener onItemClickListener = null;

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawLogBean item) {
        TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
        TextView tvPerl = (TextView) holder.findViewById(R.id.tvPerl);
        TextView tvStatus = (TextView) holder.findViewById(R.id.tvStatus);
        tvTime.setText(item.getCreate_time());
        tvStatus.setText(item.getStatus());
        // "审核中" (under review) shows a minus in yellow, and "提现失败" (withdrawal failed) shows a
        // plus in red. Any other status shows a minus in the dialog colour; the match is exact and
        // case-sensitive.
        if (item.getStatus().equals("审核中")) {
            tvPerl.setText("-" + item.getAmount());
            tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (item.getStatus().equals("提现失败")) {
            tvPerl.setText("+" + item.getAmount());
            tvStatus.setTextColor(context.getResources().getColor(R.color.redEf));
        } else {
            tvPerl.setText("-" + item.getAmount());
            tvStatus.setTextColor(context.getResources().getColor(R.color.dialog_color));
        }
    }


    /**
     * Only stores the listener; onBind here attaches no click handlers.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callbacks receive a Mode item and an isSend flag rather than a row position.
     */
    public interface OnItemClickListener {
        void onItemClick(Mode item, boolean isSend);
    }
}
