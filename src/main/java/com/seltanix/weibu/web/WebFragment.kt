/*
 * Hosts a WebView page and gives it a JavaScript bridge named "androidNativeApi" through which the
 * page can open links and native screens, drive repeated BLE shock commands, bind and switch
 * devices, ask for the keyboard height and start shell payments. Replies go back to the page as
 * javascript: URLs or evaluateJavascript calls, mostly posted to the WebView. Fields such as
 * barcode, productId, payChannel, orderSn and shockCode carry state from a bridge call to the
 * observer, activity result, handler message or onResume that later reports back. Payment orders
 * arrive through PaymentViewModel.createShellOrderLiveData, and handlePayOrder routes them to a
 * scheme URL, the browser, a QR page, a WeChat request or an Alipay worker thread. initView sets
 * up the WebView settings, clients and bridge before it loads the url.
 */
package com.seltanix.weibu.web

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.Constant
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.common.bean.IbBannerBean
import com.seltanix.weibu.common.bluetooth.BleUtils
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.SoftKeyBroadManager
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.common.view.SafeWebViewClient
import com.seltanix.weibu.databinding.WebFragmentBinding
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity
import com.seltanix.weibu.sociable.mine.activity.CertificationActivity
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean
import com.seltanix.weibu.tool.dialog.EditDialog
import com.seltanix.weibu.tool.home.activity.MainActivity
import com.seltanix.weibu.tool.mine.PayCodeActivity
import com.seltanix.weibu.tool.mine.PayResult
import com.seltanix.weibu.tool.mine.ScanActivity
import com.seltanix.weibu.tool.payment.PaymentViewModel
import com.seltanix.weibu.tool.shell.RechargeShellActivity
import com.seltanix.weibu.utils.PageUtils
import com.seltanix.weibu.utils.PaymentUtils
import com.seltanix.weibu.web.bean.PaymentBean
import com.tencent.mm.opensdk.modelpay.PayReq

import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.util.BaseCacheUtil

class WebFragment : BaseFragment<BaseViewModel, WebFragmentBinding>() {

