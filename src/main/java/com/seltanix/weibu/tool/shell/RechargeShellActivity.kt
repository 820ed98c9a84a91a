/*
 * Screen for buying shell packages: each resume reloads the balance and package list, the user
 * picks a package in a grid, and after an agreement check a pay-method dialog asks
 * PaymentViewModel to create an order. The created order comes back through
 * createShellOrderLiveData and goes either to PaymentUtils for the "fuyou" channel or to
 * dispatchPayment, which opens a URL, a QR-code screen, the WeChat SDK or the Alipay SDK. WeChat
 * results arrive as the "OrderQuery" broadcast and Alipay results through payHandler, and both end
 * in trackRecharge. The dialog sets payChannel and the adapter's selection before the order
 * callbacks read them.
 */
package com.seltanix.weibu.tool.shell

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.Constant
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.adapter.RechargeShellAdapter
import com.seltanix.weibu.common.bean.RechargeTip
import com.seltanix.weibu.common.utils.ButtonUtils
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.ActivityToolRechargeShellBinding
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.dialog.CommonDialog
import com.seltanix.weibu.tool.home.activity.ToolMyBillActivity
import com.seltanix.weibu.tool.mine.FeedbackActivity
import com.seltanix.weibu.tool.mine.PayCodeActivity
import com.seltanix.weibu.tool.mine.PayResult
import com.seltanix.weibu.tool.payment.PaymentViewModel
import com.seltanix.weibu.tool.quwan.InstructionsActivity
import com.seltanix.weibu.tool.user.bean.BalanceBean
import com.seltanix.weibu.utils.PaymentUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import java.util.HashMap

