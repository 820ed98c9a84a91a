/*
 * Runs a chat session with one AI role: it loads history and receives messages through the Tencent
 * IM SDK, sends typed or spoken text to the backend, speaks text replies through TtsManager, and
 * drives the selected device from commands in those replies. Quotas for messages, voice time and
 * hosting come from getAiConfig and are then decremented locally. Two coroutine jobs share the
 * device channel: aiCmdJob runs one reply command, and aiAutoCmdJob loops through the server's
 * auto-control list. Starting either job cancels both. Call updateAiRole first, because most calls
 * return early, or send id 0, while aiRole is null; the IM listener lives from init until
 * onCleared.
 */
package com.seltanix.weibu.ui.ai

import android.bluetooth.le.AdvertiseSettings
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.CacheUtil
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.common.bean.ai.AiAutoControlCmd
import com.seltanix.weibu.common.bean.ai.AiConfig
import com.seltanix.weibu.common.bean.ai.AiKeyConfig
import com.seltanix.weibu.common.bean.ai.AiMsgSenderRslt
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.common.bluetooth.BeaconManager
import com.seltanix.weibu.common.bluetooth.BleUtils
import com.seltanix.weibu.common.tencent.MessageInfo
import com.seltanix.weibu.common.tencent.MessageInfoUtil
import com.seltanix.weibu.common.tencent.base.CustomHelloMessage
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.tencent.chat.base.ChatManagerKit
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.sociable.community.bean.GiftBean
import com.seltanix.weibu.tool.home.bean.DeviceBean
import com.seltanix.weibu.ui.ai.tts.TtsManager
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.network.RequestUtils
import me.hgj.jetpackmvvm.network.ResponseCode
import me.hgj.jetpackmvvm.util.TimeUtils
import java.util.Collections

class AiViewModel : BaseViewModel() {
    /**
     * Evaluates the debugPath getter once, on first access, and caches the result; debugPath
     * itself recomputes on every read.
     */
    val mDebugPath by lazy {
        debugPath
    }
    private val TAG = "voiceEngine"
    var deviceList: List<DeviceBean> = ArrayList()
    var currentDevice = UnPeekLiveData<DeviceBean>()
    /**
     * Holds the last command passed to sendCmd, starting at "00"; it is updated even when nothing
     * is transmitted.
     */
    var lastCmd = UnPeekLiveData("00")


    val aiAutoCmdData = UnPeekLiveData<List<AiAutoControlCmd>>()
    val aiIsAutoCmd= UnPeekLiveData<Boolean>(false)

    var aiCmdJob: Job? = null
    var aiAutoCmdJob: Job? = null
    var isDeviceReady: Boolean = false

    var haveAddAutoControlMsg: Boolean = false

    /**
     * Starts at -1 so that the first increment in startAIAutoCmd selects item 0.
     */
    var currentCmdPosition = -1

    /**
     * When true, the next auto-control announcement is prefixed with the hosting-enabled sentence.
     */
    var isFirstAuto = true

    val showAIStoreData = UnPeekLiveData<Int>()

    val msgAlphaData = UnPeekLiveData<Float>(1F)
    val msgFullScreenData = UnPeekLiveData<Boolean>(false)

    var aiRole: AiRole? = null

    var aiKeyConfig: AiKeyConfig? = null

    val signInResult = UnPeekLiveData<Boolean>(false)
    val refreshResult = UnPeekLiveData<Boolean>(false)
    val loadMessageData = UnPeekLiveData<MutableList<MessageInfo>>()
    val sendMsgData = UnPeekLiveData<MessageInfo>()
    val cmdMsgTip = UnPeekLiveData<AiMsgSenderRslt>()
    val currentAIStatus = UnPeekLiveData<AiAudioChatFragment.AIStatus>()
    val startAsr = UnPeekLiveData<Boolean>(false)

    var aiRoleDetail = UnPeekLiveData<AiRole>()

    val showRechargeData = UnPeekLiveData<Boolean>()

    fun getAiRoleDetail(userId: Int){
        request({
            apiService.getAiRoleDetail(RequestUtils.RequestBuilder()
                .put("user_id",userId)
                .build())
        },{
            aiRoleDetail.value = it.data.data
        })

    }

