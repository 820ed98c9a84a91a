package com.seltanix.weibu.sociable.voice.listener;

/**
 * 录音数据回调（主线程）：每次从麦克风读到的原始 PCM 字节
 */
public interface RecordDataListener {
    void onData(byte[] data);
}
