/*
 * Binds VIP package rows. The row whose position equals selectItem gets the selected background
 * and every other row gets the unselected one, so a caller changes the highlight by calling
 * setSelectItem and then rebinding the list. A package with a positive shell value shows a bonus
 * line with an enlarged number and hides the start-price block; otherwise the start price is
 * shown. A positive countdown_seconds value is formatted into a limited-time label, which is
 * hidden when the value is zero or negative.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.mine.bean.VipPackageBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JoinMembershipAdapter extends SuperAdapter<VipPackageBean> {


    private Context context;
    private int selectItem = 0;

    public JoinMembershipAdapter(Context context, List<VipPackageBean> modeList, int layoutResId) {
        super(context, modeList, layoutResId);
        this.context = context;
    }


    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final VipPackageBean mode) {
        RelativeLayout rlItem = holder.findViewById(R.id.rlItem);
        TextView tvPrice = holder.findViewById(R.id.tvPrice);
        TextView tvShellNumber = holder.findViewById(R.id.tvShellNumber);
        TextView tvYj = holder.findViewById(R.id.tvYj);
        TextView tvTh = holder.findViewById(R.id.tvTh);
        TextView ivZs = holder.findViewById(R.id.ivZs);
        RelativeLayout rlYj = holder.findViewById(R.id.rlYj);
        if (layoutPosition == selectItem) {
            rlItem.setBackgroundResource(R.mipmap.icon_item_is_select);
        } else {
            rlItem.setBackgroundResource(R.mipmap.icon_item_no);
        }
        if (mode.getShell() > 0) {
            rlYj.setVisibility(View.GONE);
            tvTh.setVisibility(View.VISIBLE);
            String number = "赠送" + mode.getShell() + "贝壳";
            Spannable span = new SpannableString(number);
            // The prefix and suffix are two characters each, so indices 2 to length-2 cover just
            // the number: shell 30 gives a six-character string and the span covers indices 2 and
            // 3, sized 20 in density-independent pixels because of the true flag.
            span.setSpan(new AbsoluteSizeSpan(20, true), 2, number.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTh.setText(span);
        } else {
            tvTh.setVisibility(View.GONE);
            rlYj.setVisibility(View.VISIBLE);
            tvYj.setText("￥" + mode.getStart_price());
        }

        tvPrice.setText(mode.getDiscount_price() + "");
        tvShellNumber.setText(mode.getMonth() + "个月");
        if (mode.getCountdown_seconds() > 0) {
            int allSeconds = mode.getCountdown_seconds();//秒
            // Splits the total into units; 90061 seconds gives 1 day, 1 hour, 1 minute and 1
            // second.
            int seconds = allSeconds % 60;
            int minutes = allSeconds % 3600 / 60;
            int hours = allSeconds % 86400 / 3600;
            int days = allSeconds / 86400;
            String result;
            // A day or more shows days, hours and minutes; less than a day shows
            // hours:minutes:seconds with no zero padding, so 3725 seconds reads 1:2:5.
            if (days > 0) {
                result = days + "天" + hours + "时" + minutes + "分";
            } else {
                result = hours + ":" + minutes + ":" + seconds;
            }
            ivZs.setText("限时活动:" + result);
            ivZs.setVisibility(View.VISIBLE);
        } else {
            ivZs.setVisibility(View.GONE);
        }
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
