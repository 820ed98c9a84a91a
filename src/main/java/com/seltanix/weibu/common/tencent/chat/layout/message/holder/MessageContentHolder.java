/*
 * Lays out a chat row that has an avatar and a bubble. The sender side picks which avatar shows,
 * the content gravity and the bubble drawable. The send status decides the spinner, the failure
 * icon and the read label. layoutViews runs the parent layout first, then this shared part, and
 * ends with the subclass's layoutVariableViews, so bubble contents come last and can override
 * settings made here, such as the background.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;

/**
 * 带头像和气泡的消息：自己的在右，对方的在左；发送中转圈，失败显示感叹号，自己发出的显示已读/未读。
 * 气泡里的内容由子类的布局和 layoutVariableViews 决定。
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {

    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public TextView usernameText;
    public LinearLayout msgContentLinear;
    public ProgressBar sendingProgress;
    public ImageView statusImage;
    public TextView isReadText;

    public MessageContentHolder(View itemView) {
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        statusImage = itemView.findViewById(R.id.message_status_iv);
        isReadText = itemView.findViewById(R.id.is_read_tv);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        // The unused avatar is INVISIBLE rather than GONE, so it still reserves its width in the
        // row.
        leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        msgContentLinear.setGravity(self ? Gravity.END : Gravity.START);
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        // Falls back to the default head icon when there is no IM message or the face URL is null
        // or empty. Setting the icon explicitly also replaces an image left from a recycled row.
        String faceUrl = msg.getTimMessage() == null ? null : msg.getTimMessage().getFaceUrl();
        if (!TextUtils.isEmpty(faceUrl)) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(rootView.getContext(), faceUrl, icon);
        } else {
            icon.setImageResource(R.mipmap.icon_tool_head);
        }

        Drawable bubble = self ? properties.getRightBubble() : properties.getLeftBubble();
        // Each row gets a fresh drawable from the bubble's constant state instead of sharing one
        // drawable instance. A bubble without a constant state is used as it is, and a null bubble
        // clears the background.
        msgContentFrame.setBackground(bubble == null || bubble.getConstantState() == null
                ? bubble : bubble.getConstantState().newDrawable(rootView.getResources()));

        // The spinner shows only for the user's own messages that are still sending. The failure
        // icon shows for failed messages from either side.
        sendingProgress.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SENDING && self ? View.VISIBLE : View.GONE);
        statusImage.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        // The read label shows only for the user's own messages that were sent successfully. For
        // example, a SEND_SUCCESS message with isPeerRead true shows the read text; every other
        // case hides the label.
        if (self && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            isReadText.setVisibility(View.VISIBLE);
            isReadText.setText(msg.isPeerRead() ? "已读" : "未读");
        } else {
            isReadText.setVisibility(View.GONE);
        }

        // Returns true so the long press is consumed. The listener, if set, receives the position
        // and message captured in this bind.
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        View.OnClickListener iconClick = v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onUserIconClick(v, position, msg);
            }
        };
        leftUserIcon.setOnClickListener(iconClick);
        rightUserIcon.setOnClickListener(iconClick);

        // Must stay last so the subclass content is applied after the shared part.
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(final MessageInfo msg, final int position);
}
