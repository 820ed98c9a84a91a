/*
 * Runs the matching screen. After a random wait it asks the view model to start a match. With the
 * returned request ID it polls for a result every 5 seconds until a match, an error, a cancel or
 * the 60-second limit ends it. Four LiveData observers handle the replies: each stops polling,
 * then either plays a zoom animation and opens a chat with the matched user, or posts a match-fail
 * event and closes. Looping music and SVGA animations run for the screen's lifetime and are
 * released in onDestroy. The companion decides whether a tips dialog must be confirmed before the
 * screen opens.
 */
package com.seltanix.weibu.tool.community

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.ActivityMatchBinding
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import com.seltanix.weibu.tool.dialog.SoulMatchTipsDialog
import com.seltanix.weibu.tool.msg.ToolChatActivity
import com.seltanix.weibu.tool.shell.RechargeShellActivity
import com.seltanix.weibu.utils.UserUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.BaseEvent
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.util.SVGAUtils
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.HashMap
import java.util.Random

class MatchActivity : BaseActivity<MatchViewModel, ActivityMatchBinding>() {
    private var mediaPlayer: MediaPlayer? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Holds the currently shown common dialog so dismissCommonDialog can close it and null it out.
     */
    private var dialog: Dialog? = null
    /**
     * The running poll coroutine; every result, error and teardown path cancels it and sets it to
     * null.
     */
    private var pollJob: Job? = null

    /** 开始匹配后保存的请求ID，用于退出/超时时调用取消接口 */
    private var requestId: String? = null

    /** 是否已请求取消，用于双击结束匹配 */
    private var cancelling = false

    /** 取消后的超时回调，2 秒内未收到取消接口返回则直接关闭界面 */
    private val timeoutRunnable = Runnable {
        if (!isFinishing && !isDestroyed) {
            // Acts only if the cancel is still pending; if the cancel reply already ran
            // onMatchFailed, the flag is false and nothing happens.
            if (cancelling) {
                onMatchFailed()
            }
        }
    }

    /**
     * Shared exit for a failed or cancelled match: clears the cancel flag and the pending timeout,
     * stops polling, empties the request ID, posts EVENT_MATCH_FAIL and finishes the screen.
     */
    fun onMatchFailed() {
        cancelling = false
        binding.root.removeCallbacks(timeoutRunnable)
        pollJob?.cancel()
        pollJob = null
        requestId = ""
        EventBus.getDefault().post(BaseEvent("EVENT_MATCH_FAIL"))
        if (!isFinishing)
            finish()
    }

