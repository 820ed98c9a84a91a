/*
 * Text bubble content. The message's extra is masked with '*' for sensitive words, then
 * FaceManager turns emoji codes into images. The text is tinted with the configured font colour
 * for that side.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.face.FaceManager;

/**
 * 文字消息（也显示其他类型的说明文字）：敏感词打码，表情代码显示成图
 */
public class MessageTextHolder extends MessageContentHolder {

    private TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        int color = msg.isSelf() ? properties.getRightChatContentFontColor() : properties.getLeftChatContentFontColor();
        // A value of 0 means no colour is configured, so the layout default stays.
        if (color != 0) {
            msgBodyText.setTextColor(color);
        }
        // A null extra becomes an empty string, so the masking and emoji steps always get non-null
        // input.
        String text = msg.getExtra() == null ? "" : msg.getExtra().toString();
        FaceManager.handlerEmojiText(msgBodyText, SensitiveWordsUtils.replaceSensitiveWord(text, '*'), false);
    }
}
