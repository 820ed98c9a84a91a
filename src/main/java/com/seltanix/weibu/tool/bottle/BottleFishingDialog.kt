/*
 * Shows a fetched bottle in a full-screen dialog, with the thrower's profile, the bottle's text or
 * voice content, and a reply button that can use a king item. newInstance puts the Bottle in the
 * arguments as a Serializable and the FreeNumBean as Gson JSON. onCreateView inflates the binding
 * and calls initView, which registers the BottleViewModel observers, parses freeNum, fills the
 * views and wires the clicks. Playback and replies go through the view model, and replyMode is the
 * shared state that the king toggle sets and replyBottle receives. When replyData emits, the
 * dialog opens ToolChatActivity with a ChatInfo built from the bottle and then dismisses itself.
 */
package com.seltanix.weibu.tool.bottle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.google.gson.Gson
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.Bottle
import com.seltanix.weibu.common.bean.BottleType
import com.seltanix.weibu.common.bean.VoiceStatus
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.databinding.BottleFindDialogBinding
import com.seltanix.weibu.sociable.home.dialog.BottleTipsDialog
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import com.seltanix.weibu.tool.msg.ToolChatActivity
import com.seltanix.weibu.utils.UserUtils
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.util.SVGAUtils

/**
 * Create it through newInstance, because bottle and freeNum are read from the arguments set there.
 * Call setCallback before showing it if the caller needs the close and dismiss events.
 */
class BottleFishingDialog : DialogFragment() {

    /**
     * Assigned in onCreateView. Every use dereferences it with !!, so the helpers below assume the
     * view has been inflated.
     */
    private var binding: BottleFindDialogBinding? = null

    /**
     * Parsed from the "freeNum" argument in initView. If it, its bottle or its king config is
     * null, initView fills no views and sets no click listeners.
     */
    private var freeNum: FreeNumBean? = null

    /**
     * Set through setReplyMode. onReplyClick reads it to decide whether the king item must be
     * checked, and passes it unchanged to replyBottle.
     */
    private var replyMode = 0 // 0 普通回复，43 王者留言

    private var callback: Callback? = null

    /**
     * onConfirm comes only from the close button, just before dismiss. onDismiss comes from
     * onDismiss whenever the dialog closes, including a touch outside.
     */
    interface Callback {
        fun onConfirm()

        fun onDismiss()
    }

    private val viewModel by viewModels<BottleViewModel>()

    /**
     * The non-null cast throws on first access if the "bottle" argument is missing.
     */
    private val bottle by lazy {
        arguments?.getSerializable("bottle") as Bottle
    }

    /**
     * newInstance never puts "ext_info", so this is null unless the arguments come from somewhere
     * else. In that case chatInfo.isTc is left untouched.
     */
    private val extInfo by lazy {
        arguments?.getSerializable("ext_info") as ExtInfoBean?
    }

