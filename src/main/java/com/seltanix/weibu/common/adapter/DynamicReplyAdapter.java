/*
 * Renders a flat list of ReplyBean items in which getType selects one of three sections inside the
 * same cell. Type 2 shows only rlEj, type 3 shows only the llMore row, and any other type shows
 * only rlYj. Each branch sets the visibility of all three sections, because a recycled cell may
 * have shown a different type before. Avatars, names, content and times are filled from the bean,
 * and content also passes through FaceManager. Taps, head taps, long presses and taps on the more
 * row all hand the whole ReplyBean to one OnItemClickListener.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.face.FaceManager;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.sociable.community.bean.ReplyBean;
import com.seltanix.weibu.utils.UserUtils;
import com.seltanix.weibu.widget.ViewHelperKt;

import java.util.List;

import me.hgj.jetpackmvvm.util.GlideUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DynamicReplyAdapter extends SuperAdapter<ReplyBean> {

    private Context context;

    /**
     * The lambdas below read this field when an event fires, not at bind time, so a listener set
     * after binding still receives events from rows already shown.
     */
    private OnItemClickListener itemClickListener;

    public DynamicReplyAdapter(Context context, List<ReplyBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context=context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, ReplyBean item) {
        RelativeLayout rlYj=holder.findViewById(R.id.rlYj);
        ImageView ivHead=holder.findViewById(R.id.ivHead);
        TextView tvName=holder.findViewById(R.id.tvName);
        ImageView ivLevel=holder.findViewById(R.id.ivLevel);
        ImageView ivPlatinum=holder.findViewById(R.id.ivPlatinum);
        FrameLayout userTitleContainer = holder.findViewById(R.id.userTitleContainer);
        ImageView userTitleImg = holder.findViewById(R.id.userTitleImg);
        TextView userTitle = holder.findViewById(R.id.userTitle);
        ImageView ivVip=holder.findViewById(R.id.ivVip);
        TextView ivLz=holder.findViewById(R.id.ivLz);
        TextView tvUserInfoDetail=holder.findViewById(R.id.tvUserInfoDetail);
        TextView tvTime=holder.findViewById(R.id.tvTime);

        RelativeLayout rlEj=holder.findViewById(R.id.rlEj);
        ImageView ivHead2=holder.findViewById(R.id.ivHead2);
        TextView tvName2=holder.findViewById(R.id.tvName2);
        ImageView ivVip2=holder.findViewById(R.id.ivVip2);
        TextView ivLz2=holder.findViewById(R.id.ivLz2);
        TextView tvUserInfoDetail2=holder.findViewById(R.id.tvUserInfoDetail2);
        TextView tvTime2=holder.findViewById(R.id.tvTime2);
        LinearLayout llMore=holder.findViewById(R.id.llMore);
        TextView tvMore=holder.findViewById(R.id.tvMore);
        // In the type 2 branch only the rlEj views are filled. The rlYj views, such as ivLevel and
        // the title badge, stay hidden and untouched.
        if(item.getType()==2){
            rlYj.setVisibility(View.GONE);
            llMore.setVisibility(View.GONE);
            rlEj.setVisibility(View.VISIBLE);
            // Returning false leaves the long press unconsumed.
            rlEj.setOnLongClickListener(view -> {
                itemClickListener.onLongItemClick(item);
                return false;
            });
            // A null or empty avatar URL falls back to the default head drawable, so a recycled
            // cell does not keep the previous item's image.
            if(!TextUtils.isEmpty(item.getUser_avatar())){
                ImageLoaderUtil.getInstance().displayFromCircleNet(context, item.getUser_avatar(),ivHead2);
            }else  {
                ivHead2.setImageResource(R.mipmap.icon_user_default_head);
            }
            // The combined "author, separator, replied-to user" label is built only when a reply
            // nickname exists and the two user ids differ. Otherwise only the author's nickname is
            // shown, and ivLz2 follows is_floor.
            if(!TextUtils.isEmpty(item.getReply_user_nickname())&&item.getUser_id()!=item.getReply_user_id()){
                ivLz2.setVisibility(View.GONE);
                String content=item.getUser_nickname()+"回复"+item.getReply_user_nickname();
                Spannable spannable = new SpannableString(content);
                // The span runs from the nickname's length to that length plus 2, which covers
                // exactly the two-character separator. For example, a nickname "Ann" colors
                // indices 3 and 4 and leaves both names uncolored.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#32E3A5")),item.getUser_nickname().length(),item.getUser_nickname().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvName2.setText(spannable);

            }else {
                tvName2.setText(item.getUser_nickname());
                ivLz2.setVisibility(item.getIs_floor() == 1 ? View.VISIBLE : View.GONE);

            }

            tvUserInfoDetail2.setText(item.getContent());
            FaceManager.handlerEmojiText(tvUserInfoDetail2, item.getContent(), false);
            tvTime2.setText(item.getCreate_time());
            tvName2.setOnClickListener(view -> {
                itemClickListener.onItemClick(item);
            });
            tvUserInfoDetail2.setOnClickListener(view -> {
                itemClickListener.onItemClick(item);
            });
            ivHead2.setOnClickListener(view -> {
                itemClickListener.onItemHeadClick(item);
            });
        }else if(item.getType()==3){
            rlYj.setVisibility(View.GONE);
            llMore.setVisibility(View.VISIBLE);
            rlEj.setVisibility(View.GONE);

            // Only the label changes with isZheDie here. What the tap actually does is left to
            // onClickMoreChild, which receives the bean.
            if(item.isZheDie()){
                tvMore.setText("查看更多评论");
            }else {
                tvMore.setText("收起评论");
            }
            llMore.setOnClickListener(view -> {
                itemClickListener.onClickMoreChild(item);

            });

        }else {
            rlYj.setVisibility(View.VISIBLE);
            llMore.setVisibility(View.GONE);
            rlEj.setVisibility(View.GONE);
            rlYj.setOnLongClickListener(v -> {
                itemClickListener.onLongItemClick(item);

                return false;
            });

            if(!TextUtils.isEmpty(item.getUser_avatar())){
                ImageLoaderUtil.getInstance().displayFromCircleNet(context, item.getUser_avatar(),ivHead);
            }else  {
                ivHead.setImageResource(R.mipmap.icon_user_default_head);
            }
            // The floor marker and the VIP icon each show only when their flag equals 1; any other
            // value hides them.
            ivLz.setVisibility(item.getIs_floor() == 1 ? View.VISIBLE : View.GONE);

            ivVip.setVisibility(item.getIs_vip() == 1 ? View.VISIBLE : View.GONE);

            // The name color and the level image both come from UserUtils, keyed by getLevel.
            tvName.setTextColor(UserUtils.INSTANCE.getLevelColor(context, item.getLevel()));
            tvName.setText(item.getUser_nickname());
            ivLevel.setImageResource(UserUtils.INSTANCE.getLevelTitleImage(item.getLevel()));
            ivLevel.setVisibility(View.VISIBLE);
            // 设置用户头衔
            if (item.getTitleType() > 0 && item.getTitleInfo() != null) {
                userTitleContainer.setVisibility(View.VISIBLE);
                ivPlatinum.setVisibility(View.GONE);
                userTitle.setText(item.getTitleInfo().getTitleName());
                GlideUtils.INSTANCE.loadImage(userTitleImg, item.getTitleInfo().getTitleUrl());
            } else {
                userTitleContainer.setVisibility(View.GONE);
                ViewHelperKt.setVisible(ivPlatinum, item.getLevel() >= 4);
            }

            tvUserInfoDetail.setText(item.getContent());
            FaceManager.handlerEmojiText(tvUserInfoDetail, item.getContent(), false);
            tvTime.setText(item.getCreate_time());

            tvUserInfoDetail.setOnClickListener(view -> {
                itemClickListener.onItemClick(item);
            });
            tvName.setOnClickListener(view -> {
                itemClickListener.onItemClick(item);
            });
            ivHead.setOnClickListener(view -> {
                itemClickListener.onItemHeadClick(item);
            });

        }


    }

    /**定义个接口*/
    public interface OnItemClickListener{
        void onItemClick(ReplyBean replyBean);
        void onItemHeadClick(ReplyBean replyBean);
        void onLongItemClick(ReplyBean replyBean);
        void onClickMoreChild(ReplyBean replyBean);

    }
    /**在写一个"set"方法*/
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {//  前面定义的监听的变量
        this.itemClickListener = itemClickListener;
    }
}
