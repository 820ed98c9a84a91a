/*
 * Lists modes, choosing each row's icon and background by whether a device is bound, which is true
 * when the cached barcode is non-empty. A bound device shows the item's own image and background;
 * otherwise the default image and a shared rounded background are used. Taps are forwarded by
 * layout position.
 */
package com.seltanix.weibu.tool.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltanix.weibu.R;
import com.seltanix.weibu.tool.home.bean.HomeModeBean;

import java.util.List;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class HomeModeAdapter extends SuperAdapter<HomeModeBean> {

    public Context context;

    public HomeModeAdapter(Context context, List<HomeModeBean> items, int layoutResId) {
        super(context, items, layoutResId);

        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, HomeModeBean item) {
        TextView tvName = holder.findViewById(R.id.tvModeName);
        ImageView ivImg = holder.findViewById(R.id.ivModeImg);
        ConstraintLayout rootView = holder.findViewById(R.id.root);

        //是否绑定设备：true-已绑定；false-未绑定
        String barcode = BaseCacheUtil.Companion.getBarcode();
        // Read on every bind, so a change in binding shows only on rows bound afterwards.
        boolean isBind = !TextUtils.isEmpty(barcode);
        tvName.setText(item.getName());
        //根据是否绑定设备，获取模式ICON
        if(isBind) {
            // These are resource ids supplied by the mode item.
            ivImg.setImageResource(item.getImg());
            rootView.setBackgroundResource(item.getItemBg());
        } else {
            ivImg.setImageResource(item.getDefaultImg());
            // Every unbound row uses this same background, whatever its mode.
            rootView.setBackgroundResource(R.drawable.bg_round999);

        }

        // item点击事件
        rootView.setOnClickListener(v -> itemClickListener.onItemClick(layoutPosition));

    }

    /*********************************** Click Event **************************************/
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * item点击事件
     */
    public OnItemClickListener itemClickListener = null;

    /**
     * Must be set before any tap, since the click lambda calls itemClickListener directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
