/*
 * Keeps one MediaPlayer and one MediaRecorder for voice messages, shared through getInstance.
 * startPlay first stops any earlier playback, so the earlier callback gets onCompletion(false)
 * before the new one is stored. finishPlay releases the player and hands the result to the pending
 * callback at most once. startRecord likewise stops an earlier recording and writes to a new
 * timestamped .m4a in the cache's "record" folder. stopRecord returns that path only when the
 * recorder stopped without error.
 */
package com.seltanix.weibu.common.tencent.video;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

/**
 * 语音消息的录音和播放，同一时间只放一条
 */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mPlayer;
    private Callback mPlayCallback;
    private MediaRecorder mRecorder;
    private String mRecordPath;
    private long mRecordStart;

    public interface Callback {
        void onCompletion(Boolean success);
    }

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void startPlay(String filePath, Callback callback) {
        // Ends the previous playback first; its callback, if one is set, is told false.
        stopPlay();
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.setOnCompletionListener(mp -> finishPlay(true));
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                finishPlay(false);
                return true;
            });
            // prepare is synchronous, so an unreadable or unsupported file throws here and the
            // catch reports false.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            finishPlay(false);
        }
    }

    public void stopPlay() {
        finishPlay(false);
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void finishPlay(boolean success) {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // The field is cleared before the callback runs, so each callback fires at most once. A
        // callback that calls startPlay reaches finishPlay with no callback pending, and its new
        // callback is stored afterwards.
        Callback callback = mPlayCallback;
        mPlayCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    /** 开始录到缓存目录的一个新 m4a 文件 */
    public boolean startRecord() {
        stopRecord();
        File dir = new File(Utils.getApp().getCacheDir(), "record");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        mRecordPath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordPath);
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = System.currentTimeMillis();
            return true;
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            return false;
        }
    }

    /** 停止录音；录成了返回文件路径，否则 null */
    public String stopRecord() {
        if (mRecorder == null) {
            return null;
        }
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example when stopped right after start; the path is then withheld.
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        return ok ? mRecordPath : null;
    }

    /** 最近一次录音的时长，毫秒 */
    public long getRecordDuration() {
        // Measured from the last successful start to now, so it gives the recording's length only
        // when read right after stopRecord; before any recording mRecordStart is 0.
        return System.currentTimeMillis() - mRecordStart;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
