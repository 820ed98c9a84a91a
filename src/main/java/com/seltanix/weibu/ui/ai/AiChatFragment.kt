/*
 * Runs the AI chat screen. It shows the role header and message history, sends typed text and
 * vibration-level requests through the shared AiViewModel, and shows device, auto-control, quota
 * and sign-in state. Observers registered in createObserver push LiveData changes into the adapter
 * and views. History arrives page by page and is added at the top, while new replies are added at
 * the bottom; the list scrolls to the end for new messages only while the user is already there.
 * refreshDeviceState decides device readiness: it either shows the control panel or opens a
 * prepare dialog that calls back into it. initData also copies the "ai" asset folder into app
 * storage on a background thread.
 */
package com.seltanix.weibu.ui.ai

import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.clj.fastble.BleManager
import com.ex.videosdk.ext.util.setOnclickNoRepeat
import com.seltanix.weibu.CacheUtil
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.base.kotlin.BaseFragment
import com.seltanix.weibu.common.tencent.MessageInfo
import com.seltanix.weibu.common.utils.NetUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.AiChatAtyBinding
import com.seltanix.weibu.databinding.AiHeaderViewBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import com.seltanix.weibu.ui.ai.gift.AiGiftDialog
import com.seltanix.weibu.ui.ai.store.AiAutoControlOpenDialog
import com.seltanix.weibu.ui.ai.store.AiFreeDialog
import com.seltanix.weibu.ui.ai.store.AiStoreDialog
import com.seltanix.weibu.ui.dialog.CommonDialog
import com.seltanix.weibu.utils.Base64AudioPlayer
import com.seltanix.weibu.utils.PermissionCheckUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.TAG
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.ext.view.clickItemChildNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.setExpandableText
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import me.hgj.jetpackmvvm.util.GlideUtils

class AiChatFragment : BaseFragment<BaseViewModel, AiChatAtyBinding>() {
    /**
     * Scoped to the activity, so every fragment of the same activity reads and writes the same
     * chat, device and quota state.
     */
    private val viewModel: AiViewModel by activityViewModels()
    /**
     * The adapter is built on first access and dereferences aiRole with !!, so aiRole must be set
     * before the adapter or header is first touched.
     */
    val messageAdapter by lazy { AiMessageAdapter(viewModel.aiRole!!) }
    /**
     * Keeps the last AiDevicePrepareDialog shown, so refreshDeviceState can avoid opening a second
     * one while this one is resumed.
     */
    var prepareDialog: DialogFragment? = null
    /**
     * Created on first use. onStop stops it and onDestroyView releases it.
     */
    val audioPlayer by lazy { Base64AudioPlayer(requireContext()) }

    /**
     * True while the list cannot scroll further down. The scroll listener updates it, and it
     * decides whether incoming messages trigger an auto-scroll.
     */
    private var atBottom:Boolean = true

    /**
     * Pending job that hides the auto-control tip. Showing or hiding the tip cancels it, so at
     * most one hide timer runs.
     */
    var autoControlTipJob: Job ? = null

