/*
 * Reads an MP3 file's duration in milliseconds through MediaExtractor. It returns 0 when the file
 * is missing, when the path lacks the MP3 extension from RecordConfig, or when the extractor
 * throws IOException.
 */
package com.seltanix.weibu.sociable.voice.mp3;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.seltanix.weibu.sociable.voice.RecordConfig;

import java.io.IOException;

public class Mp3Utils {
    public static final String TAG = "Mp3Utils";

    /**
     * 获取MP3时长
     *
     * @param path 文件路径
     * @return 时长(毫秒)
     */
    public static long getMp3Duration(String path) {
        if (!FileUtil.isFileExists(path)) {
            return 0;
        }

        if (!path.endsWith(RecordConfig.RecordFormat.MP3.getExtension())) {
            return 0;
        }

        MediaExtractor mediaExtractor = null;
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(path);
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(0);
            // Only track 0 is read, and KEY_DURATION is in microseconds, so 3,500,000 becomes 3500
            // ms.
            return mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
        } catch (IOException e) {
            Logger.e(e, TAG, e.getMessage());
        } finally {
            // The release runs on both the return path and the IOException path, so the extractor
            // is freed either way.
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
        }
        return 0;
    }
}
