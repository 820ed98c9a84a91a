/*
 * Entry screen that decides where each launch goes. initView restores saved credentials and user
 * info. initData then either shows a consent dialog on the first run, or loads the app config and
 * starts a 3-second timer. When the config arrives with the splash switch on, a splash ad is
 * requested and the timer is cancelled. Ad failure, ad close, the timer or a resume after a pause
 * all end in checkLandOverdue and routeAfterOverdue. Each step checks isAborted, and the
 * navigating flag is set before every jump, so any later callback does nothing.
 */
package com.seltanix.weibu

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.common.bluetooth.BeaconManager
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.SharedPreferencesUtils
import com.seltanix.weibu.databinding.ActivityWelcomeBinding
import com.seltanix.weibu.sociable.home.activity.SociableMainActivity
import com.seltanix.weibu.sociable.mine.activity.IntroductoryActivity
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.home.activity.MainActivity
import com.yd.saas.base.interfaces.AdViewSpreadListener
import com.yd.saas.base.interfaces.SpreadLoadListener
import com.yd.saas.config.exception.YdError
import com.yd.saas.ydsdk.YdSpread
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.LogI
import me.hgj.jetpackmvvm.util.BaseCacheUtil

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {
    private var splashSpread: YdSpread? = null
    /**
     * Handshake between onAdClose and onResume. If the ad closes while the screen is resumed,
     * routing happens at once. If it closes while paused, for example after an ad click opened
     * another screen, routing waits for the next onResume.
     */
    private var resumed = false
    private var dialog: Dialog? = null
    private var userInfo: UserInfoBean? = null
    private var splashTimeoutJob: Job? = null
    /**
     * Set just before each gotoActivityAndFinish so that isAborted blocks any other path from
     * starting a second navigation.
     */
    private var navigating = false
    /**
     * Allows only one ad request per instance, even if appConfig emits more than once.
     */
    private var adRequested = false


    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()

        val isTest = PreferenceUtil.getBoolean("isSelectHttp", false)
        BaseCacheUtil.isTestMode = isTest
        val user_id = PreferenceUtil.getString("userid", "")
        val token = PreferenceUtil.getString("token", "")
        // Credentials are copied into BaseCacheUtil only when both the user id and the token are
        // non-empty.
        if (!(TextUtils.isEmpty(user_id) || TextUtils.isEmpty(token))) {
            BaseCacheUtil.userId = user_id
            BaseCacheUtil.token = token
        }
        // Loaded here so the timer and the ad callbacks can route without waiting.
        loadUserInfo()
    }

    override fun initData() {
        MuSeApplication.isDebugMode = false
        // On the first run the dialog decides the flow. Accepting stores the flag and starts
        // startBootFlow. Declining closes the app screen.
        if (!PreferenceUtil.getBoolean("isFirstPhoneLogin", false)) {
            dialog = DialogUtil.dialogYs(this, {
                dialog?.dismiss()
                PreferenceUtil.commitBoolean("isFirstPhoneLogin", true)
                startBootFlow()
            }, {
                dialog?.dismiss()
                finish()
            })
        } else if (PreferenceUtil.getBoolean("isFirstPhoneLogin", false)) {
            // 蓝牙初始化
            BeaconManager.getInstance().setContext(this)
            // 先拉配置（广告 + 开关）
            appViewModel.loadAppConfig()
            // 设置 3 秒超时兜底：到点后再走落地页兜底跳转流程
            scheduleSplashTimeout(3000)
        } else {
            gotoPhoneLogin()
        }
    }

    /**
     * Replaces any pending timer. The coroutine runs in lifecycleScope, so it is also cancelled
     * when the activity is destroyed.
     */
    private fun scheduleSplashTimeout(timeMs: Long) {
        if (isAborted()) return
        cancelSplashTimeout()
        splashTimeoutJob = lifecycleScope.launch {
            delay(timeMs)
            // 超时兜底：如果仍未跳转，则走落地页兜底逻辑
            if (!isAborted()) {
                checkLandOverdue()
            }
        }
    }

    private fun cancelSplashTimeout() {
        splashTimeoutJob?.cancel()
        splashTimeoutJob = null
    }

    override fun createObserver() {
        super.createObserver()
        appViewModel.appConfig.observe(this) { config ->
            if (isAborted()) return@observe
            // 收到配置：开屏广告开关打开时，用 ad.androidSplashAd 拉开屏广告
            if (config != null) {
                (config.ad?.takeIf { config.functionSwitch?.splashAd == true })?.let {
                    loadSplashAd(it.androidSplashAd)
                }
            }
        }
    }

    // 已有用户信息记为 0，否则记为 1，然后跳转
    private fun checkLandOverdue() {
        if (isAborted()) return
        LogI("联网 isLandOverdue")
        // -1 means not yet decided. checkLandOverdue always replaces it with 0 or 1.
        overdueState = if (userInfo != null) 0 else 1
        routeAfterOverdue()
    }

    private var overdueState: Int = -1

    // ==================== 跳转 ====================
    private fun routeAfterOverdue() {
        if (isAborted()) return
        cancelSplashTimeout()
        // Re-reads stored user info, so the decision uses what is saved at routing time, not at
        // startup.
        loadUserInfo()
        LogI("联网 跳转isOverdue=$overdueState")
        // Example: with no saved bean and an empty "userid", userInfo is null and overdueState is
        // 1, so the user goes to phone login.
        if ((overdueState == 1 || overdueState == -1) && userInfo == null) {
            gotoPhoneLogin()
            return
        }
        val isToolModel = PreferenceUtil.getBoolean("isToolModel", true)
        // A missing user counts as complete here. A bean with is_set 0 or isProfileCompleted 0
        // sends the user to login so the profile can be finished.
        val notSet = userInfo?.let { it.is_set == 0 } ?: false
        val profileIncomplete = userInfo?.let { it.isProfileCompleted == 0 } ?: false
        if (notSet || profileIncomplete) {
            gotoPhoneLogin()
            return
        }
        // "isToolModel" defaults to true when unset. Tool mode needs a user, while the sociable
        // home opens without that check.
        if (isToolModel) {
            MuSeApplication.isDebugMode = false // 工具模式
            if (userInfo != null) {
                navigating = true
                IntentUtil.gotoActivityAndFinish(this, MainActivity::class.java)
            } else {
                gotoPhoneLogin()
            }
        } else {
            navigating = true
            IntentUtil.gotoActivityAndFinish(this, SociableMainActivity::class.java)
        }
    }

    private fun loadUserInfo() {
        userInfo = SharedPreferencesUtils.getInstance(this)
            .loadObjectData(UserInfoBean::class.java)
        // Fallback: if no full bean is stored but a user id is, a bean holding only user_id is
        // built. A user with an id therefore still counts as present.
        if (userInfo == null) {
            val userID = PreferenceUtil.getString("userid", "")
            if (!TextUtils.isEmpty(userID)) {
                userInfo = UserInfoBean().apply { user_id = userID }
            }
        }
    }

    // 首次启动进引导页，否则进登录页
    private fun startBootFlow() {
        if (isAborted()) return
        appViewModel.loadAppConfig()
        BeaconManager.getInstance().setContext(this)

        // "isFirstBoot" is false only on the very first accepted launch. That launch shows the
        // introduction once; later launches go to login.
        if (!PreferenceUtil.getBoolean("isFirstBoot", false)) {
            PreferenceUtil.commitBoolean("isFirstBoot", true)
            navigating = true
            IntentUtil.gotoActivityAndFinish(this, IntroductoryActivity::class.java)
        } else {
            gotoPhoneLogin()
        }
    }

    // ==================== 开屏广告 ====================
    private fun loadSplashAd(adKey: String?) {
        if (isAborted()) return
        if (adRequested) return
        if (adKey.isNullOrBlank()) return
        // Set before the request so a repeated config emission cannot start a second ad.
        adRequested = true
        // 已开始拉广告，不再触发 3 秒兜底
        cancelSplashTimeout()
        // Releases any earlier spread instance before replacing it.
        splashSpread?.destroy()
        splashSpread = YdSpread.Builder(this)
            .setKey(adKey)
            .setSpreadLoadListener(SpreadLoadListener { ad ->
                if (!isAborted()) ad.show(binding.llContainer)
            })
            .setSpreadListener(object : AdViewSpreadListener {
                override fun onAdClick(url: String) {
                    LogI("ADLOG", "onAdClick")
                    reportButtonName("click_splashAd")
                }

                override fun onAdDisplay() {
                    LogI("ADLOG", "onAdDisplay")
                    reportButtonName("show_splashAd")
                }

                override fun onAdClose() {
                    LogI("ADLOG", "onAdClose")
                    onAdClosed()
                }

                override fun onAdFailed(error: YdError) {
                    LogI("ADLOG", "onAdFailed")
                    // 广告加载失败：立即走兜底跳转，不等 3 秒超时
                    lifecycleScope.launch {
                        if (!isAborted()) checkLandOverdue()
                    }
                }
            })
            .build()
            .apply { requestSpread() }
    }

    /**
     * First close while the screen is resumed routes at once. Otherwise it only marks the close
     * and leaves routing to onResume.
     */
    private fun onAdClosed() {
        if (isAborted()) return
        if (resumed) {
            checkLandOverdue()
        } else {
            resumed = true
        }
    }

    private fun reportButtonName(action: String) {
        if (isAborted()) return
        // Reports are skipped when isDebugMode is true. initData clears that flag, so on this
        // screen reports are sent.
        if (!MuSeApplication.isDebugMode) {
            appViewModel.report("", action, 2, 1)
        }
    }

    private fun isAborted(): Boolean =
        navigating || isFinishing || isDestroyed

    private fun gotoPhoneLogin() {
        if (isAborted()) return
        navigating = true
        IntentUtil.gotoActivityAndFinish(this, PhoneLoginActivity::class.java)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back and Home are consumed, so the user cannot leave the splash before routing finishes.
        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // Stops the timer and releases the ad view so no callback routes after destruction.
        cancelSplashTimeout()
        splashSpread?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        if (isAborted()) return
        // Example: the first onResume sees false and only sets true. After an ad click, the pause
        // sets false and the ad close sets true, so the following onResume routes.
        if (resumed) checkLandOverdue()
        resumed = true
    }
}
