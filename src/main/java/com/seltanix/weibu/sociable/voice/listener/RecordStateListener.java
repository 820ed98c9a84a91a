/*
 * Callback pair: one method receives each new recording status, the other an error text.
 */
package com.seltanix.weibu.sociable.voice.listener;

import com.seltanix.weibu.sociable.voice.AudioRecordStatus;

/**
 * 录音状态回调（主线程）
 */
public interface RecordStateListener {
    void onStateChange(AudioRecordStatus status);

    void onError(String error);
}
