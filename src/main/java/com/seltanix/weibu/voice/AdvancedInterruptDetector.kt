/*
 * Watches the microphone for speech, mainly to catch a user talking over the app's own playback.
 * startDetection opens a 16 kHz mono recorder, tries to attach the platform echo canceler, and
 * starts a worker thread running detectLoop. Each read is reduced to an RMS amplitude and a
 * zero-crossing rate, and the amplitude feeds a rolling median baseline. While playback is flagged
 * through setPlaybackActive a stricter speech test and more consecutive hits are required;
 * otherwise a plain loudness test applies, and a 300 ms debounce comes before the listener is
 * called on the main thread.
 */
package com.seltanix.weibu.voice

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.os.Handler
import android.os.Looper
import kotlin.math.max
import kotlin.math.sqrt
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.LogE

/**
 * 音量幅值 + 波形分析 + 硬件 AEC
 *
 * 原理:
 * 1. 音量幅值 — 判断是否有声音
 * 2. 过零率 — 区分人声与其他声音 (过零率在 0.15~0.4 之间)
 * 3. 硬件级 AEC — 系统级回声消除
 */
class AdvancedInterruptDetector(private val context: Context) {

    companion object {
        private const val TAG = "AdvancedInterrupt"
        private const val SAMPLE_RATE = 16000
        /**
         * Absolute floor for isLoudEnough; the relative margin baseline * 1.3 only takes over once
         * the baseline rises above about 2308.
         */
        private const val AMPLITUDE_THRESHOLD = 3000.0
        private const val RATIO_FACTOR = 2.2
        private const val MIN_HITS = 3
        /**
         * Consecutive hit reads needed while playback is flagged, twice the idle count, so a
         * longer burst is required during playback.
         */
        private const val MIN_HITS_PLAYBACK = 6
        private const val DEBOUNCE_MS = 300L
        private const val MAX_HISTORY = 20
        private const val MIN_ZCR = 0.15
        private const val MAX_ZCR = 0.4
    }

    private var audioRecord: AudioRecord? = null
    private var echoCanceler: AcousticEchoCanceler? = null

    @Volatile
    private var running = false
    private var aecEnabled = false
    private var worker: Thread? = null

    private val amplitudeHistory = mutableListOf<Double>()
    private val zcrHistory = mutableListOf<Double>()
    private var baseline = 0.0
    private var consecutiveHits = 0
    private var lastTriggerTime = 0L
    private var playbackActive = false

    private var listener: OnVoiceDetectedListener? = null

    interface OnVoiceDetectedListener {
        fun onVoiceDetected()
    }

    /**
     * 计算 RMS 音量幅值
     */
    private fun calculateRms(buffer: ShortArray, length: Int): Double {
        var sum = 0L
        for (i in 0 until length) {
            sum += (buffer[i].toLong() * buffer[i].toLong())
        }
        // Example: samples 3 and -4 give sum 25, mean 12.5 and RMS about 3.54. Squares are summed
        // as Long so a buffer of 16-bit samples cannot overflow; a length of 0 would give NaN,
        // which detectLoop avoids by calling only when readSize is positive.
        val mean = sum.toDouble() / length
        return sqrt(mean)
    }

    /**
     * 计算过零率 ZCR
     * 人声信号的过零率通常在 0.15~0.4 之间
     */
    private fun countZeroCrossings(buffer: ShortArray, length: Int): Double {
        var zeroCrossings = 0
        for (i in 1 until length) {
            val curr = buffer[i]
            val prev = buffer[i - 1]
            // Zero counts as positive, so a step from -1 to 0 is a crossing while a step from 0 to
            // 1 is not.
            if ((curr >= 0 && prev < 0) || (curr < 0 && prev >= 0)) {
                zeroCrossings++
            }
        }
        // Divides by the full length rather than the number of adjacent pairs; samples 1, -1, 1,
        // -1 give 3 crossings over 4, a rate of 0.75.
        return zeroCrossings.toDouble() / length
    }

    /**
     * 智能判定是否是用户打断指令
     * 综合使用音量和过零率
     */
    private fun isInterruptSpeech(amplitude: Double, prevAmplitude: Double, zcr: Double): Boolean {
        // The baseline already includes the current amplitude, because detectLoop pushes it before
        // this test. With the echo canceler active, a baseline of 1000 needs an amplitude above
        // 1500.
        if (aecEnabled) {
            // 有硬件 AEC，只需简单阈值判断
            return amplitude > baseline * 1.5
        } else {
            // 没有 AEC，使用过零率过滤
            val ratioHit = (if (prevAmplitude > 0) amplitude / prevAmplitude else 1.0) > 1.6 && amplitude > baseline * RATIO_FACTOR
            val isRightZcr = zcr in MIN_ZCR..MAX_ZCR
            return ratioHit && isRightZcr
        }
    }

    /**
     * 简单判定是否足够大声 (用于非播放状态)
     */
    private fun isLoudEnough(amplitude: Double): Boolean {
        // Example: a baseline of 2000 gives a limit of 3000, and a baseline of 4000 gives 5200.
        return amplitude > max(AMPLITUDE_THRESHOLD, baseline * 1.3)
    }