    fun addImListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener)
    }

    /**
     * Fire-and-forget deduction with an empty success handler; it sends role id 0 when no role is
     * set.
     */
    fun aiAudioPay(){
        request({
            apiService.aiAudioDeduct(
                RequestUtils.RequestBuilder()
                    .put("role_id",aiRole?.id ?:0)
                    .build()
            )
        },{

        })
    }

    fun aiGreet(){
        if (aiRole == null){
            return
        }
        request({
            apiService.aiGreet(
                RequestUtils.RequestBuilder()
                    .put("ai_account",aiRole!!.userId)
                    .build()
            )
        },{
            // The greet time is stored per role id, and isGreeted reads it back to check whether
            // that happened today.
            CacheUtil.setGreetTime(aiRole?.id ?:0)
        })
    }

    fun breakTts(){
        TtsManager.reinitEngine()
    }

    fun getAiAutoCmd() {
        request({
            apiService.aiAutoControlCmd(
                RequestUtils.RequestBuilder()
                    .build()
            )
        },{
            // aiKeyConfig must be assigned before initTtsManager runs, because the engine is
            // initialised with it and with the current role's TTS resource id.
            aiKeyConfig = it.data.aiConfig
            aiAutoCmdData.value = it.data.frequencies
            initTtsManager()
        })
    }

    fun getAiConfig(){
        request({
            apiService.aiConfig(
                RequestUtils.RequestBuilder()
                    .build()
            )
        },{
            aiConfigData.value = it.data.data
            // Usable quota is free plus paid, for example freeMsgNum 3 and msgNum 10 give 13
            // remaining messages.
            remainTextCount.value = it.data.data.freeMsgNum + it.data.data.msgNum
            remainAudioTime.value = it.data.data.freeVoiceTime + it.data.data.voiceTime
        })
    }

    fun getAiMsgList(lastMessage: V2TIMMessage? = null) {
        if (aiRole == null){
            return
        }
        // Fetches up to 10 messages; a null lastMessage starts from the newest, and passing the
        // last message of the previous page loads the next older page.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(aiRole!!.userId,10,lastMessage,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(messages: List<V2TIMMessage>?) {
                    var info = MessageInfoUtil.TIMMessages2MessageInfos(messages, false)
                    // Reverses the converted list in place, so it is posted in the opposite order
                    // from the one the SDK returned. postValue is used because these callbacks may
                    // arrive off the main thread.
                    Collections.reverse(info)
                    loadMessageData.postValue(info)
                    refreshResult.postValue(true)
                }

                override fun onError(code: Int, desc: String?) {
                    refreshResult.postValue(false)
                    showMessage("$code $desc")
                }
            })
    }

    private fun initTtsManager(){

        TtsManager.initEngine(aiRole?.ttsResourceId,aiKeyConfig)
        // Each call replaces the single shared listener, so only this ViewModel receives
        // play-state changes.
        TtsManager.listener = object : TtsManager.TtsListener{
            override fun onPlayStateChanged(isPlaying: Boolean) {
                currentAIStatus.value = AiAudioChatFragment.AIStatus.SPEAKING
            }
        }
    }

    fun openAIAutoControl(listening: Boolean) {
        // Enabling hosting is charged first and only starts the loop after the server accepts.
        // Disabling makes no request.
        if (listening){
            request ({
                apiService.aiControlDeduct(
                    RequestUtils.RequestBuilder()
                        .build()
                )
            },{
                aiConfigData.value?.let { it.freeAiHostingNum = it.freeAiHostingNum - 1 }
                // The counter is changed inside the existing object, so the same value is
                // reassigned to notify observers.
                aiConfigData.value = aiConfigData.value
                updateAIAutoCmd(true)
            },{
                // Only the NO_COIN error opens the recharge prompt; other errors leave hosting
                // off.
                if (it.errCode == ResponseCode.NO_COIN){
                    showRechargeData.value = true
                }
            })
        }else{
            updateAIAutoCmd(false)
        }
    }

    private fun updateAIAutoCmd(listening: Boolean){
        aiIsAutoCmd.value = listening
        if (listening){
            // Resetting this flag makes the first spoken line of the new loop include the
            // hosting-enabled announcement.
            isFirstAuto = true
            startAIAutoCmd()
        }else{
            TtsManager.speak("您已关闭AI托管")
            stopAiAutoCmd()
        }
    }

    fun receivedImMsg(msg: V2TIMMessage){
        // Ignores messages from any account other than the current role's, including when no role
        // is set.
        if (msg.userID.isNullOrEmpty() || msg.userID != aiRole?.userId){
            return
        }
        val info = MessageInfoUtil.TIMMessage2MessageInfo(msg)
        LogD("接收到AI IM消息: ${info.extra}")
        info.isRead = true
        val chatInfo = ChatInfo()
        chatInfo.type = V2TIMConversation.V2TIM_C2C
        chatInfo.id = msg.userID
        ChatManagerKit.markMessageAsRead(chatInfo)
        // Incoming messages share this LiveData with outgoing ones, so the UI appends both to the
        // same list.
        sendMsgData.value = info
        // Only text messages are spoken.
        if (info.msgType == MessageInfo.MSG_TYPE_TEXT) {
            TtsManager.speak(info.extra.toString())
        }
    }

    fun removeImListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(imListener)
    }

    fun sendCmd(cmd: String) {
        LogD(TAG, "sendCmd: $cmd")
        lastCmd.value = cmd
        var device = currentDevice.value
        if (device != null) {
            // BLE devices get a direct characteristic write. The write is silently skipped when no
            // BLE device is connected.
            if (device.wireless == "ble") {
                if (MuSeApplication.connectedBleDevice != null) {
                    // cmd.toByte() parses decimal text, so "05" becomes the payload [5, 1]. Text
                    // that is not a number in -128..127 throws NumberFormatException.
                    val bs = byteArrayOf(cmd.toByte(), 1)
                    BleUtils.sendBleWrite(
                        BleUtils.getServiceUuidAA0(),
                        BleUtils.getWriteUuidAA1(),
                        bs
                    )
                }
            } else { // 默认使用传统发送方式(信标等)
                // Other devices receive the command as a beacon advertisement in low-latency mode.
                val bleCommand = BleUtils.getBleCommand(device, cmd)
                BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 0xFF, bleCommand)
            }
        }
    }

    fun sendGiftMsg(giftBean: GiftBean){
        val giftMsg = CustomHelloMessage()
        giftMsg.businessID = "send_gifts"
        giftMsg.gif = giftBean.gif
        giftMsg.img = giftBean.img
        giftMsg.text = giftBean.name
        giftMsg.giftId = giftBean.id

        // The gift is serialised to JSON as a custom message with businessID "send_gifts". It is
        // shown locally through sendMsgData before it is sent.
        var giftJson = Gson().toJson(giftMsg)
        var info: MessageInfo = MessageInfoUtil.buildCustomMessage(giftJson)
        info.extra = "送出礼物：" + giftBean.name
        info.giftId = giftBean.id
        info.giftUrl = giftBean.gif
        info.dataPath = giftBean.img
        info.msgType = MessageInfo.MSG_TYPE_GIFT
        sendMsgData.value = info
        sendIMMsg(info)
    }

    val imListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            super.onRecvNewMessage(msg)
            if (msg.userID.isNullOrEmpty() || msg.userID != aiRole?.userId){
                return
            }
            // Custom typing indicators and messages that MessageInfoUtil marks as online-ignored
            // are dropped; all other elem types go on to receivedImMsg.
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (MessageInfoUtil.isTyping(msg.customElem.data)) {
                    return
                }
                if (MessageInfoUtil.isOnlineIgnored(msg)) return
            }
            receivedImMsg(msg)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so imListener must stay
     * declared above this block or a null listener would be registered here.
     */
    init {
        addImListener()
    }

    fun sendIMMsg(messageInfo: MessageInfo){
        // Sends to the current role's account; success needs no action, and failures are only
        // shown as a code and description.
        V2TIMManager.getMessageManager().sendMessage(messageInfo.timMessage,aiRole?.userId,null,0,false,null,object : V2TIMSendCallback<V2TIMMessage>{
            override fun onSuccess(msg: V2TIMMessage?) {

            }

            override fun onError(code: Int, desc: String?) {
                showMessage("$code $desc")
            }

            override fun onProgress(progress: Int) {
            }
        })
    }

    fun sendMsg(content:String,function: ((Boolean) -> Unit)? = null){
        if (aiRole == null){
            return
        }
        // The elvis operator binds tighter than <, so this reads (count ?: 0) < 0. With a count of
        // 0 the message is still sent, the count becomes -1 on success, and the next send is
        // blocked.
        if (remainTextCount.value ?: 0 < 0){
            showMessage("没有剩余消息")
            showAIStoreData.postValue(1)
            return
        }
        // The callback fires with true before the request is made, not after it succeeds.
        function?.invoke(true)
        val info = MessageInfoUtil.buildTextMessage(content)
        sendMsgData.value = info
        request({
            apiService.aiSendMessage(
                RequestUtils.RequestBuilder()
                    .put("msg",content)
                    .put("role_id",aiRole!!.id)
                    .build()
            )
        },{
            // The quota is decremented, and the message forwarded over IM, only after the backend
            // accepts it; any command in the reply is run first.
            remainTextCount.value = (remainTextCount.value ?: 0) - 1
            if (it.data.command.isNotEmpty()){
                sendNewCmd(it.data.command)
            }
            sendIMMsg(info)

        },{
            refreshResult.value = false
        })
    }

    private var currentAiReplyJob: Job? = null
    fun sendMsgAudio(content: String){
        if (aiRole == null){
            return
        }
        // Cancelling the previous request means only the reply to the newest utterance is handled.
        // This path does not check or decrement the text quota.
        currentAiReplyJob?.cancel()
        var info = MessageInfoUtil.buildTextMessage(content)
        sendMsgData.value = info
        currentAiReplyJob = request({
            apiService.aiSendMessageAudio(
                RequestUtils.RequestBuilder()
                    .put("msg",content)
                    .put("role_id",aiRole!!.id)
                    .build()
            )
        },{
            if (it.data.command.isNotEmpty()){
                sendNewCmd(it.data.command)
            }
            sendIMMsg(info)
        },{
        })
    }

    fun stopStreaming(){
        currentAiReplyJob?.cancel()
    }

    fun stopTts(){
        TtsManager.resetSession()
    }

    fun sendNewCmd(cmd: String) {
      // Both jobs are cancelled so a reply command is not overwritten by the auto loop while it
      // runs.
      aiCmdJob?.cancel()
      aiAutoCmdJob?.cancel()
      aiCmdJob = viewModelScope.launch {
          sendCmd(cmd)
          // Let the command run for 10 seconds before resuming auto control
          delay(10000)
          if (aiIsAutoCmd.value == true){
              // startAIAutoCmd cancels aiCmdJob, which is this coroutine. No suspension point
              // follows, so the new loop is still launched, as a separate child of viewModelScope.
              startAIAutoCmd()
          }
      }
    }

    fun signIn(){
        if (aiRole == null){
            return
        }
        request({
            apiService.aiSignIn(
                RequestUtils.RequestBuilder()
                    .put("role_id",aiRole!!.id)
                    .build()
            )
        },{
            signInResult.value = true
            CacheUtil.setSignInTime(aiRole?.id ?: 0)
            showMessage(it.responseMsg)
        })

    }

    /**
     * Both flags are true only when the stored time for this role id falls on today.
     */
    val isSignIn get() = TimeUtils.isToday(CacheUtil.getSignInTime(aiRole?.id ?: 0))

    val isGreeted get() = TimeUtils.isToday(CacheUtil.getGreetTime(aiRole?.id ?: 0))

    fun startAIAutoCmd(){
        aiCmdJob?.cancel()
        aiAutoCmdJob?.cancel()
        aiAutoCmdJob = viewModelScope.launch {
          while(true){
              // An empty or missing list is polled every 5 seconds instead of ending the loop.
              if (aiAutoCmdData.value == null || aiAutoCmdData.value!!.isEmpty()){
                  delay(5000)
                  continue
              }
              // Wraps through the list, for example with 3 items: -1 → 0, 1, 2, 0.
              currentCmdPosition = (currentCmdPosition + 1) % aiAutoCmdData.value!!.size
              if (currentCmdPosition >= 0){
                  var cmd = aiAutoCmdData.value!!.get(currentCmdPosition)
                  cmdMsgTip.value = AiMsgSenderRslt(cmd.getCmd(),cmd.content)
                  TtsManager.speak((if (isFirstAuto) "您已开启AI托管。" else "") + cmd.content)
                  isFirstAuto = false
                  sendCmd(cmd.getCmd())
                  // duration is in seconds, so 15 waits 15000 ms. The loop ends only when this
                  // delay is cancelled.
                  delay(cmd.duration * 1000L)
              }
          }
        }
    }

    fun stopAiAutoCmd(){
        aiAutoCmdJob?.cancel()
        // Resetting the position makes the next start begin at the first command. A pending
        // aiCmdJob keeps running but will not restart the loop once aiIsAutoCmd is false.
        currentCmdPosition = -1
    }

    val debugPath: String
        get() {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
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
            } else {
                LogD("External storage can't write.")
                return ""
            }
        }

    val aiConfigData = UnPeekLiveData<AiConfig>()
    val remainTextCount = UnPeekLiveData<Int>(0)
    val remainAudioTime = UnPeekLiveData<Long>(0)

    fun updateAiRole(role: AiRole) {
        aiRole = role
        // Builds the JSON request parameters for audio chat from the stored user id and the new
        // role's voiceId, using string templates.
        AiAudioChatFragment.AIServerConfig.updateRequestParams("{\"user\":{\"uid\":\"${PreferenceUtil.getUserId()}\"},\"req_params\":{\"speaker\":\"${aiRole!!.voiceId}\",\"audio_params\":{}}}" )
        var info = ChatInfo()
        info.type = V2TIMConversation.V2TIM_C2C
        info.id = role.userId
        ChatManagerKit.markMessageAsRead(info)
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the listener stops the SDK from calling into this ViewModel after it is
        // cleared; the shared TTS engine is destroyed here too.
        removeImListener()
        TtsManager.destroyEngine()
    }
}
