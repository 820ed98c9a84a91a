package com.seltanix.weibu.sociable.voice;

/**
 * 录音状态，也是 AudioRecordManager.dispatchStatus 接受的操作。
 * A recorder that holds nothing (never prepared, or released) is in AUDIO_RECORD_RELEASE.
 */
public enum AudioRecordStatus {
    AUDIO_RECORD_PREPARE,
    AUDIO_RECORD_START,
    AUDIO_RECORD_PAUSE,
    AUDIO_RECORD_STOP,
    AUDIO_RECORD_CANCEL,
    AUDIO_RECORD_RELEASE
}
