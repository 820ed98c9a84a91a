/*
 * Drives the bottle screen. Each tap first passes an animation guard and a WeChat-binding check,
 * then opens the throw, pick, filter or batch dialogs, or starts a GIF plus a view-model request.
 * Balance and free counts come from AccountViewModel's free-count data; every action needs it and
 * asks for it again when it is absent. For a single pick, the reply and the animation race: the
 * reply only stores fishedBottle, and the dialog appears from the observer, the post-animation
 * step or onResume, whichever finds the animation over. isAnimating, fishedBottle and
 * pendingFishing are public, and this activity is passed to both the handler and the GIF listener.
 */
package com.seltanix.weibu.tool.bottle

import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.bean.Bottle
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.ActivityBottleBinding
import com.seltanix.weibu.sociable.home.activity.BottleMsgActivity
import com.seltanix.weibu.sociable.home.dialog.BottleFilterDialog
import com.seltanix.weibu.sociable.home.dialog.BottleMultiConfigDialog
import com.seltanix.weibu.sociable.home.dialog.BottleResultDialog
import com.seltanix.weibu.sociable.home.dialog.BottleTipsDialog
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean
import com.seltanix.weibu.tool.shell.RechargeShellActivity
import com.seltanix.weibu.utils.UserUtils
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import kotlin.math.max

/**
 * 工具模式的漂流瓶页（旧首页的瓶子入口）：扔瓶子、捞瓶子（单个或批量，可筛选）、我的瓶子。
 * 扔、捞各播放一段动画（ivRengLao），动画播完由 [handler] 接着展示捞到的瓶子或播放入海音效。
 */
class ToolBottleActivity : BaseActivity<BottleViewModel, ActivityBottleBinding>() {

    /**
     * Separate from mViewModel: it holds the free counts, the balance and the WeChat binding data
     * that each action reads first.
     */
    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * Bound to the main looper; onDestroy drops all of its pending messages, so no follow-up step
     * runs after the activity is gone.
     */
    val handler by lazy { ToolBottleHandler(this, Looper.getMainLooper()) }

    /** 瓶子入海的音效，扔瓶动画播完时开始播放 */
    var rengPlayer: MediaPlayer? = null

    /** 本次捞到的瓶子，空瓶为 null */
    var fishedBottle: Bottle? = null

    /** 扔、捞动画播放中：期间不再响应扔、捞 */
    var isAnimating = false

    /** 捞瓶动画播完时界面状态已保存，回到前台时再展示捞到的瓶子 */
    var pendingFishing = false

