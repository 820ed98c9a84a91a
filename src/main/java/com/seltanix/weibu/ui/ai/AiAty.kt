/*
 * Runs an AI chat screen. It hands the role from the launching intent to the view model, then
 * loads the auto-command state and the config. A text chat fragment is added on first creation and
 * found again by tag after recreation. The audio chat fragment is stacked over it on the back
 * stack, so Back returns to text chat. Recharge flags from three view models all open one
 * insufficient-balance dialog. An app-wide background flag stops speech playback.
 */
package com.seltanix.weibu.ui.ai

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.kotlin.BaseActivity
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.databinding.AiAtyBinding
import com.seltanix.weibu.tool.shell.RechargeShellActivity
import com.seltanix.weibu.ui.ai.gift.AiGiftViewModel
import com.seltanix.weibu.ui.ai.store.AiStoreViewModel
import com.seltanix.weibu.ui.dialog.CommonDialog
import me.hgj.jetpackmvvm.ext.util.getTAG
import me.hgj.jetpackmvvm.util.SVGAUtils

class AiAty : BaseActivity<AiViewModel, AiAtyBinding>() {

    private var chatFragment: AiChatFragment? = null
    private var audioChatFragment: AiAudioChatFragment? = null
    private var dialog: Dialog? = null
    val giftViewModel: AiGiftViewModel by viewModels()
    val storeViewModel: AiStoreViewModel by viewModels()
    val aiViewModel: AiViewModel by viewModels()
    /**
     * This observer is registered with observeForever, so it is not bound to this activity's
     * lifecycle and must be removed in onDestroy.
     */
    private val backstageObserver = Observer<Boolean> {
        // 在后台的时候要停掉ai说话
        if (it) {
            mViewModel.stopTts()
        }
    }

    override fun createObserver() {
        super.createObserver()
        getAppViewModel().isBackstageStatus.observeForever(backstageObserver)
        // Each sent gift lowers freeGiftNum by one, so 3 becomes 2. The same config object is then
        // assigned back so that observers of aiConfigData are notified. After that the gift
        // animation plays and the gift message is sent.
        giftViewModel.giftSendData.observe(this) {
            val value = aiViewModel.aiConfigData.value
            value?.let { config ->
                config.freeGiftNum -= 1
            }
            aiViewModel.aiConfigData.value = value
            SVGAUtils.playSVGAUrl(binding.svga, it.gif)
            mViewModel.sendGiftMsg(it)
        }
        giftViewModel.showRechargeData.observe(this) {
            if (it) {
                showInsufficientBalanceDialog()
            }
        }
        storeViewModel.showRechargeData.observe(this) {
            if (it) {
                showInsufficientBalanceDialog()
            }
        }
        aiViewModel.showRechargeData.observe(this) {
            if (it) {
                showInsufficientBalanceDialog()
            }
        }
    }

    override fun initData() {
        mViewModel.getAiAutoCmd()
        mViewModel.getAiConfig()
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setShouldPaddingStatusBar(false)
        // The launching intent must carry an AiRole under this key, or this non-null cast throws.
        val roleBean = intent.getSerializableExtra("aiChatRoleBean") as AiRole
        mViewModel.updateAiRole(roleBean)
        // After recreation the fragment manager restores its fragments by itself, and adding them
        // again would stack duplicates. So they are only looked up by tag, and either may be null.
        if (savedInstanceState == null) {
            chatFragment = AiChatFragment()
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    chatFragment!!,
                    "AiChatFragment"
                )
                .commit()
        } else {
            chatFragment =
                supportFragmentManager.findFragmentByTag("AiChatFragment") as? AiChatFragment
            audioChatFragment =
                supportFragmentManager.findFragmentByTag("AiAudioChatFragment") as? AiAudioChatFragment
        }
    }

    /**
     * Hiding the chat fragment instead of replacing it keeps its state. Because the transaction is
     * on the back stack, popping it removes the audio fragment and shows chat again. This needs
     * chatFragment to be non-null.
     */
    fun showAudioChat() {
        if (audioChatFragment == null) {
            audioChatFragment = AiAudioChatFragment()
        }
        supportFragmentManager.beginTransaction()
            .hide(chatFragment!!)
            .add(
                R.id.container,
                audioChatFragment!!,
                "AiAudioChatFragment"
            )
            .addToBackStack("audio_chat")
            .commit()
    }

    fun showInsufficientBalanceDialog() {
        // The dialog is kept in a field so that onRechargeClick can dismiss it, and each call
        // replaces the reference.
        dialog = DialogUtil.dialogCommonTips(
            this,
            "当前用户贝壳余额不足，请先充值！",
            "余额不足",
            "立即充值",
            "取消",
            this::onRechargeClick
        )
    }

    private fun onRechargeClick(v: View) {
        dialog?.dismiss()
        val bundle = Bundle()
        bundle.putString("origin", "chat_ai")
        IntentUtil.gotoActivity(this, RechargeShellActivity::class.java, bundle)
    }

    override fun onBackPressed() {
        // Once state is saved, changing fragments would fail, so Back is ignored.
        if (supportFragmentManager.isStateSaved) {
            return
        }
        // An open audio chat is closed before the screen itself can be left.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            // While auto-command is on, leaving needs confirmation. Confirm finishes the activity,
            // and cancel leaves everything as it is.
            if (mViewModel.aiIsAutoCmd.value == true) {
                val dialog =
                    CommonDialog.newInstance(
                        "AI 托管开启中",
                        "退出会关闭“AI 托管”，重新开启将会消耗贝壳，确定退出吗？",
                        "取消",
                        "关闭"
                    )
                dialog.setCallback(object : CommonDialog.Callback {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {
                    }
                })
                dialog.show(supportFragmentManager, CommonDialog.getTAG())
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getAppViewModel().isBackstageStatus.removeObserver(backstageObserver)
        MuSeApplication.pendingDevice = null
    }
}
