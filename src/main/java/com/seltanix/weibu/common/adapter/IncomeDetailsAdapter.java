/*
 * Binds withdrawal log records to list rows, showing the pearl_amount value with a plus sign and
 * unit suffix, the creation time, and the log text. When the record has a nickname that appears in
 * the log, the first occurrence of that nickname is drawn in a resource colour; otherwise the log
 * is shown plainly. A click listener can be stored through setOnItemClickListener.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.Mode;
import com.seltanix.weibu.sociable.mine.bean.WithdrawLogBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class IncomeDetailsAdapter extends SuperAdapter<WithdrawLogBean> {
    private Context context;
    private OnItemClickListener onItemClickListener = null;

    public IncomeDetailsAdapter(Context context, List<WithdrawLogBean> modeList, int layoutResId) {
        super(context, modeList, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final WithdrawLogBean mode) {
        TextView tvUserName = holder.findViewById(R.id.tvUserName);
        TextView tvPerl = holder.findViewById(R.id.tvPerl);
        TextView tvUserInfoDetail = holder.findViewById(R.id.tvUserInfoDetail);
        // Always prefixed with a plus, so an amount of 12 shows as "+12" followed by the unit
        // suffix.
        tvPerl.setText("+" + mode.getPearl_amount() + "珍珠");
        tvUserInfoDetail.setText(mode.getCreate_time());
        // Highlight the nickname inside the log text
        String log = mode.getLog();
        if (!TextUtils.isEmpty(mode.getNickname())) {
            if(log.contains(mode.getNickname())){
                // indexOf finds only the first occurrence; nickname "Ann" in "Ann sent Ann"
                // colours indices 0 to 3, with the end index exclusive.
                int i = log.indexOf(mode.getNickname());
                Spannable span = new SpannableString(log);
                int color = context.getResources().getColor(R.color.dialog_color);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
                // either edge of the span.
                span.setSpan(new ForegroundColorSpan(color), i, i + mode.getNickname().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvUserName.setText(span);
            }else{
                tvUserName.setText(log);
            }
        } else {
            tvUserName.setText(log);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Mode mode, boolean isChecked);
    }
}
