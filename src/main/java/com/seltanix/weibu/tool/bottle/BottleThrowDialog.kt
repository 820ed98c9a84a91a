/*
 * Runs a full-screen dialog for throwing a bottle in one of three modes held in bottleType: 0 for
 * plain text, 41 for the star variant and 42 for a recorded voice message. newInstance stores a
 * FreeNumBean as JSON in the arguments, and onCreateView inflates the binding and calls initView,
 * which parses it, wires observers and click handlers and starts in mode 0. switchBottleType swaps
 * the visuals and stops any recording or playback. The vThrow handler prices the throw against the
 * balance and may route it through a BottleTipsDialog, while BottleViewModel does the throwing,
 * recording and uploading. A true throwResult reports bottleType to the Callback and dismisses;
 * onDestroyView releases the view model and the SVGA players.
 */
package com.seltanix.weibu.tool.bottle

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.google.gson.Gson
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.VoiceStatus
import com.seltanix.weibu.databinding.BottleThrowDialogBinding
import com.seltanix.weibu.sociable.home.dialog.BottleTipsDialog
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import com.seltanix.weibu.utils.PermissionCheckUtil
import com.seltanix.weibu.utils.UserUtils
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.util.SVGAUtils

class BottleThrowDialog : DialogFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so voiceStatus and audioFile carry
     * across mode switches for as long as the fragment lives.
     */
    private val viewModelLazy by viewModels<BottleViewModel>()
    private var binding: BottleThrowDialogBinding? = null
    private fun getViewModel() = viewModelLazy

    /**
     * Filled from the "freeNum" argument in initView, which reads bottle and amount from it once;
     * assigning it later does not change the values the click handlers already captured.
     */
    var freeNum: FreeNumBean? = null

    /**
     * Current mode, 0, 41 or 42. It decides which SVGA starts after loading, whether voiceStatus
     * updates reach the UI, which pricing branch vThrow takes, and the value passed to
     * Callback.onThrow.
     */
    private var bottleType = 0

    /**
     * Called only from the throwResult observer on a true result, just before the dialog
     * dismisses; a false result leaves the dialog open and calls nothing.
     */
    interface Callback {
        fun onThrow(isSuccess: Boolean, bottleType: Int = 0)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Throws NullPointerException if called before onCreateView assigns binding; every observer
     * and handler reaches the views through it.
     */
    fun getBinding(): BottleThrowDialogBinding {
        return binding!!
    }

    /**
     * Each observer uses the fragment as lifecycle owner and writes straight into the binding, so
     * it must run after binding is set, which initView guarantees.
     */
    private fun createObserver() {
        getViewModel().randomTextData.observe(this) {
            getBinding().etContent.setText(it)
        }

        getViewModel().voiceDuration.observe(this) { duration ->
            getBinding().recordTime.text = "${duration}s"
        }

        // Updates are dropped unless mode 42 is showing; switchBottleType lays out the voice
        // groups itself when entering 42, so no state is lost while another mode is active.
        getViewModel().voiceStatus.observe(this) { status ->
            if (bottleType != 42) return@observe
            when (status) {
                VoiceStatus.NONE -> {
                    getBinding().groupVoiceRecording.visibility = View.GONE
                    getBinding().groupVoiceFinished.visibility = View.GONE
                    getBinding().groupVoiceUnrecord.visibility = View.VISIBLE
                    getBinding().lavVoice.cancelAnimation()
                }

                VoiceStatus.RECORDING -> {
                    getBinding().groupVoiceFinished.visibility = View.GONE
                    getBinding().groupVoiceUnrecord.visibility = View.GONE
                    getBinding().groupVoiceRecording.visibility = View.VISIBLE
                    getBinding().recordStatusDesc.text = "音频录制中..."
                    getBinding().vPlay.isActivated = true
                    getBinding().lavVoice.playAnimation()
                }

                VoiceStatus.FINISHED -> {
                    getBinding().groupVoiceRecording.visibility = View.GONE
                    getBinding().groupVoiceUnrecord.visibility = View.GONE
                    getBinding().groupVoiceFinished.visibility = View.VISIBLE
                    getBinding().recordStatusDesc.text = "语音已录制完成"
                    getBinding().vPlay.isActivated = false
                    getBinding().lavVoice.cancelAnimation()
                }

                // Same layout as FINISHED; only vPlay's activated flag and the running animation
                // tell playing apart from finished.
                VoiceStatus.PLAYING -> {
                    getBinding().groupVoiceRecording.visibility = View.GONE
                    getBinding().groupVoiceUnrecord.visibility = View.GONE
                    getBinding().groupVoiceFinished.visibility = View.VISIBLE
                    getBinding().recordStatusDesc.text = "语音已录制完成"
                    getBinding().vPlay.isActivated = true
                    getBinding().lavVoice.playAnimation()
                }

                else -> {}
            }
        }
        // Only true results act; a failed throw keeps the dialog and its input for another try.
        getViewModel().throwResult.observe(this) {
            if (it) {
                callback?.onThrow(it, bottleType)
                dismiss()
            }
        }
    }


    /**
     * Stops and clears both SVGA views before SVGAUtils.clearParser is called; invoked from
     * onDestroyView.
     */
    private fun releaseSvga() {
        // SVGA
        getBinding().svgaStar.stopAnimation()
        getBinding().svgaStar.clear()
        getBinding().svgaBottle.stopAnimation()
        getBinding().svgaBottle.clear()
        SVGAUtils.clearParser()
    }

    private fun initView() {
        createObserver()
        // requireArguments throws if the dialog was built without arguments; a missing "freeNum"
        // key leaves freeNum unchanged.
        val jsonData = requireArguments().getString("freeNum")
        if (jsonData != null) {
            freeNum = Gson().fromJson(jsonData, FreeNumBean::class.java)
        }
        // Without a bottle config the method returns here: no click handler is set and
        // switchBottleType(0) never runs, though the observers above stay registered.
        val bottle = freeNum?.bottle ?: return
        val star = bottle.itemConfig.star
        val voice = bottle.itemConfig.voice
        // Balance snapshot used by every price check below; a null freeNum amount counts as 0.
        val amount: Int = freeNum?.amount ?: 0

        if (star.isOpen) {
            // Loading finishes in a callback, so the animation starts only if mode 41 is still
            // selected then; choosing the mode later starts it through switchBottleType.
            SVGAUtils.loadSVGAFile(getBinding().svgaStar, "bottle_star") {
                if (bottleType == 41) getBinding().svgaStar.startAnimation()
            }
        }
        if (voice.isOpen) {
            SVGAUtils.loadSVGAFile(getBinding().svgaBottle, "bottle_voice") {
                if (bottleType == 42) getBinding().svgaBottle.startAnimation()
            }
        }

        // The count badge shows only when the star mode is open and at least one star item
        // remains.
        getBinding().tvStarCount.text = "${bottle.starItemNumber}"
        getBinding().tvStarCount.visibility =
            if (star.isOpen && bottle.starItemNumber > 0) View.VISIBLE else View.GONE
        getBinding().vStar.visibility = if (star.isOpen) View.VISIBLE else View.GONE
        getBinding().vVoice.visibility = if (voice.isOpen) View.VISIBLE else View.GONE
        // 1. 默认扔瓶子
        switchBottleType(0)

        getBinding().vClose.clickNoRepeat {
            dismiss()
        }

        getBinding().vStar.clickNoRepeat {
            // Tapping the active mode's button again returns to mode 0, so each button toggles
            // between its mode and plain.
            switchBottleType(if (bottleType == 41) 0 else 41)
        }

        getBinding().vVoice.clickNoRepeat {
            switchBottleType(if (bottleType == 42) 0 else 42)
        }

        getBinding().vRandomContent.clickNoRepeat {
            getViewModel().generateRandomText()
        }

        // Voice
        getBinding().vRecord.clickNoRepeat {
            // Recording starts only once the permission callback reports granted; a denial does
            // nothing here.
            PermissionCheckUtil.requestRecordAudio(requireActivity()) { granted ->
                if (granted) {
                    getViewModel().startRecording()
                }
            }
        }

        getBinding().vFinishRecord.clickNoRepeat {
            getViewModel().stopRecording()
        }

        getBinding().vPlay.clickNoRepeat {
            // Taps are ignored while recording, so togglePlay never runs mid-recording.
            if (getViewModel().voiceStatus.value == VoiceStatus.RECORDING) return@clickNoRepeat
            getViewModel().togglePlay()
        }

        getBinding().vDelVoice.clickNoRepeat {
            getViewModel().delAudio()
        }


        // 扔瓶子逻辑
        getBinding().vThrow.clickNoRepeat {
            // Base price is 0 while throwBottleFreeLeftCount > 0, otherwise throwBottlePrice;
            // modes 41 and 42 add their own price to it.
            var priceItem = if (bottle.throwBottleFreeLeftCount > 0) 0 else bottle.throwBottlePrice

            when (bottleType) {
                41 -> {
                    // 2. 星光扔瓶子
                    val text = getBinding().etContent.text.toString().trim()
                    if (text.isNotEmpty()) {
                        // A star item, if any remain, covers the star price. Example: no free
                        // throws, throwBottlePrice 10, starItemNumber 0, star.price 5 gives
                        // priceItem 15; with amount 12 the shortfall dialog (third argument 2) is
                        // shown and nothing is thrown.
                        if (bottle.starItemNumber <= 0) {
                            priceItem += star.price
                        }
                        if (amount < priceItem) {
                            BottleTipsDialog.newInstance(amount, priceItem, 2)
                                .show(parentFragmentManager, "BottleTipsDialog")
                        } else {
                            // A confirmation dialog with the free-throw count appears only when
                            // something is charged and isCheckedToday returns false for this key;
                            // the throw then runs from its callback instead of directly.
                            if (!UserUtils.isCheckedToday("bottle_ren_no_free_tip_date") && priceItem > 0) {
                                val tipsDialog = BottleTipsDialog.newInstance(
                                    amount,
                                    priceItem,
                                    1,
                                    41,
                                    bottle.throwBottleFreeLeftCount
                                )
                                tipsDialog.setCallback {
                                    getViewModel().throwBottle(text, bottleType)
                                }
                                tipsDialog.show(parentFragmentManager, "BottleTipsDialog")
                            } else {
                                getViewModel().throwBottle(text, bottleType)
                            }
                        }
                    } else {
                        showMessage(getString(R.string.input_text))
                    }
                }

                42 -> {
                    // Checks run in order: recording in progress, then voice price, then a
                    // recorded file, so a missing recording is reported before any balance check.
                    if (getViewModel().voiceStatus.value == VoiceStatus.RECORDING) {
                        showMessage("请先完成录音")
                        return@clickNoRepeat
                    }
                    // 3. 音瓶扔瓶子
                    priceItem += voice.price
                    if (getViewModel().audioFile == null || !getViewModel().audioFile!!
                            .exists()
                    ) {
                        showMessage("请先录制语音")
                        return@clickNoRepeat
                    }
                    if (amount < priceItem) {
                        BottleTipsDialog.newInstance(amount, priceItem, 2)
                            .show(parentFragmentManager, "BottleTipsDialog")
                    } else {
                        // Unlike modes 0 and 41, this confirmation does not test priceItem > 0, so
                        // it shows whenever isCheckedToday returns false.
                        if (!UserUtils.isCheckedToday("bottle_ren_no_free_tip_date")) {
                            val tipsDialog = BottleTipsDialog.newInstance(
                                amount,
                                priceItem,
                                1,
                                42,
                                bottle.throwBottleFreeLeftCount
                            )
                            tipsDialog.setCallback {
                                // Voice throws go through uploadVoice rather than throwBottle, and
                                // the text field is hidden in this mode; success still arrives
                                // through throwResult.
                                getViewModel().uploadVoice()
                            }
                            tipsDialog.show(parentFragmentManager, "BottleTipsDialog")
                        } else {
                            getViewModel().uploadVoice()
                        }
                    }
                }

                else -> {
                    val text = getBinding().etContent.text.toString().trim()
                    if (text.isNotEmpty()) {
                        // In mode 0 priceItem is just the base price, so while free throws remain
                        // it is 0 and this check always passes.
                        if (amount < priceItem) {
                            BottleTipsDialog.newInstance(amount, priceItem, 2)
                                .show(parentFragmentManager, "BottleTipsDialog")
                        } else {
                            // Confirmation is asked only once free throws are used up;
                            // throwBottlePrice passed here equals priceItem in that case.
                            if (bottle.throwBottleFreeLeftCount <= 0 && !UserUtils.isCheckedToday("bottle_ren_no_free_tip_date")) {
                                val tipsDialog = BottleTipsDialog.newInstance(
                                    amount,
                                    bottle.throwBottlePrice, 1
                                )
                                tipsDialog.setCallback {
                                    getViewModel().throwBottle(text, bottleType)
                                }
                                tipsDialog.show(parentFragmentManager, "BottleTipsDialog")
                            } else {
                                getViewModel().throwBottle(text, bottleType)
                            }
                        }
                    } else {
                        showMessage(getString(R.string.input_text))
                    }
                }
            }
        }
    }

    /**
     * bottleType is set first, so any voiceStatus updates raised by the stop and toggle calls
     * below are filtered against the new mode. Recording and playback stop on every switch,
     * including into 42, keeping only a finished recording.
     */
    fun switchBottleType(type: Int) {
        bottleType = type
        if (getViewModel().voiceStatus.value == VoiceStatus.RECORDING) {
            getViewModel().stopRecording()
        }
        if (getViewModel().voiceStatus.value == VoiceStatus.PLAYING) {
            getViewModel().togglePlay()
        }
        when (type) {
            42 -> {
                getBinding().svgaStar.visibility = View.GONE
                getBinding().svgaBottle.visibility = View.VISIBLE

                // The star player is paused rather than cleared, so switching back to 41 resumes
                // it through startAnimation without reloading.
                getBinding().svgaStar.pauseAnimation()
                getBinding().svgaBottle.startAnimation()

                getBinding().vStar.isActivated = false
                getBinding().vVoice.isActivated = true
                getBinding().title.text = "传音海螺"
                getBinding().desc.text = "可录制语音内容以音交友"
                getBinding().groupBottleType.visibility = View.VISIBLE
                getBinding().container.setImageResource(R.drawable.bottle_dialog_voice_bg)
                getBinding().topImg.setImageResource(R.drawable.bottle_dialog_voice_img)
                getBinding().vThrow.setBackgroundResource(R.drawable.bottle_voice_btn_bg)
                getBinding().vLeftBtnIc.setImageResource(R.drawable.bottle_btn_left_voice)
                getBinding().vRightBtnIc.setImageResource(R.drawable.bottle_btn_right_voice)
                getBinding().groupText.visibility = View.GONE
                // Read after the stop and toggle above, so an existing recording shows the
                // finished group and anything else shows the record prompt.
                val recorded = getViewModel().voiceStatus.value == VoiceStatus.FINISHED ||
                        getViewModel().voiceStatus.value == VoiceStatus.PLAYING
                getBinding().groupVoiceUnrecord.visibility = if (recorded) View.GONE else View.VISIBLE
                getBinding().groupVoiceRecording.visibility = View.GONE
                getBinding().groupVoiceFinished.visibility = if (recorded) View.VISIBLE else View.GONE

            }

            41 -> {
                getBinding().svgaStar.visibility = View.VISIBLE
                getBinding().svgaBottle.visibility = View.GONE

                getBinding().svgaBottle.pauseAnimation()
                getBinding().svgaStar.startAnimation()

                getBinding().vStar.isActivated = true
                getBinding().vVoice.isActivated = false
                getBinding().title.text = "星光弹幕"
                getBinding().desc.text = "被捞中概率UP提升"
                getBinding().groupBottleType.visibility = View.VISIBLE
                getBinding().container.setImageResource(R.drawable.bottle_dialog_star_bg)
                getBinding().topImg.setImageResource(R.drawable.bottle_dialog_star_img)
                getBinding().vThrow.setBackgroundResource(R.drawable.bottle_star_btn_bg)
                getBinding().vLeftBtnIc.setImageResource(R.drawable.bottle_btn_left_star)
                getBinding().vRightBtnIc.setImageResource(R.drawable.bottle_btn_right_star)
                getBinding().groupText.visibility = View.VISIBLE
                getBinding().groupVoiceUnrecord.visibility = View.GONE
                getBinding().groupVoiceRecording.visibility = View.GONE
                getBinding().groupVoiceFinished.visibility = View.GONE
            }

            else -> {
                // Mode 0 hides both SVGA views and every voice group and shows the text input with
                // the plain background and button.
                getBinding().svgaStar.visibility = View.GONE
                getBinding().svgaBottle.visibility = View.GONE

                getBinding().vStar.isActivated = false
                getBinding().vVoice.isActivated = false
                getBinding().title.text = "丢瓶子"
                getBinding().desc.text = "留个你的小标签，看看我们是不是合拍搭子！"
                getBinding().groupBottleType.visibility = View.GONE
                getBinding().container.setImageResource(R.drawable.bottle_dialog_bg)
                getBinding().vThrow.setBackgroundResource(R.drawable.bottle_btn_bg)
                getBinding().groupText.visibility = View.VISIBLE
                getBinding().groupVoiceUnrecord.visibility = View.GONE
                getBinding().groupVoiceRecording.visibility = View.GONE
                getBinding().groupVoiceFinished.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The bean travels as a JSON string in the arguments; initView parses it back into a new
         * FreeNumBean.
         */
        fun newInstance(data: FreeNumBean): BottleThrowDialog {
            val args = Bundle()
            args.putString("freeNum", Gson().toJson(data))
            val dialog = BottleThrowDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog for the theme to apply, hence
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the content cancels the dialog, the same as vClose.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is assigned before initView because initView and the observers it registers all
        // go through getBinding.
        binding = BottleThrowDialogBinding.inflate(inflater, container, false)
        initView()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is released before the SVGA players so recording or playback ends while
        // the views still exist.
        getViewModel().release()
        releaseSvga()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The window exists by onStart, so the size is set here: full screen on both axes,
                // content centred.
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                window.setGravity(Gravity.CENTER)
            }
        }
    }
}
