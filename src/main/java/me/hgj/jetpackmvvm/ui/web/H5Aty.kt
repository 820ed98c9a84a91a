package me.hgj.jetpackmvvm.ui.web

import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.seltanix.weibu.base.Constant
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.databinding.AtyH5Binding

@Route(path = "/main/web")
class H5Aty : BaseActivity<BaseViewModel, AtyH5Binding>() {

    /**
     * Filled by H5AtyARouterAutowired in initView; -1 means no "urlType" extra was passed.
     */
    @Autowired
    @JvmField
    var urlType: Int = -1
    private var url: String? = null
    companion object {
        // 隐私协议
        val TYPE_AGREEMENT_PRIVACY = 1
        // 用户协议
        val TYPE_AGREEMENT_USER = 2
        // 充值协议
        val TYPE_AGREEMENT_RECHARGE = 3
    }


    //供js调用的交互对象
    inner class AndroidJS {
        /**
         * Only methods with this annotation can be called from page scripts.
         */
        @JavascriptInterface
        fun finish() { //此方法由js进行调用
            this@H5Aty.finish()//finish webview activity
        }
    }

    private fun initWebView() {
        // true also clears the on-disk cache, not only memory.
        binding.webView.clearCache(true)
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.useWideViewPort = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Page scripts reach AndroidJS under the name "androidJS", e.g. androidJS.finish().
        binding.webView.addJavascriptInterface(AndroidJS(), "androidJS")
        binding.webView.webChromeClient = WebChromeClient()
    }


    override fun initData() {
        url = when (urlType) {
            TYPE_AGREEMENT_PRIVACY -> Constant.getPersonalInfoProtectionUrl()
            TYPE_AGREEMENT_USER -> Constant.getUserServiceUrl()
            TYPE_AGREEMENT_RECHARGE -> Constant.getUserValueAddedUrl()
            else -> null
        }
        url?.let { binding.webView.loadUrl(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before anything reads urlType, or it is still -1. ARouter's inject() looks the
        // injector up as H5Aty$$ARouter$$Autowired, a name this one lacks, so it is called directly.
        H5AtyARouterAutowired().inject(this)
        initWebView()
        binding.toolbar.back.setOnClickListener {
            onBackPressed()
        }
    }

}
