package com.seltanix.weibu.common.utils;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * One microphone recording at a time, AAC in an MPEG-4 file. recorder is null while idle.
 */
public class RecorderUtils {
    public static MediaRecorder recorder;

    public static void startRecorder(String path) {
        stopRecorder();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LLog.e("RecorderUtils", "start " + e);
            recorder.release();
            recorder = null;
        }
    }

    public static void stopRecorder() {
        release(recorder);
        recorder = null;
    }

    /** Stops the given recorder's recording and frees it; null is ignored. */
    public static void release(MediaRecorder recorder) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet; the file is then unusable.
            LLog.e("RecorderUtils", "stop " + e);
        }
        recorder.release();
    }
}
