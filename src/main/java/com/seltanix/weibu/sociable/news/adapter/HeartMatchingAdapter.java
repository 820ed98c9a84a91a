/*
 * Binds each match record to a list row that shows the matched user's avatar and nickname. Taps on
 * the avatar go to the listener registered through setOnItemClickListener. onBind reads only the
 * record's matched user; setType stores a value on the adapter.
 */
package com.seltanix.weibu.sociable.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.sociable.news.bean.HeartMatchingBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class HeartMatchingAdapter extends SuperAdapter<HeartMatchingBean> {
    public Context context;
    public OnItemClickListener itemClickListener = null;
    public int type = 0 ;
    public HeartMatchingAdapter(Context context, List<HeartMatchingBean> list, int layoutResId) {
        super(context, list, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final HeartMatchingBean item) {
        RadiusImageView ivHead = holder.findViewById(R.id.ivHead);
        TextView tvName = holder.findViewById(R.id.tvName);

        // The placeholder is set before the loader is called, so a reused row shows it rather than
        // a previous row's picture. With no matched user or an empty avatar URL, the default head
        // icon is shown instead.
        if (item.getMatchingUser() != null && !TextUtils.isEmpty(item.getMatchingUser().getAvatar())) {
            ivHead.setImageResource(R.mipmap.icon_msg_xdpp);
            ImageLoaderUtil.getInstance().displayFromNet(context, item.getMatchingUser().getAvatar(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.icon_user_default_head);
        }

        // With no matched user the name text is cleared.
        if (item.getMatchingUser() != null) {
            tvName.setText(item.getMatchingUser().getNickname());
        } else {
            tvName.setText("");
        }

        ivHead.setOnClickListener(v -> onHeadClick(item, v));
    }
    /**
     * The avatar's click lambda calls this. itemClickListener starts as null and is called without
     * a check, so a listener must be registered before any avatar can be tapped.
     */
    public final void onHeadClick(final HeartMatchingBean item, View view) {
        itemClickListener.onItemClick(item);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnItemClickListener {
        void onItemClick(HeartMatchingBean item);
    }

}
