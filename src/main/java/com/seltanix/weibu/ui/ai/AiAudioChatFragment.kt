/*
 * Runs a voice call with an AI role. initView fills the role header and controls, then startCall
 * opens the microphone and starts a once-a-second loop. The loop counts down remainAudioTime,
 * charges the server each minute and ends the call at zero. While the mic is on, startEngine
 * starts the speech recognizer and an interrupt detector runs. onSpeechMessage moves engine
 * messages onto the main thread and passes them to the speech handlers, with endTalkingJob closing
 * a turn when partial results stop. AI status is kept in the activity-scoped AiViewModel and
 * mirrored on screen by showAiStatus.
 */
package com.seltanix.weibu.ui.ai

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.seltanix.weibu.R
import com.seltanix.weibu.base.kotlin.BaseFragment
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.databinding.AiAudioCallAtyBinding
import com.seltanix.weibu.ui.ai.store.AiAutoControlOpenDialog
import com.seltanix.weibu.ui.ai.store.AiStoreDialog
import com.seltanix.weibu.ui.ai.tts.TtsManager
import com.seltanix.weibu.ui.dialog.CommonDialog
import com.seltanix.weibu.voice.AdvancedInterruptDetector
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.LogE
import me.hgj.jetpackmvvm.ext.util.TAG
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils

/**
 * 与 AI 角色语音通话：麦克风打开时语音识别（ASR 引擎）把用户的话转成文字发给 AI，
 * AI 的回复由 TtsManager 读出；AI 说话或思考时用户开口即打断。通话按秒扣剩余时长。
 * 语音事件的处理见 SpeechStarted.kt、SpeechStopped.kt、SpeechEnded.kt、SpeechRecognized.kt、
 * VoiceDetected.kt、EndTalkingDelay.kt。
 */
class AiAudioChatFragment : BaseFragment<BaseViewModel, AiAudioCallAtyBinding>() {

    /**
     * Each status maps to one label and one of the three animations in showAiStatus.
     */
    enum class AIStatus { LISTENING, THINKING, SPEAKING }

    /** 语音合成引擎启动时用的请求参数（发音人等），换角色时由 AiViewModel 更新 */
    object AIServerConfig {
        /**
         * Held in a process-wide object, so the last value set outlives this fragment and is
         * shared by every instance.
         */
        private var requestParams = ""

        fun updateRequestParams(params: String) {
            requestParams = params
        }

        fun getStartEnginePayload(): String = requestParams
    }

    companion object {
        private const val VOICE_TAG = "voiceEngine"

        // Speech engine directives and message types.
        private const val DIRECTIVE_START_ENGINE = 1000
        private const val DIRECTIVE_STOP_ENGINE = 1001
        private const val DIRECTIVE_SYNC_STOP_ENGINE = 2001
        /**
         * Message types come in through the engine listener and are numbered apart from
         * directives, so 1001 here does not clash with DIRECTIVE_STOP_ENGINE.
         */
        private const val MESSAGE_ENGINE_START = 1001
        private const val MESSAGE_ENGINE_STOP = 1002
        private const val MESSAGE_ENGINE_ERROR = 1003
        private const val MESSAGE_PARTIAL_RESULT = 1201
        private const val MESSAGE_FINAL_RESULT = 1204

        /** 每通话满这么多秒向服务器扣一次时长 */
        private const val PAY_INTERVAL_SECONDS = 60
    }

    /**
     * Scoped to the activity, so role, device, status and remaining time are the same objects
     * other fragments of that activity use.
     */
    val aiViewModel: AiViewModel by activityViewModels()

    /**
     * Created on first use. It dereferences aiRole with !!, so the role must be set before
     * initView attaches the adapter.
     */
    val messageAdapter by lazy { AiMessageAdapter(aiViewModel.aiRole!!) }

    /** 语音识别引擎；麦克风关闭或页面销毁时停止 */
    var voiceEngine: SpeechEngine? = null

    /**
     * A new detector is created each time the mic opens and is dropped when it closes.
     */
    private var interruptDetector: AdvancedInterruptDetector? = null

    /** 用户正在说话（识别出了部分文字，还没出最终结果） */
    private var talking = false

    /**
     * endTalkingJob is restarted by each partial result. scrollJob keeps only the latest pending
     * scroll, and callJob is the countdown loop.
     */
    private var endTalkingJob: Job? = null
    private var scrollJob: Job? = null
    private var callJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        val role = aiViewModel.aiRole
        binding.roleName.text = role?.name
        binding.roleAge.text = "${role?.age}岁"
        // sex 1 shows the male icon; any other value, or no role, shows the female icon.
        binding.roleGender.setImageResource(if (role?.sex == 1) R.drawable.ai_gender_male else R.drawable.ai_gender_woman)
        GlideUtils.loadImage(binding.aiCover, role?.avatar)
        GlideUtils.loadImage(binding.aiAvatar, role?.avatar)

