/*
 * Binds a grid of photo slots where each item is either an image location or an empty string that
 * stands for the add button. Empty items show one of three add icons, chosen from type,
 * isHomeFeedback and a stored preference. Non-empty items load the image with rounded corners and
 * show a delete icon that reports to the listener from setDeleteOnItemClickListener. Set type and
 * isHomeFeedback before binding, because onBind reads them on every bind.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.RadiusImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class EditPhotoAdapter extends SuperAdapter<String> {

    private Context context;
    private boolean isHomeFeedback = false;
    /**
     * Stays zero until setType is called; 3 always gives the plain add icon, and 0 uses the icon
     * chosen by isHomeFeedback.
     */
    private int type;

    public EditPhotoAdapter(Context context, List<String> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    public interface DeleteOnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private DeleteOnItemClickListener onItemClickListener = null;

    public void setDeleteOnItemClickListener(DeleteOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setHomeFeedback(boolean homeFeedback) {
        isHomeFeedback = homeFeedback;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {

        AppCompatImageView ivPhoto = (RadiusImageView) holder.findViewById(R.id.ivPhoto);
        ImageView ivDelete = holder.findViewById(R.id.ivDelete);
        // Clears the image first so a recycled view does not show the previous item's picture
        // while the new one loads.
        ivPhoto.setImageResource(R.color.transparent);
        if (TextUtils.isEmpty(item)) {
            ivDelete.setVisibility(View.GONE);
            if (type == 3) {
                ivPhoto.setImageResource(R.mipmap.icon_add_photo);
            } else {
                // The preference defaults to true when unset, so only a stored false combined with
                // a nonzero type other than 3 reaches the third icon.
                if (type == 0 || PreferenceUtil.getBoolean("isToolModel", true)){
                    ivPhoto.setImageResource(isHomeFeedback ? R.mipmap.icon_new_add : R.mipmap.icon_add_photo);
                }else{
                    ivPhoto.setImageResource( R.mipmap.icon_ic_add_photo);

                }
            }
        } else {
            if (!TextUtils.isEmpty(item)) {
                // Strings starting with http load from the network and anything else loads as a
                // local path; both use the dp_5 dimension as the corner radius.
                if (item.startsWith("http")) {
                    ImageLoaderUtil.getInstance().displayFromRoundNet(context, item, ivPhoto, context.getResources().getDimensionPixelSize(R.dimen.dp_5));
                } else {
                    ImageLoaderUtil.getInstance().displayFromLocal(context, ivPhoto, item, context.getResources().getDimensionPixelSize(R.dimen.dp_5));
                }

                ivDelete.setVisibility(View.VISIBLE);

                if (onItemClickListener != null) {
                    // The position is captured at bind time and passed to the listener together
                    // with the tapped delete view.
                    ivDelete.setOnClickListener(v -> onItemClickListener.onItemClick(v, layoutPosition));
                }
            }
        }
    }

}
