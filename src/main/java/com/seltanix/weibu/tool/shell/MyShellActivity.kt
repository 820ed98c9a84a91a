/*
 * Shows the user's avatar, nickname and shell balance, and sends taps to the bill, recharge and
 * feedback pages. initData uses values already cached in appViewModel or asks it to load them, and
 * the observers set up in createObserver redraw the views whenever the user or balance changes.
 * Companion handlers receive the activity explicitly, and every navigation goes through
 * launchWithBundle.
 */
package com.seltanix.weibu.tool.shell

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.R
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.databinding.MyShellActivityBinding
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.home.activity.ToolMyBillActivity
import com.seltanix.weibu.tool.mine.FeedbackActivity
import com.seltanix.weibu.tool.payment.PaymentViewModel
import com.seltanix.weibu.tool.user.bean.BalanceBean
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MyShellActivity : BaseActivity<PaymentViewModel, MyShellActivityBinding>() {

    /**
     * Last avatar URL loaded into ivAvatar; an empty value means none has been loaded yet, which
     * is what makes updateUserInfo fall back to the default head image.
     */
    @JvmField
    var avatarUrl: String = ""

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        super.createObserver()
        appViewModel.user.observe(this) { handleUserInfo(this, it!!) }
        appViewModel.balance.observe(this) { showBalance(this, it) }
    }

    fun updateUserInfo(bean: UserInfoBean) {
        // Non-null only for a new URL: if bean.avatar is null or equals avatarUrl, nothing is
        // loaded from the network, and the default image is set only while avatarUrl is still
        // empty, so an avatar already shown stays.
        val avatar = bean.avatar?.takeIf { it != avatarUrl }
        when {
            avatar != null -> {
                ImageLoaderUtil.getInstance().displayFromCircleNet(
                    this@MyShellActivity, avatar, binding.ivAvatar
                )
                avatarUrl = avatar
            }

            TextUtils.isEmpty(avatarUrl) -> {
                binding.ivAvatar.setImageResource(R.mipmap.icon_user_default_head)
            }
        }
        binding.tvNickname.text = bean.nickname
    }

    override fun initData() {
        // also returns the value, so loadUser runs only when no user is cached; the loaded user
        // then reaches the screen through the observer.
        appViewModel.user.value?.also { updateUserInfo(it) } ?: appViewModel.loadUser()
        appViewModel.balance.value?.also { showBalance(this, it) } ?: appViewModel.loadBalance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        binding.titleBar.tvTitle.text = "我的贝壳"

        binding.titleBar.ivBack.clickNoRepeat { onBackClicked(this, it) }

        binding.titleBar.tvMenu.text = "我的账单"
        binding.titleBar.tvMenu.clickNoRepeat { openBillPage(this, it) }

        binding.tvGoRecharge.clickNoRepeat { openRechargePage(this, it) }
        //意见反馈
        binding.tvFeedback.text = "如有任何支付问题，请通过 意见反馈 联系我们，谢谢！".let { text ->
            SpannableString(text).apply {
                val face =
                    FeedbackSpan(ContextCompat.getColor(binding.tvFeedback.context, R.color.white))
                // Indices 12 to 17 cover the space-padded 意见反馈, the only part of the text that
                // opens FeedbackActivity.
                setSpan(face, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
        binding.tvFeedback.movementMethod = LinkMovementMethod.getInstance()


    }

    private inner class FeedbackSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            launchWithBundle(FeedbackActivity::class.java)
        }

        /**
         * Keeps the default link drawing, then forces the given color and an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = true
        }
    }

    companion object {

        private fun handleUserInfo(activity: MyShellActivity, bean: UserInfoBean) {
            activity.updateUserInfo(bean)
        }

        private fun showBalance(activity: MyShellActivity, bean: BalanceBean) {
            activity.binding.tvShell.text = "${bean.amount}"
        }

        private fun onBackClicked(activity: MyShellActivity, view: View) {
            activity.finish()
        }

        private fun openBillPage(activity: MyShellActivity, view: View) {
            activity.launchWithBundle(ToolMyBillActivity::class.java)
        }

        private fun openRechargePage(activity: MyShellActivity, view: View) {
            activity.launchWithBundle(RechargeShellActivity::class.java)
        }

    }

    /**
     * Starts the target with an empty Bundle of extras unless one is passed.
     */
    private fun launchWithBundle(clazz: Class<*>, bundle: Bundle = Bundle()) {
        val intent = Intent(this@MyShellActivity, clazz).also { it.putExtras(bundle) }
        startActivity(intent)
    }

}
