/*
 * Renders a system tip row (CHAT_SYS_TIP) by showing the model's content as it is, with no
 * nickname, prefix or colour span.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltanix.weibu.R;

public class LiveBarrageTipHolder extends BaseHolder<LiveBarrageModel>{
    private TextView tvLiveChatContent;

    public LiveBarrageTipHolder(@NonNull View itemView) {
        super(itemView);
        tvLiveChatContent = itemView.findViewById(R.id.tv_live_chat_content);
    }

    @Override
    public void bindData(LiveBarrageModel liveBarrageModel, int position) {
        // A null model leaves a recycled row showing its previous text.
        if (liveBarrageModel == null) return;
        tvLiveChatContent.setText(liveBarrageModel.content);
    }
}
