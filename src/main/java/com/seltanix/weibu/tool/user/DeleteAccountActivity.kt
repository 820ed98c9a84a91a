/*
 * Runs the account-deletion screen. A countdown on a main-thread coroutine scope shows the
 * remaining seconds on the submit button and then re-enables it. Tapping the button requires the
 * agreement checkbox to be ticked, then opens a confirm dialog whose handler asks the view model
 * to delete the account. When the view model's result arrives, the stored session is cleared and
 * the user is sent to the phone login screen. Destroying the activity cancels the scope, which
 * stops a countdown still running.
 */
package com.seltanix.weibu.tool.user

import android.app.Dialog
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.DeleteAccountActivityBinding
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.BaseCacheUtil

class DeleteAccountActivity : BaseActivity<UserViewModel, DeleteAccountActivityBinding>() {

    private var dialog: Dialog? = null
    private var agreed: Boolean = false
    private val scope = MainScope()

    override fun createObserver() {
        super.createObserver()

        // The emitted value is shown as the toast text. Device, user id, token and cached user
        // data are cleared before navigating, so no earlier session is left behind.
        mViewModel.deleteAccountLiveData.observe(this) {
            ToastUtil.toastLongMessage(it, this)
            MuSeApplication.currentDevice = null
            PreferenceUtil.commitString("userid", "")
            PreferenceUtil.commitString("token", "")
            BaseCacheUtil.clearUserData()
            IntentUtil.gotoActivityAndFinish(this, PhoneLoginActivity::class.java)
        }
    }

    override fun initData() {
        // With 30, the button reads 30s, 29s … 1s, one second apart, and the finish block runs
        // about 30 seconds after initData.
        startCountdown(30,
            { second -> binding.btnSubmit.setText("$second" + "s") },
            {// 倒计时结束
                binding.btnSubmit.setText("注销账号")
                binding.btnSubmit.isEnabled = true
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        binding.titleBar.tvTitle.setText("注销帐号")
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        // Only showDeleteConfirm reads this flag.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            agreed = isChecked
        }
        binding.btnSubmit.clickNoRepeat {
            showDeleteConfirm()
        }
    }


    private fun showDeleteConfirm() {
        if (!agreed) {
            ToastUtil.toastLongMessage("请先阅读并了解注销账号信息", this)
            return
        }
        // The dialog is kept in a field so both click handlers can dismiss it. Only the first
        // handler requests deletion.
        dialog = DialogUtil.dialogToolLeftRightTips(this,
            "注销账号",
            "注销后，3个月内无法注册，请谨慎操作！",
            "取消",
            "确定",
            true,
            { view ->
                mViewModel.deleteAccount()
                dialog?.dismiss()
            },
            { view ->
                dialog?.dismiss()
            })
    }

    override fun onDestroy() {
        // Cancelling before super stops pending ticks from touching the binding after destruction.
        scope.cancel()
        super.onDestroy()
    }

    fun startCountdown(
        totalSeconds: Int = 30,
        onTick: (second: Int) -> Unit,
        onFinish: () -> Unit
    ) {
        // MainScope runs onTick and onFinish on the main thread, so they can update views
        // directly, and delay suspends without blocking it.
        scope.launch {
            // If totalSeconds is zero or negative, the loop is skipped and onFinish runs at once.
            for (sec in totalSeconds downTo 1) {
                onTick(sec)
                delay(1000)
            }
            onFinish()
        }
    }
}