    /**
     * Scoped to this fragment; createShellOrder is called from getPayment, and createObserver
     * observes the order it produces.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()

    /**
     * Assigned in initView from the "url" argument; reloadWebView reads it, so a call before
     * initView throws UninitializedPropertyAccessException.
     */
    private lateinit var url: String
    private var userId: String? = null
    private var dialog: Dialog? = null
    /**
     * Last two-character packet from singleShock; handler message 0 resends it every 250 ms while
     * it stays a digit string in the loop's range.
     */
    private var shockCode = ""
    /**
     * Code most recently submitted for binding, echoed back to the page in BindDeviceResult when
     * addDeviceLiveData fires.
     */
    private var barcode = ""
    private var productId: String? = null
    /**
     * Channel picked in the payment dialog; openPayScheme compares it with "wechat", and the fuyou
     * path passes it to PaymentUtils.
     */
    private var payChannel = ""
    /**
     * Set only on the payType 2 path of handlePayOrder; onResume reports it to the page once and
     * then resets it to empty.
     */
    private var orderSn = ""
    private var orderNo = ""
    /**
     * Mirrors the hidden flag from onHiddenChanged so that onPageReady skips the visible callback
     * while the fragment is hidden.
     */
    private var isHidden = false
    private var softKeyBroadManager: SoftKeyBroadManager? = null
    /**
     * Holds one WebView media request while the system permission dialog is open; a second request
     * arriving in that time replaces it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null

    private val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        val request = pendingPermissionRequest ?: return@registerForActivityResult
        // The result map is not read; actual permission state is checked again for each resource
        // the page asked for.
        val resources = request.getResources()
        // A resource the page did not request counts as satisfied, e.g. an audio-only request
        // gives hasCamera = true, so the outcome depends on RECORD_AUDIO alone.
        val hasCamera = !resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val hasMic = !resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        // All or nothing: either the full resources array is granted or the whole request is
        // denied, with a toast.
        if (hasCamera && hasMic) {
            request.grant(resources)
        } else {
            request.deny()
            ToastUtil.toastShortMessage("未获得必要权限，功能可能无法使用")
        }
        // Cleared so that a later permission result cannot act on a request that has already been
        // answered.
        pendingPermissionRequest = null
    }

    /**
     * Any denied permission tells the page bluetoothAuth status false; an empty map, such as from
     * a cancelled request, falls to the else branch and goes on to ensureBluetoothEnabled.
     */
    private val bluetoothPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        if (permissions.isNotEmpty() && permissions.containsValue(false)) {
            ToastUtil.toastShortMessage("请授予蓝牙权限以连接设备")
            // Posted because loadUrl must run on the WebView's thread, and this reply is built
            // inside a result callback.
            binding.webView.post {
                binding.webView.loadUrl("javascript:bluetoothAuth({status: false})")
            }
        } else {
            ensureBluetoothEnabled()
        }
    }

    companion object {
        /**
         * Stores the url under the "url" argument key that initView reads, so it survives fragment
         * recreation.
         */
        fun newInstance(url: String): WebFragment {
            val args = Bundle().apply {
                putString("url", url)
            }
            return WebFragment().apply {
                arguments = args
            }
        }
    }

    inner class AndroidJS {

        @JavascriptInterface
        fun goAppOrExternalBrowser(title: String?, openMethod: Int, androidLink: String?) {
            // Packs the three arguments into a BannerBean, with title stored in the link field,
            // and leaves the decision about how to open it to PageUtils.openLink.
            val bannerBean = IbBannerBean.BannerBean().apply {
                this.openMethod = openMethod
                link = title
                this.androidLink = androidLink
            }
            PageUtils.openLink(bannerBean)
        }

        @JavascriptInterface
        fun goNewPageH5(url: String?) {
            // One-argument form for pages that pass no immersion flag; it defaults the flag to
            // true.
            goNewPageH5(url, true)
        }

        @JavascriptInterface
        fun goNewPageH5(url: String?, isShowImmersion: Boolean?) {
            url ?: return
            if (url.isEmpty()) {
                return
            }
            // A null or empty url was dropped above; a null immersion flag becomes true in the
            // paddingStatusBar extra.
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("paddingStatusBar", isShowImmersion ?: true)
            startActivity(intent)
        }

        @JavascriptInterface
        fun closePage() {
            // When the context is MainActivity, nothing happens; otherwise the host activity is
            // finished.
            if (requireContext() is MainActivity) {
                return
            }
            requireActivity().finish()
        }

        @JavascriptInterface
        fun gotoPage(page: String?) {
            LogD("page: $page")
            if (page.isNullOrEmpty()) {
                return
            }
            // "bind_equipment" and any unlisted page name do nothing. The gotoMainActivity
            // branches also finish the current activity.
            when (page) {
                // 绑定设备
                "bind_equipment" -> {
                }
                "recharge" -> startActivityWithBundle(RechargeShellActivity::class.java)
                "match" -> gotoMainActivity("社区", isMatch = true)
                "publish_dynamic" -> checkAndPublishDynamic()
                "community_feed" -> gotoMainActivity("社区")
                "danmaku" -> gotoMainActivity("漂流瓶", isDanmaku = true)
                "bottle" -> gotoMainActivity("漂流瓶")
                "real_name_auth" -> startActivityWithBundle(CertificationActivity::class.java)
            }

        }

        @JavascriptInterface
        fun openBluetooth() {
            // The permission launcher and the Bluetooth checks must run on the main thread, not on
            // the bridge thread.
            requireActivity().runOnUiThread {
                checkBluetoothPermissions()
            }
        }

        @JavascriptInterface
        fun singleShock(packet: String?) {
            LogD("singleShock:" + packet)
            // Only a packet exactly two characters long is stored and sent. Any other length keeps
            // the previous shockCode, but the loop timer below is still restarted.
            if (packet != null && packet.length == 2) {
                shockCode = packet
                BleUtils.sendControlCommand(shockCode)

            }
            // Removing message 0 before sending it again keeps at most one loop message pending,
            // and each call pushes the next resend 250 ms out.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, 250)
        }

        @JavascriptInterface
        fun bindDevice(mode: String?) {
            LogD("bindDevice mode:" + mode)
            // "qrcode" opens ScanActivity with request code 10013, handled in onActivityResult;
            // "input" shows EditDialog; any other mode is ignored.
            if (mode == "qrcode") {
                startActivityForResult(Intent(requireContext(), ScanActivity::class.java), 10013)
            } else if (mode == "input") {
                requireActivity().runOnUiThread {
                    dialog = EditDialog(requireContext()).apply {
                        setSubmitListener {
                            // A code shorter than four characters is rejected with a toast and the
                            // dialog stays open.
                            if (it.length < 4) {
                                ToastUtil.toastShortMessage("数字码格式不正确")
                                return@setSubmitListener
                            }
                            // barcode is stored before addDevice so that the addDeviceLiveData
                            // observer can echo it in BindDeviceResult.
                            barcode = it
                            getDeviceViewModel().addDevice(it)
                            dismiss()
                        }
                    }
                    dialog?.show()
                }
            }


        }

        @JavascriptInterface
        fun getKeyboardHeight() {
            // Falls back to 0 when the manager is not set up or no height has been recorded yet.
            val height = softKeyBroadManager?.lastSoftKeyboardHeightInPx ?: 0
            val rawHeight = calcKeyboardHeight(height)
            // The dp value is px divided by density and truncated, e.g. 750 px at density 3.0
            // gives 250 dp.
            val heightDp = (rawHeight / resources.displayMetrics.density).toInt()
            binding.webView.post {
                binding.webView.loadUrl("javascript:onGetKeyboardHeight({'height': $rawHeight, 'heightDp': $heightDp})")
            }
        }

        @JavascriptInterface
        fun getPayment(data: String?) {
            LogD("data: " + data)
            // productId is saved before validation, so it keeps the parsed value even when one of
            // the checks below returns early.
            val paymentBean = Gson().fromJson(data, PaymentBean::class.java)
            productId = paymentBean.productId

            // The order needs shellId, a non-empty productId and orderType; if any is missing, the
            // call returns without a message.
            if (paymentBean.shellId == null) {
                return
            }
            if (productId.isNullOrEmpty() || paymentBean.orderType == null) {
                return
            }

            // Missing isAlipay or isWechat flags default to true, so the dialog offers both
            // options unless the page turns one off.
            val bean = OrderInfoBean().apply {
                isAlipay = paymentBean.isAlipay ?: true
                isWechat = paymentBean.isWechat ?: true
            }

            dialog = DialogUtil.dialogToolVipZf(
                requireContext(),
                bean
            ) { paytype ->
                payChannel = paytype
                // Its result arrives through createShellOrderLiveData, which createObserver routes
                // to PaymentUtils or handlePayOrder.
                paymentViewModel.createShellOrder(
                    paymentBean.shellId!!,
                    payChannel,
                    "sm",
                    isSchoolSpecial = paymentBean.orderType,
                    verify = productId,
                )
                dialog?.dismiss()
            }
        }

        @JavascriptInterface
        fun switchDevice(barcode: String?) {
            // A null device list and a barcode with no match give the same failed result and error
            // text.
            var result = ""
            var error = ""
            val deviceList = getDeviceViewModel().deviceListLiveData.value
            if (deviceList != null) {
                val device = deviceList.firstOrNull { it.barCode == barcode }
                if (device != null) {
                    MuSeApplication.currentDevice = device
                    // Stores under "noBleBluetooth" whether the chosen device's wireless value is
                    // anything other than "ble".
                    PreferenceUtil.commitBoolean("noBleBluetooth", device.wireless != "ble")
                    BaseCacheUtil.setBarcode(device.barCode)
                    result = "success"
                } else {
                    result = "failed"
                    error = "This device is not bound"
                }
            } else {
                result = "failed"
                error = "This device is not bound"
            }
            LogD("switchDevice: result=" + result + ", barcode=" + barcode + ", error=" + error + ", ")
            binding.webView.post {
                // jsString quotes and escapes each value so that the barcode from the page cannot
                // break the script syntax.
                binding.webView.evaluateJavascript("SwitchDeviceResult ({'result': ${jsString(result)}, 'barcode': ${jsString(barcode)}, 'error': ${jsString(error)}})", null)
            }

        }

        @JavascriptInterface
        fun onPageReady() {
            // Qualified with this@WebFragment to read the fragment's field that mirrors
            // onHiddenChanged.
            if (!this@WebFragment.isHidden) {
                binding.webView.post {
                    binding.webView.loadUrl("javascript:setRemoteCallVisibleCallback({\"visible\":true})")
                }
            }
        }
    }

    /**
     * Bound to the main looper. what 0 drives the shock resend loop; what 1 carries the result map
     * that payAlipayOrder sends from its worker thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    //循环抖动
                    val code: String = shockCode
                    // The loop stops on an empty code, "00", any non-digit, or a value outside
                    // 11..20 (0x0B..0x14) parsed as decimal; e.g. "15" is resent every 250 ms,
                    // while "21" and "0B" stop it.
                    if (code.isNotEmpty() && code != "00") {
                        if (!code.all { it.isDigit() }) return
                        if (code.toInt() in 0x0B..0x14) {
                            BleUtils.sendControlCommand(shockCode)
                            handler.removeMessages(0)
                            handler.sendEmptyMessageDelayed(0, 250L)
                        }
                    }

                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val map = msg.obj as MutableMap<String, String>
                    // Wraps the map returned by PayTask.payV2 so its resultStatus can be compared
                    // with "9000".
                    val payResult = PayResult(map)
                    val resultInfo = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    TextUtils.equals(resultStatus, "9000")
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the screen on while this view exists; onDestroyView clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initWebSettings()
        initKeyboardListener()
        userId = PreferenceUtil.getUserId()
        // A missing argument loads an empty string instead of throwing.
        url = requireArguments().getString("url", "")
        binding.webView.loadUrl(url)
        LogD("打开url: " + url)
    }

    override fun onDestroyView() {
        softKeyBroadManager?.removeSoftKeyboardStateListener(null)
        // Stops the shock loop so that it does not keep sending commands after the view is gone.
        handler.removeMessages(0)
        super.onDestroyView()
        // Uses the nullable activity because the host may already be detached when the view is
        // destroyed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initWebSettings() {
        WebView.setWebContentsDebuggingEnabled(true)

        val webSettings: WebSettings = binding.webView.settings
        webSettings.pluginState = WebSettings.PluginState.ON
        // ------------ 常规设置 ------------
        webSettings.loadWithOverviewMode = true          // 自适应内容宽度
        webSettings.useWideViewPort = true               // 允许使用 viewport meta 标签
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true             // 支持 localStorage
        webSettings.databaseEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false // 支持视频自动播放
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 兼容模式混合内容
        // Appends a suffix to the default user agent, which every page and request from this
        // WebView then carries.
        webSettings.userAgentString = webSettings.userAgentString + " MyAppWebView/1.0"

        // ------------ 缓存设置 ------------
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        // ------------ 安全设置（谨慎启用） ----
        webSettings.allowFileAccess = true               // 允许访问 file://
        webSettings.allowFileAccessFromFileURLs = false  // 禁止跨源访问（根据需求调整）
        webSettings.allowUniversalAccessFromFileURLs = false

        // ------------ 缩放控制 ------------
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false          // 隐藏缩放按钮

        // ------------ 字符集 ------------
        webSettings.defaultTextEncodingName = "utf-8"

        // ------------ 设置 ------------
        binding.webView.webChromeClient = MyWebChromeClient()

        // ------------ 安全 WebViewClient ------------
        binding.webView.webViewClient = SafeWebViewClient()

        // ------------ 添加 JavaScript 接口 ------------
        binding.webView.addJavascriptInterface(AndroidJS(), "androidNativeApi")

        // ------------ 优化 ------------
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    }

    /**
     * Shows page load progress, hosts fullscreen video in mFrameLayout in place of the WebView,
     * and maps page media requests onto Android runtime permissions.
     */
    inner class MyWebChromeClient : WebChromeClient() {

        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress callbacks can arrive after the fragment is detached, when binding and
            // requireActivity would fail.
            if (!isAdded || activity == null) return
            LogD("webView newProgress:$newProgress")
            // At 100 the visible callback is sent whatever isHidden holds, unlike onPageReady.
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
                binding.webView.post {
                    binding.webView.loadUrl("javascript:setRemoteCallVisibleCallback({\"visible\":true})")
                }
            } else {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            // Only one custom view is supported at a time; a second request is ended at once
            // through its own callback.
            if (customView != null) {
                //不支持多次全屏
                callback.onCustomViewHidden()
                return
            }

            customView = view
            binding.mFrameLayout.addView(customView)

            customViewCallback = callback
            binding.webView.visibility = View.GONE
            // Portrait is requested both when fullscreen starts and when it ends.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        override fun onHideCustomView() {
            binding.webView.visibility = View.VISIBLE
            // With no custom view showing, the method returns before the callback or orientation
            // is touched.
            customView?.run {
                visibility = View.GONE
                binding.mFrameLayout.removeView(customView)
            } ?: return
            // Assigned together with customView in onShowCustomView, so it is set whenever this
            // line is reached.
            customViewCallback!!.run {
                onCustomViewHidden()
            }
            customView = null
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            super.onHideCustomView()
        }

        /**
         * Resources other than video and audio capture add no Android permission, so they pass
         * straight into the grant below.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            val resources = request.resources
            val missingPermissions = ArrayList<String>()

            if (resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                missingPermissions.add(Manifest.permission.CAMERA)
            }
            if (resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
            ) {
                missingPermissions.add(Manifest.permission.RECORD_AUDIO)
            }

            // Granting and launching the permission dialog happen on the main thread; otherwise
            // the pending request waits for mediaPermissionLauncher.
            requireActivity().runOnUiThread {
                if (missingPermissions.isEmpty()) {
                    request.grant(resources)
                } else {
                    pendingPermissionRequest = request
                    mediaPermissionLauncher.launch(missingPermissions.toTypedArray())
                }
            }
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * 开启导流开关时弹出系统通知弹窗，返回是否已弹出
     */
    private fun showDiversionDialogIfNeeded(): Boolean {
        // Returns false when the app config has not loaded or the switch is off, so that
        // checkAndPublishDynamic goes on to its other checks.
        val config = getAppViewModel().appConfig.value
        if (config == null || !config.isAndroidDiversionSwitch) return false

        reportEvent("sjdpop_show")

        dialog = DialogUtil.dialogToolTips(
            requireContext(),
            "系统通知",
            config.diversionNotice1,
            "查看",
            "取消"
        ) { v: View ->
            dialog?.dismiss()
            // After the click event is reported, the download page is opened with ACTION_VIEW,
            // outside this WebView.
            reportEvent("sjdpop_click")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://app.example/download/"))
            startActivity(intent)
        }
        return true
    }

    /**
     * 检查实名认证、性别认证、昵称认证后跳转发布社区动态页面
     */
    private fun checkAndPublishDynamic() {
        // The checks run in this order and the first that fails stops the method; only when all
        // pass does PostDynamicActivity open.
        if (showDiversionDialogIfNeeded()) return
        if (!Utils.isSet(requireContext())) return
        if (!Utils.isSmrz(requireContext())) return
        if (!Utils.isSexByy(requireContext())) return

        startActivityWithBundle(PostDynamicActivity::class.java)
    }

    private fun reloadWebView() {
        LogD("web url:" + url)
        // Reloads whatever page is current, which may differ from the logged initial url.
        binding.webView.reload()
    }

    override fun createObserver() {
        // Sends the Boolean bind result together with the last barcode, whether it came from the
        // input dialog or the scan.
        getDeviceViewModel().addDeviceLiveData.observe(viewLifecycleOwner) {
            binding.webView.post {
                binding.webView.evaluateJavascript("BindDeviceResult ({'result': ${jsString(if (it) "success" else "failed")}, 'barcode': ${jsString(barcode)}, 'error': ${jsString(if (it) "绑定成功" else "绑定失败")}})", null)
            }
        }
        // Null orders are skipped. The "fuyou" channel is handed to PaymentUtils and its outcome
        // is shown as a toast; every other order goes to handlePayOrder.
        paymentViewModel.createShellOrderLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it.channel == "fuyou") {
                PaymentUtils.startPayment(requireActivity(), it, payChannel) { success, msg, code ->
                    showPayResultToast(success, msg, code)
                }
                return@observe
            }
            handlePayOrder(it)
        }
    }

    private fun showPayResultToast(isSuc: Boolean, msg: String?, code: String?) {
        ToastUtil.toastShortMessage(msg)
        LogD("isSuc=$isSuc, code=$code, msg=$msg")
    }

    /**
     * The first branch that matches wins: tradeOrderId, then payType 2 with tcOrderUrl, then sign
     * for WeChat, then payParam for Alipay. An order with none of these does nothing.
     */
    private fun handlePayOrder(it: OrderInfoBean) {
        if (!TextUtils.isEmpty(it.tradeOrderId)) {
            openPayScheme(it.tradeOrderId)
        } else if (it.payType == 2 && !TextUtils.isEmpty(it.tcOrderUrl)) {
            orderSn = it.order_sn
            // Only wechat_method equal to "sm" opens the in-app QR page; an empty value or any
            // other value opens tcOrderUrl outside the app.
            if (TextUtils.isEmpty(it.wechat_method) || it.wechat_method != "sm") {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(it.tcOrderUrl)
                startActivity(intent)
            } else {
                // 跳转到支付二维码页面
                val intent = Intent(requireContext(), PayCodeActivity::class.java)
                intent.putExtra("payUrl", it.tcOrderUrl)
                intent.putExtra("order_sn", orderSn)
                startActivity(intent)
            }
        } else if (!TextUtils.isEmpty(it.sign)) {
            orderNo = it.orderNo
            val request = PayReq().apply {
                appId = it.appId
                partnerId = it.partnerId
                prepayId = it.prepayId
                nonceStr = it.nonceStr
                // PayReq takes the timestamp as a string, so the number is concatenated onto an
                // empty string.
                timeStamp = "" + it.timeStamp
                packageValue = "Sign=WXPay"
                sign = it.sign
            }
            MuSeApplication.wxApi.sendReq(request)
        } else if (!TextUtils.isEmpty(it.payParam)) {
            orderNo = it.orderNo
            // payV2 blocks until payment ends, so it runs on a new thread, and its result returns
            // through handler message 1.
            val runnable = Runnable { payAlipayOrder(this, it) }
            val alipayThread = Thread(runnable)
            alipayThread.start()
        }
    }

    private fun openPayScheme(data: String) {
        // Only the "wechat" channel uses Constant.getPayUrlPrefix(); every other channel opens the
        // alipays scheme with the order data as its query.
        if (payChannel == "wechat") {
            val uri = Uri.parse(Constant.getPayUrlPrefix() + data)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } else {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/index/index?query=$data")
            )
            startActivity(intent)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isHidden is updated before the page is told, so onPageReady calls made after this see
        // the new state.
        isHidden = hidden
        if (hidden) {
            binding.webView.post {
                binding.webView.loadUrl("javascript:setRemoteCallVisibleCallback({\"visible\":false})")
            }
        } else {
            binding.webView.post {
                binding.webView.loadUrl("javascript:setRemoteCallVisibleCallback({\"visible\":true})")
            }
        }
        LogD("hidden: " + hidden)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()

        // Fires when the user comes back from the browser or QR page opened for a payType 2 order,
        // and resets orderSn so the callback runs only once.
        if (orderSn.isNotEmpty()) {
            binding.webView.evaluateJavascript("getOrderCallback ({'productId': ${jsString(productId)}, 'order_sn': ${jsString(orderSn)}})", null)
            orderSn = ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10013 comes from bindDevice("qrcode"); a cancelled scan or a missing
        // "deviceCode" extra binds nothing.
        if (requestCode == 10013 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("deviceCode")?.let {
                barcode = it
                getDeviceViewModel().addDevice(it)
            }
        }
    }

    private fun getNavigationBarInset(): Int {
        // Insets are null while the root is not attached to a window, and then the method returns
        // 0.
        val insets = ViewCompat.getRootWindowInsets(binding.root)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
        return insets?.bottom ?: 0
    }

    /**
     * Subtracts the llMenu height, counted only when the host is MainActivity, and the navigation
     * bar inset, with a floor of 0; e.g. 1000 - 160 - 126 = 714, while 100 - 160 - 126 gives 0.
     */
    private fun calcKeyboardHeight(rawHeight: Int): Int {
        val bottomNavHeight = (activity as? MainActivity)?.findViewById<View>(R.id.llMenu)?.height ?: 0
        val navBarHeight = getNavigationBarInset()

        val realHeight = rawHeight - bottomNavHeight - navBarHeight
        val finalHeight = if (realHeight >= 0) realHeight else 0

        LogD("Calc: Raw=$rawHeight, BNV=$bottomNavHeight, Nav=$navBarHeight, Final=$finalHeight")

        return finalHeight
    }

    private fun initKeyboardListener() {
        // The open event reports the adjusted px and dp heights, and the close event reports zeros
        // with visible false.
        softKeyBroadManager = SoftKeyBroadManager(binding.root)
        softKeyBroadManager!!.addSoftKeyboardStateListener(object : SoftKeyBroadManager.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(height: Int) {
                val finalHeight = calcKeyboardHeight(height)
                val finalHeightDp = (finalHeight / resources.displayMetrics.density).toInt()
                binding.webView.post {
                    binding.webView.loadUrl("javascript:onKeyboardHeightChange({'height': $finalHeight, 'heightDp': $finalHeightDp, 'visible': true})")
                }
            }

            override fun onSoftKeyboardClosed() {
                binding.webView.post {
                    binding.webView.loadUrl("javascript:onKeyboardHeightChange({'height': 0, 'heightDp': 0, 'visible': false})")
                }
            }
        })
    }

    private fun getNavigationBarHeightRes(): Int {
        // Looks the platform dimension up by name and returns 0 when no such resource exists.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun isSoftNavBarVisible(): Boolean {
        val defaultDisplay = requireActivity().windowManager.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        defaultDisplay.getRealMetrics(realDisplayMetrics)
        val realHeight = realDisplayMetrics.heightPixels
        val displayFrame = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(displayFrame)
        val usableBottom = displayFrame.bottom
        // A gap above 100 px between the real screen height and the visible frame bottom counts as
        // a visible bar, e.g. 2400 - 2274 = 126 gives true.
        val barHeight = realHeight - usableBottom
        return barHeight > 100
    }

    /**
     * 蓝牙未开启时检查蓝牙权限，申请未授予的权限，全部授予后调用 ensureBluetoothEnabled()；
     * 蓝牙已开启则回调 bluetoothAuth({status: true})
     */
    private fun checkBluetoothPermissions() {
        val btManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val btAdapter = btManager.adapter
        // If the adapter is already on, the page gets status true without any permission check. A
        // null adapter also enters this branch and later gets the unsupported toast in
        // ensureBluetoothEnabled.
        if (btAdapter == null || !btAdapter.isEnabled) {
            // Android 12 and later need BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older versions need
            // location permissions for scanning.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            } else {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
            val missingPermissions = permissions.filter {
                ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
            }
            if (missingPermissions.isEmpty()) {
                ensureBluetoothEnabled()
            } else {
                // The full permission array is requested, not just the missing entries.
                bluetoothPermissionLauncher.launch(permissions)
            }
        } else {
            binding.webView.post {
                binding.webView.loadUrl("javascript:bluetoothAuth({status: true})")
            }
        }
    }

    /**
     * 确保蓝牙已开启，未开启则请求开启蓝牙，已开启则回调 onBluetoothEnabled(true)
     */
    private fun ensureBluetoothEnabled() {
        val btManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val btAdapter = btManager.adapter
        if (btAdapter == null) {
            ToastUtil.toastShortMessage("该设备不支持蓝牙")
            return
        }
        if (!btAdapter.isEnabled) {
            // Started with startActivity, so no result comes back and the page is not told in this
            // branch.
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            binding.webView.post {
                binding.webView.loadUrl("javascript:onBluetoothEnabled(true)")
            }
        }
    }

    /**
     * Runs on the worker thread started by handlePayOrder and reaches the main-looper handler
     * through the fragment passed in.
     */
    private fun payAlipayOrder(fragment: WebFragment, orderBean: OrderInfoBean) {
        val alipay = PayTask(fragment.requireActivity())
        val result = alipay.payV2(orderBean.payParam, true)
        val msg = Message().apply {
            what = 1
            obj = result
        }
        fragment.handler.sendMessage(msg)
    }

    private fun reportEvent(eventId: String) {
        getAppViewModel().report("", eventId, 2, 2)
    }

    /**
     * Gson turns a string into a double-quoted, escaped JSON literal and turns null into null,
     * e.g. a"b becomes "a\"b", so the result can be placed directly into a script.
     */
    private fun jsString(value: String?): String = Gson().toJson(value)

    /**
     * The flags are added to the bundle only when true. The current activity is finished after
     * MainActivity is started, so the user does not return to this page.
     */
    private fun gotoMainActivity(tabName: String, isDanmaku: Boolean = false, isMatch: Boolean = false) {
        val bundle = bundleOf(
            "gotoType" to 0,
            "homeTab" to tabName,
        )
        if (isDanmaku) {
            bundle.putBoolean("isDanmaku", true)
        }
        if (isMatch) {
            bundle.putBoolean("isMatch", true)
        }
        startActivityWithBundle(MainActivity::class.java, bundle)
        requireActivity().finish()
    }

    private fun startActivityWithBundle(
        c: Class<*>,
        bundle: Bundle = Bundle()
    ) {
        // With the default empty bundle, the target activity opens with no extras.
        val intent = Intent(requireContext(), c)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
