/*
 * Binds shell recharge log rows with the log text, the creation time and an amount with a unit
 * suffix. How the amount is signed depends on type, which is set through setType before binding;
 * an item click listener can also be stored.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.Mode;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MyBillAdapter extends SuperAdapter<ShellRechargeLogBean> {
    private Context context;
    private OnItemClickListener onItemClickListener = null;
    private int type;

    public MyBillAdapter(Context context, List<ShellRechargeLogBean> modeList, int layoutResId) {
        super(context, modeList, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final ShellRechargeLogBean mode) {
        TextView tvUserName = holder.findViewById(R.id.tvUserName);
        TextView tvPerl = holder.findViewById(R.id.tvPerl);
        TextView tvUserInfoDetail = holder.findViewById(R.id.tvUserInfoDetail);
        tvUserInfoDetail.setText(mode.getCreate_time());
        // For type 1 only positive amounts get a plus and others print as they are, so 50 shows
        // "+50", -20 shows "-20" and 0 shows "0".
        if (type == 1) {
            if (mode.getAmount() > 0) {
                tvPerl.setText("+" + mode.getAmount() + "贝壳");
            } else {
                tvPerl.setText(mode.getAmount() + "贝壳");
            }
            tvUserName.setText(mode.getLog());
        } else {
            // Any other type, including the default 0, always adds the plus prefix.
            tvUserName.setText(mode.getLog());
            tvPerl.setText("+" + mode.getAmount() + "贝壳");
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnItemClickListener {
        void onItemClick(Mode mode, boolean isChecked);
    }
}
