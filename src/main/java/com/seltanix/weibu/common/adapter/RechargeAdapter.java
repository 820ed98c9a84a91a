/*
 * Binds recharge options into rows. Each row shows the price after a yuan sign, the shell count
 * followed by the shell label, and a bonus percentage tag when one applies.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.RechargeBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class RechargeAdapter extends SuperAdapter<RechargeBean> {
    private Context context;

    public RechargeAdapter(Context context, List<RechargeBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RechargeBean item) {
        TextView tvHandsel = holder.findViewById(R.id.tvHandsel);
        holder.setText(R.id.btnJg, "¥" + item.getAmount());
        holder.setText(R.id.tv_name, item.getShellNum() + context.getResources().getString(R.string.shell));

        // The bonus tag shows only for a positive handsel number: 10 gives the handsel text
        // followed by "10%", while zero or less hides the tag.
        if(item.getHandselNum() > 0){
            tvHandsel.setVisibility(View.VISIBLE);
            tvHandsel.setText(context.getResources().getString(R.string.handsel) + item.getHandselNum() + "%");
        }else{
            tvHandsel.setVisibility(View.GONE);
        }
    }
}
