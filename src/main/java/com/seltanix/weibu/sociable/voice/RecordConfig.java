/*
 * Holds mutable recording settings with defaults: WAV output, 16-bit PCM encoding and a 16000 Hz
 * sample rate, while the directory stays null until it is set. Each output format carries the file
 * extension to append to its file. Bits per sample are derived from the encoding rather than
 * stored, and the setters store values as given, with no range check.
 */
package com.seltanix.weibu.sociable.voice;

import android.media.AudioFormat;

/**
 * 录音配置：输出格式、采样率、采样位数（AudioFormat.ENCODING_PCM_*）和保存目录。录音为单声道。
 */
public class RecordConfig {

    /**
     * 输出格式及其文件扩展名
     */
    public enum RecordFormat {
        MP3(".mp3"),
        WAV(".wav"),
        PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * At the defaults, mono 16-bit data at 16000 Hz comes to 16000 × 2 = 32000 bytes per second.
     */
    private int sampleRate = 16000;
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public void setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
    }

    /**
     * 每个采样的位数：ENCODING_PCM_8BIT 为 8，其余为 16
     */
    public int getBitsPerSample() {
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }
}