    /**
     * Runs inside onCreateView, before the view is attached. Observers are registered first so
     * that any value the view model emits is delivered once the fragment starts.
     */
    private fun initView() {
        createObserver()
        val json = requireArguments().getString("freeNum")
        json?.let {
            freeNum = Gson().fromJson(it, FreeNumBean::class.java)
        }
        // All view filling and click wiring sits inside these three null checks, so a partial
        // FreeNumBean leaves the dialog blank and its buttons inactive.
        freeNum?.let { free ->
            free.bottle?.let { bottleBean ->
                val king = bottleBean.itemConfig?.king
                king?.let { king ->
                    val kingCount = bottleBean.kingItemNumber
                    val amount = free.amount
                    // The king button appears only if the king config is open. The count badge
                    // also needs kingCount > 0, so a count of 0 hides it while still showing the
                    // button.
                    binding!!.vKing.visibility = if (king.isOpen) View.VISIBLE else View.GONE
                    binding!!.tvKingCount.text = kingCount.toString()
                    binding!!.tvKingCount.visibility =
                        if (king.isOpen && kingCount > 0) View.VISIBLE else View.GONE
                    GlideUtils.loadImage(binding!!.avatar, bottle.throwUser!!.avatar)
                    binding!!.nickname.text = bottle.throwUser!!.nickname
                    binding!!.genderBg.setBackgroundResource(
                        if (bottle.throwUser!!.sex == "1") R.drawable.bottle_gender_male_bg
                        else R.drawable.bottle_gender_female_bg
                    )
                    binding!!.genderIc.setImageResource(
                        if (bottle.throwUser!!.sex == "1") R.drawable.bottle_gender_male_ic
                        else R.drawable.bottle_gender_female_ic
                    )
                    binding!!.age.text = bottle.throwUser!!.age.toString()
                    // Sets the default title, background and button for the bottle's itemType
                    // before the type-specific SVGA is started.
                    setReplyMode(0)
                    if (bottle.itemType == BottleType.STAR) {
                        binding!!.svga.visibility = View.VISIBLE
                        SVGAUtils.playSVGAFile(binding!!.svga, "bottle_star")
                        // Posting delays the animation until after layout, so root.width and
                        // danmu.width are measured. Read before layout, the width would be 0 and
                        // the danmu would start at translation 0 instead of off the right edge.
                        binding!!.root.post {
                            startDanmuAnimation()
                        }
                    } else if (bottle.itemType == BottleType.VOICE) {
                        binding!!.svga.visibility = View.VISIBLE
                        SVGAUtils.playSVGAFile(binding!!.svga, "bottle_voice")
                    }
                    // A type of 1 shows the voice controls. Any other value shows the text group
                    // filled with bottle.content.
                    if (bottle.type == 1) {
                        binding!!.groupVoice.visibility = View.VISIBLE
                        binding!!.groupText.visibility = View.GONE
                    } else {
                        binding!!.groupVoice.visibility = View.GONE
                        binding!!.groupText.visibility = View.VISIBLE
                        binding!!.msg.text = bottle.content
                    }
                    binding!!.vClose.clickNoRepeat {
                        onCloseClick(it)
                    }
                    binding!!.vKing.clickNoRepeat {
                        onKingClick(it)
                    }
                    binding!!.vPlay.clickNoRepeat {
                        onPlayClick(it)
                    }
                    binding!!.vReply.clickNoRepeat {
                        // kingCount and amount are the values captured when the view was built.
                        // They are passed into onReplyClick on every tap.
                        onReplyClick(kingCount, amount, king, it)
                    }
                }
            }
        }
    }

    private fun onPlayClick(view: View) {
        // Only asks the view model to toggle. The UI reacts later through the voiceStatus
        // observer.
        viewModel.togglePlay(bottle.voice?.url)
    }

    private fun createObserver() {
        // Replaces the message text with each value the view model publishes, overwriting
        // bottle.content.
        viewModel.randomTextData.observe(this) {
            setMsgText(it)
        }

        viewModel.voiceDuration.observe(this) {
            setRecordTime(it)
        }

        viewModel.voiceStatus.observe(this) {
            onVoiceStatusChanged(it)
        }

        viewModel.replyData.observe(this) {
            onReplyReceived(it)
        }
    }

    /**
     * Only PLAYING activates the play button. The animation runs for RECORDING and PLAYING and is
     * cancelled for NONE and FINISHED, while null changes nothing.
     */
    private fun onVoiceStatusChanged(status: VoiceStatus?) {
        when (status) {
            VoiceStatus.NONE -> {
                binding!!.vPlay.isActivated = false
                binding!!.lavVoice.cancelAnimation()
            }
            VoiceStatus.RECORDING -> {
                binding!!.vPlay.isActivated = false
                binding!!.lavVoice.playAnimation()
            }
            VoiceStatus.FINISHED -> {
                binding!!.vPlay.isActivated = false
                binding!!.lavVoice.cancelAnimation()
            }
            VoiceStatus.PLAYING -> {
                // 播放中
                binding!!.vPlay.isActivated = true
                binding!!.lavVoice.playAnimation()
            }
            else -> {

            }
        }
    }

    /**
     * Because onConfirm fires before dismiss, callers receive onConfirm and then onDismiss.
     */
    private fun onCloseClick(view: View) {
        callback?.onConfirm()
        dismiss()
    }

    private fun onKingClick(view: View) {
        // Flips between 0 and 43, re-skinning the dialog on each tap.
        setReplyMode(if (replyMode == 43) 0 else 43)
    }

    private fun setMsgText(msg: String?) {
        binding!!.msg.text = msg
    }

    private fun setRecordTime(duration: Long?) {
        // Shows the duration with an "s" suffix, so 12 becomes "12s".
        binding!!.recordTime.text = "${duration}s"
    }

