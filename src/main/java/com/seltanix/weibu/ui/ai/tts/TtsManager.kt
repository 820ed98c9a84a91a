/*
 * Runs one process-wide speech-synthesis engine. It configures and starts the engine, opens
 * sessions, and sends text to be spoken and played. Control runs initEngine, then initAndStartTTS,
 * then restartEngine; after that, speak opens a session when needed and sends the synthesis
 * request. Engine callbacks reach ttsListener, which updates the shared flags engineReady,
 * sessionStarted, playing and pendingCount. Some of these updates run at once and some in IO
 * coroutines on applicationScope. resetSession clears the flags so that the next speak restarts
 * the engine and opens a fresh session.
 */
package com.seltanix.weibu.ui.ai.tts

import android.os.Environment
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.google.gson.JsonObject
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.bean.ai.AiKeyConfig
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.event.applicationScope
import com.seltanix.weibu.ui.ai.AiAudioChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.LogE

object TtsManager {

    /**
     * Here only speak calls onPlayStateChanged, and it always passes true.
     */
    interface TtsListener {
        fun onPlayStateChanged(playing: Boolean)
    }

    const val TAG = "TTS"
    /**
     * Computed on first read, which happens in initEngine; it is empty when external storage is
     * not writable.
     */
    val debugPath: String by lazy { getExternalDebugDir() }
    /**
     * Kept between calls, because initEngine overwrites it only with a non-empty argument; a
     * rebuilt engine reuses the last value.
     */
    var resourceId = ""
    private var engine: SpeechEngine? = null
    /**
     * Only the engine-start callback sets this true; speak forces a stop/start restart whenever it
     * is false.
     */
    private var engineReady = false
    var playing = false
    /**
     * True once the start-session directive succeeds, so later speak calls reuse that session
     * until something clears the flag.
     */
    private var sessionStarted = false
    var listener: TtsListener? = null
    var keyConfig: AiKeyConfig? = null

    /**
     * Synthesis starts minus synthesis ends. For example, two texts in one session give 2, and one
     * end gives 1; a playback-end callback then leaves the session open, and only at 0 or below
     * does it reset.
     */
    var pendingCount = 0

    val ttsListener = object : SpeechEngine.SpeechListener {
        // The payload is decoded only for logging, and len is not used.
        override fun onSpeechMessage(type: Int, data: ByteArray, len: Int) {
            val dataStr = String(data)
            when (type) {
                1001 -> { // 引擎启动
                    LogD(TAG, "引擎启动成功")
                    // These flag writes run later on an IO coroutine, not inside the callback.
                    applicationScope.launch(Dispatchers.IO) {
                        engineReady = true
                        playing = false
                        LogD(TAG, "引擎启动成功 下一次用新session")
                    }
                }
                // A close clears all session state at once, so the next speak opens a new session.
                1002 -> { // 引擎关闭
                    LogD(TAG, "引擎关闭")
                    engineReady = false
                    sessionStarted = false
                    playing = false
                    pendingCount = 0
                    LogD(TAG, "引擎关闭 下一次用新session")

                }
                1003 -> { // 引擎错误
                    LogD(TAG, "错误信息: $dataStr")
                    applicationScope.launch(Dispatchers.IO) {

                    }
                }
                3008 -> { // 合成开始
                    LogD(TAG, "Callback: 合成开始: ")
                    pendingCount++
                }
                3009 -> { // 合成结束
                    LogD(TAG, "Callback: 合成结束: ")
                    pendingCount--
                }
                3010 -> {

                }
                3011 -> {
                    LogD(TAG, "Callback: TTSEnded: ")
                }
                2301 -> { // 连接成功
                    LogD(TAG, "连接成功")
                }
                3018 -> {

                }
                3019 -> { // 播放开始
                    LogD(TAG, "Callback: 播放开始: ")
                    playing = true
                }
                // Playback end resets the session only when no synthesis is still pending.
                3020 -> { // 播放结束
                    LogD(TAG, "Callback: 播放结束: ")
                    applicationScope.launch(Dispatchers.IO) {
                        playing = false
                        if (pendingCount <= 0) {
                            resetSession() //关闭session
                        }
                    }
                }
                else -> {
                    LogD(TAG, "unknow type: $type")
                }
            }
        }
    }

