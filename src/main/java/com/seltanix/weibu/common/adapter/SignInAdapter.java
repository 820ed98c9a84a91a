/*
 * Binds sign-in reward rows, each showing its reward value after an "x" and its date text. A
 * selected index, starting at 0, is stored for callers, but onBind does not use it.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.sociable.mine.bean.SignInBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SignInAdapter extends SuperAdapter<SignInBean> {
    private Context context;
    private int selectItem = 0;

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public SignInAdapter(Context context, List<SignInBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SignInBean item) {
        TextView tvCount = holder.findViewById(R.id.tvCount);
        TextView tvStatus = holder.findViewById(R.id.tvStatus);

        // A value of 5 shows "x5".
        tvCount.setText("x" + item.getValue());
        tvStatus.setText(item.getDate());
    }
}