    override fun createObserver() {
        viewModel.aiAutoCmdData.observe(viewLifecycleOwner){
            // A call requested through the launching intent starts once. Removing the extra stops
            // later emissions, or a re-created fragment, from starting it again.
            if(requireActivity().intent.getBooleanExtra("isAudioCall", false)){
                // 如果需要执行后答案，删除该bool
                requireActivity().intent.removeExtra("isAudioCall")
                startAudioCall()
            }
        }
        // On the first switch to auto mode, one type-1 marker message is appended.
        // haveAddAutoControlMsg lives in the view model, so the marker is not added twice even if
        // the view is re-created.
        viewModel.aiIsAutoCmd.observe(this) { auto ->
            binding.vAutoSwitch.isActivated = auto
            if (auto) {
                if (!viewModel.haveAddAutoControlMsg){
                    var auto_tip = MessageInfo()
                    auto_tip.msgType = 1
                    // Message times are whole epoch seconds. For example, 5,432 ms becomes 5.
                    auto_tip.msgTime = Date().time / 1000
                    messageAdapter.addData(auto_tip)
                    scrollToEnd()
                    viewModel.haveAddAutoControlMsg = true
                }
                showAutoControlTip()
            }else{
                hideAutoControlTip()
            }
        }

        getDeviceViewModel().deviceListLiveData.observe(this){
            updateDeviceList(it)
        }

        // Store type 1 is the text-message store. The same type opens when the text quota runs
        // out; type 2 opens when audio time runs out.
        viewModel.showAIStoreData.observe(this){
            if(it == 1){
                AiStoreDialog.newInstance(1).show(childFragmentManager, AiStoreDialog.TAG)
            }
        }

        viewModel.remainTextCount.observe(this) {
            binding.vRemainText.text = "消息剩余：$it 条"
        }

        // The gear level comes from the last command string parsed as an integer. For example,
        // "00" gives gear 0.
        viewModel.lastCmd.observe(this){
            binding.gear.currentGear = it.toInt()
            binding.gear.centerIconRes = R.drawable.ai_device_vibration
        }
        viewModel.currentDevice.observe(this){
            BaseCacheUtil.setBarcode(it.barCode)
            GlideUtils.loadImage(binding.deviceImg, it.pics)
            GlideUtils.loadImage(binding.myDeviceImg, it.pics)
            binding.myDeviceName.text = it.title ?: "我的设备"
        }

        viewModel.msgAlphaData.observe(this){
            messageAdapter.updateAlpha(it)
        }
        viewModel.msgFullScreenData.observe(this){
            binding.guideMsg.visibility = if(it) View.GONE else View.VISIBLE
        }
        // Command tips appear as text messages from the AI role's userId. Empty tips are dropped.
        viewModel.cmdMsgTip.observe(this){
            LogD("new ai cmd: ${it.msg}")
            if(it.msg.isNotEmpty()){
                var messageInfo:MessageInfo = MessageInfo()
                messageInfo.msgType = MessageInfo.MSG_TYPE_TEXT
                messageInfo.msgTime = Date().time / 1000
                messageInfo.extra = it.msg
                messageInfo.userId = viewModel.aiRole?.userId
                messageAdapter.addData(messageInfo)
                if(atBottom){
                    scrollToEnd()
                }
            }
        }
        viewModel.refreshResult.observe(this){
            binding.refreshLayout.finishRefresh(it)
        }
        // Each page of older history is inserted at index 0. The AI greets only when the list was
        // empty before this page and viewModel.isGreeted is false.
        viewModel.loadMessageData.observe(this){list->
            if(messageAdapter.data.isEmpty()){
                if(!viewModel.isGreeted)
                    viewModel.aiGreet()
            }
            // The item animator is detached during the bulk insert so the prepend does not
            // animate, then restored.
            val animator = binding.chatList.itemAnimator
            binding.chatList.itemAnimator = null
            messageAdapter.addData(0, list)
            // Keeps the earlier top message in view. With 1 header and a page of 10, the old first
            // message moves to position 11, and the list scrolls there.
            binding.chatList.scrollToPosition(list.size + messageAdapter.headerLayoutCount)
            binding.chatList.itemAnimator = animator
            // Sizes are equal only when this was the first page. In that case the list jumps to
            // the newest message after 300 ms, giving layout time to settle.
            if (messageAdapter.data.size == list.size) {
                lifecycleScope.launch {
                    delay(300)
                    scrollToEnd()
                    LogD("scrollToEnd 4")
                }
            }
        }
        // AI replies are appended. The view follows them only if the user was at the bottom, so
        // reading older history is not interrupted.
        viewModel.sendMsgData.observe(this){
            LogD("new ai reply: ${it.extra}")
            messageAdapter.addData(it)
            if(atBottom){
                scrollToEnd()
            }
        }
        viewModel.signInResult.observe(this){
            if(it){
                binding.vSignIn.visibility = View.GONE
            }
        }
    }

