/*
 * Binds photo or video paths as grid cells with rounded-corner thumbnails. The cell at
 * selectPosition is marked with tvBg, and ivBf is shown over video entries. An empty or null path
 * becomes an add-photo placeholder cell.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.Utils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GvPhotoAdapter extends SuperAdapter<String> {

    private Context context;

    /**
     * Defaults to the first cell. setSelectPosition does not refresh the grid, so the mark moves
     * only on the next bind.
     */
    private int selectPosition = 0;

    public GvPhotoAdapter(Context context, List<String> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String imgPath) {
        TextView tvBg = holder.findViewById(R.id.tvBg);
        ImageView ivPhoto = holder.findViewById(R.id.ivPhoto);
        ImageView ivBf = holder.findViewById(R.id.ivBf);
        // The mark is set before the path checks so that the empty-path branch below can still
        // hide it.
        if (selectPosition == layoutPosition)
            tvBg.setVisibility(View.VISIBLE);
        else
            tvBg.setVisibility(View.GONE);
        // A path counts as video when it ends in "mp4" in any letter case. Both kinds load through
        // the same rounded loader, with a 5 dp radius converted to pixels.
        if (!TextUtils.isEmpty(imgPath) && !imgPath.toLowerCase().endsWith("mp4")) {
            ImageLoaderUtil.getInstance().displayFromRoundNet(context, imgPath, ivPhoto, Utils.dip2px(context, 5));
            ivBf.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(imgPath) && imgPath.toLowerCase().endsWith("mp4")) {
            ivBf.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayFromRoundNet(context, imgPath, ivPhoto, Utils.dip2px(context, 5));
        } else {
            // The placeholder cell never shows the selection mark, even when it sits at
            // selectPosition.
            tvBg.setVisibility(View.GONE);
            ivBf.setVisibility(View.GONE);
            ivPhoto.setImageResource(R.mipmap.icon_ic_add_photo);
        }
    }
}
