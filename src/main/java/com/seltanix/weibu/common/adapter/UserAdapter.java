/*
 * Binds each star-user row with the user's nickname and an avatar, which ImageLoaderUtil's shared
 * instance loads as a circle from the avatar value.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserAdapter extends SuperAdapter<StarUserBean> {
    /**
     * Starts at -1, which matches no layout position. getSelectItem and setSelectItem only return
     * and store it.
     */
    private int selectItem = -1;
    private Context context;

    public UserAdapter(Context context, List<StarUserBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, StarUserBean item) {
        RelativeLayout rlItem = viewHolder.findViewById(R.id.rlItem);
        ImageView ivPhoto = viewHolder.findViewById(R.id.ivPhoto);
        TextView tvName = viewHolder.findViewById(R.id.tvName);
        // With no avatar, the default head image is shown in ivPhoto.
        if(!TextUtils.isEmpty(item.getAvatar())){
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, item.getAvatar(), ivPhoto);
        }else {
            // Setting the default image here also replaces any avatar that a reused holder still
            // shows from an earlier row.
            ivPhoto.setImageResource(R.mipmap.icon_user_default_head);
        }
        tvName.setText(item.getNickname());
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
