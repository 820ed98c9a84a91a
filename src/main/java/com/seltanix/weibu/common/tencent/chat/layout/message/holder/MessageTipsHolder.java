/*
 * Centred tip row with no avatar or bubble. Revoked messages show a fixed string, chosen by
 * whether the user sent them. Every other status shows the message's extra as text.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.MessageInfo;

/**
 * 居中的灰色提示，如撤回的消息
 */
public class MessageTipsHolder extends MessageEmptyHolder {

    private TextView tipsText;

    public MessageTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    @Override
    public void initVariableViews() {
        tipsText = rootView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        // The revoke status takes priority over the extra, so a revoked message's original content
        // is never shown in this row.
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            tipsText.setText(msg.isSelf() ? R.string.revoke_tips_you : R.string.revoke_tips_other);
        } else {
            tipsText.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        }
    }
}
