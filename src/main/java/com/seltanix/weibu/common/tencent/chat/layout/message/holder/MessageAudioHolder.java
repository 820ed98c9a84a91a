/*
 * Voice-message bubble content. It shows the clip length as seconds followed by two apostrophes. A
 * tap on the bubble frame toggles playback through the shared AudioPlayer singleton. The row's
 * play icon is marked activated while the clip plays, and the player's completion callback clears
 * it.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.MessageInfo;
import com.seltanix.weibu.common.tencent.video.AudioPlayer;

/**
 * 语音消息：显示秒数，点一下播放，再点停止
 */
public class MessageAudioHolder extends MessageContentHolder {

    private TextView audioTimeText;
    private ImageView audioPlayImage;

    public MessageAudioHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_audio;
    }

    @Override
    public void initVariableViews() {
        audioTimeText = rootView.findViewById(R.id.audio_time_tv);
        audioPlayImage = rootView.findViewById(R.id.audio_play_iv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // A message with no IM message or no sound element shows 0, i.e. "0''", instead of
        // failing.
        int seconds = msg.getTimMessage() == null || msg.getTimMessage().getSoundElem() == null
                ? 0 : msg.getTimMessage().getSoundElem().getDuration();
        audioTimeText.setText(seconds + "''");
        msgContentFrame.setOnClickListener(v -> {
            // Any clip that is playing is stopped and the tap ends there, even if it belongs to
            // another row, so a second tap is needed to start this clip.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
                return;
            }
            audioPlayImage.setActivated(true);
            AudioPlayer.getInstance().startPlay(msg.getDataPath(), success -> audioPlayImage.setActivated(false));
        });
    }
}
