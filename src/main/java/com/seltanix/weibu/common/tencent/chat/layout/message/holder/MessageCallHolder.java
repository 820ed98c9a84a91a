/*
 * Renders a call-type chat message as a tappable icon with a text label. On tap, it asks the
 * current chat screen to start a video or audio call. layoutVariableViews clears the shared
 * frame's background and calls performImage. performImage sizes the icon, pads its grandparent
 * frame and picks the drawables by action type, sender and the isToolModel preference. It then
 * installs the click handler. The views it uses are bound beforehand by initVariableViews.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.msg.ChatActivity;

public class MessageCallHolder extends MessageContentHolder {
    private ImageView contentImage;
    private TextView videoDurationText;
    private String mImagePath = null;
    private boolean mClicking;
    private static final int DEFAULT_RADIUS = 10;
    private static final int DEFAULT_MAX_SIZE = 540;
    private RelativeLayout rlContent;

    public MessageCallHolder(View itemView) {
        super(itemView);
    }

    /**
     * Fits the recorded image size inside a 540-pixel square, keeping the aspect ratio; integer
     * division truncates. For example, 800x400 becomes 540x270 and 300x600 becomes 270x540. If
     * either dimension is 0, the params are returned unchanged, which also avoids dividing by
     * zero.
     */
    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams imageParams, MessageInfo msg) {
        if (msg.getImgWidth() != 0 && msg.getImgHeight() != 0) {
            if (msg.getImgWidth() > msg.getImgHeight()) {
                imageParams.width = DEFAULT_MAX_SIZE;
                imageParams.height = msg.getImgHeight() * DEFAULT_MAX_SIZE / msg.getImgWidth();
            } else {
                imageParams.width = msg.getImgWidth() * DEFAULT_MAX_SIZE / msg.getImgHeight();
                imageParams.height = DEFAULT_MAX_SIZE;
            }
        }
        return imageParams;
    }

    private void performImage(MessageInfo msg) {
        contentImage.setLayoutParams(getImageParams(contentImage.getLayoutParams(), msg));
        resetParentLayout();
        // The label shows the message's extra value as a string. Action type 2 selects the video
        // icon; every other type selects the voice icon.
        videoDurationText.setText(msg.getExtra().toString());
        if (msg.getActionType() == 2) {
            contentImage.setImageResource(R.drawable.chat_call_sp_icon_selector);
        } else {
            contentImage.setImageResource(R.drawable.chat_call_yy_icon_selector);
        }

        // isToolModel defaults to true when unset. In this mode, a user level of 4 or more turns
        // on the activated state that the selectors read. A font color of 0 from properties keeps
        // black12.
        if (PreferenceUtil.getBoolean("isToolModel", true)) {
            videoDurationText.setTextColor(MuSeApplication.instance.getResources().getColor(R.color.black12));
            if (msg.getFromUser().equals(PreferenceUtil.getUserId())) {
                contentImage.setActivated(properties.getRightUserLevel() >= 4);
                rlContent.setActivated(properties.getRightUserLevel() >= 4);
                rlContent.setBackgroundResource(R.drawable.chat_call_right_bg_selector);
                if (properties.getRightChatContentFontColor() != 0) {
                    videoDurationText.setTextColor(properties.getRightChatContentFontColor());
                }
            } else {
                contentImage.setActivated(properties.getLeftUserLevel() >= 4);
                rlContent.setActivated(properties.getLeftUserLevel() >= 4);
                rlContent.setBackgroundResource(R.drawable.chat_call_left_bg_selector);
                if (properties.getLeftChatContentFontColor() != 0) {
                    videoDurationText.setTextColor(properties.getLeftChatContentFontColor());
                }
            }
        } else {
            // Outside tool mode, the icon is activated only for messages from other users. Sender
            // versus receiver picks the text color and the background.
            contentImage.setActivated(!msg.getFromUser().equals(PreferenceUtil.getUserId()));
            if (msg.getFromUser().equals(PreferenceUtil.getUserId())) {
                videoDurationText.setTextColor(MuSeApplication.instance.getResources().getColor(R.color.black12));
                rlContent.setBackgroundResource(R.drawable.btn_lv10_bg);
            } else {
                videoDurationText.setTextColor(MuSeApplication.instance.getResources().getColor(R.color.blackF2));
                rlContent.setBackgroundResource(R.drawable.btn_guide_item_bg);
            }
        }

        // Outside tool mode, the tap does nothing when a ChatActivity instance exists and
        // isWszlUser is false. With no instance, the checks pass but no call is requested.
        rlContent.setOnClickListener(v -> {
            if (!PreferenceUtil.getBoolean("isToolModel", true)) {
                if (ChatActivity.instance != null && !ChatActivity.instance.isWszlUser()) {
                    return;
                }
            }
            // isDiversionShown blocks the call request in both modes.
            if (ChatActivity.instance != null && ChatActivity.instance.isDiversionShown()) {
                return;
            }

            if (msg.getActionType() == 2) {
                if (ChatActivity.instance != null) {
                    ChatActivity.instance.requestVideoCall();
                }
            } else {
                if (ChatActivity.instance != null) {
                    ChatActivity.instance.requestAudioCall();
                }
            }
        });

    }

    /**
     * Casts the icon's grandparent to FrameLayout, so the layout must nest the icon two levels
     * inside one. Padding is in raw pixels: 17 on the left, 13 on the right.
     */
    private void resetParentLayout() {
        FrameLayout parent = (FrameLayout) contentImage.getParent().getParent();
        parent.setPadding(17, 0, 13, 0);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_call;
    }

    @Override
    public void initVariableViews() {
        contentImage = rootView.findViewById(R.id.content_image_iv);
        videoDurationText = rootView.findViewById(R.id.video_duration_tv);
        rlContent = rootView.findViewById(R.id.rlContent);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        msgContentFrame.setBackground(null);
        performImage(msg);
    }
}