    private var dialog: Dialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        // Created once here and released in onDestroy; MediaPlayer.create can return null, which
        // the nullable field allows.
        rengPlayer = MediaPlayer.create(this, R.raw.bottle_reng)
        binding.ivBack.clickNoRepeat { finish() }
        // The icon and its label share one handler, so both go through the same checks.
        binding.ibRen.clickNoRepeat { onThrowClick() }
        binding.tvReng.clickNoRepeat { onThrowClick() }
        binding.ibLao.clickNoRepeat { onFishingClick() }
        binding.tvLao.clickNoRepeat { onFishingClick() }
        binding.ibPlLao.clickNoRepeat { onMultiFishingClick() }
        binding.lavMultiSet.clickNoRepeat { showMultiConfig() }
        binding.tvSaixuan.clickNoRepeat { showFilter() }
        binding.ivSet.clickNoRepeat { showFilter() }
        binding.ibMy.clickNoRepeat { startActivity(Intent(this, BottleMsgActivity::class.java)) }
        binding.tvMy.clickNoRepeat { startActivity(Intent(this, BottleMsgActivity::class.java)) }
        binding.ibRecharge.clickNoRepeat {
            startActivity(Intent(this, RechargeShellActivity::class.java).putExtra("origin", "bottle"))
        }
    }

    override fun createObserver() {
        // Runs on every free-count reply and refreshes the balance, both price labels and the
        // batch controls.
        accountViewModel.freeNumLiveData.observe(this) { freeNum ->
            val bottle = freeNum.bottle
            binding.tvValue.text = freeNum.amount.toString()
            // Example: with 2 free picks left the label reads 免费捞2次; at 0 it shows the per-pick
            // price in shells instead.
            binding.tvLao.text = if (bottle.fishingBottleFreeLeftCount > 0) {
                "免费捞${bottle.fishingBottleFreeLeftCount}次"
            } else {
                "${bottle.fishingBottlePrice}贝壳/次"
            }
            binding.tvReng.text = if (bottle.throwBottleFreeLeftCount > 0) {
                "免费扔${bottle.throwBottleFreeLeftCount}次"
            } else {
                "${bottle.throwBottlePrice}贝壳/次"
            }
            // The config is read here without being observed, so the batch controls change only
            // when free counts arrive again; a missing config hides them.
            val multi = getAppViewModel().appConfig.value?.isBatchFishingBottleSwitch == true
            binding.ibPlLao.visibility = if (multi) View.VISIBLE else View.GONE
            // Before the first batch setup, the new-feature marker is shown in place of the
            // settings button, so the two never show together.
            binding.lavMultiSet.visibility = if (multi && !isFirstMultiLao()) View.VISIBLE else View.GONE
            binding.ivNewMultiLao.visibility = if (multi && isFirstMultiLao()) View.VISIBLE else View.GONE
        }
        mViewModel.fishingData.observe(this) {
            // An empty pick has no id; message 1 then only hides the animation.
            fishedBottle = it?.takeIf { bottle -> bottle.id > 0 }
            // Every reply refreshes the counts, because a pick may have used up a free try or
            // spent shells.
            accountViewModel.getFreeNum()
            // While the animation is still running, the bottle is only stored, and the step that
            // runs after the animation shows it.
            if (!isAnimating) runShowFishing()
        }
        mViewModel.fishingMultiData.observe(this) {
            // Batch results skip fishedBottle entirely and are shown straight away in their own
            // result dialog.
            accountViewModel.getFreeNum()
            BottleResultDialog.newInstance(it.fishingBottleNum, it.emptyBottleNum, it.actualPayment)
                .show(supportFragmentManager, "BottleResultDialog")
        }
    }

    override fun initData() {
        // Loads the counts, the WeChat binding state that checkBindState needs, and the filter
        // info that every pick request sends.
        accountViewModel.getFreeNum()
        accountViewModel.checkAccountIsBindWx()
        mViewModel.getExtInfo()
    }

    override fun onResume() {
        super.onResume()
        // 充值等页面返回后刷新余额与免费次数
        accountViewModel.getFreeNum()
        // A bottle that came in while the screen was in the background is shown now, unless a new
        // animation has started since.
        if (pendingFishing && !isAnimating) {
            pendingFishing = false
            runShowFishing()
        }
    }

    override fun onDestroy() {
        // Pending handler steps are dropped before the player is released, so none of them can
        // reach a released player.
        handler.removeCallbacksAndMessages(null)
        rengPlayer?.release()
        rengPlayer = null
        super.onDestroy()
    }

    /** 展示捞到的瓶子；空瓶或免费次数未知时不展示 */
    fun runShowFishing() {
        // Both early returns leave fishedBottle as it is, so a later call can still show it.
        val bottle = fishedBottle ?: return
        val freeNum = accountViewModel.freeNumLiveData.value ?: return
        BottleFishingDialog.newInstance(bottle, freeNum).apply {
            setCallback(object : BottleFishingDialog.Callback {
                override fun onConfirm() {
                }

                // Clearing the bottle on dismiss keeps a later runShowFishing call from showing
                // the same bottle again.
                override fun onDismiss() {
                    fishedBottle = null
                }
            })
        }.show(supportFragmentManager, "BottleFishingDialog")
    }

    /** 微信授权开关打开且账户未绑定微信时，先提示绑定，返回 false */
    private fun checkBindState(): Boolean {
        val config = getAppViewModel().appConfig.value
        val account = accountViewModel.accountData.value
        // Missing data is requested and the action is refused; the user has to tap again once it
        // has loaded.
        if (config == null || account == null) {
            getAppViewModel().loadAppConfig()
            accountViewModel.checkAccountIsBindWx()
            return false
        }
        // is_wx_bind must be exactly 1; any other value counts as unbound while the switch is on.
        if (config.isBindWeixinSwitch && account.is_wx_bind != 1) {
            dialog = DialogUtil.dialogToolTips(
                this, "提示",
                "为了账户安全考虑，请绑定微信后再进入漂流瓶", "绑定微信", "退出", {
                    // When WeChat is not installed, the return skips the dismiss below and only
                    // shows the toast.
                    if (!Utils.isWeixinAvilible(this)) {
                        ToastUtil.toastLongMessage("您的手机上未安装微信哦！")
                        return@dialogToolTips
                    }
                    dialog?.dismiss()
                    // The WeChat result is handed to the account view model, which performs the
                    // binding.
                    UserUtils.bindWechat(this) {
                        accountViewModel.bindWechat(it)
                    }
                }, {
                    dialog?.dismiss()
                })
            return false
        }
        return true
    }

    private fun onThrowClick() {
        if (isAnimating || !checkBindState()) return
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            accountViewModel.getFreeNum()
            return
        }
        // The throw dialog receives the counts to show the cost; only a successful throw animates
        // and refreshes the counts.
        BottleThrowDialog.newInstance(freeNum).apply {
            setCallback(object : BottleThrowDialog.Callback {
                override fun onThrow(isSuccess: Boolean, bottleType: Int) {
                    if (isSuccess) {
                        // Message 0 hides the animation; the sound starts when the gif has played.
                        playAnim(R.drawable.bottle_reng_anim, 0)
                        accountViewModel.getFreeNum()
                    }
                }
            })
        }.show(supportFragmentManager, "BottleThrowDialog")
    }

    private fun onFishingClick() {
        if (isAnimating || !checkBindState()) return
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            accountViewModel.getFreeNum()
            return
        }
        // Worked cost: price 10 with 1 free pick left gives max(0, 0) × 10 = 0; with none left it
        // gives 1 × 10 = 10.
        val freeCount = freeNum.bottle.fishingBottleFreeLeftCount
        val monthShell = freeNum.amount
        // With free attempts left the cost is zero, otherwise one full price.
        val needShell = max(0, 1 - freeCount) * freeNum.bottle.fishingBottlePrice
        // Picks that are free, and picks for which UserUtils.isCheckedToday holds for this key, go
        // straight to fishBottle without a confirmation.
        if (freeCount > 0 || UserUtils.isCheckedToday("bottle_lao_no_free_tip_date")) {
            fishBottle(monthShell, needShell)
        } else if (monthShell >= needShell) {
            // A paid pick is confirmed first, at most once a day (type 0 is the picking tip).
            BottleTipsDialog.newInstance(monthShell, needShell, BottleTipsDialog.TYPE_THROW).apply {
                setCallback(object : BottleTipsDialog.Callback {
                    override fun onConfirm() {
                        fishBottle(monthShell, needShell)
                    }
                })
            }.show(supportFragmentManager, "BottleTipsDialog")
        } else {
            // With too few shells, fishBottle itself shows the shortage tip.
            fishBottle(monthShell, needShell)
        }
    }

    private fun fishBottle(monthShell: Int, needShell: Int) {
        // Checked here as well, because the confirmation path reaches this method with the same
        // figures.
        if (monthShell < needShell) {
            BottleTipsDialog.newInstance(monthShell, needShell, BottleTipsDialog.TYPE_SHELL_SHORT)
                .show(supportFragmentManager, "BottleTipsDialog")
            return
        }
        // Cleared before the request, so a bottle from an earlier pick cannot be shown when this
        // animation ends.
        fishedBottle = null
        // Message 1 shows the bottle once the gif has played, if the reply is in by then.
        playAnim(R.drawable.bottle_lao_anim, 1)
        // Sends the current filter, which is still null if the extra info has not loaded yet.
        mViewModel.fishingBottle(mViewModel.extInfoData.value)
    }

    private fun onMultiFishingClick() {
        if (isAnimating || !checkBindState()) return
        // On first use, the quantity setup opens instead of a pick.
        if (isFirstMultiLao()) {
            showMultiConfig()
            return
        }
        // Unlike the single pick, there is no balance check here, and the result comes from the
        // fishingMultiData observer rather than the post-animation step.
        playAnim(R.drawable.bottle_lao_anim, 0)
        mViewModel.fishingMultiBottle(mViewModel.extInfoData.value)
    }

    private fun showMultiConfig() {
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            accountViewModel.getFreeNum()
            return
        }
        BottleMultiConfigDialog.newInstance(freeNum.bottle).show(supportFragmentManager, "BottleMultiConfigDialog")
    }

    private fun showFilter() {
        val freeNum = accountViewModel.freeNumLiveData.value
        val extInfo = mViewModel.extInfoData.value
        // Both values are needed; if either is missing, both are reloaded and the user has to tap
        // again.
        if (freeNum == null || extInfo == null) {
            accountViewModel.getFreeNum()
            mViewModel.getExtInfo()
            return
        }
        BottleFilterDialog.newInstance(freeNum.bottle, extInfo, null).apply {
            // 关闭时带回最新筛选，下次捞瓶即按它请求
            setCallback(object : BottleFilterDialog.Callback {
                override fun onFilterChanged(bean: ExtInfoBean) {
                    mViewModel.extInfoData.value = bean
                }
            })
        }.show(supportFragmentManager, "BottleFilterDialog")
    }

    /** 批量捞第一次使用前要先设置数量（BottleMultiConfigDialog 关闭时记下） */
    private fun isFirstMultiLao(): Boolean =
        PreferenceUtil.getBoolean("bottle_first_set_multi_lao${PreferenceUtil.getUserId()}", true)

    private fun playAnim(@DrawableRes gif: Int, what: Int) {
        // Set before the GIF loads, so taps made while it decodes are already ignored.
        isAnimating = true
        binding.ivRengLao.visibility = View.VISIBLE
        // The listener receives the message code and this activity, and it runs the matching
        // follow-up step.
        Glide.with(this).asGif().load(gif)
            .listener(GifLoadListener(what, this))
            .into(binding.ivRengLao)
    }
}
