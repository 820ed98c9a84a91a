/*
 * Binds gift wall rows, showing the gift image loaded from the network, a line with the sender's
 * nickname, the gift name and a fixed count of 1, and the creation time formatted as
 * year-month-day hours:minutes. Rows without gift info are blanked. A type value and a click
 * listener can be stored through their setters.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.GiftWallBean;
import com.seltanix.weibu.common.bean.Mode;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.Utils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MyGiftAdapter extends SuperAdapter<GiftWallBean> {


    private Context context;
    private int type;
    private OnItemClickListener onItemClickListener = null;

    public MyGiftAdapter(Context context, List<GiftWallBean> modeList, int layoutResId) {
        super(context, modeList, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final GiftWallBean mode) {
        TextView tvUserName = holder.findViewById(R.id.tvUserName);
        ImageView ivGift = holder.findViewById(R.id.ivGift);
        TextView tvTime = holder.findViewById(R.id.tvTime);
        // When gift info is null, the three views are cleared on this bind.
        if (mode.getGiftInfo() != null) {
            ImageLoaderUtil.getInstance().displayFromNet(context, mode.getGiftInfo().getImg(), ivGift);
            // The count in this text is always 1, whatever the record holds.
            String set_remarks = mode.getNickname() + " 赠送 (" + mode.getGiftInfo().getName() + " *" + 1 + ")";
            // createTime is scaled from seconds to milliseconds, so 5 becomes 5000; the long
            // literal makes the product a long.
            tvTime.setText(Utils.getTime(mode.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
            tvUserName.setText(set_remarks);
        } else {
            ivGift.setImageDrawable(null);
            tvTime.setText("");
            tvUserName.setText("");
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
