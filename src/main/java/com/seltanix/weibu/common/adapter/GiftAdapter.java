/*
 * Binds gifts into a selectable grid that shows image, name and price in shells. The row at
 * selectItem gets a highlighted background. Type 1 switches both states to the guide backgrounds;
 * any other type uses the gift highlight over a transparent default.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.sociable.community.bean.GiftBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GiftAdapter extends SuperAdapter<GiftBean> {

    private Context context;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public GiftAdapter(Context context, List<GiftBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    /**
     * -1 means no gift is selected, so no row gets the highlight.
     */
    private int selectItem = -1;

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index; the caller must refresh the adapter before the backgrounds change.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, GiftBean item) {
        View rlItem = (RelativeLayout) holder.findViewById(R.id.rlItem);
        ImageView ivPhoto = holder.findViewById(R.id.ivPhoto);
        TextView tvName = holder.findViewById(R.id.tvName);
        TextView tvPrice = holder.findViewById(R.id.tvPrice);

        // Comparing with layoutPosition means the selection follows row positions, not gift
        // identity.
        if (layoutPosition == selectItem) {
            if (type == 1) {
                rlItem.setBackgroundResource(R.drawable.btn_guide_select_item_bg);
            } else {
                rlItem.setBackgroundResource(R.drawable.btn_gift_select_item_bg);
            }
        } else {
            if (type == 1) {
                rlItem.setBackgroundResource(R.drawable.btn_guide_item_bg);
            } else {
                rlItem.setBackgroundResource(R.color.transparent);
            }
        }
        ImageLoaderUtil.getInstance().displayFromNet(context, item.getImg(), ivPhoto);
        tvName.setText(item.getName());
        // The price is the shell quantity followed by the literal 贝壳, so 10 gives "10贝壳".
        tvPrice.setText(item.getShell_qty() + "贝壳");
    }
}
