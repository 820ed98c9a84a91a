/*
 * Keeps one AudioManager for the app and, on init, puts the system audio into normal mode with the
 * speakerphone on, so playback comes from the loudspeaker.
 */
package com.seltanix.weibu.sociable.voice;

import android.content.Context;
import android.media.AudioManager;

/******************************************************
 * 描述: 音频模式管理，单例。录音页进入时 init：把系统音频切回普通模式并打开扬声器，
 * 录好的语音从扬声器播放（而不是听筒）。
 *****************************************************/
public class AudioModeManager {

    private static final AudioModeManager INSTANCE = new AudioModeManager();

    private AudioManager audioManager;

    public static AudioModeManager getInstance() {
        return INSTANCE;
    }

    private AudioModeManager() {
    }

    public void init(Context context) {
        // The application context keeps the singleton from holding the calling screen.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }
}
