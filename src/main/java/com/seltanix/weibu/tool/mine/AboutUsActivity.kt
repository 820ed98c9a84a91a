/*
 * Shows the about screen: a version label naming the selected server, links that open agreement
 * pages in InstructionsActivity, and a hidden server switch. Repeated quick taps on the version
 * label open an input dialog, and a matching input clears the stored login, flips the server
 * preference and restarts the app. The server choice is read from preferences once in initView and
 * passed down, so the label and the dialog text reflect the value at screen start.
 */
package com.seltanix.weibu.tool.mine

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.WelcomeActivity
import com.seltanix.weibu.base.Constant
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.SystemUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.AboutUsActivityBinding
import com.seltanix.weibu.tool.quwan.InstructionsActivity
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.BaseCacheUtil

class AboutUsActivity : BaseActivity<BaseViewModel, AboutUsActivityBinding>() {

    /**
     * Counts consecutive version taps that Utils.isFastClick accepted; it goes back to 0 on any
     * rejected tap and when the dialog opens.
     */
    private var versionClickCount = 0
    private var confirmDialog: Dialog? = null


    override fun initView(savedInstanceState: Bundle?) {
        super.setShouldPaddingStatusBar(false)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding.titleBar.tvTitle.text="关于我们"
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        val versionName = SystemUtil.getCurrentVersionName()
        val isSelectHttp = PreferenceUtil.getBoolean("isSelectHttp", false)
        // The test-server label gets an extra prefix only for one specific version name, and
        // production always shows the plain version.
        binding.tvVersion.text = when {
            isSelectHttp -> if (versionName == "4.8.3") "测试服 演示AI:${versionName}" else "测试服 ${versionName}"
            else -> "正式服 ${versionName}"
        }

        binding.tvVersion.setOnClickListener {
            handleVersionClick(isSelectHttp)
        }

        binding.tvUserAgreement.clickNoRepeat {
            openWebPage(Constant.getUserAgreement(), getString(R.string.user_agreement))
        }

        binding.tvPrivacyPolicy.clickNoRepeat {
            openWebPage(Constant.getPrivacyProtect(), getString(R.string.privacy_policy))
        }
        val config = getAppViewModel().appConfig.value

        // If no app config is loaded yet, the AI agreement link stays visible; otherwise it shows
        // only when newApp is 0.
        val showAiXy = if (config != null) config.newApp == 0 else true
        binding.tvAiChatXy.visibility = if (showAiXy) View.VISIBLE else View.GONE
        binding.tvAiChatXy.clickNoRepeat {
            openWebPage("https://h5.example/agreements/ai_service.html","AI功能服务协议")
        }
        binding.tvDsfGxQd.clickNoRepeat {
            openWebPage(Constant.getDsfGxQd(), "第三方共享个人信息清单")
        }
        binding.tvGrXxSjQd.clickNoRepeat {
            openWebPage(Constant.getGrXxSjQd(), "个人信息收集清单")
        }
    }

    private fun startActivityWithExtras(activityClass: Class<*>, extras: Bundle = Bundle()) {
        Intent(this, activityClass).apply {
            putExtras(extras)
        }.also { startActivity(it) }
    }


    private fun handleVersionClick(isSelectHttp: Boolean) {
        if (Utils.isFastClick(2000, "clickVersion")) {
            // The sixth accepted tap in a row raises the count to 6, which passes the check,
            // resets the count and opens the dialog.
            versionClickCount++
            if (versionClickCount > 5) {
                versionClickCount = 0
                confirmDialog = DialogUtil.dialogToolInputTips(
                    this@AboutUsActivity,
                    if (isSelectHttp) "切换为正式服务器" else "切换为测试服务器！",
                    "立即切换",
                    { verifyAndSwitchServer(isSelectHttp, it) },
                    { dismissDialog() }
                )
                // Back presses and touches outside the dialog do not cancel it.
                confirmDialog?.setCancelable(false)
            }
        } else {
            versionClickCount = 0
        }
    }

    private fun dismissDialog() {
        confirmDialog?.dismiss()
    }

    private fun verifyAndSwitchServer(isSelectHttp: Boolean, inputValue: String?) {
        // The input is trimmed before it is compared with a fixed value, and null input falls
        // through to the error toast.
        if (inputValue?.trim() == "weibu123") {
            dismissDialog()
            getImViewModel().logoutIM()
            getAppViewModel().stopHeartbeat()
            // The saved user id and token are blanked before the restart so the current server's
            // session is not carried over; the preference and BaseCacheUtil.isTestMode both take
            // the inverted choice.
            PreferenceUtil.commitString("userid", "")
            PreferenceUtil.commitString("token", "")
            PreferenceUtil.commitBoolean("isSelectHttp", !isSelectHttp)
            BaseCacheUtil.isTestMode = !isSelectHttp
            MuSeApplication.restartApp(WelcomeActivity::class.java)
        } else {
            ToastUtil.toastLongMessage("你输入的密码不正确")
        }
    }

    override fun initData() {

    }


    /**
     * 打开网页
     *
     * @param url   地址
     * @param title 标题
     */
    private fun openWebPage(url: String, title: String) {
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
        }
        startActivityWithExtras(InstructionsActivity::class.java, bundle)
    }
}
