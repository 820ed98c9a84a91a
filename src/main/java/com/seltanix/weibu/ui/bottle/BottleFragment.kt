/*
 * Drives the bottle tab. Taps on throw, fish and batch fish first check the animation state and
 * WeChat binding, then read the free counts from the shared AccountViewModel. Depending on the
 * counts, a tap shows a confirmation or starts a Glide gif while the BottleViewModel request runs.
 * A fished bottle is kept in mFishedBottle until both the reply and the animation are done, or
 * until onResume when tipAcquired is set. isAnimating is raised in playAnim and blocks new actions
 * until setIsThrowBottleNotifyClickable(false) reports the end.
 */
package com.seltanix.weibu.ui.bottle

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.seltanix.weibu.R
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.common.bean.Bottle
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.BottleFragmentBinding
import com.seltanix.weibu.sociable.home.activity.BottleMsgActivity
import com.seltanix.weibu.sociable.home.dialog.BottleFilterDialog
import com.seltanix.weibu.sociable.home.dialog.BottleMultiConfigDialog
import com.seltanix.weibu.sociable.home.dialog.BottleResultDialog
import com.seltanix.weibu.sociable.home.dialog.BottleTipsDialog
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean
import com.seltanix.weibu.tool.bottle.AccountViewModel
import com.seltanix.weibu.tool.bottle.BottleFishingDialog
import com.seltanix.weibu.tool.bottle.BottleThrowDialog
import com.seltanix.weibu.tool.bottle.BottleViewModel
import com.seltanix.weibu.tool.integral.IntegralRankAty
import com.seltanix.weibu.tool.shell.RechargeShellActivity
import com.seltanix.weibu.utils.UserUtils
import com.seltanix.weibu.web.WebActivity
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import kotlin.math.max

/**
 * 首页"漂流瓶"子页签：扔瓶子、捞瓶子（单个或批量，可筛选）、我的瓶子。
 * 扔、捞各播放一段动画（ivRengLao），动画播完由 [handler] 接着展示捞到的瓶子或播放入海音效；
 * 其余数据变化见 BottleFragmentObservers.kt。
 */
class BottleFragment : BaseFragment<BottleViewModel, BottleFragmentBinding>() {

    /** 免费次数、贝壳余额与微信绑定状态，和首页共用 */
    val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Created on first use with the main looper, so its messages run on the UI thread;
     * onDestroyView clears every queued message.
     */
    val handler by lazy { BottleFragmentHandler(this, Looper.getMainLooper()) }

    /** 瓶子入海的音效，扔瓶动画播完时开始播放 */
    var player: MediaPlayer? = null

    /** 本次捞到的瓶子，空瓶为 null；瓶子弹窗关闭后清空 */
    var mFishedBottle: Bottle? = null

    /** 扔、捞动画播放中：期间不再响应扔、捞 */
    private var isAnimating = false

    /** 捞到瓶子时界面状态已保存、弹窗没能展示，回到前台时再展示 */
    private var tipAcquired = false

    /** 点了捞瓶但免费次数还没返回，返回后接着捞 */
    private var pendingFishing = false

    /** 为 true 时扔、捞前要先绑定微信（见 setUnCheckWeiXin） */
    private var checkWeiXin = true

    /**
     * Read again on each access, so the batch-fishing flag key follows the current user.
     */
    private val userId get() = PreferenceUtil.getUserId()

