/*
 * Binds a list of image paths to photo cells through SuperAdapter, using the layout id given to
 * the constructor. A null or zero-length path shows the add-photo icon, and any other path is
 * loaded from the network with rounded corners. Taps on a cell report its layout position to an
 * optional listener.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.RadiusImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DynamicPhotoAdapter extends SuperAdapter<String> {

    private Context context;

    private OnItemClickListener onItemClickListener = null;

    public DynamicPhotoAdapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, String path) {
        RadiusImageView photoView = (RadiusImageView) holder.findViewById(R.id.ivPhoto);
        // TextUtils.isEmpty is true for both null and zero-length paths, so either one becomes the
        // add-photo cell.
        if (TextUtils.isEmpty(path)) {
            photoView.setImageResource(R.mipmap.icon_ic_add_photo);
        }else{
            // Rounded load using dp_110 for width and height and dp_5 for the corner, each already
            // in pixels.
            ImageLoaderUtil.getInstance().displayFromRoundNet(context, path, photoView,context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_5));
        }

        // The click handler is attached only if a listener is registered at bind time. A listener
        // set later reaches a cell only after that cell is rebound.
        if (null != onItemClickListener) {
            photoView.setOnClickListener(v -> onItemClickListener.onItemClick(layoutPosition));
        }
    }

    /**
     * 定义个接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 在写一个"set"方法
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {//  前面定义的监听的变量
        this.onItemClickListener = onItemClickListener;
    }

}