    /**
     * Has three outcomes. With no engine, it builds one, and that build calls back into this
     * method. With an engine that is not ready, or when reconnected is true, it stops and then
     * starts the engine. Otherwise it does nothing. Return codes are only logged, and readiness
     * arrives later through the callback.
     */
    fun restartEngine(reconnected: Boolean = false) {
        if (engine == null) {
            initEngine()
        } else if (!engineReady || reconnected) {
            // Session state is cleared before the stop/start, so the next speak sends a fresh
            // start-session directive.
            sessionStarted = false
            pendingCount = 0

            var ret = engine!!.sendDirective(
                2001, // 停止引擎
                ""
            )
            if (ret != 0) {
                LogE(TAG, "stop engine fail $ret")
            } else {
                LogD(TAG, "stop engine success")
            }

            ret = engine!!.sendDirective(
                1000, // 启动引擎
                AiAudioChatFragment.AIServerConfig.getStartEnginePayload()
            )
            if (ret != 0) {
                LogE(TAG, "start engine fail $ret")
            } else {
                LogD(TAG, "start engine success")
            }
        }
    }

    /**
     * Clearing the flag makes restartEngine take the stop/start branch even when the engine
     * already exists.
     */
    fun reinitEngine() {
        engineReady = false
        restartEngine()
    }

    /**
     * Clears every flag, so the next speak restarts the engine and opens a new session before
     * synthesizing.
     */
    fun resetSession() {
        engineReady = false
        playing = false
        sessionStarted = false
        pendingCount = 0
        LogD(TAG, "stopTtsEngine 下一次用新session")
        engine?.sendDirective(1001, "")
    }

    /**
     * With engine null, the next restartEngine rebuilds it through initEngine, using the stored
     * resourceId and keyConfig.
     */
    fun destroyEngine() {
        engine?.destroyEngine()
        engine = null
        engineReady = false
        playing = false
    }