    /** 封装 Intent 创建、Bundle 设置和 Activity 启动 */
    private fun startActivityWithExtras(
        targetActivity: Class<*>,
        bundle: Bundle = Bundle(),
    ) {
        val intent = Intent(this, targetActivity)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.startMatchLiveData.observe(this) {
            if (isFinishing || it == null) return@observe
            // A non-empty ID starts polling. An empty one means no match session: the screen waits
            // 10 seconds, shows a "no user" toast and fails.
            if (it.requestId.isNotEmpty()) {
                requestId = it.requestId
                startMatchPolling(it.requestId)
            } else {
                binding.svgaCenter.postDelayed({
                    if (isFinishing || isDestroyed) return@postDelayed
                    ToastUtil.toastShortMessage("没有匹配到用户。")
                    onMatchFailed()
                }, 10000)
            }
        }
        mViewModel.matchResultLiveData.observe(this) {
            // Polling stops before the null check, so even a null result ends it.
            pollJob?.cancel()
            pollJob = null
            if (it == null || isFinishing) return@observe
            val matchedAvatar = it.avatar
            if (!matchedAvatar.isNullOrBlank()) {
                GlideUtils.loadCircle(matchedAvatar, binding.ivAvatar)
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.icon_user_default_head)
            }
            binding.tvNickname.text = getDisplayName(it)
            binding.tvStatus.text = "匹配成功"
            getAppViewModel().loadUser()
            playMatchSuccessAnimation(it)
        }
        // Only true closes the screen. A false reply leaves any pending timeout to close it 2
        // seconds after the cancel.
        mViewModel.cancelMatchLiveData.observe(this) {
            if (it) {
                onMatchFailed()
            }
        }
        mViewModel.matchErrorLiveData.observe(this) {
            pollJob?.cancel()
            pollJob = null
            // Code 102 shows a recharge prompt and leaves the screen open with polling stopped.
            // Code 103 posts the fail event and finishes. Any other code shows its message and
            // finishes without posting the event.
            when (it.errorCode) {
                102 -> {
                    dismissCommonDialog()
                    dialog =
                        DialogUtil.dialogCommonTips(
                            this,
                            "当前用户贝壳余额不足，请先充值！",
                            "余额不足",
                            "立即充值",
                            "取消",
                            { _ ->
                                if (isFinishing || isDestroyed) return@dialogCommonTips
                                dismissCommonDialog()
                                IntentUtil.gotoActivity(this, RechargeShellActivity::class.java)
                            }
                        )
                }

                103 -> {
                    EventBus.getDefault().post(BaseEvent("EVENT_MATCH_FAIL"))
                    finish()
                }

                else -> {
                    ToastUtil.toastShortMessage(it.msg)
                    // Emptying the ID makes a later back press fall through to the default
                    // behaviour instead of sending a cancel.
                    requestId = ""
                    finish()
                }
            }
        }
    }

    override fun initData() {
        getAppViewModel().user.value?.let {
            val avatar = it.avatar
            if (!avatar.isNullOrBlank()) {
                GlideUtils.loadCircle(avatar, binding.ivAvatar)
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.icon_user_default_head)
            }
            binding.tvNickname.text = getDisplayName(it)
            binding.tvStatus.text = "正在匹配中..."
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        // clickNoRepeat routes the cancel button through the same double-press logic as the system
        // back key.
        binding.tvCancel.clickNoRepeat {
            onBackPressed()
        }
        SVGAUtils.playSVGAFile(binding.svgaCenter, "match_center")
        SVGAUtils.playSVGAFile(binding.svgaAvatar, "match_avatar")
        playMatchMusic()
        // nextInt(4) yields 0 to 3, so the start request is delayed by 2000 to 5000 ms; for
        // example, i = 3 gives 5000 ms.
        val i = Random().nextInt(4)
        binding.svgaCenter.postDelayed({
            mViewModel.startMatch()
        }, ((i + 2) * 1000).toLong())
    }

    fun dismissCommonDialog() {
        try {
            dialog?.dismiss()
        } catch (_: Exception) {
        }
        dialog = null
    }

    /**
     * Uses the trimmed nickname, or the trimmed username when the nickname is null or only spaces;
     * a nickname of "  " with username "x" gives "x".
     */
    fun getDisplayName(u: UserInfoBean): String {
        return u.nickname?.trim().orEmpty().ifEmpty { u.username?.trim().orEmpty() }
    }

    /**
     * The loop keeps playing until onStop pauses it; onResume restarts it and onDestroy releases
     * it.
     */
    fun playMatchMusic() {
        mediaPlayer = MediaPlayer.create(this, R.raw.match)
        try {
            mediaPlayer!!.prepare()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer!!.start()
        mediaPlayer!!.isLooping = true
    }

    override fun onBackPressed() {
        // 开始匹配接口有返回数据后再退出（双击结束匹配）：2 秒内再点可强制结束
        if (!requestId.isNullOrEmpty()) {
            if (cancelling) {
                onMatchFailed()
                return
            }
            cancelling = true
            mViewModel.cancelMatch(requestId!!)
            // Removing the callback before posting keeps only one timeout pending.
            binding.root.removeCallbacks(timeoutRunnable)
            binding.root.postDelayed(timeoutRunnable, CANCEL_DELAY_MS)
            return
        }
        super.onBackPressed()
    }

    /**
     * The timeout is removed first so it cannot fire into a screen that is being torn down.
     */
    override fun onDestroy() {
        binding.root.removeCallbacks(timeoutRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
        pollJob?.cancel()
        pollJob = null
        animatorSet?.cancel()
        animatorSet = null
        dismissCommonDialog()
        binding.svgaCenter.stopAnimation()
        binding.svgaCenter.clear()
        binding.svgaAvatar.stopAnimation()
        binding.svgaAvatar.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer?.start()
    }

    override fun onStop() {
        mediaPlayer?.pause()
        super.onStop()
    }

    fun playMatchSuccessAnimation(u: UserInfoBean) {
        // The user ID and chat name are captured now so the animation listener uses the matched
        // user even after it finishes.
        val userId = u.user_id ?: ""
        val chatName = getDisplayName(u).ifBlank { u.username ?: "" }
        binding.tvTipMsg.text = "恭喜！配对成功~"
        // The avatar scales from 1x to 6x on both axes together, linearly, over 600 ms.
        val scaleX = ObjectAnimator.ofFloat(binding.ivAvatar, "scaleX", 1.0f, 6.0f)
        val scaleY = ObjectAnimator.ofFloat(binding.ivAvatar, "scaleY", 1.0f, 6.0f)
        animatorSet = AnimatorSet()
        animatorSet?.duration = 600L
        animatorSet?.interpolator = LinearInterpolator()
        animatorSet?.let {
            it.play(scaleX).with(scaleY)
        }
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {  //监听动画开始
            }

            override fun onAnimationRepeat(animation: Animator) {  //监听动画重复播放
            }

            override fun onAnimationEnd(animation: Animator) {  //监听动画结束
                // Stops the chat from opening once the screen is already finishing or destroyed,
                // for example when onDestroy cancels the animation.
                if (isFinishing || isDestroyed) return
                val chatInfo = ChatInfo()
                // Builds a type-1 chat addressed to the matched user's ID and passes it as a Gson
                // JSON string, together with a match-success flag.
                chatInfo.type = 1
                chatInfo.groupType = ""
                chatInfo.id = userId
                chatInfo.chatName = chatName
                val extras = Bundle()
                val gson = Gson()
                extras.putString("chatInfo", gson.toJson(chatInfo))
                extras.putBoolean("isMatchSuccess", true)  //设置匹配成功的标识
                startActivityWithExtras(ToolChatActivity::class.java, extras)
                overridePendingTransition(
                    R.anim.anim_center_in,
                    R.anim.anim_center_out
                )
                // Finishing here means going back from the chat does not return to this screen.
                finish()
            }

            override fun onAnimationCancel(p0: Animator) {  //监听动画取消
            }
        })
        animatorSet?.start()
        // Sends an analytics event. Sex 1 maps to one label and every other value to the other;
        // missing IDs become empty strings.
        getAppViewModel().user.value?.let {
            val d: MutableMap<String, Any> = HashMap()
            d["userId"] = it.user_id ?: ""
            d["userSex"] = if (it.sex == 1) "男" else "女"
            d["matchUserId"] = userId
            d["matchUserName"] = chatName
            MobclickAgent.onEventObject(this, "Heart_match_is_successful", d)
        }
    }

    /**
     * 轮询 matchResult：每 5 秒一次，共 11 次（5,10,...55 秒），再 5 秒（60 秒）后调用 cancelMatch，在 Activity 生命周期内执行。
     */
    fun startMatchPolling(requestId: String) {
        // Any earlier loop is cancelled so only one poll loop runs per request.
        pollJob?.cancel()
        // lifecycleScope cancels the loop automatically when the activity is destroyed.
        pollJob = lifecycleScope.launch {
            repeat(MAX_POLL_COUNT) { index ->
                delay(POLL_INTERVAL_MS)
                if (!isActive) return@launch
                LogD("轮询 matchResult：已过 ${(index + 1) * 5} 秒")
                mViewModel.matchResult(requestId)
            }
            // After 11 polls at 5 to 55 seconds, one more wait reaches 60 seconds. The cancel sent
            // then closes the screen through cancelMatchLiveData when it replies true.
            delay(POLL_INTERVAL_MS)
            if (!isActive) return@launch
            LogD("60 秒结束，调用 cancelMatch")
            mViewModel.cancelMatch(requestId)
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 5000L
        /**
         * Together with POLL_INTERVAL_MS this sets the 60-second limit: 11 polls of 5000 ms, plus
         * one final 5000 ms wait.
         */
        const val MAX_POLL_COUNT = 11

        /** 取消匹配后最多等待 2 秒，超时则关闭页面 */
        const val CANCEL_DELAY_MS = 2000L

        /**
         * 检查并启动匹配页面
         */
        fun checkAndStartMatch(activity: FragmentActivity, freeNumBean: FreeNumBean?) {
            // Returns without opening anything if no user is loaded or no free-count data is
            // given.
            val value = getAppViewModel().user.value ?: return
            if (freeNumBean == null) return
            //是否不再提示
            val neverTip: Boolean = UserUtils.isCheckedToday("soul_match_tip")
                    && freeNumBean.amount >= freeNumBean.heartBeatPrice
            // The dialog is skipped for sex 2, when free heart-beat uses remain, or when neverTip
            // holds.
            val isSkip = value.sex == 2
                    || freeNumBean.heartBeatNumber > 0
                    || neverTip

            if (!isSkip) {
                // 弹窗提示，确认后进入匹配
                val dialog = SoulMatchTipsDialog.newInstance(
                    freeNumBean.amount,
                    freeNumBean.heartBeatPrice,
                )
                // The match screen opens only after the dialog's callback fires; dismissing
                // without it opens nothing.
                dialog.setCallback {
                    activity.startActivity(Intent(activity, MatchActivity::class.java))
                }
                dialog.show(activity.supportFragmentManager, "BottleTipsDialog")
            } else {
                // 直接进入匹配
                activity.startActivity(Intent(activity, MatchActivity::class.java))
            }
        }
    }
}