        binding.chatList.adapter = messageAdapter
        binding.refreshLayout.setEnableRefresh(false)
        binding.vBack.clickNoRepeat { requireActivity().onBackPressed() }
        binding.vHangup.clickNoRepeat { requireActivity().onBackPressed() }
        binding.vMenu.clickNoRepeat { AiMenuDialog.newInstance().show(childFragmentManager, "AiMenuDialog") }
        binding.vStore.clickNoRepeat { AiStoreDialog.newInstance(2).show(childFragmentManager, AiStoreDialog.TAG) }
        binding.vGoBottom.clickNoRepeat { scrollToEnd() }
        // Subtitles: the message list is shown or hidden.
        binding.vCc.clickNoRepeat {
            // Activated means the list is hidden, so the first tap hides the subtitles.
            binding.vCc.isActivated = !binding.vCc.isActivated
            binding.chatList.visibility = if (binding.vCc.isActivated) View.GONE else View.VISIBLE
        }
        // Toggles against the button's current activation, which is what the rest of the fragment
        // reads as mic-on.
        binding.vMic.clickNoRepeat { setMicOn(!binding.vMic.isActivated) }
        binding.vCloseAutoControlTip.clickNoRepeat { binding.blurViewAutoControlTip.visibility = View.GONE }
        binding.vCloseControl.clickNoRepeat { binding.vDeviceControl.visibility = View.GONE }
        binding.vAuto.clickNoRepeat { binding.vDeviceControl.visibility = View.VISIBLE }
        binding.vDeviceContainer.clickNoRepeat {
            binding.vExpand.setImageResource(R.drawable.ai_device_arrow_up)
            AiDeviceSelectorPop(requireContext(), it, aiViewModel.deviceList, aiViewModel.currentDevice.value).apply {
                setCallback(DeviceSelectorCallback(this@AiAudioChatFragment))
                setOnDismissListener { binding.vExpand.setImageResource(R.drawable.ai_device_arrow_down) }
            }
        }
        binding.vAutoSwitch.clickNoRepeat { onAutoSwitchClick() }
        binding.vAutoSwitch.isActivated = aiViewModel.aiIsAutoCmd.value ?: false
        // lastCmd is read as a number, and a missing or non-numeric value shows gear 0.
        binding.gear.currentGear = aiViewModel.lastCmd.value?.toIntOrNull() ?: 0

