/*
 * Feeds a RecyclerView an effectively endless strip of image resources by reporting
 * Integer.MAX_VALUE items and mapping every position onto the first three entries of dataList.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitImageView;

import java.util.ArrayList;

public class VipPhotoAdapter extends RecyclerView.Adapter<VipPhotoAdapter.ViewHolder> {
    private int imgWidth = MuSeApplication.screenWidth;
    private ArrayList<Integer> dataList;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position % 3 cycles through indices 0, 1 and 2, e.g. position 7 shows entry 1; dataList
        // needs at least three entries or this throws.
        holder.ivPhoto.setImageResource(dataList.get(position % 3));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_photo, parent, false);
        return new ViewHolder(view);
    }

    //返回条目数量
    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE means scrolling practically never reaches an end.
        return Integer.MAX_VALUE;
    }

    public VipPhotoAdapter(Context context, ArrayList<Integer> dataList) {
        super();
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FitImageView ivPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            // ivPhoto is looked up once per holder and reused on every bind.
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
        }
    }
}
