/*
 * Watches a 16 kHz voice-communication recorder for loud input and publishes each detection as an
 * event on a SharedFlow. start opens the recorder and attaches the echo canceler when the platform
 * has one. It then launches an IO coroutine in the caller's scope that reduces each read to an RMS
 * level and emits when that level passes 1500, at least 500 ms after the last emission. stop
 * cancels the coroutine and releases the effect and the recorder, so a later start rebuilds
 * everything.
 */
package com.seltanix.weibu.voice

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.util.Log
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 语音检测器 - 基于 Kotlin Coroutine
 *
 * 原理: 使用协程代替线程, 暴露 SharedFlow 给外部订阅
 */
class CoroutineVoiceDetector {

    companion object {
        private const val TAG = "CoroutineVoiceDetector"
        private const val SAMPLE_RATE = 16000
        private const val THRESHOLD = 1500.0
        private const val DEBOUNCE_MS = 500L
    }

    private var audioRecord: AudioRecord? = null
    private var echoCanceler: AcousticEchoCanceler? = null
    private var job: Job? = null

    // 暴露一个 SharedFlow 给外面收听
    private val _voiceDetected = MutableSharedFlow<Unit>()
    /**
     * The backing flow has no replay and no buffer, so emit suspends the read loop until every
     * current collector has taken the event, and an event emitted with no collectors is lost.
     */
    val voiceDetected: SharedFlow<Unit> = _voiceDetected.asSharedFlow()

    private var lastTriggerTime = 0L

    /**
     * 计算 RMS
     */
    private fun calculateRms(buffer: ShortArray, length: Int): Double {
        var sum = 0L
        for (i in 0 until length) {
            sum += (buffer[i].toLong() * buffer[i].toLong())
        }
        // Samples 3 and -4 give sqrt(25 / 2), about 3.54; length is always a positive read count
        // here.
        return sqrt(sum.toDouble() / length)
    }

    /**
     * 启动检测 (需要在外部提供 CoroutineScope)
     */
    fun start(scope: CoroutineScope) {
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize
        )
        // When initialization fails, the recorder is released and cleared and no coroutine is
        // launched, so voiceDetected never emits.
        if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "AudioRecord 初始化失败")
            audioRecord?.release()
            audioRecord = null
            return
        }

        // 启用回声消除
        val sessionId = audioRecord!!.audioSessionId
        if (AcousticEchoCanceler.isAvailable()) {
            echoCanceler = AcousticEchoCanceler.create(sessionId)
            echoCanceler?.let {
                it.setEnabled(true)
                Log.d(TAG, "回声消除已启用")
            }
        }

        audioRecord?.startRecording()

        job = scope.launch(Dispatchers.IO) {
            val buffer = ShortArray(bufferSize)
            // The loop ends when stop cancels the job or when the caller's scope is cancelled.
            while (isActive) {
                val readSize = audioRecord?.read(buffer, 0, buffer.size) ?: 0
                if (readSize > 0) {
                    val rms = calculateRms(buffer, readSize)

                    val now = System.currentTimeMillis()
                    // The debounce is measured from the last emission, so continuous loud input
                    // emits roughly once every 500 ms.
                    if (rms > THRESHOLD && now - lastTriggerTime > DEBOUNCE_MS) {
                        lastTriggerTime = now
                        _voiceDetected.emit(Unit)
                    }
                }
            }
        }
    }

    /**
     * 停止检测
     */
    fun stop() {
        // The fields are nulled after release so a later start begins with a new recorder and
        // effect.
        job?.cancel()
        echoCanceler?.run {
            setEnabled(false)
            release()
        }
        echoCanceler = null
        audioRecord?.run {
            stop()
            release()
        }
        audioRecord = null
    }
}