    /**
     * An ordinary reply, or a king reply with kingCount > 0, goes straight to replyBottle. A king
     * reply without a king item is blocked by a type-2 tips dialog when amount is below the price.
     * For example, amount 5 with price 10 shows the tips dialog and sends nothing.
     * kingItem.price!! throws if the price is null.
     */
    private fun onReplyClick(
        kingCount: Int,
        amount: Int,
        kingItem: FreeNumBean.BottlePropBean,
        view: View
    ) {
        if (replyMode == 43 && kingCount <= 0) {
            if (amount < kingItem.price!!) {
                BottleTipsDialog.newInstance(amount, kingItem.price!!, 2)
                    .show(parentFragmentManager, "BottleTipsDialog")
                return
            }
            // If the "bottle_reply_with_king" check fails, a type-3 tips dialog is shown and the
            // reply is sent only from its callback. If the check passes, the reply is sent
            // directly below.
            if (!UserUtils.isCheckedToday("bottle_reply_with_king")) {
                BottleTipsDialog.newInstance(
                    amount,
                    kingItem.price!!,
                    3,
                    43
                ).also {
                    it.setCallback {
                        sendReply()
                    }
                }.show(parentFragmentManager, "BottleTipsDialog")
                return
            }
        }
        // The conversation id is "c2c_" followed by the user id, so a userID of 123 gives
        // "c2c_123".
        viewModel.replyBottle(bottle.id, "c2c_${bottle.userID}", replyMode)
    }

    /**
     * Runs on every replyData emission, and the Boolean value itself is not read. It copies the
     * thrower's profile into ChatInfo before opening the chat.
     */
    private fun onReplyReceived(id: Boolean?) {
        val chatInfo = ChatInfo()
        chatInfo.id = "${bottle.userID}"
        chatInfo.content = bottle.content
        chatInfo.chatName = bottle.throwUser!!.nickname
        chatInfo.avatar = bottle.throwUser!!.avatar
        chatInfo.sex = bottle.throwUser!!.sex
        chatInfo.age = bottle.throwUser!!.age
        chatInfo.star = bottle.throwUser!!.star
        extInfo?.let {
            chatInfo.isTc = it.same_city
        }
        PreferenceUtil.commitBoolean("isZxKf", false)
        val intent = Intent(requireContext(), ToolChatActivity::class.java)
        // ChatInfo travels as Gson JSON and the Bottle as a Serializable extra.
        intent.putExtra("chatInfo", Gson().toJson(chatInfo))
        intent.putExtra("bottle", bottle)
        intent.putExtra("isJiaoYou", true)
        startActivity(intent)
        // Dismissing after startActivity also triggers callback.onDismiss through onDismiss.
        dismiss()
    }

    private fun sendReply() {
        // Reads replyMode when the tips dialog confirms, not when that dialog was opened.
        viewModel.replyBottle(bottle.id, "c2c_${bottle.userID}", replyMode)
    }

    private fun startDanmuAnimation() {
        val danmu = binding!!.danmu

        startComplexAnimation(danmu)
    }

