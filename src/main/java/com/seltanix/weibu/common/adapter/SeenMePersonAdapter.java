/*
 * Binds visitor rows whose look depends on the viewer's membership flag. Members see avatars
 * through the plain circular loader and one action icon. Others get avatars through the
 * transformation loaders, a different icon, and a footer on the last row showing the stored total
 * visitor count. Every row shows a sentence with its recent visit count in color and a line with
 * the last visit time and total visits. Footer and icon taps both go to one listener with the row
 * position.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.sociable.mine.bean.WhoLookMeBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SeenMePersonAdapter extends SuperAdapter<WhoLookMeBean> {
    private Context context;

    //是否会员
    private int isVip;

    private OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SeenMePersonAdapter(Context context, List<WhoLookMeBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WhoLookMeBean item) {
        RadiusImageView ivHead = holder.findViewById(R.id.ivHead);
        TextView tvUserName = holder.findViewById(R.id.tvUserName);
        TextView tvUserInfoDetail = holder.findViewById(R.id.tvUserInfoDetail);
        ImageView ivGz = holder.findViewById(R.id.ivGz);

        RelativeLayout rlEnd = holder.findViewById(R.id.rlEnd);
        TextView tvCount = holder.findViewById(R.id.tvCount);

        // Only 1 counts as member. The field defaults to 0, so rows use the non-member style until
        // setIsVip(1) is called.
        if (isVip == 1) {
            if (!TextUtils.isEmpty(item.getAvatar())) {
                ImageLoaderUtil.getInstance().displayFromCircleNet(context, item.getAvatar(), ivHead);
            } else {
                // A missing avatar falls back to a local default head image, and the fallback
                // image differs between the two modes.
                ImageLoaderUtil.getInstance().displayFromLocal(context, ivHead, R.mipmap.icon_user_default_head);
            }
            ivGz.setImageResource(R.mipmap.icon_seen_me_ztll);
        } else {
            if (!TextUtils.isEmpty(item.getAvatar())) {
                ImageLoaderUtil.getInstance().displayFromNetTransformation(context, item.getAvatar(), ivHead);
            } else {
                ImageLoaderUtil.getInstance().displayFromResourceTransformation(context, ivHead, R.mipmap.icon_nan_default_head);
            }
            ivGz.setImageResource(R.mipmap.icon_seen_me_kkss);
        }

        String str = "Ta最近频繁访问你" + item.getOften_qty() + "次";
        Spannable spannable = new SpannableString(str);
        // Index 9 is the length of the fixed prefix, and the end is one before the final
        // character, so only the count is colored. For often_qty 12 the string has 12 characters,
        // and the span covers indices 9 and 10, "12".
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#32E3A5")), 9, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserName.setText(spannable);

        tvUserInfoDetail.setText("最近访问" + item.getDate_time() + "，共" + item.getQty() + "次");

        // The footer appears only on the last row and only for non-members. Its text reads the
        // "lookMeAllCount" preference, which defaults to "0".
        if (layoutPosition == getCount() - 1 && isVip != 1) {
            rlEnd.setVisibility(View.VISIBLE);
            tvCount.setText("所有访客 " + PreferenceUtil.getString("lookMeAllCount", "0"));
            // The footer's click handler is attached only while the footer is visible.
            rlEnd.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(layoutPosition);
                }
            });
        } else {
            rlEnd.setVisibility(View.GONE);
        }

        // The icon reports the same position as the footer, so the listener cannot tell which of
        // the two was tapped.
        ivGz.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(layoutPosition);
            }
        });
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
