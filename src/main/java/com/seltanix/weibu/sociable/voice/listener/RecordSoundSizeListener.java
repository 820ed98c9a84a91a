/*
 * Single-method callback that reports each read's loudness as an int.
 */
package com.seltanix.weibu.sociable.voice.listener;

/**
 * 音量回调（主线程）：每次读到的数据的音量，分贝，0 到约 90
 */
public interface RecordSoundSizeListener {
    void onProgressChanged(int soundSize);
}
