/*
 * Binds shell packages into selectable rows for two overlays, picked by type: guide backgrounds
 * for type 0 and tool backgrounds for any other value. The row at selectItem gets the selected
 * background. Each row shows a price, an optional remark tag, and a shell amount written as its
 * parts joined by "+" rather than summed. onBind reads type, isRetain and selectItem each time, so
 * callers set them before binding or refreshing.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class RechargeShellAdapter extends SuperAdapter<ShellPackageBean> {
    private Context context;
    /**
     * Starts at 0, so the first row is drawn as selected until this is changed.
     */
    private int selectItem = 0;
    private int type = 0;//0 新手浮层    其余工具浮层
    private int isRetain = 0;//0否   是否有新手引导

    public RechargeShellAdapter(Context context, List<ShellPackageBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ShellPackageBean item) {
        RelativeLayout rlItem = holder.findViewById(R.id.rlItem);
        TextView tvPrice = holder.findViewById(R.id.tvPrice);
        TextView tvShellNumber = holder.findViewById(R.id.tvShellNumber);
        TextView tvZs = holder.findViewById(R.id.ivZs);

        // Four backgrounds are possible: guide selected or plain when type is 0, and tool selected
        // or gray rounded otherwise.
        if(type == 0){
            if (layoutPosition == selectItem) {
                rlItem.setBackgroundResource(R.drawable.btn_guide_select_item_bg);
            } else {
                rlItem.setBackgroundResource(R.drawable.btn_guide_item_bg);
            }
        }else{
            if (layoutPosition == selectItem) {
                rlItem.setBackgroundResource(R.drawable.btn_tool_select_item_bg);
            } else {
                rlItem.setBackgroundResource(R.drawable.btn_round_grayf6_bg);
            }
        }

        // An empty or null remark hides the tag.
        if (!TextUtils.isEmpty(item.getRemark())) {
            tvZs.setText(item.getRemark());
            tvZs.setVisibility(View.VISIBLE);
        } else {
            tvZs.setVisibility(View.GONE);
        }

        // The shell text lists the basic amount first, then the give amount and the again amount,
        // each only when positive. The first-retention amount comes last, and only when isRetain
        // is 1 and that amount is positive.
        tvPrice.setText("￥" + item.getPrice());
        // 基础 赠送 续费  首次续费
        if (item.getAgain_amount() > 0 && item.getGive_amount() > 0) {
            // Example for this branch: basic 100, give 20, again 5 and retention 15 with isRetain
            // 1 shows "100+20+5+15"; with isRetain 0 it shows "100+20+5".
            if (isRetain == 1 && item.getFirstRetentionAmount() > 0) {
                tvShellNumber.setText(item.getBasic_amount() + "+" + item.getGive_amount() + "+" + item.getAgain_amount() + "+" + item.getFirstRetentionAmount());
            } else {
                tvShellNumber.setText(item.getBasic_amount() + "+" + item.getGive_amount() + "+" + item.getAgain_amount());
            }
        } else if (item.getAgain_amount() > 0) {
            if (isRetain == 1 && item.getFirstRetentionAmount() > 0) {
                tvShellNumber.setText(item.getBasic_amount() + "+" + item.getAgain_amount() + "+" + item.getFirstRetentionAmount());
            } else {
                tvShellNumber.setText(item.getBasic_amount() + "+" + item.getAgain_amount());
            }
        } else if (item.getGive_amount() > 0) {
            if (isRetain == 1 && item.getFirstRetentionAmount() > 0) {
                tvShellNumber.setText(item.getBasic_amount() + "+" + item.getGive_amount() + "+" + item.getFirstRetentionAmount());
            } else {
                tvShellNumber.setText(item.getBasic_amount() + "+" + item.getGive_amount());
            }
        } else {
            if (isRetain == 1 && item.getFirstRetentionAmount() > 0) {
                tvShellNumber.setText(item.getBasic_amount() + "+" + item.getFirstRetentionAmount());
            } else {
                // With no extra part, only the basic amount is shown, turned into text by
                // concatenating an empty string.
                tvShellNumber.setText(item.getBasic_amount() + "");
            }
        }
    }

    public int getIsRetain() {
        return isRetain;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only 1 turns on the first-retention part; any other value leaves it out.
     */
    public void setIsRetain(int isRetain) {
        this.isRetain = isRetain;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    /**
     * Any value other than 0 selects the tool backgrounds.
     */
    public void setType(int type) {
        this.type = type;
    }
}
