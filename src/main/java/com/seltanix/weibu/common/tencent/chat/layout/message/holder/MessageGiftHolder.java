/*
 * Gift-message bubble content. It loads the gift image from the message's data path with Glide and
 * shows the message's extra as text, tinted with the configured font colour for that side.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.MessageInfo;

import me.hgj.jetpackmvvm.util.GlideUtils;

/**
 * 礼物消息：礼物图和"送出礼物：名称"
 */
public class MessageGiftHolder extends MessageContentHolder {

    private ImageView giftImage;
    private TextView giftText;

    public MessageGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_gift;
    }

    @Override
    public void initVariableViews() {
        giftImage = rootView.findViewById(R.id.content_image_iv);
        giftText = rootView.findViewById(R.id.video_duration_tv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        GlideUtils.INSTANCE.loadImage(giftImage, msg.getDataPath());
        // A null extra shows empty text, so a recycled row does not keep the previous gift name.
        giftText.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        int color = msg.isSelf() ? properties.getRightChatContentFontColor() : properties.getLeftChatContentFontColor();
        // A value of 0 means no colour is configured, and the layout's text colour stays in place.
        if (color != 0) {
            giftText.setTextColor(color);
        }
    }
}
