/*
 * Sound-only variant of the interaction call. No video is set up: setupMedia only applies the
 * loudspeaker choice before the join, and viewClick toggles it during the call while passing other
 * buttons to the base class.
 */
package com.seltanix.weibu.tool.hudong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.ToastUtil;

import io.agora.rtc2.RtcEngine;

/**
 * 语音互动: the interaction call with sound only; it shows the partner's name and avatar, and
 * tvYsqCall turns the loudspeaker on and off.
 */
public class VoiceChatActivity extends HuDongCallActivity {
    TextureView preview;
    TextureView remoteUserView;
    TextView nickName;
    TextView tvYsqCall;
    ImageView friendIcon;

    /**
     * Starts false, so a call begins with the loudspeaker off.
     */
    public boolean isSpeakerOn;

    @Override
    public int setViewId() {
        return R.layout.activity_voice_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout, binds the views and reads friendName and friendIconUrl
        // from the intent, so these lines must run after it.
        super.onCreate(savedInstanceState);
        nickName.setText(friendName);
        if (!TextUtils.isEmpty(friendIconUrl) && friendIconUrl.contains("http")) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, friendIconUrl, friendIcon);
        }
    }

    @Override
    public void setupMedia(RtcEngine engine, int uid) {
        engine.setEnableSpeakerphone(isSpeakerOn);
    }

    /**
     * There is nothing to attach for a voice call; the base class still starts the timer on the
     * first join.
     */
    @Override
    public void onPartnerJoined(int uid) {
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.tvYsqCall) {
            isSpeakerOn = !isSpeakerOn;
            // Before the engine exists only the flag changes; setupMedia applies it at join time.
            if (rtcEngine != null) {
                rtcEngine.setEnableSpeakerphone(isSpeakerOn);
            }
            tvYsqCall.setText(isSpeakerOn ? R.string.hd_speaker_off : R.string.hd_speaker_on);
            ToastUtil.toastLongMessage(isSpeakerOn ? "扬声器已打开" : "扬声器已关闭", this);
            return;
        }
        super.viewClick(view);
    }
}
