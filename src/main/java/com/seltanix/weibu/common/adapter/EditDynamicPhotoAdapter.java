/*
 * Binds a list of media paths to an editable grid. A null or zero-length path is the add-photo
 * cell, and any other path is an item with a delete button. Non-empty paths are sorted by two
 * tests: whether they start with http, and whether their lowercase form ends with mp4. These tests
 * choose between network and local loading and decide whether the ivBf badge shows. Delete taps
 * and photo taps both report the layout position to a single DeleteOnItemClickListener.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.Utils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class EditDynamicPhotoAdapter extends SuperAdapter<String> {

    private Context context;

    /**
     * Shared by delete taps and photo taps. The delete handler is attached only if this field is
     * non-null at bind time, whereas the photo handler reads it at the moment of the tap.
     */
    private DeleteOnItemClickListener onItemClickListener = null;


    public EditDynamicPhotoAdapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, String path) {
        ImageView photoView = (ImageView) holder.findViewById(R.id.ivPhoto);
        ImageView ivDelete = (ImageView) holder.findViewById(R.id.ivDelete);
        ImageView ivBf = (ImageView) holder.findViewById(R.id.ivBf);
        // The add cell hides both overlays, so a recycled media cell does not leave them showing.
        if (TextUtils.isEmpty(path)) {
            ivDelete.setVisibility(View.GONE);
            ivBf.setVisibility(View.GONE);
            photoView.setImageResource(R.mipmap.icon_ic_add_photo);
        } else {
            // The four branches together cover every non-empty path, so exactly one runs. The http
            // test is case-sensitive, but the mp4 test lowercases first. A path starting with http
            // and ending in .MP4 takes the second branch with ivBf shown, while a local path
            // ending in .jpg takes the third branch with ivBf hidden.
            if(!TextUtils.isEmpty(path)&&path.startsWith("http")&&!path.toLowerCase().endsWith("mp4")){
                ivBf.setVisibility(View.GONE);
                ImageLoaderUtil.getInstance().displayFromRoundNet(context, path, photoView,context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_5));
            }else if(!TextUtils.isEmpty(path)&&path.startsWith("http")&&path.toLowerCase().endsWith("mp4")){
                ivBf.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().displayFromRoundNet(context, path, photoView,context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_5));
            }else if(!TextUtils.isEmpty(path)&&!path.toLowerCase().endsWith("mp4")){
                ivBf.setVisibility(View.GONE);
                // displayFromLocal takes the view before the path, the reverse of
                // displayFromRoundNet. Both receive the same dp_110 and dp_5 pixel sizes.
                ImageLoaderUtil.getInstance().displayFromLocal(context, photoView, path,context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_5));
            }else if(!TextUtils.isEmpty(path)&&path.toLowerCase().endsWith("mp4")){
                ivBf.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().displayFromLocal(context, photoView, path,context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_110),context.getResources().getDimensionPixelSize(R.dimen.dp_5));
            }

            // Every non-empty path gets a visible delete button, whichever loading branch ran.
            ivDelete.setVisibility(View.VISIBLE);

            if(null!=onItemClickListener){
                ivDelete.setOnClickListener(view -> {
                    onItemClickListener.onItemDelClick(view, layoutPosition);
                });
            }
        }
        // This handler is attached to every cell, including the add cell, so tapping the add cell
        // also reaches onItemClick with its position.
        photoView.setOnClickListener(v -> {
            onItemClickListener.onItemClick(v, layoutPosition);
        });
    }


    /**定义个接口*/
    public interface DeleteOnItemClickListener{
        void onItemDelClick(View v, int position);
        void onItemClick(View v, int position);
    }
    /**在写一个"set"方法*/
    public void setDeleteOnItemClickListener(DeleteOnItemClickListener onItemClickListener) {//  前面定义的监听的变量
        this.onItemClickListener = onItemClickListener;
    }


}
