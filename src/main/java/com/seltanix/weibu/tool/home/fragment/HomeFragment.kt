/*
 * Drives a home screen that loads app config and the user's device list through shared view
 * models, tracks one selected device, and rebuilds the mode tiles, banner, plot entry and device
 * card around that choice. Selection goes through selectDevice, which calls selectDeviceAt
 * directly only for a null or barcode-less device; otherwise it hands the device to the device
 * view model, and the selectDeviceLiveData observer is what calls selectDeviceAt. Tapping a mode
 * stores its code in MuSeApplication.themeName and calls connectDevice, which checks Bluetooth and
 * permissions and then either opens a screen at once or starts a scan whose outcome arrives as a
 * "Kegel_Ble_State" broadcast in bleReceiver. Binding by code stores pendingDeviceCode, and after
 * the add succeeds it becomes the cached barcode, so the reloaded list selects the new device. The
 * receiver registered in initView must be unregistered in onDestroy.
 */
package com.seltanix.weibu.tool.home.fragment

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.Constant
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.common.bean.IbBannerBean
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.common.view.SafeWebViewClient
import com.seltanix.weibu.common.view.TileButton
import com.seltanix.weibu.databinding.FragmentToolHomeBinding
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity
import com.seltanix.weibu.tool.banner.BannerViewModel
import com.seltanix.weibu.tool.bottle.ToolBottleActivity
import com.seltanix.weibu.tool.device.DeviceAdapter
import com.seltanix.weibu.tool.device.DeviceListActivity
import com.seltanix.weibu.tool.home.activity.ManipulateActivity
import com.seltanix.weibu.tool.home.activity.PlotServiceActivity
import com.seltanix.weibu.tool.home.activity.StandaloneModeActivity
import com.seltanix.weibu.tool.home.activity.VoiceControlActivity
import com.seltanix.weibu.tool.home.adapter.HomeModeAdapter
import com.seltanix.weibu.tool.home.bean.DeviceBean
import com.seltanix.weibu.tool.home.bean.HomeModeBean
import com.seltanix.weibu.tool.mine.ScanActivity
import com.seltanix.weibu.ui.ai.AiHomeAty
import com.seltanix.weibu.utils.PageUtils
import com.seltanix.weibu.utils.PermissionCheckUtil
import com.seltanix.weibu.utils.UserUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.zyq.easypermission.EasyPermissionHelper
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.LogI
import me.hgj.jetpackmvvm.ext.util.LogObj
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import org.json.JSONException
import org.json.JSONObject

class HomeFragment : BaseFragment<HomeViewModel, FragmentToolHomeBinding>() {
    /**
     * Written only in selectDeviceAt; null means no usable device, which sends mode taps to
     * standalone mode or to a bind prompt.
     */
    private var selectedDevice: DeviceBean? = null
    /**
     * Reassigned from the bind dialog's layout each time showBindDeviceDialog runs.
     */
    private var errorTip: TextView? = null
    private var codeInput: EditText? = null
    /**
     * One slot shared by every dialog this fragment opens; each opener overwrites it, and
     * refreshDeviceList checks it to close the bind dialog after a successful add.
     */
    private var dialog: Dialog? = null
    val bannerViewModel by viewModels<BannerViewModel>()
    var deviceAdapter: DeviceAdapter = DeviceAdapter(mutableListOf())
    /**
     * Set to true only after checkBlePermission gets location permission and starts the permission
     * and scan flow; a tag-2 broadcast that arrives while it is false is ignored, so only a scan
     * started from here opens a screen.
     */
    private var scanPending = false
    /**
     * Code last sent to addDevice; refreshDeviceList turns it into the cached barcode so
     * setDeviceList picks that device.
     */
    private var pendingDeviceCode: String = ""
    private var modeAdapter: HomeModeAdapter? = null
    /**
     * Backing list for modeAdapter, cleared and refilled by buildModeList; click positions and
     * themeName both index into it.
     */
    private val modeList: MutableList<HomeModeBean> = mutableListOf()

