/*
 * Shows a list of name/value pairs, each row filling tvItemName and tvItemValue from one
 * UserInfoItemBean, with no click handling and no state beyond the context.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.UserInfoItemBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfoDetailAdapter extends SuperAdapter<UserInfoItemBean> {
    private Context context;

    public UserInfoDetailAdapter(Context context, List<UserInfoItemBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition,
                       final UserInfoItemBean item) {
TextView	tvItemName =holder.findViewById(R.id.tvItemName);
TextView tvItemValue=holder.findViewById(R.id.tvItemValue);
// Both texts are written on every bind, so a recycled row never keeps an earlier item's values.
tvItemValue.setText(item.getItemValue());
tvItemName.setText(item.getItemName());
    }
}
