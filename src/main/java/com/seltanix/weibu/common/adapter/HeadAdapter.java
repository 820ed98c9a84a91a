/*
 * Binds a list of head-image URLs, loading each as a circular image and marking the item whose URL
 * equals selectUrl. An empty URL shows the zidingyi placeholder.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class HeadAdapter extends SuperAdapter<String> {

    private Context context;

    /**
     * Compared with equals, so every item with the same URL is marked, and a null or empty value
     * marks nothing. setSelect does not refresh the list, so the mark changes only on the next
     * bind.
     */
    private String selectUrl;

    public void setSelect(String url) {
        this.selectUrl = url;
    }

    public HeadAdapter(Context context, List<String> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, String url) {
        ImageView ivHead = holder.findViewById(R.id.ivHead);
        TextView tvSelect = holder.findViewById(R.id.tvSelect);
        // The chosen item also shows the tvSelect mark.
        if (!TextUtils.isEmpty(selectUrl) && selectUrl.equals(url)) {
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            tvSelect.setVisibility(View.GONE);
        }
        // Every item loads its own image, chosen or not, so a reused view never keeps another's.
        if (!TextUtils.isEmpty(url))
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, url, ivHead);
        else ivHead.setImageResource(R.mipmap.zidingyi);
    }
}
