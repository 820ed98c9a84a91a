/*
 * Binds activity message rows, showing a circle-cropped sender avatar or default head, the
 * creation time, an optional dynamic image, and the log text with the first occurrence of the
 * attribute coloured. Three views forward clicks to OnItemClickListener, each passing the row's
 * bean: the avatar goes to onHeadClick, the remove button to onDeleteClick and the left item area
 * to onItemClick. A type value can be stored through setType.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.sociable.home.bean.DyMsgBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class NewsFeedAdapter extends SuperAdapter<DyMsgBean> {

    private Context context;
    private OnItemClickListener onItemClickListener = null;
    private int type = 0;


    public NewsFeedAdapter(Context context, List<DyMsgBean> modeList, int layoutResId) {
        super(context, modeList, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final DyMsgBean mode) {
        ImageView conversationIcon = holder.findViewById(R.id.conversation_icon);
        TextView conversationTitle = holder.findViewById(R.id.conversation_title);
        TextView conversationTime = holder.findViewById(R.id.conversation_time);
        RelativeLayout rlPhotoOne = holder.findViewById(R.id.rlPhotoOne);
        ImageView photoView = holder.findViewById(R.id.photoView);
        ImageView ivBf = holder.findViewById(R.id.ivBf);
        Button btnRemove = holder.findViewById(R.id.btnRemove);
        RelativeLayout itemLeft = holder.findViewById(R.id.item_left);


        // Both branches set the icon, so a recycled row never shows the previous sender's avatar.
        if (!TextUtils.isEmpty(mode.getMessage_avatar())) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, mode.getMessage_avatar(), conversationIcon);
        } else {
            conversationIcon.setImageResource(R.mipmap.icon_user_default_head);
        }
        conversationTime.setText(mode.getCreate_time());
        //图片
        if (!TextUtils.isEmpty(mode.getDynamic_img())) {
            // GONE also frees the space, so rows without an image collapse; both branches set
            // visibility because the holder may be reused.
            rlPhotoOne.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayFromNet(context, mode.getDynamic_img(), photoView);
        } else {
            rlPhotoOne.setVisibility(View.GONE);
        }

        // Highlight the attribute text inside the log
        if (mode.getLog().contains(mode.getAttribute())) {
            String set_remarks = mode.getLog();
            // Only the first occurrence is coloured; attribute "liked" in "Ann liked your post"
            // spans indices 4 to 9, with the end index exclusive.
            int i = set_remarks.indexOf(mode.getAttribute());
            Spannable span = new SpannableString(set_remarks);
            // parseColor turns the hex literal into an ARGB int for the span.
            int color = Color.parseColor("#32E3A5");
            span.setSpan(new ForegroundColorSpan(color), i, i + mode.getAttribute().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            conversationTitle.setText(span);
        } else {
            conversationTitle.setText(mode.getLog());
        }

        // Each listener captures this bind's mode, so a click reports the bean the row currently
        // shows; setOnItemClickListener is expected to have been called first.
        conversationIcon.setOnClickListener(v -> {
            onItemClickListener.onHeadClick(mode);
        });
        btnRemove.setOnClickListener(v -> {
            onItemClickListener.onDeleteClick(mode);
        });
        itemLeft.setOnClickListener(v -> {
            onItemClickListener.onItemClick(mode);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnItemClickListener {
        void onDeleteClick(DyMsgBean dyMsgBean);

        void onHeadClick(DyMsgBean dyMsgBean);

        void onItemClick(DyMsgBean dyMsgBean);
    }
}
