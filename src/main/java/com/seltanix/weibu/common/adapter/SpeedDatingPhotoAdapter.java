/*
 * Binds photo URL strings into rounded image rows and writes a "+" count label only on the row at
 * position 2.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.FitImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SpeedDatingPhotoAdapter extends SuperAdapter<String> {
    private Context context;

    public SpeedDatingPhotoAdapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        FitImageView ivPhoto = holder.findViewById(R.id.ivPhoto);
        TextView tvCount = holder.findViewById(R.id.tvCount);

        // The corner radius is the dp_1 dimension, which is already in pixels.
        ImageLoaderUtil.getInstance().displayFromRoundNet(context, item, ivPhoto, context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        // The label value is fixed by position and does not read the item count: 2 + 2 gives "+4".
        // Other rows skip setText, so their label keeps the text it already had.
        if (layoutPosition == 2) {
            tvCount.setText("+" + (layoutPosition + 2));
        }
    }
}
