/*
 * Logs whenever the RMS level of a microphone read goes above a fixed 1500. startDetection opens a
 * 16 kHz mono voice-communication recorder and runs a thread that reads and measures until
 * stopDetection clears the running flag and releases the recorder.
 */
package com.seltanix.weibu.voice

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import kotlin.math.sqrt

/**
 * 语音检测器 - 基于 AudioRecord
 *
 * 原理: 使用 AudioRecord 实时录音，计算音量 RMS
 */
class VoiceDetector {

    companion object {
        private const val SAMPLE_RATE = 16000  // 16kHz
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        private const val THRESHOLD = 1500.0   // 阈值，可根据实际场景调整
    }

    private var audioRecord: AudioRecord? = null
    /**
     * Volatile so the reading thread sees the write from stopDetection.
     */
    @Volatile
    private var running = false

    /**
     * 计算音频样本的 RMS 值 (均方根)
     * 数值越高 → 声音越大
     */
    private fun calculateRms(buffer: ShortArray, length: Int): Double {
        var sum = 0L
        for (i in 0 until length) {
            sum += (buffer[i].toLong() * buffer[i].toLong())
        }
        val mean = sum.toDouble() / length
        // Samples 3 and -4 give sqrt(12.5), about 3.54; a length of 0 would give NaN, which the
        // caller avoids.
        return sqrt(mean)
    }

    /**
     * 检测到语音时的回调
     */
    private fun onVoiceDetected() {
        Log.d("VoiceDetector", "检测到语音")
    }

    /**
     * 开始语音检测
     */
    @Suppress("MissingPermission")
    fun startDetection() {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT)
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize
        )
        // A failed initialization releases and clears the recorder and returns without starting
        // the thread.
        if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord?.release()
            audioRecord = null
            return
        }
        audioRecord?.startRecording()
        running = true
        // 主检测循环
        Thread {
            val buffer = ShortArray(bufferSize)

            while (running) {
                val readSize = audioRecord?.read(buffer, 0, bufferSize) ?: 0
                // There is no debounce, so sustained loud input logs once for every buffer read.
                if (readSize > 0 && calculateRms(buffer, readSize) > THRESHOLD) {
                    onVoiceDetected()
                }
            }
        }.start()
    }

    /**
     * 停止语音检测，释放资源
     */
    fun stopDetection() {
        running = false
        audioRecord?.run {
            stop()
            release()
        }
        audioRecord = null
    }
}
