/*
 * Binds feedback entries into rows with the author's avatar, nickname, time, text and an optional
 * grid of attached photos. Each bind builds a new DynamicPhotoAdapter from that row's image list,
 * so the nested grid always matches the current item. Row taps go to the listener only if one was
 * set before the row was bound.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FeedbackRecordIcAdapter extends SuperAdapter<FeedbackBean> {

    private Context context;

    public FeedbackRecordIcAdapter(Context context, List<FeedbackBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FeedbackBean item) {
        ImageView ivHead = holder.findViewById(R.id.ivHead);
        TextView tvName = holder.findViewById(R.id.tvName);
        TextView tvTime = holder.findViewById(R.id.tvTime);
        // The avatar is loaded as a circle only when a URL is present.
        if (!TextUtils.isEmpty(item.getUser_avatar())) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, item.getUser_avatar(), ivHead);
        }
        tvName.setText(item.getNick_name());
        tvTime.setText(item.getCreate_time());
        View rlItem = (RelativeLayout) holder.findViewById(R.id.rlItem);
        TextView tvPhoto = holder.findViewById(R.id.tvPhoto);
        GridView photoList = holder.findViewById(R.id.photoList);
        tvPhoto.setText(item.getContent());

        // A null or empty image list hides the grid completely instead of leaving an empty area.
        if (item.getImg() != null && item.getImg().size() > 0) {
            photoList.setVisibility(View.VISIBLE);
            DynamicPhotoAdapter adapter = new DynamicPhotoAdapter(context, item.getImg(), R.layout.item_feedback_record_photo);
            // Photo taps inside the grid get a listener that does nothing.
            adapter.setOnItemClickListener(position -> {
            });
            photoList.setAdapter(adapter);
            // A fully transparent selector removes the grid's default highlight on pressed cells.
            photoList.setSelector(new ColorDrawable(0));
        } else {
            photoList.setVisibility(View.GONE);
        }

        // The listener is checked at bind time, so one set later applies only to rows bound after
        // that.
        if (onItemClickListener != null) {
            rlItem.setOnClickListener(v -> onItemClickListener.onItemClick(layoutPosition));
        }

    }
}