class RechargeShellActivity :
    BaseActivity<PaymentViewModel, ActivityToolRechargeShellBinding>() {

    /**
     * Read from the "origin" intent extra in initView and passed unchanged to createShellOrder.
     */
    private var origin: String? = null

    var adapter: RechargeShellAdapter? = null
    /**
     * Filled by the pay-method request started in initData. The pay dialog receives it, and its
     * wechat_method is sent with each new order, so it is null if the dialog opens before that
     * request answers.
     */
    var orderInfo: OrderInfoBean? = null
    private var rechargeTip: RechargeTip? = null
    /**
     * Holds whichever dialog was shown last, either the first-time tips dialog or the pay dialog,
     * so their callbacks can dismiss it.
     */
    var dialog: Dialog? = null
    /**
     * The same list instance is given to the adapter in initView, and adapter.selectItem indexes
     * into it when an order is created or tracked.
     */
    var shellPackages: MutableList<ShellPackageBean> = mutableListOf()
    /**
     * Set only in the native-SDK branch of dispatchPayment and sent with the success analytics
     * event, so it stays empty for URL and fuyou payments.
     */
    private var orderNo: String = ""
    private var tradeOrderId: String = ""
    /**
     * Set from the type picked in the pay dialog. It is read when the order comes back: it is
     * passed to PaymentUtils for fuyou and compared with "wechat" in dispatchPayment.
     */
    private var payChannel: String = "" // 支付通道

    //微信支付广播
    private val orderQueryReceiver = object : BroadcastReceiver() {
        // "OrderQuery" is the only action in the filter registered in initView, and it is the only
        // one acted on.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "OrderQuery" -> trackRecharge("微信支付")
            }
        }
    }
    //支付宝支付回调
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        // msg.obj is the map that PayTask.payV2 returns on the worker thread in dispatchPayment.
        // This runs on the main looper, so trackRecharge can touch views.
        override fun handleMessage(msg: Message) {
            val result =
                PayResult(msg.obj as MutableMap<String, String>)
            result.parseResult()
            // Only the status "9000" leads to tracking. Any other status is dropped here without
            // feedback.
            when (result.resultStatus) {
                "9000" -> trackRecharge("支付宝支付")
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // 监听 余额 数据
        getAppViewModel().balance.observe(this) {
            // loadBalance in requestShellRecharge refreshes the app-wide balance, so this text
            // updates on every resume and after each tracked payment.
            binding.tvTotalPearl.text = it.amount.toString()
        }

        mViewModel.orderPayMethodLiveData.observe(this) {
            orderInfo = it
        }

        mViewModel.shellRechargeLiveData.observe(this) {
            // A non-empty list replaces the packages shown. An empty one requests the tip content
            // instead, so the tip can only take the grid's place when there is nothing to sell.
            if (it!!.isNotEmpty()) {
                shellPackages.clear()
                shellPackages.addAll(it)
                adapter!!.replaceAll(shellPackages)
                adapter!!.notifyDataSetHasChanged()
            } else {
                //获取文案数据
                mViewModel.getRechargeTip()
            }
        }

        mViewModel.rechargeTipLiveData.observe(this) {
            it?.rechargeTip?.let { data ->
                data.takeIf { it.isShow }?.let {
                    rechargeTip = it
                    binding.apply {
                        tvCzTip.visibility = View.GONE
                        myGridView.visibility = View.GONE
                        tvRechargeXy.visibility = View.GONE
                        ivPhoto.visibility = View.VISIBLE
                        tvDesc.visibility = View.VISIBLE
                        ImageLoaderUtil.getInstance().displayFromNet(this@RechargeShellActivity, it.pic, ivPhoto)
                        tvDesc.text = it.text
                        btnSubmit.text = it.jumpButtonText
                    }
                }
            }
        }

        mViewModel.createShellOrderLiveData.observe(this) {
            it ?: return@observe
            // Fuyou orders are paid through PaymentUtils with the channel chosen in the dialog,
            // and on success the balance and packages reload. The callback's tradeOrderId is only
            // logged and shadows the field of the same name.
            if (it.channel == "fuyou") {
                PaymentUtils.startPayment(this@RechargeShellActivity, it!!, payChannel) { isSuc, msg, tradeOrderId ->
                    ToastUtil.toastShortMessage(msg)
                    LogD("isSuc=$isSuc, code=$tradeOrderId, msg=$msg")
                    if (isSuc) {
                        requestShellRecharge("")
                    }
                }
            } else {
                // Every other channel goes to dispatchPayment.
                dispatchPayment(it)
            }
        }
    }

    override fun initData() {
        val hashMap = HashMap<String, Any>()
        hashMap["userId"] = PreferenceUtil.getUserId()
        val user = (getAppViewModel().user.value as UserInfoBean?)
        // Sex 1 maps to the first label; every other value, including a missing user, maps to the
        // second.
        hashMap["userSex"] =
            if (user?.sex == 1) "男" else "女"
        // Logs entry to the screen. The pay-method request that follows fills orderInfo through
        // orderPayMethodLiveData.
        MobclickAgent.onEventObject(this, "To_recharge", hashMap)
        //获取支付方式
        mViewModel.getPayMethod()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)

        binding.titleBar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        binding.titleBar.tvTitleName.text = "充值贝壳"
        binding.titleBar.tvRight.text = "贝壳明细"
        binding.titleBar.tvRight.visibility = View.VISIBLE
        binding.titleBar.tvRight.clickNoRepeat {
            startActivityWithExtras(ToolMyBillActivity::class.java)
        }
        binding.tvBill.clickNoRepeat {
            startActivityWithExtras(ToolMyBillActivity::class.java)
        }
        binding.btnSubmit.clickNoRepeat {
            checkAgreementAndRecharge()
        }

        origin = intent.getStringExtra("origin")

        // 设置反馈文本
        val feedbackText = "如有任何支付问题，请通过" + " 意见反馈 " + "联系我们，谢谢！"
        val spannableString = SpannableString(feedbackText)
        val blueColor = ContextCompat.getColor(binding.tvFeedback.context, R.color.color_fc410d)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivityWithExtras(FeedbackActivity::class.java)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = blueColor
                ds.isUnderlineText = true
            }
        }
        // The span starts at 12, the length of the first fragment, and ends at 12 + 6 = 18, so it
        // covers the padded middle fragment including both spaces. If the literal 12 falls out of
        // step with the text, the link shifts.
        spannableString.setSpan(
            clickableSpan,
            12,
            "如有任何支付问题，请通过".length + " 意见反馈 ".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        binding.tvFeedback.movementMethod = LinkMovementMethod.getInstance()
        binding.tvFeedback.text = spannableString

        // 设置协议文本
        setupAgreementText()

        adapter = RechargeShellAdapter(
            this@RechargeShellActivity,
            shellPackages,
            R.layout.item_tool_recharge
        ).apply {
            setType(2)
        }

        binding.myGridView.adapter = adapter
        binding.myGridView.selector = ColorDrawable(0)
        binding.myGridView.isNestedScrollingEnabled = false
        // A tap only records the index. The order uses it later, when a payment type is chosen.
        binding.myGridView.setOnItemClickListener { _, _, i, _ ->
            adapter!!.selectItem = i
            adapter!!.notifyDataSetHasChanged()
        }
        val filter = IntentFilter()
        filter.addAction("OrderQuery")
        // This is paired with unregisterReceiver in onDestroy. Registering it anywhere else would
        // unbalance the pair. Not exported; below API 33 the flag does not exist.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(orderQueryReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(orderQueryReceiver, filter)
        }
    }

    override fun onDestroy() {
        // This pairs with the registration at the end of initView.
        unregisterReceiver(orderQueryReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns, including coming back from a payment app or URL,
        // and resets the adapter's retain flag to 0.
        requestShellRecharge("")
    }

    /**
     * isFuyou goes straight to shellRecharge, and every caller here passes "". retain is stored on
     * the adapter and later sent as isShowFirstRetentionPop, so a reload with 1 marks the next
     * order as coming after the retention prompt.
     */
    fun requestShellRecharge(isFuyou: String?, retain: Int=0) {
        getAppViewModel().loadBalance()
        adapter?.isRetain = retain
        mViewModel.shellRecharge(isFuyou)
    }


    private fun setupAgreementText() {
        val agreementText = "已阅读并同意《用户增值服务协议》"
        val spannableAgreement = SpannableString(agreementText)
        
        // 设置协议点击事件
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (ButtonUtils.isClickAllowed()) {
                    openAgreement()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Because super is not called, only this color is set and the default underline is
                // not applied.
                ds.color = resources.getColor(R.color.c_3366ff)
            }
        }
        
        // The index is found from the text itself, so the span follows the bracketed title if the
        // sentence changes.
        val startIndex = agreementText.indexOf("《用户增值服务协议》")
        spannableAgreement.setSpan(
            clickableSpan,
            startIndex,
            startIndex + "《用户增值服务协议》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        binding.tvRechargeXy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRechargeXy.text = spannableAgreement
    }

    /**
     * All navigation here goes through this helper, and the default empty Bundle adds no extras.
     */
    private fun startActivityWithExtras(clazz: Class<*>, extras: Bundle = Bundle()) {
        val intent = Intent(this, clazz).apply { putExtras(extras) }
        startActivity(intent)
    }

    private fun checkAgreementAndRecharge() {
        // The key includes the user id, so each account sees the tips dialog once on this device.
        val isRechargeDialogKey = "isRechargeDialog" + PreferenceUtil.getUserId()
        val isRechargeDialog = PreferenceUtil.getBoolean(isRechargeDialogKey, false)
        if (!isRechargeDialog) {
            // On first use, confirming ticks the agreement box, stores the flag and goes straight
            // to the pay dialog, while the other action opens the agreement. Either way this call
            // returns without checking the box.
            dialog = DialogUtil.dialogToolRechargeTips(this, {
                dialog?.dismiss()
                binding.tvRechargeXy.isChecked = true
                PreferenceUtil.commitBoolean(isRechargeDialogKey, true)
                showPayMethodDialog()
            }, {
                openAgreement()
            })
            return
        }

        // After first use, the box must be ticked by hand each time.
        if (!binding.tvRechargeXy.isChecked) {
            ToastUtil.toastLongMessage("请先阅读并同意《用户增值服务协议》")
            return
        }
        showPayMethodDialog()
    }

    fun showPayMethodDialog() {
        dialog =
            DialogUtil.dialogToolVipZf(this@RechargeShellActivity, orderInfo, { payType ->
                dialog?.dismiss()
                payChannel = payType
                // The order is created only if selectItem points at an existing package. For
                // example, with 3 packages and selectItem 3 the toast is shown instead.
                adapter?.takeIf { shellPackages.size > it.selectItem }?.let {
                    val shellId = shellPackages[it.selectItem].shell_id
                    mViewModel.createShellOrder(
                        shellId,
                        payType,
                        orderInfo?.wechat_method,
                        origin
                    , isShowFirstRetentionPop = it.isRetain)
                } ?: ToastUtil.toastLongMessage("请选择充值金额")
            }, {
                // This second callback is the dialog's other exit. If the balance says isRecharge,
                // the dialog just closes. Otherwise a retention prompt appears whose positive
                // button reloads with retain 1, and the pay dialog is not dismissed in that
                // branch.
                val balance = (getAppViewModel().balance.value as BalanceBean?)
                if (balance?.isRecharge == true) {
                    dialog?.dismiss()
                } else {
                    val commonDialog = CommonDialog(this).apply {
                        setEmojiVisible(true)
                        setContent("充值提示\n确认放弃充值吗，不在考虑一下吗")
                        setTips("充值多送贝壳哦！")
                        setPositiveText("充值")
                        setPositiveListener {
                            dismiss()
                            requestShellRecharge("", 1)
                        }
                    }
                    commonDialog.show()
                }
            })
    }

    private fun openAgreement() {
        val extras = Bundle().apply {
            // The agreement opens in InstructionsActivity with the URL taken from Constant.
            putString("url", Constant.userValueAddedUrl)
            putString("title", "用户增值服务协议")
        }
        startActivityWithExtras(InstructionsActivity::class.java, extras)
    }

    /**
     * Balance and packages reload on every call. The analytics event is sent unless another call
     * came within 2 s, when Utils.isFastClick(2000, "") returns true.
     */
    fun trackRecharge(paymentMethod: String) {
        requestShellRecharge("")
        if (!Utils.isFastClick(2000, "")) {
            val hashMap = HashMap<String, Any>()
            hashMap["orderNo"] = orderNo
            hashMap["userId"] = PreferenceUtil.getUserId()
            val user = (getAppViewModel().user.value as UserInfoBean?)
            hashMap["userSex"] =
                if (user?.sex == 1) "男" else "女"
            hashMap["rechargeType"] = paymentMethod
            // The price comes from the package selected when the event fires; it is not stored
            // with the order.
            hashMap["orderAmount"] = shellPackages[adapter!!.selectItem].price
            MobclickAgent.onEventObject(this@RechargeShellActivity, "Successfully_recharge", hashMap)
        }
    }

    /**
     * Branches are tried in order. A tradeOrderId opens an external URL and returns. A payType 2
     * order with tcOrderUrl goes to a QR screen or the system. Otherwise the WeChat SDK is used
     * when sign is set and the Alipay SDK when payParam is set. If none applies, nothing happens.
     */
    private fun dispatchPayment(bean: OrderInfoBean) {
        if (!TextUtils.isEmpty(bean.tradeOrderId)) {
            tradeOrderId = bean.tradeOrderId
            // payChannel "wechat" builds Constant.payUrlPrefix plus the id. Every other channel
            // opens an alipays scheme URL carrying the id as its query.
            val intent = if (payChannel == "wechat") {
                // 微信支付处理
                Intent(Intent.ACTION_VIEW, Uri.parse(Constant.payUrlPrefix + tradeOrderId))
            } else {
                // 支付宝小程序支付处理
                Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/index/index?query=${tradeOrderId}"))
            }
            startActivity(intent)
            return
        }

        if (bean.payType == 2 && !TextUtils.isEmpty(bean.tcOrderUrl)) {
            // wechat_method "sm" shows the link in PayCodeActivity along with the selected price
            // and order_sn. Any other value hands the URL to the system.
            if (bean.wechat_method == "sm") {
                // 扫码支付
                val extras = Bundle().apply {
                    putString("payUrl", bean.tcOrderUrl)
                    putInt("price", shellPackages[adapter!!.selectItem].price)
                    putString("order_sn", bean.order_sn)
                }
                startActivityWithExtras(PayCodeActivity::class.java, extras)
            } else {
                // 打开支付链接
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bean.tcOrderUrl))
                startActivity(intent)
            }
        } else {
            orderNo = bean.orderNo
            if (!TextUtils.isEmpty(bean.sign)) {
                // 判断是否为微信支付
                val req = PayReq()
                req.appId = bean.appId
                req.partnerId = bean.partnerId
                req.prepayId = bean.prepayId
                req.nonceStr = bean.nonceStr
                req.timeStamp = bean.timeStamp.toString()
                // This is the fixed package value the WeChat app-pay request uses.
                req.packageValue = "Sign=WXPay"
                req.sign = bean.sign
                MuSeApplication.wxApi.sendReq(req)
            } else if (!TextUtils.isEmpty(bean.payParam)) {
                // 判断是否为支付宝支付
                val alipayRunnable = Runnable {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                    // second argument, true, asks Alipay to show its loading UI, and the result
                    // map is posted to payHandler on the main thread.
                    val alipay = PayTask(this@RechargeShellActivity)
                    val result = alipay.payV2(bean.payParam, true)
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    payHandler.sendMessage(msg)
                }
                Thread(alipayRunnable).start()
            }
        }
    }

}
