/*
 * Decodes a Base64 audio string into a temporary file in the app cache directory and plays it with
 * a MediaPlayer, keeping at most one player and one temp file at a time. play() always calls
 * stop() first, so the previous player is released and its file deleted before a new one is made.
 * The completion listener, the error listener and play()'s catch block each release the player,
 * clear the field and delete the file. playWithProgress() adds a main-thread Handler loop that
 * polls the player and reports position and duration until playback stops.
 */
package com.seltanix.weibu.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Base64AudioPlayer(private val context: Context) {

    /**
     * Non-null only from player creation in play() until completion, error, failure or stop(); the
     * query methods fall back to 0 or false while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The file backing the current player; deleteTempFile() deletes it and resets this to null, so
     * repeated cleanup calls do nothing.
     */
    private var tempFile: File? = null
    private var progressRunnable: Runnable? = null
    /**
     * Bound to the main looper, so progress callbacks always run on the main thread, whichever
     * thread posts them.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "Base64AudioPlayer"
        const val TEMP_FILE_PREFIX = "temp_audio_"
        const val AUDIO_FILE_SUFFIX = ".mp3"
    }

    /**
     * 播放 Base64 编码的音频
     * @param base64Audio Base64 编码的音频字符串
     * @param onComplete 播放完成回调
     * @param onError 播放错误回调
     */
    fun play(
        base64Audio: String,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        // Any exception from decoding, writing, setDataSource, prepare or start lands in the catch
        // below, which reports it through onError and undoes the partial setup.
        try {
            // 停止当前播放
            stop()

            // 解码 Base64
            val audioBytes = Base64.decode(base64Audio, Base64.DEFAULT)

            // 创建临时文件
            val audioFile = createTempAudioFile()
            // Recorded before the write, so stop(), the listeners and the catch block can delete it
            // later.
            tempFile = audioFile

            // 写入文件
            FileOutputStream(audioFile).use { fos ->
                fos.write(audioBytes)
                // The use block closes the stream after the flush, so all bytes are on disk before
                // setDataSource reads the file by path.
                fos.flush()
            }

            // 创建并配置 MediaPlayer
            val player = MediaPlayer()
            // Stored before configuration so the catch block can release a player whose prepare()
            // or start() threw.
            mediaPlayer = player
            player.apply {
                setDataSource(audioFile.absolutePath)

                setOnCompletionListener {
                    Log.d(TAG, "播放完成")
                    // 释放当前 MediaPlayer
                    release()
                    mediaPlayer = null
                    // onComplete runs after the field is cleared, so isPlaying() reports false
                    // inside the callback; the temp file is deleted only after the callback
                    // returns.
                    onComplete?.invoke()
                    deleteTempFile()
                }

                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and onComplete is not invoked for a failed playback.
                setOnErrorListener { mp, what, extra ->
                    Log.e(TAG, "播放错误: what=$what, extra=$extra")
                    onError?.invoke(IOException("MediaPlayer error: what=$what, extra=$extra"))
                    release()
                    mediaPlayer = null
                    deleteTempFile()
                    true
                }

                // prepare() is synchronous and blocks the calling thread until the local file is
                // ready; start() is only valid after it succeeds.
                prepare()
                start()
            }
            Log.d(TAG, "开始播放音频")
        } catch (e: Exception) {
            Log.e(TAG, "播放失败", e)
            onError?.invoke(e)
            mediaPlayer?.release()
            mediaPlayer = null
            deleteTempFile()
        }
    }

    /**
     * 创建临时音频文件
     */
    private fun createTempAudioFile(): File {
        // createTempFile adds a unique random part between prefix and suffix, so successive plays
        // never reuse a name.
        return File.createTempFile(TEMP_FILE_PREFIX, AUDIO_FILE_SUFFIX, context.cacheDir)
    }

    /**
     * 删除临时文件
     */
    private fun deleteTempFile() {
        tempFile?.let { file ->
            if (file.exists()) {
                file.delete()
                Log.d(TAG, "临时文件已删除")
            }
        }
        tempFile = null
    }

    /**
     * 暂停播放
     */
    fun pause() {
        // pause() is a no-op when nothing is loaded or the player is already paused.
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.pause()
                Log.d(TAG, "暂停播放")
            }
        }
    }

    /**
     * 恢复播放
     */
    fun resume() {
        mediaPlayer?.let { player ->
            if (!player.isPlaying) {
                player.start()
                Log.d(TAG, "恢复播放")
            }
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        // stop() or release() on a player in an unexpected state can throw IllegalStateException;
        // the error is only logged and the field and temp file are still cleared below.
        mediaPlayer?.let { player ->
            try {
                if (player.isPlaying) {
                    player.stop()
                }
                player.release()
                Log.d(TAG, "停止播放")
            } catch (e: Exception) {
                Log.e(TAG, "停止播放失败", e)
            }
        }
        mediaPlayer = null
        deleteTempFile()
    }

    /**
     * 释放资源
     */
    fun release() {
        // stop() already deletes the temp file, so the second delete finds null and does nothing.
        stop()
        deleteTempFile()
    }

    /**
     * 获取当前播放位置（毫秒）
     */
    fun getCurrentPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    /**
     * 获取音频总时长（毫秒）
     */
    fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    /**
     * 跳转到指定位置
     * @param position 位置（毫秒）
     */
    fun seekTo(position: Int) {
        mediaPlayer?.seekTo(position)
    }

    /**
     * 设置音量
     * @param volume 音量值 0.0 - 1.0
     */
    fun setVolume(volume: Float) {
        // Clamped to the 0..1 range MediaPlayer accepts and applied equally to both channels; 1.5
        // becomes 1.0 and -0.2 becomes 0.0.
        val vol = volume.coerceIn(0f, 1f)
        mediaPlayer?.setVolume(vol, vol)
    }

    /**
     * 带进度回调的播放
     * @param base64Audio Base64 编码的音频
     * @param onProgress 进度回调 (当前位置，总时长)
     * @param progressInterval 进度更新间隔（毫秒）
     * @param onComplete 完成回调
     * @param onError 错误回调
     */
    fun playWithProgress(
        base64Audio: String,
        onProgress: ((position: Int, duration: Int) -> Unit)? = null,
        progressInterval: Long = 100,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        // play() prepares and starts synchronously, so when it succeeds the player is already
        // playing by the time the first progress tick runs.
        play(base64Audio, onComplete, onError)

        // 启动进度更新
        if (onProgress != null) {
            startProgressUpdates(onProgress, progressInterval)
        }
    }

    /**
     * The runnable re-posts itself every interval only while the player is playing, so a pause,
     * stop or completion ends the loop and resume() does not restart it; with the default 100 ms,
     * one second of audio gives about ten callbacks.
     */
    private fun startProgressUpdates(onProgress: (Int, Int) -> Unit, interval: Long) {
        // Removes any earlier loop so only one runnable polls the player at a time; this is the
        // only caller of stopProgressUpdates().
        stopProgressUpdates()

        progressRunnable = object : Runnable {
            override fun run() {
                mediaPlayer?.let { player ->
                    if (player.isPlaying) {
                        onProgress(player.currentPosition, player.duration)
                        handler.postDelayed(this, interval)
                    }
                }
            }
        }

        handler.post(progressRunnable!!)
    }

    private fun stopProgressUpdates() {
        progressRunnable?.let { runnable ->
            handler.removeCallbacks(runnable)
        }
        progressRunnable = null
    }
}