        updateAiStatus(AIStatus.LISTENING)
        updateRemainAudio()
        lifecycleScope.launch { scrollToEndDelayed() }
        // Runs last so the countdown and mic start only after the views and adapter are set.
        startCall()
    }

    override fun createObserver() {
        aiViewModel.sendMsgData.observe(viewLifecycleOwner) {
            messageAdapter.addData(it)
            scrollToEnd()
        }
        aiViewModel.currentAIStatus.observe(viewLifecycleOwner) { showAiStatus(it) }
        // Turning auto control on also shows its tip banner; turning it off hides the banner.
        aiViewModel.aiIsAutoCmd.observe(viewLifecycleOwner) { auto ->
            binding.vAutoSwitch.isActivated = auto
            binding.blurViewAutoControlTip.visibility = if (auto) View.VISIBLE else View.GONE
        }
        aiViewModel.lastCmd.observe(viewLifecycleOwner) {
            binding.gear.currentGear = it.toIntOrNull() ?: 0
        }
        aiViewModel.currentDevice.observe(viewLifecycleOwner) {
            GlideUtils.loadImage(binding.deviceImg, it.pics)
        }
        // Fires on every countdown write too, so the label ticks down once a second.
        aiViewModel.remainAudioTime.observe(viewLifecycleOwner) { updateRemainAudio() }
    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        // The countdown is cancelled first so it cannot touch views after this. setMicOn(false)
        // then stops recognition and detection before the engine is destroyed.
        callJob?.cancel()
        setMicOn(false)
        voiceEngine?.destroyEngine()
        voiceEngine = null
        aiViewModel.stopStreaming()
        aiViewModel.stopTts()
        super.onDestroyView()
    }

    // region 通话

    /** 打开麦克风并开始计时；没有剩余时长时只提示 */
    private fun startCall() {
        // A null remaining time counts as 0 and stops here too. The mic stays off and no loop
        // starts.
        if ((aiViewModel.remainAudioTime.value ?: 0) <= 0) {
            binding.vNoTimeTip.visibility = View.VISIBLE
            return
        }
        setMicOn(true)
        // Seconds elapsed in this call, counted by the loop and used to time the per-minute
        // charge.
        var seconds = 0
        callJob = lifecycleScope.launch {
            while (isActive) {
                delay(1000)
                seconds++
                // The AI counts as done speaking once the player has stopped.
                interruptDetector?.setPlaybackActive(TtsManager.playing)
                if (currentAiStatus() == AIStatus.SPEAKING && !TtsManager.playing) {
                    finishSpeech()
                }
                // With 75 seconds left at the start, remain reaches 0 at second 75. aiAudioPay
                // therefore runs at seconds 60 and 75, and then the loop stops.
                val remain = (aiViewModel.remainAudioTime.value ?: 0) - 1
                aiViewModel.remainAudioTime.value = remain
                // Each whole minute is charged, and the part minute when the time runs out.
                if (seconds % PAY_INTERVAL_SECONDS == 0 || remain <= 0) aiViewModel.aiAudioPay()
                if (remain <= 0) {
                    // Out of time: the call stops and the store opens on the audio packages.
                    setMicOn(false)
                    binding.vNoTimeTip.visibility = View.VISIBLE
                    // whenResumed holds the store dialog until the fragment is resumed; break then
                    // ends the loop.
                    whenResumed { AiStoreDialog.newInstance(2).show(childFragmentManager, AiStoreDialog.TAG) }
                    break
                }
            }
        }
    }

    private fun updateRemainAudio() {
        // Negative values show as zero. For example, 125 seconds shows "02:05" and 6000 shows
        // "100:00".
        val remain = (aiViewModel.remainAudioTime.value ?: 0).coerceAtLeast(0)
        binding.vRemainAudio.text = "剩余时长：%02d:%02d".format(remain / 60, remain % 60)
    }

    /** 麦克风开：识别引擎与打断检测启动；关：两者停止 */
    private fun setMicOn(on: Boolean) {
        binding.vMic.isActivated = on
        if (on) {
            startEngine()
            interruptDetector = AdvancedInterruptDetector(requireContext()).apply {
                setOnVoiceDetectedListener(object : AdvancedInterruptDetector.OnVoiceDetectedListener {
                    override fun onVoiceDetected() {
                        voiceDetected()
                    }
                })
                startDetection()
            }
        } else {
            // Turning off sends the stop directive, stops and drops the detector, and then calls
            // speechStopped.
            voiceEngine?.sendDirective(DIRECTIVE_STOP_ENGINE, "")
            interruptDetector?.stopDetection()
            interruptDetector = null
            speechStopped()
        }
    }

    // endregion

    // region 语音识别

    private fun startEngine() {
        // Without a key config nothing starts, even though the mic button is already activated.
        val config = aiViewModel.aiKeyConfig ?: return
        // The engine is built and configured once and then reused. If initEngine returns nonzero,
        // the engine is destroyed and voiceEngine stays null, so the next call tries again.
        if (voiceEngine == null) {
            val engine = SpeechEngineGenerator.getInstance()
            engine.createEngine()
            engine.setContext(requireContext().applicationContext)
            engine.setOptionString("engine_name", "asr")
            engine.setOptionString("uid", PreferenceUtil.getUserId())
            engine.setOptionString("appid", config.appId)
            engine.setOptionString("token", "Bearer;" + config.token)
            engine.setOptionString("resource_id", config.asrRid)
            engine.setOptionString("asr_address", "wss://openspeech.bytedance.com")
            engine.setOptionString("asr_cluster", config.cluster)
            engine.setOptionString("recorder_data_source_type", "Recorder")
            engine.setOptionBoolean("asr_auto_stop", true)
            engine.setOptionString("asr_result_type", "full")
            // Listener bytes are turned into a String with the platform default charset.
            engine.setListener { type, data, _ -> onSpeechMessage(type, String(data)) }
            val ret = engine.initEngine()
            if (ret != 0) {
                LogE(VOICE_TAG, "asr init engine fail $ret")
                engine.destroyEngine()
                return
            }
            voiceEngine = engine
        }
        // A synchronous stop comes before each start, so a running session ends before the next
        // begins. This is what lets finishSpeech and interruptAi restart recognition.
        voiceEngine?.sendDirective(DIRECTIVE_SYNC_STOP_ENGINE, "")
        voiceEngine?.sendDirective(DIRECTIVE_START_ENGINE, "")
    }

    /** 引擎消息可能来自其他线程，统一切回主线程处理 */
    private fun onSpeechMessage(type: Int, data: String) {
        lifecycleScope.launch {
            // Messages that arrive after the view is gone are dropped, since the handlers use the
            // binding.
            if (view == null) return@launch
            when (type) {
                MESSAGE_ENGINE_START -> LogD(VOICE_TAG, "asr engine started")
                MESSAGE_PARTIAL_RESULT -> {
                    // speechStarted runs only while talking is false.
                    if (!isTalking()) speechStarted()
                    // Each partial result restarts the wait; 1.5 s without one ends the turn.
                    endTalkingJob?.cancel()
                    endTalkingJob = lifecycleScope.launch { endTalkingDelay() }
                }
                MESSAGE_FINAL_RESULT -> speechRecognized(data)
                // An engine stop ends a turn only if one is in progress.
                MESSAGE_ENGINE_STOP -> if (isTalking()) speechEnded()
                MESSAGE_ENGINE_ERROR -> LogE(VOICE_TAG, "asr error: $data")
            }
        }
    }

    fun setTalking(talking: Boolean) {
        this.talking = talking
        // The speaking indicator is visible exactly while talking is true.
        binding.ivSpeaking.visibility = if (talking) View.VISIBLE else View.GONE
    }

    fun isTalking(): Boolean = talking

    /** 拿到最终识别结果：本轮说话结束 */
    fun onRecognitionResult() {
        // The pending end-of-turn wait is cancelled so it cannot fire after the result.
        endTalkingJob?.cancel()
        setTalking(false)
    }

    /** 本轮没有可发送的文字：回到聆听，识别引擎重新开始 */
    fun finishSpeech() {
        // Also called by the countdown once speech output stops while the status is SPEAKING. The
        // recognizer restarts only when the mic is on.
        onRecognitionResult()
        updateAiStatus(AIStatus.LISTENING)
        if (binding.vMic.isActivated) startEngine()
    }

    /** 用户开口打断 AI：停止回复与朗读，回到聆听 */
    fun interruptAi() {
        // The reply stream and speech output stop first, then the status returns to listening,
        // then the recognizer restarts if the mic is on.
        aiViewModel.stopStreaming()
        aiViewModel.stopTts()
        updateAiStatus(AIStatus.LISTENING)
        if (binding.vMic.isActivated) startEngine()
    }

    // endregion

    // region 状态

    fun updateAiStatus(status: AIStatus) {
        // Writes the shared status and redraws at once; the currentAIStatus observer then redraws
        // again with the same value.
        aiViewModel.currentAIStatus.value = status
        showAiStatus(status)
    }

    fun currentAiStatus(): AIStatus = aiViewModel.currentAIStatus.value ?: AIStatus.LISTENING

    private fun showAiStatus(status: AIStatus) {
        binding.tvStatus.text = when (status) {
            AIStatus.LISTENING -> "正在听..."
            AIStatus.THINKING -> "思考中..."
            AIStatus.SPEAKING -> "说话中..."
        }
        binding.lavLt.visibility = if (status == AIStatus.LISTENING) View.VISIBLE else View.GONE
        binding.lavLj.visibility = if (status == AIStatus.THINKING) View.VISIBLE else View.GONE
        binding.lavSh.visibility = if (status == AIStatus.SPEAKING) View.VISIBLE else View.GONE
    }

    fun scrollToEnd() {
        // Each call cancels the previous pending scroll, so calls within 100 ms collapse into one.
        // An empty list is not scrolled.
        scrollJob?.cancel()
        scrollJob = lifecycleScope.launch {
            delay(100)
            if (messageAdapter.itemCount > 0) {
                binding.chatList.smoothScrollToPosition(messageAdapter.itemCount - 1)
            }
        }
    }

    // endregion

    // region AI 托管

    fun setAutoControl(open: Boolean) {
        aiViewModel.openAIAutoControl(open)
    }

    /** 打开托管：没有免费次数时先确认（要扣贝壳）；关闭：先确认 */
    private fun onAutoSwitchClick() {
        val config = aiViewModel.aiConfigData.value
        // Until the config has loaded, a tap only requests it and does nothing else.
        if (config == null) {
            aiViewModel.getAiConfig()
            return
        }
        if (aiViewModel.aiIsAutoCmd.value != true) {
            // Only a freeAiHostingNum of exactly 0 asks for confirmation first; any other value
            // turns auto control on directly.
            if (config.freeAiHostingNum == 0) {
                AiAutoControlOpenDialog.newInstance().apply {
                    setCallback(AutoControlOpenCallback(this@AiAudioChatFragment))
                }.show(parentFragmentManager, AiAutoControlOpenDialog.TAG)
            } else {
                setAutoControl(true)
            }
        } else {
            // Turning auto control off always asks first, and the answer is handled by
            // CommonDialogCallback.
            CommonDialog.newInstance(
                "AI 托管开启中",
                "关闭后重新开启将会消耗贝壳，确定关闭吗？",
                "取消", "关闭"
            ).apply {
                setCallback(CommonDialogCallback(this@AiAudioChatFragment))
            }.show(parentFragmentManager, CommonDialog.TAG)
        }
    }

    // endregion
}