    /**
     * SNAP_TO_END lines up the target item's bottom edge with the list's bottom edge instead of
     * its top.
     */
    val smoothScroller: LinearSmoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_END
            }
        }
    }
    var scrollJob:Job? = null
    /**
     * Each call cancels the previous pending scroll and waits 100 ms, so a burst of messages
     * causes one scroll. The target is read after the delay and counts the header: 1 header plus 5
     * messages gives position 5.
     */
    private fun scrollToEnd(position: Int? = -1) {
        scrollJob?.cancel()
        scrollJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            smoothScroller.targetPosition = messageAdapter.itemCount - 1
            binding.chatList.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    override fun initData() {
        // The device list is fetched only when no list has been loaded yet. Its arrival drives
        // updateDeviceList and then checkFreeTrial.
        if(getDeviceViewModel().deviceListLiveData.value == null) {
            getDeviceViewModel().getDeviceList()
        }
        // The oldest shown message's timMessage is the paging cursor. Null requests the newest
        // page.
        viewModel.getAiMsgList(if (messageAdapter.data.isNotEmpty()) messageAdapter.getItem(0).timMessage else null)

        // Asset copying is file I/O, so it runs on a new single-thread executor to keep it off the
        // main thread.
        Executors.newSingleThreadExecutor().execute {
            copyAssetsToFiles()
        }
    }

    override fun lazyLoadData() {}
    override fun initView(savedInstanceState: Bundle?){
        LogD("initView:")
        binding.roleName.text = viewModel.aiRole?.name
        binding.roleAge.text = "${viewModel.aiRole?.age}岁"
        GlideUtils.loadImage(binding.aiCover, viewModel.aiRole?.avatar)

        initDeviceControlView()
        // The adapter reports taps on child views inside rows to onItemChildClick.
        messageAdapter.clickItemChildNoRepeat { adapter, view, position -> onItemChildClick(adapter, view, position) }
        // The header sits at adapter position 0, so list positions are one ahead of data indexes.
        messageAdapter.setHeaderView(createHeaderView())
        binding.chatList.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When the list cannot scroll down, the user is at the bottom: the go-to-bottom
                // button hides and auto-scroll resumes.
                if (!recyclerView.canScrollVertically(1)){
                    atBottom = true
                    binding.vGoBottom.visibility = View.GONE
                }else{
                    atBottom = false
                    binding.vGoBottom.visibility = View.VISIBLE
                }
            }
        })
        binding.chatList.adapter = messageAdapter
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // Enter in the input box sends the message. See onEnterKey.
        binding.chatMessageInput.setOnKeyListener { v, keyCode, event ->
            onEnterKey(v, keyCode,event)
        }
        setOnclickNoRepeat(binding.btnSend, binding.vDevice, binding.vAudioCall){
            onClickView(it)
        }
        binding.vBack.clickNoRepeat {
            requireActivity().onBackPressed()
        }
        binding.vMenu.clickNoRepeat {
            AiMenuDialog.newInstance().show(childFragmentManager, "AiMenuDialog")
        }
        binding.vGoBottom.clickNoRepeat {
            scrollToEnd()
            atBottom = true
            binding.vGoBottom.visibility = View.GONE
        }
        binding.vCloseAutoControlTip.clickNoRepeat {
            hideAutoControlTip()
        }
        binding.vStore.clickNoRepeat {
            AiStoreDialog.newInstance(1).show(childFragmentManager, AiStoreDialog.TAG)
        }
        binding.vGift.clickNoRepeat {
            AiGiftDialog.newInstance().show(childFragmentManager, AiGiftDialog.TAG)
        }
        // Sets the initial state from the cached sign-in flag. A successful signInResult hides the
        // entry later.
        binding.vSignIn.visibility = if(viewModel.isSignIn) View.GONE else View.VISIBLE
        binding.vSignIn.clickNoRepeat {
            viewModel.signIn()
        }
    }

    fun onClickView(view: View) {
        when (view.id) {
            R.id.btnSend -> sendTextMessage()
            R.id.v_audio_call -> startAudioCall()
            R.id.v_device -> refreshDeviceState()
        }
    }

    private fun onRefresh(){
        viewModel.getAiMsgList(if (messageAdapter.data.isNotEmpty()) messageAdapter.getItem(0).timMessage else null)
    }

    /**
     * Each vibration button sends a fixed phrase (weakest, weaker, stronger, strongest vibration)
     * as a chat message, so level changes use the same sendMsg path as typed text.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        when(view.id){
            R.id.v_weakest_level ->{
                //最弱振动
                viewModel.sendMsg("最弱振动")
            }
            R.id.v_weaker_level ->{
                //减弱振动
                viewModel.sendMsg("减弱振动")
            }
            R.id.v_stronger_level ->{
                //加强振动
                viewModel.sendMsg("加强振动")
            }
            R.id.v_strongest_level ->{
                //最强振动
                viewModel.sendMsg("最强振动")
            }
        }
    }

    /**
     * Only the key-down of Enter sends. Its result is returned to the key listener, so the Enter
     * press is consumed. Key-up and other keys return false and pass through.
     */
    private fun onEnterKey(v: View, keyCode: Int, event: KeyEvent?):Boolean{
        if (keyCode == KeyEvent.KEYCODE_ENTER){
            if (event!!.action == KeyEvent.ACTION_DOWN){
                return sendTextMessage()
            }
        }
        return false
    }

    /**
     * Checks run in order: network, empty text, remaining message quota. Every path returns true,
     * so Enter is consumed even when nothing is sent.
     */
    private fun sendTextMessage() : Boolean {
        if(!NetUtil.isNetworkAvailable(requireContext())){
            ToastUtil.toastLongMessage("网络异常，请检查手机网络")
            return true
        }

        // Trims leading and trailing characters at or below a space, so input made only of spaces
        // and newlines becomes empty.
        val text = binding.chatMessageInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) {
            showMessage("请输入内容")
            return true
        }
        // remainTextCount must hold a value here because of the !!. A count of zero or less opens
        // the text store instead of sending.
        if(viewModel.remainTextCount.value!! <= 0){
            AiStoreDialog.newInstance(1).show(childFragmentManager, AiStoreDialog.TAG)
            return true
        }
        // The input is cleared from sendMsg's callback, not right away.
        viewModel.sendMsg(text){
            binding.chatMessageInput.setText("")
        }
        return true
    }

    /**
     * Runs after each device list update. It refreshes device state first, then shows the
     * free-message dialog, with the configured number of free messages, only once per install
     * flag. It skips the dialog if config is not loaded yet.
     */
    private fun checkFreeTrial() {
        refreshDeviceState()
        val config = viewModel.aiConfigData.value ?: return
        if(CacheUtil.isFirstShowAiFreeText()){
            AiFreeDialog.newInstance(1,config.givenMsgNum).show(parentFragmentManager, AiFreeDialog.TAG)
            CacheUtil.setFirstShowAiFreeText(false)
        }
    }

    /**
     * Checks run in order: network, remaining audio time, key config. Missing config triggers
     * getAiAutoCmd and stops this attempt. The audio chat opens only after the record-audio
     * permission is granted and the host is AiAty.
     */
    private fun startAudioCall() {
        if(!NetUtil.isNetworkAvailable(requireContext())){
            ToastUtil.toastLongMessage("网络异常，请检查手机网络")
            return
        }
        if(viewModel.remainAudioTime.value!!  <= 0){
            AiStoreDialog.newInstance(2).show(parentFragmentManager, AiStoreDialog.TAG)
            return
        }
        if(viewModel.aiKeyConfig == null){
            showMessage("init config")
            viewModel.getAiAutoCmd()
            return
        }
        PermissionCheckUtil.requestRecordAudio(requireActivity()) {
            if (it) {
                (activity as? AiAty)?.showAudioChat()
            }
        }
    }

    /**
     * A device is adopted from MuSeApplication only when the list is non-empty, none is selected,
     * a global current device exists and Bluetooth is on. A "ble" device also needs a connected
     * BLE device; for example, "ble" with no connection stays not ready. Other wireless types are
     * adopted directly.
     */
    private fun refreshDeviceState(){
        if (viewModel.deviceList.isNotEmpty() &&
            viewModel.currentDevice.value == null &&
            MuSeApplication.currentDevice != null &&
            // 保证蓝牙可用
            BleManager.getInstance().isBlueEnable) {
            if( MuSeApplication.currentDevice!!.wireless == "ble" ){
                if(MuSeApplication.connectedBleDevice != null){
                    viewModel.currentDevice.value = MuSeApplication.currentDevice
                    viewModel.isDeviceReady = true
                }
            }else{
                viewModel.currentDevice.value = MuSeApplication.currentDevice
                viewModel.isDeviceReady = true
            }
        }
        // isDeviceReady is never cleared in this method, so once ready, later calls go straight to
        // showing the control panel.
        val isReady = viewModel.isDeviceReady
        if (isReady) {
            binding.vDeviceControl.visibility = View.VISIBLE 
            scrollToEnd()
        } else {
            val dialogTag = AiDevicePrepareDialog.TAG
            val existing = parentFragmentManager.findFragmentByTag(dialogTag)
            // Opens a prepare dialog only if none is registered under the tag and the last one is
            // not resumed. Its onReady runs this method again to re-check.
            if (existing == null && (prepareDialog == null || !prepareDialog!!.isResumed)) {
                prepareDialog = AiDevicePrepareDialog.newInstance().apply {
                    setCallback(object : AiDevicePrepareDialog.Callback {
                        override fun onReady() {
                            refreshDeviceState()
                        }
                    })
                    show(this@AiChatFragment.parentFragmentManager, dialogTag)
                }
            }
        }
    }

    /**
     * Stores the list in the view model, then posts checkFreeTrial to the root view's queue so it
     * runs after the current pass on the main thread.
     */
    fun updateDeviceList(list: List<DeviceBean>) {
        viewModel.deviceList = list
        binding.root.post {
            checkFreeTrial()
        }
    }


    private fun openAutoControl(listening: Boolean) {
        viewModel.openAIAutoControl(listening)
    }

    /**
     * Each call restarts the 6-second auto-hide timer. The tip is clipped to its background's
     * outline and blurs the activity content root at radius 12.
     */
    fun showAutoControlTip() {
        autoControlTipJob?.cancel()
        autoControlTipJob = lifecycleScope.launch {
            delay(6000)
            hideAutoControlTip()
        }
        binding.blurViewAutoControlTip.visibility = View.VISIBLE
        binding.blurViewAutoControlTip.clipToOutline = true
        binding.blurViewAutoControlTip.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.let {
                    binding.blurViewAutoControlTip.background.getOutline(it)
                    // Sets the outline to full opacity.
                    it.alpha = 1f
                }
            }
        }
        binding.blurViewAutoControlTip.setupWith((requireActivity().window.decorView as ViewGroup).findViewById<ViewGroup>(android.R.id.content))
            .setFrameClearDrawable(requireActivity().window.decorView.background).setBlurRadius(12f)
    }

    private fun copyAssetsToFiles() {
        copyAssets(requireContext(),"ai", "ai")
    }

    /**
     * Copies an asset path into filesDir, keeping the same relative path. A non-empty listing
     * means a directory: a matching folder is created and each child is copied in turn. An empty
     * listing means a file, copied in 1 KB chunks.
     */
    fun copyAssets(activity:Context,filePath: String, backUp: String?) {
        try {
            val fileNames = activity.assets.list(filePath)
            if (fileNames!!.isNotEmpty()) {
                val file = File(activity.filesDir.absolutePath + File.separator + filePath)
                if (!file.exists()) {
                    file.mkdirs()
                }
                for (fileName in fileNames) {
                    // An empty path is the asset root. Children are named without a leading
                    // separator.
                    if (filePath.isEmpty()) {
                        copyAssets(activity,fileName, backUp)
                    } else {
                        copyAssets(activity,filePath + File.separator + fileName, backUp)
                    }
                }
            } else {
                val inputStream = activity.assets.open(filePath)
                val file = File(activity.filesDir.absolutePath + File.separator + filePath)
                // A file that already exists in filesDir is left as it is, so changed assets do
                // not overwrite earlier copies.
                if (file.exists()) {
                    return
                }
                if (!file.exists() || file.length() == 0L) {
                    val fos = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var byteCount: Int
                    while ((inputStream.read(buffer).also { byteCount = it }) != -1) {
                        fos.write(buffer, 0, byteCount)
                    }
                    fos.flush()
                    inputStream.close()
                    fos.close()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun initDeviceControlView() {
        viewModel.currentDevice.value?.let {
            GlideUtils.loadImage(binding.deviceImg, it.pics)
        }
        binding.vCloseControl.clickNoRepeat {
            binding.vDeviceControl.visibility = View.GONE 
        }
        // Opens the device selector under the tapped view, with the arrow pointing up while it is
        // shown and down again after it closes.
        binding.vDeviceContainer.clickNoRepeat {
            // 设备列表选择
            binding.vExpand.setImageResource(R.drawable.ai_device_arrow_up)
            AiDeviceSelectorPop(requireContext(), it,
                viewModel.deviceList,
                viewModel.currentDevice.value
            ).apply {
                setCallback(object : AiDeviceSelectorPop.Callback {
                    override fun onDeviceSelected(device: DeviceBean) {
                        // Command "00" is sent before switching only when the barcode changes and
                        // auto mode is explicitly false. A null auto state sends nothing.
                        if (viewModel.currentDevice.value?.barCode != device.barCode
                            && viewModel.aiIsAutoCmd.value == false) {
                            viewModel.sendCmd("00")
                        }
                        viewModel.currentDevice.value = device
                    }
                })
                setOnDismissListener {
                    binding.vExpand.setImageResource(R.drawable.ai_device_arrow_down)
                }
            }
        }
        binding.vAutoSwitch.clickNoRepeat {
            // The switch needs the AI config. If it is missing, the switch asks for it again and
            // ignores the tap.
            if (viewModel.aiConfigData.value == null) {
                showMessage("数据加载中请稍后再试")
                viewModel.getAiConfig()
                return@clickNoRepeat
            }
            if (viewModel.aiIsAutoCmd.value == false){
                val data = viewModel.aiConfigData.value!!
                // With no free hosting uses left, turning auto mode on first asks for confirmation
                // in a dialog. Otherwise it turns on at once.
                if(data.freeAiHostingNum == 0){
                    AiAutoControlOpenDialog.newInstance().apply {
                        setCallback(object : AiAutoControlOpenDialog.Callback {
                            override fun onConfirm() {
                                openAutoControl(true)
                            }
                        })
                        show(this@AiChatFragment.parentFragmentManager, AiAutoControlOpenDialog.TAG)
                    }
                }else{
                    openAutoControl(true)
                }
            }else{
                // Turning auto mode off always asks for confirmation. The dialog warns that
                // turning it on again after closing costs shells.
                CommonDialog.newInstance(
                    "AI 托管开启中",
                    "关闭后重新开启将会消耗贝壳，确定关闭吗？",
                    "取消", "关闭"
                ).apply {
                    setCallback(object : CommonDialog.Callback {
                        override fun onCancel() {

                        }

                        override fun onConfirm() {
                            openAutoControl(false)
                        }
                    })
                    show(this@AiChatFragment.parentFragmentManager, CommonDialog.TAG)
                }
            }
        }
        binding.vAutoSwitch.isActivated = viewModel.aiIsAutoCmd.value ?: false

        // A missing or non-numeric last command shows gear 0.
        binding.gear.currentGear = viewModel.lastCmd.value?.toIntOrNull() ?: 0

    }

    fun hideAutoControlTip() {
        autoControlTipJob?.cancel()
        binding.blurViewAutoControlTip.visibility = View.GONE
    }

    /**
     * The header blurs the activity content root at radius 20. Tapping the profile text, or its
     * expand action, opens the same role info dialog.
     */
    fun createHeaderView(): View {
        val headerBinding = AiHeaderViewBinding.inflate(layoutInflater)
        headerBinding.content.clickNoRepeat { showRoleInfo(it)  }
        headerBinding.blurView.setupWith((requireActivity().window.decorView as ViewGroup).findViewById<ViewGroup>(android.R.id.content))
            .setFrameClearDrawable(requireActivity().window.decorView.background).setBlurRadius(20f)
        headerBinding.content.setExpandableText(viewModel.aiRole!!.profile,false){ showRoleInfoDialog()}
        return headerBinding.root
    }

    private fun showRoleInfo(it: View) {
        val dialog = AiRoleInfoDialog.newInstance(viewModel.aiRole!!)
        dialog.show(parentFragmentManager, AiRoleInfoDialog.TAG)
    }

    private fun showRoleInfoDialog() {
        val dialog = AiRoleInfoDialog.newInstance(viewModel.aiRole!!)
        dialog.show(parentFragmentManager, AiRoleInfoDialog.TAG)
    }

    override fun onStop() {
        super.onStop()
        // Stops playback when the screen is no longer visible. The player itself is released only
        // in onDestroyView.
        audioPlayer.stop()
    }

    override fun onDestroyView() {
        audioPlayer.release()
        // Sends command "00" to the device when the view is torn down.
        viewModel.sendCmd("00")
        super.onDestroyView()
        LogD("onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen schedules a scroll to the newest message.
        scrollToEnd()
    }
}
