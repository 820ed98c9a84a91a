/*
 * Binds each ticket row of a SuperAdapter list with the ticket's name, its day count, its price,
 * its per-day price, an optional discount label and a recommend badge. The row whose layout
 * position equals selectItem gets the selected background, and every other row gets the normal
 * one. selectItem starts at 0, so the first row is highlighted until setSelectItem stores another
 * position.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.home.bean.TicketBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TicketAdapter extends SuperAdapter<TicketBean> {
    /**
     * setSelectItem only stores the value and does not rebind rows, so a new highlight appears
     * only when rows are bound again.
     */
    private int selectItem = 0;
    private Context context;

    public TicketAdapter(Context context, List<TicketBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, TicketBean item) {
        RelativeLayout rlItem = viewHolder.findViewById(R.id.rlItem);
        TextView tvPrice = viewHolder.findViewById(R.id.tvPrice);
        TextView tvText = viewHolder.findViewById(R.id.tvText);
        TextView tvDay = viewHolder.findViewById(R.id.tvDay);
        TextView tvZk = viewHolder.findViewById(R.id.tvZk);
        ImageView ivTj = viewHolder.findViewById(R.id.ivTj);
        TextView tvDayPrice = viewHolder.findViewById(R.id.tvDayPrice);

        if (layoutPosition == selectItem) {
            rlItem.setBackgroundResource(R.drawable.btn_ticket_select_item_bg);
        } else {
            rlItem.setBackgroundResource(R.drawable.btn_ticket_item_bg);
        }

        tvText.setText(item.getName());
        tvDay.setText("("+item.getDays() + "天"+")");
        // Both branches set visibility because holders are reused. An empty or null discount hides
        // tvZk, so a label left over from an earlier row is cleared.
        if(!TextUtils.isEmpty(item.getDiscount())){
            tvZk.setVisibility(View.VISIBLE);
            tvZk.setText(item.getDiscount());
        }else {
            tvZk.setVisibility(View.GONE);
        }
        // Only the value 1 shows the badge, and any other value hides it.
        if (item.getIs_recommend() == 1) {
            ivTj.setVisibility(View.VISIBLE);
        } else {
            ivTj.setVisibility(View.GONE);
        }

        tvPrice.setText(item.getPrice() + "元");
        tvDayPrice.setText(item.getDay_price() + "元/天");
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
