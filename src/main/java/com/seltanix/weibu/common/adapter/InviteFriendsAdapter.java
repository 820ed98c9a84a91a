/*
 * Binds invite ranking rows, each showing a one-based rank taken from its list position, the
 * user's nickname, the total_money value with a unit suffix, and either a circle-cropped avatar or
 * a default head image. A selected position is held in selectItem and is read and written through
 * its accessors.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.InviteFriendBean;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class InviteFriendsAdapter extends SuperAdapter<InviteFriendBean> {


    private Context context;
    private int selectItem = 0;

    public InviteFriendsAdapter(Context context, List<InviteFriendBean> modeList, int layoutResId) {
        super(context, modeList, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final InviteFriendBean mode) {
        TextView tvUserName = holder.findViewById(R.id.tvUserName);
        TextView tvPrice = holder.findViewById(R.id.tvPrice);
        TextView tvNumber = holder.findViewById(R.id.tvNumber);
        ImageView ivHead = holder.findViewById(R.id.ivHead);
        tvPrice.setText(mode.getTotal_money() + "珍珠");
        // The rank is one-based, so the row at position 0 shows "1".
        tvNumber.setText((layoutPosition + 1) + "");
        tvUserName.setText(mode.getNickname());
        // Both branches set ivHead, so a recycled row never keeps the previous user's avatar.
        if (!TextUtils.isEmpty(mode.getAvatar())) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, mode.getAvatar(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.icon_user_default_head);
        }

    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
