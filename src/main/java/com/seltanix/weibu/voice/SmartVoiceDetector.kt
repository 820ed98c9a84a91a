/*
 * Raises a callback when the microphone level crosses a fixed loudness limit, with the platform
 * echo canceler attached when one is available. startDetection opens a 16 kHz voice-communication
 * recorder and starts a plain thread running detectLoop. detectLoop turns each read into an RMS
 * value; above 4000, and at least 500 ms after the last trigger, it posts the listener to the main
 * thread. stopDetection clears the running flag and releases the effect and the recorder.
 */
package com.seltanix.weibu.voice

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.math.sqrt

/**
 * 语音检测器 - 带硬件级回声消除 (AEC)
 *
 * 原理: 使用 AudioRecord + AcousticEchoCanceler
 */
class SmartVoiceDetector {

    companion object {
        private const val TAG = "SmartVoiceDetector"
        private const val SAMPLE_RATE = 16000  // 16kHz
        private const val THRESHOLD = 4000.0   // 触发阈值，可根据环境调整
        private const val DEBOUNCE_MS = 500L  // 防抖时间
    }

    private var audioRecord: AudioRecord? = null
    /**
     * Volatile because the caller of stopDetection writes it and the detection thread polls it.
     */
    @Volatile
    private var running = false
    private var echoCanceler: AcousticEchoCanceler? = null

    // 防抖：上次触发时间
    private var lastTriggerTime = 0L

    // 外部回调接口
    interface OnVoiceDetectedListener {
        fun onVoiceDetected()
    }

    private var listener: OnVoiceDetectedListener? = null

    /**
     * 计算音频样本的 RMS 值 (均方根)
     */
    private fun calculateRms(buffer: ShortArray, length: Int): Double {
        var sum = 0L
        for (i in 0 until length) {
            sum += (buffer[i].toLong() * buffer[i].toLong())
        }
        // length is always a positive read count; a length of 0 would give NaN.
        val mean = sum.toDouble() / length
        return sqrt(mean)
    }

    /**
     * 检测线程主逻辑
     */
    private fun detectLoop() {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val buffer = ShortArray(bufferSize)

        while (running) {
            val readSize = audioRecord?.read(buffer, 0, buffer.size) ?: 0
            if (readSize > 0) {
                val rms = calculateRms(buffer, readSize)

                // 检测音量是否超过阈值
                if (rms > THRESHOLD) {
                    val currentTime = System.currentTimeMillis()
                    // 防抖处理
                    if (currentTime - lastTriggerTime > DEBOUNCE_MS) {
                        lastTriggerTime = currentTime
                        // 检测到语音，通知监听器 (回到主线程)
                        Handler(Looper.getMainLooper()).post {
                            listener?.onVoiceDetected()
                        }
                    }
                }
            }
        }
    }

    fun setOnVoiceDetectedListener(listener: OnVoiceDetectedListener) {
        this.listener = listener
    }

    /**
     * 启动语音检测 (带硬件回声消除)
     */
    fun startDetection() {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )

        // 启用系统级声学回声消除 AEC
        if (audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
            val audioSessionId = audioRecord!!.audioSessionId
            if (AcousticEchoCanceler.isAvailable()) {
                echoCanceler = AcousticEchoCanceler.create(audioSessionId)
                echoCanceler?.let {
                    it.setEnabled(true)
                    Log.d(TAG, "回声消除已启用")
                }
            } else {
                Log.w(TAG, "设备不支持回声消除")
            }
            audioRecord?.startRecording()
            // running is set before the thread starts so detectLoop's first check passes.
            running = true
            Thread { detectLoop() }.start()
        } else {
            // On failure the recorder is released and cleared, and no thread is started.
            Log.e(TAG, "AudioRecord 初始化失败")
            audioRecord?.release()
            audioRecord = null
        }
    }

    /**
     * 停止语音检测，释放资源
     */
    fun stopDetection() {
        // Clearing running ends the loop after its current read, and the fields are nulled so a
        // later startDetection creates new instances.
        running = false
        echoCanceler?.let {
            it.setEnabled(false)
            it.release()
        }
        echoCanceler = null
        audioRecord?.run {
            stop()
            release()
        }
        audioRecord = null
    }
}