    /**
     * Returns the app-specific external files directory, creating it if needed. It returns empty
     * when storage is unmounted, the directory is null, or mkdirs fails.
     */
    fun getExternalDebugDir(): String {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            LogD("External storage can be read and write.")
            val debugPath = MuSeApplication.instance.getExternalFilesDir(null) ?: return ""
            if (!debugPath.exists()) {
                if (!debugPath.mkdirs()) {
                    LogD("Failed to create debug path.")
                    return ""
                }
                LogD("Create debug path successfully.")
            }
            return debugPath.absolutePath
        }
        LogD("External storage can't write.")
        return ""
    }

    /**
     * Null or empty arguments keep the stored values, which lets restartEngine rebuild the engine
     * with no arguments.
     */
    fun initEngine(resourceId: String? = null, keyConfig: AiKeyConfig? = null) {
        if (!resourceId.isNullOrEmpty()) this.resourceId = resourceId
        if (keyConfig != null) this.keyConfig = keyConfig

        engine = SpeechEngineGenerator.getInstance()
        engine!!.createEngine()
        engine!!.setContext(MuSeApplication.instance)
        engine?.setListener(ttsListener)

        // 设置启动引擎必须的参数:
        // 设置引擎名称
        engine!!.setOptionString("engine_name", "bitts")
        // 设置日志文件所在路径 debugPath为已获取到的可写的日志目录路径
        engine!!.setOptionString("debug_path", debugPath)
        // 设置请求 SDK 的日志输出级别
        engine!!.setOptionString("log_level", "DEBUG")
        // 设置用户标识
        engine!!.setOptionString("uid", PreferenceUtil.getUserId())
        // 设置设备ID
        engine!!.setOptionString("device_id", "")
        // 关闭 dump
        engine!!.setOptionBoolean("tts_enable_dump", false);
        // 合成音频保存路径
        engine!!.setOptionString("tts_audio_path", debugPath)
        // 设置自定义的 http header
        engine!!.setOptionString("request_headers", "")
        // With the built-in player on, the engine plays audio itself and sends the play start/end
        // callbacks that drive playing and the session reset.
        engine!!.setOptionBoolean("tts_enable_player", true)
        // 开启播放器音频回调
        engine!!.setOptionBoolean("enable_player_audio_callback", true)
        // 设置 appid
        engine!!.setOptionString("appid", this.keyConfig?.appId)
        // 设置 token
        engine!!.setOptionString("token", this.keyConfig?.token)
        // 设置「语音合成」服务使用的集群地址
        engine!!.setOptionString("tts_address", "wss://openspeech.bytedance.com")
        // 设置「语音合成」请求使用的 uri
        engine!!.setOptionString("tts_uri", "/api/v3/tts/bidirection")
        // 设置「语音合成」请求使用的资源 ID
        engine!!.setOptionString("resource_id", this.resourceId)
        //SDK的初始化配置
        engine!!.setOptionString("start_engine_payload", AiAudioChatFragment.AIServerConfig.getStartEnginePayload())
        //WebSocket断线是否自动重连
        engine!!.setOptionBoolean("enable_ws_reconnect", true);
        // TTS WebSocket 连接超时
        engine!!.setOptionInt("tts_conn_timeout", 0)

        initAndStartTTS()
    }

    /**
     * Both outcomes go on to restartEngine: a failed init retries on an IO coroutine, and a
     * successful one restarts directly.
     */
    fun initAndStartTTS() { // 初始化引擎并启动
        LogD(TAG, "startTTS:")
        engine?.let {
            LogD(TAG, "startTTS is not null")
            var ret = it.initEngine() //初始化引擎，加载配置并创建必要的资源
            if (ret != 0) {
                val errorMsg = "Init Engine Faile: $ret"
                LogE("voiceEngine", "TTS初始化错误：$errorMsg")
                applicationScope.launch(Dispatchers.IO) {
                    restartEngine()
                }
            } else {
                restartEngine()
            }
        }
    }

    /**
     * Skips the text when the app is in the background or the cleaned text is blank. It then makes
     * sure an engine and a session exist and sends a single synthesis request.
     */
    fun speak(msg: String) {
        if (getAppViewModel().isBackstageStatus.value == true) {
            return //后台不播放
        }
        // 去掉 () 和 （） 中的内容
        val cleanMsg = msg.replace(Regex("""\(.*?\)|（.*?）"""), "")
        if (cleanMsg.isBlank()) {
            return //空文本不播放
        }
        if (!engineReady) {
            // Forces a stop/start every time; the session directive below is sent right away,
            // without waiting for the start callback.
            restartEngine(true) //引擎没准备时，每次都重新启动
        }
        if (!sessionStarted) { //没有session时
            val ret = engine?.sendDirective(
                3002,  // 开始 session
                ""
            )
            if (ret == null || ret != 0) {
                val errorMessage = "发送StartSession指令失败, $ret"
                LogE(TAG, errorMessage)
                sendSynthesisDirectiveFailed(errorMessage)
                return
            }
            LogD(TAG, "开启新 session: $sessionStarted")
            sessionStarted = true
        } else {
            LogD(TAG, "用之前的 session: $sessionStarted")
        }
        // The listener and playing are updated before the synthesis directive's result is known.
        listener?.onPlayStateChanged(true)
        playing = true
        // 创建 JsonObject
        val reqParams = JsonObject().apply {
            addProperty("text", cleanMsg)
        }
        // Builds {"req_params":{"text":"..."}} from the cleaned text.
        val request = JsonObject().apply {
            add("req_params", reqParams)
        }
        // 转成 JSON 字符串
        val requestJson = request.toString()

        LogD(TAG, requestJson)

        val ret = engine?.sendDirective(
            3005,  // 开始合成
            requestJson
        )
        if (ret == null || ret != 0) {
            val errorMessage = "发送合成指令失败, $ret"
            LogE(TAG, errorMessage)
            sendSynthesisDirectiveFailed(errorMessage)
        }
    }


    /**
     * Only clears engineReady, on an IO coroutine, so the next speak restarts the engine; tipText
     * is not read.
     */
    fun sendStartEngineDirectiveFailed(tipText: String) {
        applicationScope.launch(Dispatchers.IO) {
            engineReady = false
        }
    }

    /**
     * Sends directive 1001 asynchronously and leaves the session flags unchanged.
     */
    fun sendSynthesisDirectiveFailed(tipText: String) {
        applicationScope.launch(Dispatchers.IO) {
            engine?.sendDirective(1001, "")
        }
    }
}
