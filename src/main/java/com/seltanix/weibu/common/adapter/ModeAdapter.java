/*
 * Binds a grid of mode buttons, each cell showing the mode's name and its image. Glide loads the
 * image as an animated GIF when the cell's position is in selectSet and as a still bitmap
 * otherwise. Clicks on the image are forwarded with the cell's position to the registered
 * OnItemClickListener; the owner decides the new selection, hands it back through setSelectSet and
 * then refreshes the grid.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.Mode;

import java.util.HashSet;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ModeAdapter extends SuperAdapter<Mode> {

    private HashSet<Integer> selectSet = new HashSet<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the reference itself, so later changes the caller makes to the same set show up on
     * the next bind.
     */
    public void setSelectSet(HashSet<Integer> selectSet) {
        this.selectSet = selectSet;
    }

    public ModeAdapter(Context context, List<Mode> modeList, int layoutResId) {
        super(context, modeList, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final Mode mode) {
        TextView textView = holder.findViewById(R.id.tv_name);
        ImageView gifView = holder.findViewById(R.id.gifView);
        textView.setText(mode.getName());

        // Selected items play the animated GIF, others show a still frame
        if (selectSet.contains(layoutPosition)) {
            Glide.with(context).asGif().load(mode.getImage()).apply(new RequestOptions()
                    .priority(Priority.HIGH).fitCenter()).into(gifView);
        } else {
            Glide.with(context).asBitmap().load(mode.getImage()).apply(new RequestOptions()
                    .priority(Priority.HIGH).fitCenter()).into(gifView);
        }

        // Expects setOnItemClickListener to have been called before a click arrives.
        gifView.setOnClickListener(v -> itemClickListener.onItemClick(layoutPosition));
    }

    public interface OnItemClickListener {
        void onItemClick(int itemPosition);
    }
}