    //蓝牙连接广播接收器
    private val bleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Every matching broadcast first hides the loading shown by connectDevice, whatever its
        // tag.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "Kegel_Ble_State" -> {
                    dismissLoading()
                    // A missing extra reads as -1, which matches no branch, so that broadcast only
                    // hides the loading.
                    when (intent.getIntExtra("Kegel_Ble_Tag", -1)) {
                        // The pending flag is consumed before navigating, so a repeated tag-2
                        // broadcast cannot open the screen twice.
                        2 -> {
                            if (!scanPending) return
                            scanPending = false
                            val device = selectedDevice
                            if (device == null || TextUtils.isEmpty(device.barCode)) {
                                PreferenceUtil.commitBoolean("noBleBluetooth", false)
                                startActivityWithReport(
                                    StandaloneModeActivity::class.java
                                )
                            } else {
                                startActivityWithReport(ManipulateActivity::class.java)
                            }
                        }

                        4 -> ToastUtil.toastLongMessage("设备连接已断开")
                        3 -> ToastUtil.toastLongMessage("设备连接失败,请重新连接设备")
                        // With no bound device this also opens standalone mode, but with
                        // noBleBluetooth set to true; a bound device only gets the not-found
                        // toast.
                        1 -> {
                            val device = selectedDevice
                            if (device == null || TextUtils.isEmpty(device.barCode)) {
                                PreferenceUtil.commitBoolean("noBleBluetooth", true)
                                startActivityWithReport(
                                    StandaloneModeActivity::class.java
                                )
                            } else {
                                ToastUtil.toastLongMessage("未搜索到设备")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Request code 100 is matched in onActivityResult, which calls connectDevice on RESULT_OK, so
     * turning Bluetooth on resumes the interrupted attempt.
     */
    fun requestBluetoothEnable() {
        PermissionCheckUtil.requestBluetoothConnect(requireActivity()) { isGranted: Boolean ->
            if (isGranted) {
                startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    100
                )
            }
        }
    }

    /**
     * After opening login, the app-wide connected device is cleared and the host activity is
     * finished, so back does not return here.
     */
    fun showLoginDialog() {
        dialog = DialogUtil.dialogToolTips(
            requireContext(), "提示", "登录后才可以使用，现在去登录？", "去登录"
        ) {
            dialog!!.dismiss()
            MuSeApplication.bleConnectedDevice = null
            startActivityWithReport(PhoneLoginActivity::class.java)
            requireActivity().finish()
        }
    }

    /**
     * Nothing happens when location is denied; scanPending stays false, so a later tag-2 broadcast
     * is ignored.
     */
    private fun checkBlePermission() {
        PermissionCheckUtil.requestLocation(requireActivity()) { isGranted: Boolean ->
            if (isGranted) {
                scanPending = true
                MuSeApplication.instance.requestBlePermission()
            }
        }
    }

    /**
     * 跳转到指定页面
     */
    fun startActivityWithReport(
        cls: Class<*>, bundle: Bundle = Bundle(), event: String? = null
    ) {
        // The event is reported before the start, and the bundle's entries are put into the intent
        // extras; the default empty Bundle adds none.
        if (event != null) {
            reportEvent(event)
        }

        val newIntent = Intent(requireContext(), cls)
        newIntent.putExtras(bundle)
        startActivity(newIntent)
    }

    /**
     * Loading shown here must be hidden on every exit: the fast-click branch, the permission
     * denial and each device branch call dismissLoading.
     */
    fun connectDevice() {
        showLoading("...")
        // A true result from Utils.isFastClick with the "clickDevice" key skips the whole attempt
        // and only hides the loading.
        if (!Utils.isFastClick(1500, "clickDevice")) {
            if (BleManager.getInstance().isBlueEnable) {
                PermissionCheckUtil.requestBluetooth(requireActivity()) { isGranted: Boolean ->
                    if (!isGranted) {
                        dismissLoading()
                        return@requestBluetooth
                    }
                    val device = selectedDevice
                    // Unbound case: standalone mode opens straight away if MuSeApplication already
                    // holds a connected device, otherwise a scan starts and bleReceiver decides.
                    if (device == null || TextUtils.isEmpty(device.barCode)) {
                        //未绑定设备的走单机模式
                        PreferenceUtil.commitBoolean("noBleBluetooth", true)
                        dismissLoading()
                        if (MuSeApplication.bleConnectedDevice != null
                        ) {
                            startActivityWithReport(
                                StandaloneModeActivity::class.java
                            )
                        } else checkBlePermission()
                        return@requestBluetooth
                    }
                    dismissLoading()
                    // A bound device with an empty wireless value hides the loading and opens
                    // nothing.
                    if (!TextUtils.isEmpty(device.wireless)) {
                        if (device.wireless == "ble") {
                            // 绑定设备走蓝牙模式
                            PreferenceUtil.commitBoolean("noBleBluetooth", false)
                            dismissLoading()
                            // A BLE device needs both a stored device and a live BleManager
                            // connection to skip scanning; either missing starts a new scan.
                            if (MuSeApplication.bleConnectedDevice != null &&
                                BleManager.getInstance()
                                    .isConnected(MuSeApplication.bleConnectedDevice)
                            ) {
                                startActivityWithReport(ManipulateActivity::class.java)
                            } else {
                                checkBlePermission()
                            }
                        } else {//绑定设备走互联网模式
                            // Any wireless value other than "ble" clears the app-wide BLE state
                            // and opens ManipulateActivity without scanning.
                            dismissLoading()
                            MuSeApplication.bleConnectedDevice = null
                            MuSeApplication.bleConnected = false
                            PreferenceUtil.commitBoolean("noBleBluetooth", true)
                            startActivityWithReport(ManipulateActivity::class.java)
                        }
                    }
                }
            } else {
                // Reached when Bluetooth is off; the enable request comes back through request
                // code 100 to connectDevice.
                if (!BleManager.getInstance().isBlueEnable) {
                    dismissLoading()
                    requestBluetoothEnable()
                }
            }
        } else {
            dismissLoading()
        }
    }

    /**
     * Does nothing without a selected device; otherwise it asks HomeViewModel for ad state using
     * that device's barcode.
     */
    fun loadAdState() {
        selectedDevice?.let {
            mViewModel.isShowAd(it.barCode!!)
        }
    }

    /**
     * The banner is hidden at once and a fresh fetch is requested; setBanner shows it again only
     * when the returned list is not empty.
     */
    private fun hideBanner() {
        bannerViewModel.getBanner()
        binding.banner.visibility = View.GONE
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view while the fragment
     * instance can outlive it.
     */
    override fun createObserver() {
        bannerViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            setBanner(it)
        }

        getDeviceViewModel().deviceListLiveData.observe(viewLifecycleOwner) { deviceList ->
            setDeviceList(deviceList)
        }

        // 数字码绑定成功后关闭弹窗并刷新设备列表
        getDeviceViewModel().addDeviceLiveData.observe(viewLifecycleOwner) { if (it) refreshDeviceList() }
        getDeviceViewModel().delDeviceLiveData.observe(viewLifecycleOwner) {
            // Removal is matched by id, so the adapter position is looked up instead of trusting
            // the deleted object.
            val index = deviceAdapter.data.indexOfFirst { item -> item.id == it.id }
            if (index >= 0 && index < deviceAdapter.data.size) {
                deviceAdapter.removeAt(index)
                // The device strip shows only with two or more devices: deleting one of three
                // leaves it visible, deleting one of two hides it.
                binding.rvDeviceList.visibility =
                    if (deviceAdapter.itemCount > 1) View.VISIBLE else View.GONE
                // If the deleted device was the selected one, the first remaining device is
                // selected, or none when the list is now empty.
                if (selectedDevice != null && selectedDevice!!.id == it.id) {
                    selectDevice(if (deviceAdapter.data.isNotEmpty()) deviceAdapter.data[0] else null)
                }
            }
        }
        // An id not present in the adapter gives index -1, which makes selectDeviceAt clear the
        // selection.
        getDeviceViewModel().selectDeviceLiveData.observe(viewLifecycleOwner) { deviceBean ->
            val index = deviceAdapter.data.indexOfFirst { item -> item.id == deviceBean.id }
            selectDeviceAt(index)
        }
        // The title is patched in both the adapter row and selectedDevice, because they can be
        // different objects with the same id.
        getDeviceViewModel().editDeviceLiveData.observe(viewLifecycleOwner) {
            val index = deviceAdapter.data.indexOfFirst { item -> item.id == it.id }
            if (index >= 0 && index < deviceAdapter.data.size) {
                deviceAdapter.data[index].title = it.title
                deviceAdapter.notifyItemChanged(index)
            }
            if (selectedDevice != null && selectedDevice!!.id == it.id) {
                selectedDevice!!.title = it.title
                binding.tvDeviceName.text = it.title
            }
        }
        // The AI web panel replaces layoutInteraction2 only when config is present, soulChatAi
        // exists with isShow set and newApp is 0; any other case shows the plain layout.
        getAppViewModel().appConfig.observe(viewLifecycleOwner) {
            //ai
            val soulChatAiBean = it?.soulChatAi
            if (it != null && soulChatAiBean != null && soulChatAiBean.isShow && it.newApp == 0) {
                setupWebView()
                LogI("AI 伴侣:${soulChatAiBean.url}")
                reportEvent("show_chat_ai")
                // A URL that already contains '?' loads as is; any other URL gets
                // Constant.getAuthQueryParams() appended.
                if (soulChatAiBean.url.contains("?")) {
                    binding.webView.loadUrl(soulChatAiBean.url)
                } else {
                    binding.webView.loadUrl(soulChatAiBean.url + Constant.getAuthQueryParams())
                }
                binding.layoutInteraction.visibility = View.VISIBLE
                binding.layoutInteraction2.visibility = View.GONE
            } else {
                binding.layoutInteraction.visibility = View.GONE
                binding.layoutInteraction2.visibility = View.VISIBLE
            }
            updateBottleVisibility()
        }

        // Both plot entries follow the same flag, and show_plot is reported only when it turns
        // visible.
        mViewModel.plotStateLiveData.observe(viewLifecycleOwner) { showPlot ->
            if (showPlot) {
                reportEvent("show_plot")
            }
            binding.layoutPlot.visibility = if (showPlot) View.VISIBLE else View.GONE
            binding.layoutPlot2.visibility = if (showPlot) View.VISIBLE else View.GONE
        }
        // Bottle visibility depends on both appConfig and switchDetail, so either one changing
        // recomputes it.
        getAppViewModel().switchDetailLiveData.observe(viewLifecycleOwner) {
            updateBottleVisibility()
        }
    }

    /**
     * Bluetooth enabling is requested on entry too; its result also reaches connectDevice through
     * request code 100.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!BleManager.getInstance().isBlueEnable) {
            requestBluetoothEnable()
        }
        // The bottle screen opens only when checkSocialAccess allows it; a refusal shows its own
        // dialog or page.
        setSafeClickListener(binding.ivBottle) {
            if (!checkSocialAccess()) {
                return@setSafeClickListener
            }
            startActivityWithReport(
                ToolBottleActivity::class.java, event = "click_bottle"
            )
        }
        setSafeClickListener(binding.layoutAi) {
            startActivityWithReport(AiHomeAty::class.java)
        }
        setSafeClickListener(binding.layoutPlot) {
            val bundle = Bundle()
            bundle.putSerializable("data", selectedDevice)
            startActivityWithReport(PlotServiceActivity::class.java, bundle, "click_plot")
        }
        setSafeClickListener(binding.layoutPlot2) {
            val bundle = Bundle()
            bundle.putSerializable("data", selectedDevice)
            startActivityWithReport(PlotServiceActivity::class.java, bundle, "click_plot")
        }
        setSafeClickListener(binding.layoutVoice) {
            startActivityWithReport(
                VoiceControlActivity::class.java, event = "click_speechControl"
            )
        }
        setSafeClickListener(binding.layoutVoice2) {
            startActivityWithReport(
                VoiceControlActivity::class.java, event = "click_speechControl"
            )
        }
        setSafeClickListener(binding.llDeviceInfo) {
            startActivityWithReport(DeviceListActivity::class.java)
        }
        // Request code 10013 returns the scanned code in the "deviceCode" extra, handled in
        // onActivityResult.
        setSafeClickListener(binding.llScanCode) {
            startActivityForResult(Intent(requireContext(), ScanActivity::class.java), 10013)
        }
        setSafeClickListener(binding.llNumberCode) {
            showBindDeviceDialog()
        }

        val recyclerView = binding.rvDeviceList
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Positions are bounds-checked because clicks can arrive after the list has shrunk.
        deviceAdapter.setItemClickListener({
            if (it >= 0 && it < deviceAdapter.data.size) {
                selectDevice(deviceAdapter.data[it])
            }
        })
        deviceAdapter.setItemLongClickListener { showDeleteDeviceDialog(deviceAdapter.data[it]) }
        recyclerView.adapter = deviceAdapter

        // The adapter shares modeList itself, so buildModeList's replaceAll and notify keep the
        // rows in step.
        modeAdapter = HomeModeAdapter(requireContext(), modeList, R.layout.item_home_mode)
        modeAdapter!!.setOnItemClickListener { position ->
            if (modeList.size > position) {
                // Without a device only the "classic" tile proceeds; any other tile shows a login
                // prompt in debug mode or a bind prompt that opens the scanner.
                if (selectedDevice == null && modeList[position].code != "classic") {
                    if (MuSeApplication.isDebugMode) {
                        showLoginDialog()
                    } else {
                        dialog = DialogUtil.dialogToolTips(
                            requireContext(), "提示", "您还没有绑定设备", "去绑定"
                        ) {
                            dialog!!.dismiss()
                            MuSeApplication.bleConnectedDevice = null
                            startActivityForResult(Intent(requireContext(), ScanActivity::class.java), 10013)
                        }
                    }
                    return@setOnItemClickListener
                }
                // themeName is set before connectDevice, so whichever screen opens reads the
                // tapped mode.
                MuSeApplication.themeName = modeList[position].code
                connectDevice()
            }
        }
        val rec = binding.modeRecyclerView
        val lm = LinearLayoutManager(rec.context)
        lm.orientation = LinearLayoutManager.HORIZONTAL
        rec.layoutManager = lm
        rec.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        binding.modeRecyclerView.adapter = modeAdapter
        // 设备列表到之前（单机模式没有设备列表）先显示默认的模式
        buildModeList()

        // Registered with RECEIVER_NOT_EXPORTED so that apps outside this one cannot deliver to
        // it; onDestroy undoes it.
        val filter = IntentFilter()
        filter.addAction("Kegel_Ble_State")
        requireContext().registerReceiver(
            bleReceiver, filter, Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * A missing config counts as the bottle switch being on, and only closeBottle == 1 hides it:
     * with no config and no switch detail the bottle shows.
     */
    fun updateBottleVisibility() {
        val config = getAppViewModel().appConfig.value
        val bottleSwitch = config == null || config.isBottleSwitch
        val switchDetail = getAppViewModel().switchDetailLiveData.value
        val closeBottle = switchDetail?.closeBottle ?: 0
        if (bottleSwitch && closeBottle != 1) {
            // show_bottle is reported every time this runs with the bottle visible, and two
            // observers call it.
            reportEvent("show_bottle")
            binding.ivBottle.visibility = View.VISIBLE
        } else {
            binding.ivBottle.visibility = View.GONE
        }
    }

    /**
     * Returns true when social features may open; every refusal path shows a dialog or page and
     * returns false.
     */
    fun checkSocialAccess(): Boolean {
        // When Utils.showSyqXz returns false the refusal happens here, with no further dialog.
        if (!Utils.showSyqXz(requireActivity())) {
            return false
        }
        // A missing config or user means access is allowed.
        val configBean = getAppViewModel().appConfig.value ?: return true
        val user = getAppViewModel().user.value ?: return true
        // Allowed while the close switch is off and sjStatus is 1 or lower; for example sjStatus 2
        // falls through to the ban handling.
        if (!configBean.isCloseSj && user.sjStatus <= 1) {
            return true
        }
        val msg = user.sjMessage.takeIf { !TextUtils.isEmpty(it) } ?: "您的账号涉嫌违规，现社交功能暂时封禁，请规范您的言行，文明交流~"
        // With the diversion switch on, the download page opens directly or behind a confirm
        // dialog depending on isBanUserIsPop; otherwise a one-button notice shows the ban message.
        if (configBean.isBanUserDiversionSwitch) {
            if (!configBean.isBanUserIsPop) {
                openDownloadPage()
            } else {
                dialog = DialogUtil.dialogToolTips(
                    requireContext(),
                    "系统通知",
                    configBean.diversionNotice1,
                    "查看",
                    "取消"
                ) {
                    dialog!!.dismiss()
                    openDownloadPage()
                }
            }
        } else {
            dialog = DialogUtil.dialogOneTips(
                requireContext(), "系统提示", msg, "我知道了"
            ) {
                dialog!!.dismiss()
            }
        }
        return false
    }

    /**
     * Runs on first visible load; results arrive through the appConfig and deviceListLiveData
     * observers.
     */
    override fun lazyLoadData() {
        getAppViewModel().loadAppConfig()
        getDeviceViewModel().getDeviceList()
        reportEvent("show_speechControl")
    }

    //获取当前设备可用模式
    fun buildModeList() {
        // The list is rebuilt from scratch each call, so tiles never accumulate across selections.
        modeList.clear()
        val device = selectedDevice
        // No device or an empty func string shows all nine modes in this fixed order.
        if (device == null || TextUtils.isEmpty(device.func)) {
            // 没有功能配置时显示默认模式列表
            modeList.add(
                HomeModeBean(
                    "classic",
                    "经典模式",
                    "内置9种花样模式，经典永不过时",
                    R.mipmap.icon_jdms,
                    R.mipmap.icon_jdms_light,
                    R.drawable.jdms_round12_bg
                )
            )
            modeList.add(
                HomeModeBean(
                    "intera",
                    "互动模式",
                    "远程控制，异地恋人的音视频私密互娱",
                    R.mipmap.icon_hdms,
                    R.mipmap.icon_hdms_light,
                    R.drawable.hdms_round12_bg
                )
            )
            modeList.add(
                HomeModeBean(
                    "game",
                    "游戏模式",
                    "游戏进度对应不同频率，新奇的玩乐体验",
                    R.mipmap.icon_yxms,
                    R.mipmap.icon_yxms_light,
                    R.drawable.yxms_round12_bg
                )
            )
            modeList.add(
                HomeModeBean(
                    "video",
                    "视频模式",
                    "边看边玩，开启双重愉悦之旅",
                    R.mipmap.icon_spms,
                    R.mipmap.icon_spms_light,
                    R.drawable.spms_round12_bg
                )
            )
            modeList.add(
                HomeModeBean(
                    "music",
                    "音乐模式",
                    "音乐随动，根据旋律调节震动强弱",
                    R.mipmap.icon_yyms,
                    R.mipmap.icon_yyms_light,
                    R.drawable.yyms_round12_bg
                )
            )
            modeList.add(
                HomeModeBean(
                    "finger",
                    "划一划",
                    "指尖滑屏，自由的手绘带来不同震感",
                    R.mipmap.icon_hyh,
                    R.mipmap.icon_hyh_light,
                    R.drawable.hyhms_round12_bg
                )
            )
            modeList.add(
                HomeModeBean(
                    "shake",
                    "摇一摇",
                    "摇动手机，手速越快震动越强",
                    R.mipmap.icon_yyy,
                    R.mipmap.icon_yyy_light,
                    R.drawable.yyyms_round12_bg
                )
            )
            modeList.add(
                HomeModeBean(
                    "voice",
                    "声控模式",
                    "智能声控，外界声音与设备的自然结合",
                    R.mipmap.icon_skms,
                    R.mipmap.icon_skms_light,
                    R.drawable.skms_round12_bg
                )
            )
            modeList.add(
                HomeModeBean(
                    "kegel",
                    "凯格尔模式",
                    "健康锻炼，提升男女幸福指数",
                    R.mipmap.icon_kgl,
                    R.mipmap.icon_kgl_light,
                    R.drawable.kglms_round12_bg
                )
            )
            modeAdapter?.replaceAll(modeList)
            modeAdapter?.notifyDataSetChanged()
            return
        }

        val funcStr = device.func!!

        try {
            // func is a JSON object of mode keys to booleans; the substring check skips absent
            // keys so getBoolean is not called for them.
            val obj = JSONObject(funcStr)
            // 经典模式
            if (funcStr.contains("classic") && obj.getBoolean("classic")) {
                modeList.add(
                    HomeModeBean(
                        "classic",
                        "经典模式",
                        "内置9种花样模式，经典永不过时",
                        R.mipmap.icon_jdms,
                        R.mipmap.icon_jdms_light,
                        R.drawable.jdms_round12_bg
                    )
                )
            }

            // Kegel模式
            if (funcStr.contains("kegel") && obj.getBoolean("kegel")) {
                // Kegel comes second here, so a device's tile order differs from the default list.
                modeList.add(
                    HomeModeBean(
                        "kegel",
                        "凯格尔模式",
                        "健康锻炼，提升男女幸福指数",
                        R.mipmap.icon_kgl,
                        R.mipmap.icon_kgl_light,
                        R.drawable.kglms_round12_bg
                    )
                )
            }

            // 游戏模式
            if (funcStr.contains("game") && obj.optBoolean("game")) {
                // game and video use optBoolean, which yields false for a non-boolean value, while
                // the other keys use getBoolean, which throws.
                modeList.add(
                    HomeModeBean(
                        "game",
                        "游戏模式",
                        "游戏进度对应不同频率，新奇的玩乐体验",
                        R.mipmap.icon_yxms,
                        R.mipmap.icon_yxms_light,
                        R.drawable.yxms_round12_bg
                    )
                )
            }

            // 视频模式
            if (funcStr.contains("video") && obj.optBoolean("video")) {
                modeList.add(
                    HomeModeBean(
                        "video",
                        "视频模式",
                        "边看边玩，开启双重愉悦之旅",
                        R.mipmap.icon_spms,
                        R.mipmap.icon_spms_light,
                        R.drawable.spms_round12_bg
                    )
                )
            }

            // 音乐模式
            if (funcStr.contains("music") && obj.getBoolean("music")) {
                modeList.add(
                    HomeModeBean(
                        "music",
                        "音乐模式",
                        "音乐随动，根据旋律调节震动强弱",
                        R.mipmap.icon_yyms,
                        R.mipmap.icon_yyms_light,
                        R.drawable.yyms_round12_bg
                    )
                )
            }

            // 划一划
            if (funcStr.contains("finger") && obj.getBoolean("finger")) {
                modeList.add(
                    HomeModeBean(
                        "finger",
                        "划一划",
                        "指尖滑屏，自由的手绘带来不同震感",
                        R.mipmap.icon_hyh,
                        R.mipmap.icon_hyh_light,
                        R.drawable.hyhms_round12_bg
                    )
                )
            }

            // 摇一摇
            if (funcStr.contains("shake") && obj.getBoolean("shake")) {
                modeList.add(
                    HomeModeBean(
                        "shake",
                        "摇一摇",
                        "摇动手机，手速越快震动越强",
                        R.mipmap.icon_yyy,
                        R.mipmap.icon_yyy_light,
                        R.drawable.yyyms_round12_bg
                    )
                )
            }

            // 声控模式
            if (funcStr.contains("voice") && obj.getBoolean("voice")) {
                modeList.add(
                    HomeModeBean(
                        "voice",
                        "声控模式",
                        "智能声控，外界声音与设备的自然结合",
                        R.mipmap.icon_skms,
                        R.mipmap.icon_skms_light,
                        R.drawable.skms_round12_bg
                    )
                )
            }
            // 互动模式
            if (funcStr.contains("intera") && obj.getBoolean("intera")) {
                modeList.add(
                    HomeModeBean(
                        "intera",
                        "互动模式",
                        "远程控制，异地恋人的音视频私密互娱",
                        R.mipmap.icon_hdms,
                        R.mipmap.icon_hdms_light,
                        R.drawable.hdms_round12_bg
                    )
                )
            }
            // Tiles appear in this method's check order, not in the order of the JSON keys.
            modeAdapter?.replaceAll(modeList)
            modeAdapter?.notifyDataSetChanged()
        } catch (e: JSONException) {
            // A parse error keeps the tiles already added: with {"classic":true,"kegel":5},
            // getBoolean("kegel") throws and only classic is shown.
            e.printStackTrace()
            modeAdapter?.replaceAll(modeList)
            modeAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the permission helper can finish flows that came back through activity
        // results.
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//申请打开蓝牙开关
            connectDevice()
        } else if (requestCode == 10013 && resultCode == Activity.RESULT_OK) {
            // A scanned code goes through the same add path as a typed one, setting
            // pendingDeviceCode.
            data?.getStringExtra("deviceCode")?.let {
                addDeviceByCode(it)
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView; the receiver must not outlive the fragment.
        requireContext().unregisterReceiver(bleReceiver)
        dismissLoading()
        super.onDestroy()
    }

    /**
     * Skipped in debug mode, without config, or with the index diversion switch off.
     */
    override fun onResume() {
        super.onResume()
        if (MuSeApplication.isDebugMode) {
            return
        }
        val configBean = getAppViewModel().appConfig.value ?: return
        if (!configBean.isFeIndexDiversionSwitch) {
            return
        }
        // Shown at most once per day: the record is saved before the dialog so it counts even if
        // dismissed.
        if (!UserUtils.isCheckedToday("first_home_day")) {
            UserUtils.saveTodayRecord("first_home_day")
            reportEvent("ipop2_show")

            dialog = DialogUtil.dialogToolTips(
                requireContext(),
                "系统通知",
                configBean.diversionNotice2,
                "查看",
                "取消"
            ) {
                dialog!!.dismiss()
                reportEvent("ipop2_click")
                openDownloadPage()
            }
        }
    }

    fun updateDeviceInfo() {
        // With a device the card shows its name, barcode and image and the animation pauses;
        // without one the animation plays and the card hides.
        selectedDevice?.let { data ->
            binding.lavBleDh.pauseAnimation()
            binding.lavBleDh.visibility = View.GONE
            binding.llDeviceInfo.visibility = View.VISIBLE
            binding.tvDeviceName.text = data.title
            binding.tvDeviceCode.text = data.barCode
            ImageLoaderUtil.getInstance().displayFromNet(
                requireContext(), data.pics, binding.ivDeviceImg
            )
        } ?: run {
            binding.lavBleDh.visibility = View.VISIBLE
            binding.lavBleDh.playAnimation()
            binding.llDeviceInfo.visibility = View.GONE
        }
    }

    /**
     * A new adapter and indicator are built each time the banner list arrives.
     */
    private fun setBanner(bannerList: List<IbBannerBean.BannerBean>) {
        binding.banner.visibility = if (bannerList.isNotEmpty()) View.VISIBLE else View.GONE
        if (bannerList.isEmpty()) return
        val bannerAdapter = object : BannerImageAdapter<IbBannerBean.BannerBean>(bannerList) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: IbBannerBean.BannerBean,
                position: Int,
                size: Int
            ) {
                LogD("bannerBind: $position, data: ${Gson().toJson(data)}")

                // Binding can run while the activity is finishing, so image loading is skipped
                // then.
                if (!requireActivity().isFinishing) {
                    if (!TextUtils.isEmpty(data.img)) {
                        ImageLoaderUtil.getInstance().displayFromRoundNet(
                            requireContext(), data.img, holder.imageView, Utils.dip2px(requireContext(), 16f)
                        )
                    }
                }
            }
        }
        binding.banner.setAdapter(bannerAdapter)
        binding.banner.setIndicator(CircleIndicator(requireContext()))
        binding.banner.setIndicatorRadius(100)
        binding.banner.isAutoLoop(true)
        binding.banner.start()
        // A tap opens the banner's web target and reports its id with the flag 1.
        binding.banner.setOnBannerListener { data, position ->
            LogD("banner点击 position: $position")
            LogObj(data)
            val banner = data as IbBannerBean.BannerBean
            PageUtils.openWeb(banner)
            bannerViewModel.reportBanner(banner.id, 1)
        }
    }

    /**
     * The device strip shows only for two or more devices; a single device appears on the card
     * alone.
     */
    fun setDeviceList(deviceList: List<DeviceBean>) {
        deviceAdapter.setList(deviceList)
        binding.rvDeviceList.visibility = if (deviceList.size > 1) View.VISIBLE else View.GONE
        if (deviceList.isNotEmpty()) {
            // The cached barcode wins: with [A, B] and B's barcode cached, B is selected; with no
            // match, A is.
            val device =
                deviceList.find { item -> item.barCode == BaseCacheUtil.getBarcode() }
                    ?: deviceList[0]
            selectDevice(device)
        } else {
            selectDevice(null)
        }
    }

    /**
     * Central state update: writes selectedDevice and the MuSeApplication globals, then redraws
     * everything that depends on the device.
     */
    fun selectDeviceAt(index: Int) {
        if (index >= 0 && index < deviceAdapter.data.size) {
            selectedDevice = deviceAdapter.data[index]
            MuSeApplication.currentDevice = selectedDevice
            // Any wireless value other than "ble", null included, stores true.
            PreferenceUtil.commitBoolean("noBleBluetooth", selectedDevice?.wireless != "ble")
            deviceAdapter.setSelect(index)
        } else {
            // An out-of-range index clears the selection, the cached barcode and the app-wide BLE
            // state.
            selectedDevice = null
            BaseCacheUtil.setBarcode("")
            MuSeApplication.currentDevice = null
            MuSeApplication.bleConnectedDevice = null
            MuSeApplication.bleConnected = false
        }
        // buildModeList must run before the themeName line, which reads the rebuilt list.
        hideBanner()
        buildModeList()
        loadAdState()
        updateDeviceInfo()
        // The first tile becomes the default mode until a tile is tapped.
        if (modeList.isNotEmpty()) {
            MuSeApplication.themeName = modeList[0].code
        }
    }

    /**
     * Builds a full-width centered dialog; it is not cancelable, so it closes only through tvQx or
     * a successful add in refreshDeviceList.
     */
    fun showBindDeviceDialog() {
        dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog!!.setContentView(R.layout.dialog_bind_device)
        val window = dialog!!.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        codeInput = dialog!!.findViewById<EditText>(R.id.etValue)
        val btnSubmit = dialog!!.findViewById<TileButton>(R.id.btnSubmit)
        errorTip = dialog!!.findViewById<TextView>(R.id.tvErrorTip)
        val tvQx = dialog!!.findViewById<TextView>(R.id.tvQx)
        btnSubmit.setOnClickListener {
            val code = codeInput?.text.toString().trim()
            // Trimmed codes shorter than four characters are rejected with a toast and not sent.
            if (TextUtils.isEmpty(code) || code.length < 4) {
                ToastUtil.toastLongMessage(getString(R.string.device_code_error))
            } else {
                addDeviceByCode(code)
            }
        }
        tvQx.setOnClickListener { dialog!!.dismiss() }
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun addDeviceByCode(code: String) {
        // Stored before the request so the addDeviceLiveData observer can pick it up.
        pendingDeviceCode = code
        getDeviceViewModel().addDevice(code)
    }

    fun refreshDeviceList() {
        if (!TextUtils.isEmpty(pendingDeviceCode)) {
            BaseCacheUtil.setBarcode(pendingDeviceCode)
            // The code is cleared only when the bind dialog is open; after a scan it stays and is
            // cached again on later refreshes.
            if (dialog?.isShowing == true) {
                pendingDeviceCode = ""
                dialog?.dismiss()
            }
        }
        getDeviceViewModel().getDeviceList()
    }

    /**
     * Deletion goes to the view model; the list update comes back through delDeviceLiveData.
     */
    fun showDeleteDeviceDialog(device: DeviceBean) {
        dialog = DialogUtil.dialogToolTips(
            requireContext(), "提示", "是否删除该设备？", "删除"
        ) {
            dialog?.dismiss()
            getDeviceViewModel().delDevice(device.id)
        }
    }

    fun selectDevice(device: DeviceBean?) {
        // A null device or empty barcode clears the selection at once instead of going through the
        // view model.
        if (device == null || device.barCode.isNullOrEmpty()) {
            selectDeviceAt(-1)
        } else {
            getDeviceViewModel().selectDevice(device)
            // Plot visibility is fetched per device and arrives through plotStateLiveData.
            mViewModel.getPlotState(device.id, device.barCode!!)
        }
    }

    private fun reportEvent(event: String) {
        // All events go out through the app view model with the same fixed arguments apart from
        // the event name.
        getAppViewModel().report("", event, 2, 1)
    }

    fun openDownloadPage() {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://app.example/download/"))
        startActivity(intent)
    }

    /**
     * Runs on each appConfig update that shows the AI panel, reapplying every setting to the same
     * WebView.
     */
    private fun setupWebView() {
        WebView.setWebContentsDebuggingEnabled(false)

        val webSettings = binding.webView.settings

        webSettings.apply {
            pluginState = WebSettings.PluginState.ON
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // The suffix is added to the existing agent, so pages can recognise this WebView.
            userAgentString = userAgentString + " MyAppWebView/1.0"
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            cacheMode = WebSettings.LOAD_DEFAULT

        }
        // 安全设置
        webSettings.apply {
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        // 缩放控件
        webSettings.apply {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        // 设置默认文本编码
        webSettings.defaultTextEncodingName = "utf-8"

        // 设置WebChromeClient
        binding.webView.webChromeClient = WebChromeClient()

        // 设置安全的WebViewClient
        binding.webView.webViewClient = SafeWebViewClient()
    }

    /**
     * Clicks are throttled by delayTime (200 ms by default); in debug mode every such click shows
     * the login dialog instead of the action.
     */
    fun setSafeClickListener(
        view: View, delayTime: Long = 200L, action: (View) -> Unit

    ) {
        view.clickNoRepeat(delayTime) {
            if (MuSeApplication.isDebugMode) showLoginDialog() else action(it)
        }
    }

}