    override fun initView(savedInstanceState: Bundle?) {
        // Created for each view and released in onDestroyView; it can be null if
        // MediaPlayer.create fails.
        player = MediaPlayer.create(requireContext(), R.raw.bottle_reng)
        binding.ibRen.clickNoRepeat { onThrowClick() }
        binding.tvReng.clickNoRepeat { onThrowClick() }
        binding.ibLao.clickNoRepeat { onFishingClick() }
        binding.tvLao.clickNoRepeat { onFishingClick() }
        binding.ibPlLao.clickNoRepeat { onMultiFishingClick() }
        binding.lavMultiSet.clickNoRepeat { showMultiConfig() }
        binding.tvSaixuan.clickNoRepeat { showFilter() }
        binding.ivSet.clickNoRepeat { showFilter() }
        binding.ibMy.clickNoRepeat { startActivity(Intent(requireContext(), BottleMsgActivity::class.java)) }
        binding.tvMy.clickNoRepeat { startActivity(Intent(requireContext(), BottleMsgActivity::class.java)) }
        binding.ibRecharge.clickNoRepeat {
            startActivity(Intent(requireContext(), RechargeShellActivity::class.java).putExtra("origin", "bottle"))
        }
        binding.tvBindWechat.clickNoRepeat { bindWechat() }
        binding.bgValue.clickNoRepeat { startActivity(Intent(requireContext(), IntegralRankAty::class.java)) }
        binding.ibLiBao.clickNoRepeat {
            // The gift button does nothing until the recharge info has loaded; the web page URL
            // comes from that data.
            val recharge = mViewModel.bottleRechargeLiveData.value ?: return@clickNoRepeat
            startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("url", recharge.webUrl))
        }
        // No ad is delivered for these buttons; only the counts are shown (updateAdSwitch).
    }

    override fun createObserver() {
        observeBottleData(viewLifecycleOwner.lifecycleScope)
        mViewModel.fishingData.observe(viewLifecycleOwner) {
            // An empty pick has no id; message 1 then only hides the animation.
            mFishedBottle = it?.takeIf { bottle -> bottle.id > 0 }
            // Fishing may use a free attempt or shells, so the counts are reloaded.
            accountViewModel.getFreeNum()
            // While the gif is still playing, the dialog waits for the end of the animation;
            // otherwise the gif has already finished and the bottle is shown here.
            if (!isAnimating) showLookBottleDialog()
        }
        mViewModel.fishingMultiData.observe(viewLifecycleOwner) {
            accountViewModel.getFreeNum()
            // Batch results go straight to a summary dialog with the caught, empty and paid
            // counts; no single bottle is stored.
            BottleResultDialog.newInstance(it.fishingBottleNum, it.emptyBottleNum, it.actualPayment)
                .show(childFragmentManager, "BottleResultDialog")
        }
        mViewModel.isUsedData.observe(viewLifecycleOwner) { used ->
            // Users who fished before need no WeChat binding; others are checked.
            if (used) setUnCheckWeiXin() else accountViewModel.checkAccountIsBindWx()
        }
        mViewModel.bottleRechargeLiveData.observe(viewLifecycleOwner) {
            binding.ibLiBao.visibility = if (it.isShow) View.VISIBLE else View.GONE
            if (it.isShow) Glide.with(this).load(it.imageUrl).into(binding.ibLiBao)
        }
        // The same-city filter may have changed, so the remaining-count row is computed again.
        mViewModel.extInfoData.observe(viewLifecycleOwner) { updateDailyLimit() }
    }

    override fun initData() {
        accountViewModel.getFreeNum()
        mViewModel.getExtInfo()
    }

    override fun lazyLoadData() {
    }

    override fun onResume() {
        super.onResume()
        // 充值等页面返回后刷新余额与免费次数
        accountViewModel.getFreeNum()
        // Skipped while an animation plays, so the dialog does not appear over it.
        if (tipAcquired && !isAnimating) showLookBottleDialog()
    }

    override fun onDestroyView() {
        // Dropping queued handler messages keeps animation-end work from touching a destroyed
        // view; isAnimating is reset so a recreated view accepts taps again.
        handler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
        isAnimating = false
        super.onDestroyView()
    }

    /** 动画是否可以开始：页面可见、没有动画在播、并且有一次等待免费次数的捞瓶 */
    fun canPlayAnim(): Boolean = pendingFishing && isResumed && !isHidden && !isAnimating

    /** 免费次数已返回，按当前次数与余额接着完成等待中的捞瓶 */
    fun queryCurr() {
        // Cleared before the retry, so onFishingClick sets it again only if the counts are still
        // missing.
        pendingFishing = false
        onFishingClick()
    }

    /** 看视频扔/捞：剩余次数 */
    fun updateAdSwitch() {
        // Does nothing until the counts have loaded; a count of zero disables the matching button.
        val bottle = accountViewModel.freeNumLiveData.value?.bottle ?: return
        binding.tvAdLao.text = "看视频捞瓶(${bottle.fishingAdCount})"
        binding.tvAdRen.text = "看视频扔瓶(${bottle.throwAdCount})"
        binding.ibAdLao.isEnabled = bottle.fishingAdCount > 0
        binding.ibAdRen.isEnabled = bottle.throwAdCount > 0
    }

    /** 扔、捞按钮下的免费次数或价格，贝壳余额，批量捞的入口 */
    fun updateBottleUiState() {
        // Returns early until the free counts have loaded.
        val freeNum = accountViewModel.freeNumLiveData.value ?: return
        val bottle = freeNum.bottle
        binding.tvValue.text = freeNum.amount.toString()
        // For example, 3 free picks left reads 免费捞3次; at 0 the label shows the per-pick shell
        // price instead.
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
        // The app config flag controls batch fishing. When it is on, the settings icon and the new
        // marker take turns, depending on whether the first batch setup has been done.
        val multi = appViewModel.appConfig.value?.isBatchFishingBottleSwitch == true
        binding.ibPlLao.visibility = if (multi) View.VISIBLE else View.GONE
        binding.lavMultiSet.visibility = if (multi && !isFirstMultiLao()) View.VISIBLE else View.GONE
        binding.ivNewMultiLao.visibility = if (multi && isFirstMultiLao()) View.VISIBLE else View.GONE
    }

    /** 只捞同城瓶时，今天还能捞的同城瓶数 */
    fun updateDailyLimit() {
        val bottle = accountViewModel.freeNumLiveData.value?.bottle ?: return
        // The row is visible only when the filter's same_city equals 1, but its text is set either
        // way.
        val sameCity = mViewModel.extInfoData.value?.same_city == 1
        binding.flFilterCost.visibility = if (sameCity) View.VISIBLE else View.GONE
        binding.tvFilterCost.text = "今日同城瓶剩余${bottle.remainingSameCityBottleCount}个"
    }

    /** 不需要（或已完成）微信绑定：收起绑定提示，扔、捞不再检查 */
    fun setUnCheckWeiXin() {
        checkWeiXin = false
        binding.layoutBindWechat.visibility = View.GONE
    }

    /** 扔、捞动画开始时为 true，动画播完（handler 消息 0、1）时为 false */
    fun setIsThrowBottleNotifyClickable(animating: Boolean) {
        isAnimating = animating
    }

    fun updateTipAcquired(acquired: Boolean) {
        tipAcquired = acquired
    }

    /** 展示捞到的瓶子；空瓶或免费次数未知时不展示 */
    fun showLookBottleDialog() {
        // An empty pick leaves mFishedBottle null, so nothing is shown; clearing tipAcquired stops
        // onResume from showing the bottle a second time.
        val bottle = mFishedBottle ?: return
        val freeNum = accountViewModel.freeNumLiveData.value ?: return
        updateTipAcquired(false)
        BottleFishingDialog.newInstance(bottle, freeNum).apply {
            setCallback(object : BottleFishingDialog.Callback {
                override fun onConfirm() {
                }

                override fun onDismiss() {
                    // Clearing the bottle on dismiss keeps a bottle that was already seen from
                    // being shown again.
                    mFishedBottle = null
                }
            })
        }.show(childFragmentManager, "BottleFishingDialog")
    }

    /** 绑定提示显示时先去绑定微信，返回 false */
    private fun checkBindState(): Boolean {
        // Blocks only when checking is on and the bind prompt is visible; the binding flow starts
        // and the tap is dropped, so the user has to tap again afterwards.
        if (checkWeiXin && binding.layoutBindWechat.visibility == View.VISIBLE) {
            bindWechat()
            return false
        }
        return true
    }

    private fun bindWechat() {
        if (!Utils.isWeixinAvilible(requireContext())) {
            ToastUtil.toastLongMessage("您的手机上未安装微信哦！")
            return
        }
        UserUtils.bindWechat(requireActivity()) {
            // The result of the WeChat authorisation is passed to the account view model, which
            // does the binding.
            accountViewModel.bindWechat(it)
        }
    }

    private fun onThrowClick() {
        // Ignored during an animation or while binding is required.
        if (isAnimating || !checkBindState()) return
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            // The throw dialog cannot open without counts, so they are requested and the user has
            // to tap again; fishing instead retries on its own.
            accountViewModel.getFreeNum()
            return
        }
        BottleThrowDialog.newInstance(freeNum).apply {
            setCallback(object : BottleThrowDialog.Callback {
                override fun onThrow(isSuccess: Boolean, bottleType: Int) {
                    if (isSuccess) {
                        // Message 0 hides the animation; the sound starts when the gif has played.
                        playAnim(R.drawable.bottle_reng_anim, 0)
                        // The throw may have used a free attempt or shells, so the counts are
                        // reloaded.
                        accountViewModel.getFreeNum()
                    }
                }
            })
        }.show(childFragmentManager, "BottleThrowDialog")
    }

    private fun onFishingClick() {
        if (isAnimating || !checkBindState()) return
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            // Marks a pick that is waiting for counts; queryCurr resumes it once they arrive.
            pendingFishing = true
            accountViewModel.getFreeNum()
            return
        }
        val freeCount = freeNum.bottle.fishingBottleFreeLeftCount
        val monthShell = freeNum.amount
        // With free attempts left the cost is zero, otherwise one full price.
        val needShell = max(0, 1 - freeCount) * freeNum.bottle.fishingBottlePrice
        // No confirmation is asked when the pick is free, or when UserUtils.isCheckedToday reports
        // the no-free tip key as checked today.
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
            }.show(childFragmentManager, "BottleTipsDialog")
        } else {
            // Too few shells: fishBottle shows the shortage tip instead of fishing.
            fishBottle(monthShell, needShell)
        }
    }

    private fun fishBottle(monthShell: Int, needShell: Int) {
        // The balance is checked here too, because the confirm path calls this method directly.
        if (monthShell < needShell) {
            BottleTipsDialog.newInstance(monthShell, needShell, BottleTipsDialog.TYPE_SHELL_SHORT)
                .show(childFragmentManager, "BottleTipsDialog")
            return
        }
        // Clears any earlier bottle, so the end of this animation cannot show a stale one before
        // the new reply arrives.
        mFishedBottle = null
        // Message 1 shows the bottle once the gif has played, if the reply is in by then.
        playAnim(R.drawable.bottle_lao_anim, 1)
        // The request carries the current filter, which is null if it has not loaded yet.
        mViewModel.fishingBottle(mViewModel.extInfoData.value)
    }

    private fun onMultiFishingClick() {
        if (isAnimating || !checkBindState()) return
        // The first use opens the count setup instead of fishing.
        if (isFirstMultiLao()) {
            showMultiConfig()
            return
        }
        // Message 0 only hides the animation, and the results arrive through fishingMultiData.
        playAnim(R.drawable.bottle_lao_anim, 0)
        mViewModel.fishingMultiBottle(mViewModel.extInfoData.value)
    }

    private fun showMultiConfig() {
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            accountViewModel.getFreeNum()
            return
        }
        BottleMultiConfigDialog.newInstance(freeNum.bottle).show(childFragmentManager, "BottleMultiConfigDialog")
    }

    private fun showFilter() {
        val freeNum = accountViewModel.freeNumLiveData.value
        val extInfo = mViewModel.extInfoData.value
        // If either value is missing, both are requested and the tap is dropped.
        if (freeNum == null || extInfo == null) {
            accountViewModel.getFreeNum()
            mViewModel.getExtInfo()
            return
        }
        BottleFilterDialog.newInstance(freeNum.bottle, extInfo, null).apply {
            // 关闭时带回最新筛选，下次捞瓶即按它请求
            setCallback(object : BottleFilterDialog.Callback {
                override fun onFilterChanged(bean: ExtInfoBean) {
                    // Setting extInfoData also triggers updateDailyLimit through its observer.
                    mViewModel.extInfoData.value = bean
                }
            })
        }.show(childFragmentManager, "BottleFilterDialog")
    }

    /** 批量捞第一次使用前要先设置数量（BottleMultiConfigDialog 关闭时记下） */
    private fun isFirstMultiLao(): Boolean = PreferenceUtil.getBoolean("bottle_first_set_multi_lao$userId", true)

    private fun playAnim(@DrawableRes gif: Int, what: Int) {
        // Blocks further throw and fish taps until the end of the animation is reported back.
        setIsThrowBottleNotifyClickable(true)
        binding.ivRengLao.visibility = View.VISIBLE
        // what is passed to the gif listener; according to the callers, 0 ends by only hiding the
        // animation, while 1 also shows the fished bottle.
        Glide.with(this).asGif().load(gif)
            .listener(BottleFragmentSetGifListener(what, this))
            .into(binding.ivRengLao)
    }
}
