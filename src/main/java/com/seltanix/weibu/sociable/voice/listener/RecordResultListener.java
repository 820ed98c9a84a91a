/*
 * Single-method callback that hands the written output File to the caller.
 */
package com.seltanix.weibu.sociable.voice.listener;

import java.io.File;

/**
 * 录音结果回调（主线程）：停止录音后写好的文件
 */
public interface RecordResultListener {
    void onResult(File result);
}