    /**
     * 检查设备是否支持 AEC
     */
    private fun checkAecAvailable() {
        aecEnabled = AcousticEchoCanceler.isAvailable()
        LogD(TAG, "硬件AEC可用: $aecEnabled")
    }

    /**
     * 语音检测中判定
     */
    private fun onVoiceDetected(amplitude: Double, zcr: Double) {
        val state = if (playbackActive) "播放中打断" else "正常检测"
        LogD(TAG, "检测到语音 [$state] - 幅度: $amplitude, 基线: $baseline, ZCR: $zcr")
        // Posting to the main looper runs the listener on the UI thread; the listener field is
        // read when the post runs, not when the speech was found.
        Handler(Looper.getMainLooper()).post {
            listener?.onVoiceDetected()
        }
    }

    /**
     * 设置硬件 AEC 回声消除
     */
    private fun enableEchoCanceler() {
        // aecEnabled is set from what the effect reports after being enabled, and any exception
        // sets it false, which sends isInterruptSpeech to the zero-crossing test. If no effect is
        // created, aecEnabled keeps its earlier value.
        audioRecord?.let { record ->
            val audioSessionId = record.audioSessionId
            if (AcousticEchoCanceler.isAvailable()) {
                echoCanceler = AcousticEchoCanceler.create(audioSessionId)
                echoCanceler?.let {
                    try {
                        it.setEnabled(true)
                        aecEnabled = it.enabled
                    } catch (e: Exception) {
                        aecEnabled = false
                    }
                }
            }
        }
    }

    /**
     * 主检测循环
     */
    private fun detectLoop() {
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        val buffer = ShortArray(bufferSize)
        var prevAmplitude = 0.0

        while (running) {
            val readSize = audioRecord?.read(buffer, 0, buffer.size) ?: 0
            if (readSize > 0) {
                val amplitude = calculateRms(buffer, readSize)
                val zcr = countZeroCrossings(buffer, readSize)

                pushAmplitude(amplitude)
                pushZcr(zcr)

                // The test is chosen per buffer from playbackActive, so a change through
                // setPlaybackActive applies from the next read.
                val hit = if (playbackActive) {
                    isInterruptSpeech(amplitude, prevAmplitude, zcr)
                } else {
                    isLoudEnough(amplitude)
                }

                if (hit) {
                    val requiredHits = if (playbackActive) MIN_HITS_PLAYBACK else MIN_HITS
                    // A hit inside the debounce window still increments the counter, so the first
                    // hit after 300 ms triggers at once. Any miss resets the counter; idle, three
                    // loud reads in a row are needed.
                    consecutiveHits++
                    if (consecutiveHits >= requiredHits) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastTriggerTime > DEBOUNCE_MS) {
                            lastTriggerTime = currentTime
                            onVoiceDetected(amplitude, zcr)
                            consecutiveHits = 0
                        }
                    }
                } else {
                    consecutiveHits = 0
                }

                prevAmplitude = amplitude
            }
        }
    }

    fun setOnVoiceDetectedListener(listener: OnVoiceDetectedListener) {
        this.listener = listener
    }

    /**
     * 启动检测
     */
    fun startDetection() {
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize
        )
        if (audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
            enableEchoCanceler()
            audioRecord?.startRecording()
            running = true
            // running is set before the thread starts so the loop does not exit on its first
            // check, and the echo canceler is attached before recording begins.
            worker = Thread { detectLoop() }.also { it.start() }
        } else {
            LogE("AdvancedInterrupt", "AudioRecord 初始化失败")
        }
    }

    /**
     * 停止检测
     */
    fun stopDetection() {
        running = false
        echoCanceler?.run {
            setEnabled(false)
            release()
        }
        // The worker is joined after recording stops and before release, so the loop has finished
        // reading before the recorder is freed; the caller blocks until then.
        audioRecord?.run {
            stop()
            worker?.join()
            release()
        }
    }

    /**
     * 更新基线音量
     */
    @Synchronized
    private fun pushAmplitude(amplitude: Double) {
        amplitudeHistory.add(amplitude)
        if (amplitudeHistory.size > MAX_HISTORY) amplitudeHistory.removeAt(0)
        // The baseline is the median of up to the last 20 amplitudes, taken once at least five
        // exist; with an even count it takes the upper middle, for example index 3 of 6.
        if (amplitudeHistory.size >= 5) {
            val sorted = amplitudeHistory.sorted()
            baseline = sorted[sorted.size / 2]
        }
    }

    /**
     * 设置语音播放状态
     */
    @Synchronized
    fun setPlaybackActive(active: Boolean) {
        // Leaving playback clears the histories and the hit count, but the baseline keeps its last
        // value until five new amplitudes have been pushed.
        playbackActive = active
        if (!active) {
            amplitudeHistory.clear()
            zcrHistory.clear()
            consecutiveHits = 0
        }
    }

    @Synchronized
    private fun pushZcr(zcr: Double) {
        zcrHistory.add(zcr)
        if (zcrHistory.size > 10) zcrHistory.removeAt(0)
    }
}
