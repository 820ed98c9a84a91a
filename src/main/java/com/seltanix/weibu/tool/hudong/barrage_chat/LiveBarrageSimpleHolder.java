/*
 * Renders one non-tip barrage row as a single TextView, building coloured text from the model's
 * nickname and content. The adapter sends every type except CHAT_SYS_TIP here, so share, simple
 * and into-room messages all go through bindData's branches. These branches key on type, isVip and
 * isMine.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltanix.weibu.R;
import com.wiser.library.util.WISERCheck;

public class LiveBarrageSimpleHolder extends BaseHolder<LiveBarrageModel>{
    private TextView tvLiveChatContent;

    public LiveBarrageSimpleHolder(@NonNull View itemView) {
        super(itemView);
        tvLiveChatContent = itemView.findViewById(R.id.tv_live_chat_content);
    }

    @Override
    public void bindData(LiveBarrageModel liveBarrageModel, int position) {
        // A null model returns before setText, so a recycled row keeps whatever text it last
        // showed.
        if (liveBarrageModel == null) {
            return;
        }

        // A nickname or content that WISERCheck.isEmpty rejects becomes "". This means the
        // concatenation never contains "null", and spans measured from nickName.length() stay
        // inside the text.
        String nickName = WISERCheck.isEmpty(liveBarrageModel.nickName) ? "" :
                liveBarrageModel.nickName;
        String content = WISERCheck.isEmpty(liveBarrageModel.content) ? "" :
                liveBarrageModel.content;
        // Share rows ignore content and append fixed text after the nickname.
        if (liveBarrageModel.type == LiveBarrageType.CHAT_SHARE) {
            //显示直播间分享
            SpannableString spannableString;
            if (liveBarrageModel.isVip) {
                spannableString = new SpannableString("icon " + nickName + "分享了直播间");
            } else {
                spannableString = new SpannableString(nickName + "分享了直播间");
            }
            // Only non-VIP shares get a white span, exactly over the nickname. For example,
            // "Tom分享了直播间" colours indices 0 to 3, which is "Tom". VIP text begins with "icon ", so
            // no span is set on it.
            if (!liveBarrageModel.isVip)
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, nickName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each bind replaces the whole text, so spans from a previous model never carry over
            // to a recycled row.
            tvLiveChatContent.setText(spannableString);
        } else if (!liveBarrageModel.isVip) {
            //显示聊天信息
            if (liveBarrageModel.isMine) {
                SpannableString spannableString = new SpannableString(nickName + content);
                // The end is nickName.length() + 1, capped at the text length. For "Tom", the span
                // ends at 4, which also colours the first character of content.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A3FFE5")), 0,
                        Math.min(nickName.length() + 1, spannableString.length()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLiveChatContent.setText(spannableString);
            } else {
                // Other users' chat lines colour only the nickname: for "Tom" plus "hi", the span
                // covers 0 to 3 and leaves "hi" uncoloured.
                SpannableString spannableString = new SpannableString(nickName + content);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0,
                        nickName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLiveChatContent.setText(spannableString);
            }
        } else {
            // A VIP chat message gets the same "icon " prefix and no colour span as a VIP share.
            tvLiveChatContent.setText("icon " + nickName + content);
        }
    }
}
