/*
 * Lists devices with an image and a name, and highlights the one row whose position equals
 * selectItem (0 by default) with colour, a check icon and a background. The image comes from the
 * pics URL, else from a positive drawable resource id, else it is cleared. Taps and long presses
 * are forwarded by layout position to one listener that has both callbacks.
 */
package com.seltanix.weibu.tool.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.tool.home.bean.DeviceBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DeviceAdapter extends SuperAdapter<DeviceBean> {

    public Context context;
    /**
     * Compared against layoutPosition, so it is a row position, not a device id.
     */
    public int selectItem = 0;

    public DeviceAdapter(Context context, List<DeviceBean> items, int layoutResId) {
        super(context, items, layoutResId);

        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DeviceBean item) {
        TextView tvName = holder.findViewById(R.id.tvDeviceName);
        RadiusImageView ivImg = holder.findViewById(R.id.ivDeviceImg);
        ImageView ivSelect = holder.findViewById(R.id.ivSelect);
        RelativeLayout rlItem = holder.findViewById(R.id.rlItem);

        if (!TextUtils.isEmpty(item.getPics())) {
            ImageLoaderUtil.getInstance().displayFromNet(context, item.getPics(), ivImg);
        } else if (item.getImageId() > 0) {
            // A positive imageId is treated as a drawable resource; 0 or a negative value falls
            // through to clearing the image.
            ivImg.setImageResource(item.getImageId());
        } else {
            ivImg.setImageDrawable(null);
        }
        tvName.setText(item.getTitle());
        // Both branches set colour, icon and background because holders are reused between
        // selected and unselected rows.
        if (layoutPosition == selectItem) {
            tvName.setTextColor(context.getResources().getColor(R.color.c_3366ff));
            ivSelect.setVisibility(View.VISIBLE);

            rlItem.setBackgroundResource(R.drawable.bg_round30_1a3366ff);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.c_4d4d4d));
            ivSelect.setVisibility(View.GONE);
            rlItem.setBackgroundResource(R.drawable.bg_round30_1a828282);
        }

        // item点击事件
        rlItem.setOnClickListener(v -> itemClickListener.onItemClick(layoutPosition));
        // Both handlers call itemClickListener when triggered, so it must be set through
        // setOnItemClickListener before a row is touched.
        rlItem.setOnLongClickListener(v -> handleItemLongClick(layoutPosition, v));
    }

    /*********************************** Click Event **************************************/
    public interface OnItemClickListener {
        void onItemClick(int pos);

        void onItemLongClick(int pos);
    }

    /**
     * item点击事件
     */
    public OnItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final boolean handleItemLongClick(int pos, View view) {
        // Long presses go to onItemLongClick with the same bound position as taps.
        itemClickListener.onItemLongClick(pos);

        // Returning true consumes the long press, so releasing the touch does not also deliver a
        // normal click.
        return true;
    }

    /*********************************** Getter / Setter **************************************/
    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index; rows keep their old highlight until they are bound again.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
