/*
 * Single-method callback that receives per-read frequency-band magnitudes as bytes.
 */
package com.seltanix.weibu.sociable.voice.listener;

/**
 * 频谱回调（主线程）：每次读到的数据经傅里叶变换后各频段的幅度，0 到 127
 */
public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
