/*
 * Fills one transaction history row with the title, the creation time formatted as yyyy-MM-dd
 * HH:mm:ss, the signed amount followed by the shell unit string, and the balance after the shell
 * balance label.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.TransactionDetailsBean;
import com.seltanix.weibu.common.utils.Utils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TransactionDetailsAdapter extends SuperAdapter<TransactionDetailsBean> {
    private Context context;

    public TransactionDetailsAdapter(Context context, List<TransactionDetailsBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, TransactionDetailsBean item) {
        TextView tvName = viewHolder.findViewById(R.id.tv_name);

        tvName.setText(item.getTitle());
        // createTime is a string of seconds, scaled to milliseconds for getTime: "1600000000"
        // becomes 1600000000000. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        viewHolder.setText(R.id.tv_time,
                Utils.getTime(Long.parseLong(item.getCreateTime()) * 1000L, "yyyy-MM-dd HH:mm:ss"));

        // A pm of 0 gives a minus sign and any other value gives a plus: pm 0 with number 5 shows
        // "-5" followed by the shell string.
        if (item.getPm() == 0) {
            viewHolder.setText(R.id.tv_detail, "-" + item.getNumber() + context.getResources().getString(R.string.shell));
        } else {
            viewHolder.setText(R.id.tv_detail, "+" + item.getNumber() + context.getResources().getString(R.string.shell));
        }
        viewHolder.setText(R.id.tv_ye, context.getResources().getString(R.string.shell_balance) + item.getBalance());
    }
}
