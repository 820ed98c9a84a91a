/*
 * Binds FollowUserBean entries as user rows with an avatar, nickname, badges, a summary line and
 * an ivGz icon whose image depends on the user's status and type. The type field, set through
 * setType, chooses which rule picks that icon. Taps on the avatar and on ivGz go to
 * OnItemClickListener, passing the bean or the row position.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.sociable.mine.bean.FollowUserBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ImportantPersonAdapter extends SuperAdapter<FollowUserBean> {

    private Context context;

    private OnItemClickListener onItemClickListener = null;

    /**
     * A value of 1 selects the rule that also checks status; any other value, including the
     * default 0, uses the user's type alone.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public ImportantPersonAdapter(Context context, List<FollowUserBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final FollowUserBean userBean) {
        ImageView ivHead = holder.findViewById(R.id.ivHead);
        TextView tvUserName = holder.findViewById(R.id.tvUserName);
        ImageView ivVip = holder.findViewById(R.id.ivVip);
        ImageView ivSmrz = holder.findViewById(R.id.ivSmrz);
        TextView tvUserInfoDetail = holder.findViewById(R.id.tvUserInfoDetail);
        ImageView ivGz = holder.findViewById(R.id.ivGz);
        // An empty avatar falls back to the default head icon.
        if (!TextUtils.isEmpty(userBean.getAvatar()))
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, userBean.getAvatar(), ivHead);
        else ivHead.setImageResource(R.mipmap.icon_user_default_head);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeadClick(userBean);
            }
        });
        // A null nickname is shown as empty text so the reused view does not keep an earlier name.
        tvUserName.setText(userBean.getNickname() != null ? userBean.getNickname() : "");
        ivVip.setVisibility(userBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        ivSmrz.setVisibility(userBean.getIs_real_user() == 1 ? View.VISIBLE : View.GONE);
        // Only the parts that are present are added, joined with " | ", and an age of 0 or less is
        // skipped. For example, age 25, height "170cm" and no star build "25岁 | 170cm | ".
        // Trimming and cutting the trailing "|" then give "25岁 | 170cm " with a trailing space.
        StringBuffer sbInfo = new StringBuffer();
        if (userBean.getAge() > 0) {
            sbInfo.append(userBean.getAge());
            sbInfo.append("岁 | ");
        }
        if (!TextUtils.isEmpty(userBean.getHeight())) {
            sbInfo.append(userBean.getHeight());
            sbInfo.append(" | ");
        }
        if (!TextUtils.isEmpty(userBean.getStar())) {
            sbInfo.append(userBean.getStar());
        }
        String info = sbInfo.toString().trim();
        if (info.endsWith("|"))
            tvUserInfoDetail.setText(info.substring(0, info.length() - 1));
        else tvUserInfoDetail.setText(info);
        // In mode 1, status 0 with type 2 or type 3 picks those icons, and status 1 or type 1
        // picks icon_btn_gz. Any other combination leaves the icon as it was.
        if (type == 1) {
            if (userBean.getStatus() == 0 && userBean.getType() == 2) {
                ivGz.setImageResource(R.mipmap.icon_btn_ygz);
            } else if (userBean.getStatus() == 0 && userBean.getType() == 3) {
                ivGz.setImageResource(R.mipmap.icon_btn_xhgz);
            } else if (userBean.getStatus() == 1 || userBean.getType() == 1) {
                ivGz.setImageResource(R.mipmap.icon_btn_gz);
            }
        } else {
            // In the other mode, type 2 gives icon_btn_gz and type 3 gives icon_btn_xhgz; other
            // types leave the icon unchanged.
            if (userBean.getType() == 2) {
                ivGz.setImageResource(R.mipmap.icon_btn_gz);
            } else if (userBean.getType() == 3) {
                ivGz.setImageResource(R.mipmap.icon_btn_xhgz);
            }
        }
        // The ivGz handler is attached only when a listener has been set.
        if (onItemClickListener != null)
            ivGz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(layoutPosition);
                }
            });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onHeadClick(FollowUserBean bean);
    }
}