    /**
     * Slides the view from the root's right edge to 0 over 2 s, holds it, then moves it to minus
     * the root width over 2 s, and finally hides it. With a root width of 1080, translationX goes
     * 1080 → 0, pauses, then 0 → -1080, taking 6 s in total.
     */
    fun startComplexAnimation(danmu: View) {
        danmu.visibility = View.VISIBLE

        // 创建动画
        val startX = binding!!.root.width.toFloat()
        val itemWidth = danmu.width.toFloat()

        // 动画1：从右侧移动到可见区域
        val slideIn = ObjectAnimator.ofFloat(danmu, "translationX", startX, 0f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
        }

        // 动画2：停留效果
        val delay = ObjectAnimator.ofFloat(danmu, "translationX", 0f, 0f).apply {
            duration = 2000
        }

        // 动画3：从可见区域移动到左侧消失
        val endX = -startX
        val slideOut = ObjectAnimator.ofFloat(danmu, "translationX", 0f, endX).apply {
            duration = 2000
            interpolator = LinearInterpolator()
        }

        // 组合动画
        val animatorSet = AnimatorSet().apply {
            playSequentially(slideIn, slideOut)
            // In playSequentially, this startDelay creates the 2 s pause between slideIn and
            // slideOut.
            slideOut.startDelay = 2000
        }

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                danmu.visibility = View.GONE
            }
        })

        animatorSet.start()
    }

    /**
     * Moves the item at constant speed from the root width to minus its own width over 5 s, then
     * removes it from the root, so the item must be a direct child of the root. With a root width
     * of 1080 and an item width of 300, it travels from 1080 to -300.
     */
    fun startSlideAnimation(item: View) {
        item.visibility = View.VISIBLE

        // 根布局宽度
        val screenWidth = binding!!.root.width.toFloat()
        val itemWidth = item.width.toFloat()
        val startX = screenWidth
        val endX = -itemWidth // 从右侧屏幕外开始，到左侧屏幕外结束

        // 创建水平平移动画
        val slideAnimator = ObjectAnimator.ofFloat(item, "translationX", startX, endX).apply {
            duration = 5000 // 5秒完成穿越
            interpolator = LinearInterpolator() // 匀速移动
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding!!.root.removeView(item)
                }
            })
        }

        slideAnimator.start()
    }


    /**
     * Mode 0 chooses the background and texts from itemType 0, 41 or 42, and any other itemType
     * keeps the previous container and top group. Mode 43 applies the king look, but only itemType
     * 0 changes the container image. Any other mode value only stores replyMode.
     */
    fun setReplyMode(mode: Int) {
        replyMode = mode
        when (mode) {
            0 -> {
                binding!!.vKing.isActivated = false
                binding!!.groupBtnIc.visibility = View.GONE
                binding!!.vReply.setBackgroundResource(R.drawable.bottle_btn_bg)
                when (bottle.itemType) {
                    0 -> {
                        binding!!.container.setImageResource(R.drawable.bottle_dialog_bg)
                        binding!!.groupTop.visibility = View.GONE
                        binding!!.title.text = "恭喜你～"
                        binding!!.desc.text = "捞中瓶子哦～"
                    }
                    41 -> {
                        binding!!.groupTop.visibility = View.VISIBLE
                        binding!!.container.setImageResource(R.drawable.bottle_dialog_star_bg)
                        binding!!.topImg.setImageResource(R.drawable.bottle_dialog_star_img)
                        binding!!.title.text = "恭喜你～"
                        binding!!.desc.text = "捞中星光瓶哦～"
                    }
                    42 -> {
                        binding!!.groupTop.visibility = View.VISIBLE
                        binding!!.container.setImageResource(R.drawable.bottle_dialog_voice_bg)
                        binding!!.topImg.setImageResource(R.drawable.bottle_dialog_voice_img)
                        binding!!.title.text = "恭喜你～"
                        binding!!.desc.text = "捞中传音瓶子哦～"
                    }
                }
            }
            43 -> {
                binding!!.vKing.isActivated = true
                when (bottle.itemType) {
                    0 -> {
                        binding!!.container.setImageResource(R.drawable.bottle_dialog_star_bg)
                    }
                }
                binding!!.groupTop.visibility = View.VISIBLE
                binding!!.groupBtnIc.visibility = View.VISIBLE
                binding!!.topImg.setImageResource(R.drawable.bottle_dialog_king_img)
                binding!!.vLeftBtnIc.setImageResource(R.drawable.bottle_btn_left_king)
                binding!!.vRightBtnIc.setImageResource(R.drawable.bottle_btn_right_king)
                binding!!.vReply.setBackgroundResource(R.drawable.bottle_king_btn_bg)
                binding!!.title.text = "王者之钥"
                binding!!.desc.text = "使用道具后你的消息将在对方列表中，闪耀置顶"
            }
        }
    }

    companion object {
        /**
         * Only "bottle" and "freeNum" are put into the arguments, with freeNum stored as Gson JSON
         * and parsed back in initView.
         */
        fun newInstance(bottled: Bottle, freeNum: FreeNumBean): BottleFishingDialog {
            val fragment = BottleFishingDialog()
            val args = Bundle()
            args.putSerializable("bottle", bottled)
            args.putString("freeNum", Gson().toJson(freeNum))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before onCreateDialog, which builds the dialog with this style.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside cancels the dialog, which fires callback.onDismiss but not onConfirm.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BottleFindDialogBinding.inflate(inflater, container, false)
        initView()
        return binding!!.root
    }

    /**
     * Releases the view model's resources and the SVGA player. releaseSvga dereferences binding,
     * so it has to run while binding is still set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.release()
        releaseSvga()
    }

    fun releaseSvga() {
        binding!!.svga.stopAnimation()
        binding!!.svga.clear()
        SVGAUtils.clearParser()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, so the full-screen, centred
        // layout is applied here rather than in onCreateView.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
