/*
 * Shows a chat message as one of six fixed icons chosen by its action type. layoutVariableViews
 * clears the shared content frame's background and calls performImage. performImage sizes the
 * icon, pads its grandparent frame, then sets the image. contentImage is bound in
 * initVariableViews, which runs before any layout call.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.MessageInfo;

public class MessageDiceHolder extends MessageContentHolder {
    private ImageView contentImage;
    private String mImagePath = null;
    private boolean mClicking;
    private static final int DEFAULT_RADIUS = 10;
    private static final int DEFAULT_MAX_SIZE = 540;

    public MessageDiceHolder(View itemView) {
        super(itemView);
    }

    /**
     * Scales the recorded image size so the longer side is 540 pixels; for example, 1000x500 gives
     * 540x270. A zero width or height leaves the params untouched.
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
        // Types 1 to 5 map to icon_sz_1 through icon_sz_5. Every other value, including 0,
        // negatives and 6, falls to icon_sz_6.
        switch (msg.getActionType()) {
            case 1:
                contentImage.setImageResource(R.mipmap.icon_sz_1);
                break;
            case 2:
                contentImage.setImageResource(R.mipmap.icon_sz_2);
                break;
            case 3:
                contentImage.setImageResource(R.mipmap.icon_sz_3);
                break;
            case 4:
                contentImage.setImageResource(R.mipmap.icon_sz_4);
                break;
            case 5:
                contentImage.setImageResource(R.mipmap.icon_sz_5);
                break;
            default:
                contentImage.setImageResource(R.mipmap.icon_sz_6);
                break;
        }
    }

    /**
     * The icon's grandparent must be a FrameLayout or the cast throws. Padding is in pixels.
     */
    private void resetParentLayout() {
        FrameLayout parent = (FrameLayout) contentImage.getParent().getParent();
        parent.setPadding(17, 0, 13, 0);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_dice;
    }

    @Override
    public void initVariableViews() {
        contentImage = rootView.findViewById(R.id.content_image_iv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        msgContentFrame.setBackground(null);
        performImage(msg);
    }
}
