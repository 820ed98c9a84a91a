/*
 * Binds pearl packages into list rows, showing the price in yuan, the pearl count and whether the
 * current pearl balance covers the package. The selected position and the balance live in the
 * adapter and are read only while binding, so rows reflect a new value from setSelectItem or
 * setPearlAmount only after they are rebound.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.mine.bean.PearlPackageBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class WithdrawAdapter extends SuperAdapter<PearlPackageBean> {

    private Context context;

    public WithdrawAdapter(Context context, List<PearlPackageBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    /**
     * -1 matches no row, since positions start at 0.
     */
    private int selectItem = -1;
    /**
     * Starts at 0, so until it is set every package with a positive amount shows the
     * insufficient-balance state.
     */
    private float pearlAmount;

    public int getSelectItem() {
        return selectItem;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PearlPackageBean item) {
        View rlItem = (RelativeLayout) holder.findViewById(R.id.rlItem);
        TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
        TextView tvPearlCount = (TextView) holder.findViewById(R.id.tvPearlCount);
        TextView tvStatus = (TextView) holder.findViewById(R.id.tvStatus);

        // The highlight goes by position, not by package, so it stays on the same slot if the list
        // contents change.
        if (layoutPosition == selectItem) {
            rlItem.setBackgroundResource(R.drawable.btn_guide_select_item_bg);
        } else {
            rlItem.setBackgroundResource(R.drawable.btn_guide_item_bg);
        }

        tvPrice.setText(item.getPrice() + "元");
        tvPearlCount.setText(item.getAmount() + "珍珠");
        // The comparison is inclusive: with a balance of 100, a 100-pearl package is exchangeable
        // and a 150-pearl package is not.
        if (item.getAmount() <= pearlAmount) {
            tvPrice.setTextColor(context.getResources().getColor(R.color.blackF2));
            tvStatus.setTextColor(context.getResources().getColor(R.color.dialog_color));
            tvStatus.setText("可兑换");
        } else {
            tvPrice.setTextColor(context.getResources().getColor(R.color.black99));
            tvStatus.setTextColor(context.getResources().getColor(R.color.grey));
            tvStatus.setText("余额不足");
        }
    }

    public void setPearlAmount(float pearlAmount) {
        this.pearlAmount = pearlAmount;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
