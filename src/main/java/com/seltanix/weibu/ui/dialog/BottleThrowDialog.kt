/*
 * Hosts a centered dialog for throwing a bottle, which is either typed text (type 3) or a recorded
 * voice clip (type 4), picked by the arguments from newInstance. Button taps call into a
 * dialog-scoped BottleViewModel, and its LiveData observers redraw the text field, the timer and
 * the recording controls. Before sending, the dialog compares the account balance with the price,
 * using the FreeNumBean passed in. When the balance is short, or when the day's notice has not
 * been shown yet, it opens a BottleTipsDialog. A true throwResult refreshes the activity-scoped
 * free count and closes this dialog.
 */
package com.seltanix.weibu.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.VoiceStatus
import com.seltanix.weibu.databinding.BottleThrowDialog2Binding
import com.seltanix.weibu.sociable.home.dialog.BottleTipsDialog
import com.seltanix.weibu.tool.bottle.AccountViewModel
import com.seltanix.weibu.tool.bottle.BottleViewModel
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import com.seltanix.weibu.utils.PermissionCheckUtil
import com.seltanix.weibu.utils.UserUtils
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 扔瓶子
 */
class BottleThrowDialog : DialogFragment() {

    companion object {
        const val TAG_REPLY_DIALOG = "BottleReplyDialog"
        const val ARG_TYPE = "type"
        const val ARG_FREE_NUM = "freeNum"

        /**
         * Puts the type and the serializable FreeNumBean into the arguments Bundle, so both
         * survive the fragment being recreated; the lazy properties below read them back.
         */
        fun newInstance(type: Int, freeNum: FreeNumBean): BottleThrowDialog {
            return BottleThrowDialog().apply {
                val bundle = Bundle()
                bundle.putInt(ARG_TYPE, type)
                bundle.putSerializable(ARG_FREE_NUM, freeNum)
                arguments = bundle
            }
        }
    }

    private var binding: BottleThrowDialog2Binding? = null
    /**
     * Only valid between onCreateView and onDestroyView; a call outside that window throws because
     * the backing field is null.
     */
    val mBinding: BottleThrowDialog2Binding get() = binding!!
    private val viewModel: BottleViewModel by viewModels()
    /**
     * Scoped to the activity, so the getFreeNum refresh after a throw reaches any other screen
     * that observes this same model.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Requires the dialog to be built through newInstance; if arguments are null, the cast to Int
     * throws on first access.
     */
    private val type by lazy { arguments?.getInt(ARG_TYPE) as Int }
    val freeNum by lazy { arguments?.getSerializable(ARG_FREE_NUM) as FreeNumBean }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BottleThrowDialog2Binding.inflate(inflater, container, false)
        // Runs after binding is assigned, because every observer callback writes through mBinding;
        // the observers use the fragment itself as lifecycle owner.
        createObserver()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun createObserver() {
        viewModel.randomTextData.observe(this) { content: String ->
            mBinding.etContent.setText(content)
        }
        viewModel.voiceDuration.observe(this) { value: Long ->
            mBinding.tvRecordTime.text = "${value}s"
        }
        viewModel.voiceStatus.observe(this) { voiceStatus: VoiceStatus? ->
            if (type != 4) return@observe
            // Each status shows exactly one of tvRecord, groupRecording or groupFinished; ivPlay
            // is activated and the animation runs only while recording or playing.
            when (voiceStatus) {
                VoiceStatus.NONE -> {
                    mBinding.apply {
                        groupRecording.visibility = View.GONE
                        groupFinished.visibility = View.GONE
                        tvRecord.visibility = View.VISIBLE
                        lavVoice.cancelAnimation()
                    }
                }
                VoiceStatus.RECORDING -> {
                    mBinding.apply {
                        groupFinished.visibility = View.GONE
                        tvRecord.visibility = View.GONE
                        groupRecording.visibility = View.VISIBLE
                        tvRecordStatus.text = "音频录制中..."
                        ivPlay.isActivated = true
                        lavVoice.playAnimation()
                    }
                }
                VoiceStatus.FINISHED -> {
                    mBinding.apply {
                        groupRecording.visibility = View.GONE
                        tvRecord.visibility = View.GONE
                        groupFinished.visibility = View.VISIBLE
                        tvRecordStatus.text = "语音已录制完成"
                        ivPlay.isActivated = false
                        lavVoice.cancelAnimation()
                    }
                }
                VoiceStatus.PLAYING -> {
                    mBinding.apply {
                        groupRecording.visibility = View.GONE
                        tvRecord.visibility = View.GONE
                        groupFinished.visibility = View.VISIBLE
                        tvRecordStatus.text = "语音已录制完成"
                        ivPlay.isActivated = true
                        lavVoice.playAnimation()
                    }
                }
                else -> {}
            }
        }
        viewModel.throwResult.observe(this) {
            // A false result is ignored, so the dialog stays open and the user can try again.
            if (it) {
                accountViewModel.getFreeNum()
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 强制设置对话框尺寸
        dialog?.window?.apply {
            setGravity(android.view.Gravity.CENTER)
            // Width is 80% of the screen width, for example 1080 px wide gives 864 px; the height
            // is a fixed 300dp, converted to pixels.
            setLayout(
                    (resources.displayMetrics.widthPixels * 0.8).toInt(),  //0.8屏幕宽度
                    dp2px(300) // 300dp高度
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            // The text input group appears only for type 3 and the record button only for type 4;
            // any other type shows neither.
            groupContent.isVisible = (type == 3)
            tvRecord.isVisible = (type == 4)
            // 录制语音
            tvRecord.clickNoRepeat {
                // Recording starts only when the permission callback reports that permission was
                // granted; a denial does nothing.
                PermissionCheckUtil.requestRecordAudio(requireActivity()) {
                    if (it) {
                        //权限通过
                        viewModel.startRecording()
                    }
                }
            }
            //完成录制
            ivFinishRecord.clickNoRepeat {
                viewModel.stopRecording()
            }
            //播放录音
            ivPlay.clickNoRepeat {
                // Play taps are dropped while recording, so playback cannot overlap an active
                // recording.
                if (viewModel.voiceStatus.value == VoiceStatus.RECORDING)
                    return@clickNoRepeat
                viewModel.togglePlay()
            }
            //删除录音
            ivDelVoice.clickNoRepeat {
                viewModel.delAudio()
            }
            // 随机单词
            tvRandom.clickNoRepeat {
                viewModel.generateRandomText()
            }
            // 扔瓶子
            tvThrow.clickNoRepeat {
                val bottle = freeNum.bottle
                val amount = freeNum.amount
                // Any free throw left makes the base price zero; for example, a free count of 0
                // with throwBottlePrice 10 gives a price of 10.
                val price = if (bottle.throwBottleFreeLeftCount > 0) 0 else bottle.throwBottlePrice
                when (type) {
                    3 -> {
                        val content = etContent.text.toString().trim()
                        if (content.isEmpty()) {
                            showMessage(getString(R.string.input_text))
                        } else {
                            //如果余额不足直接弹框
                            if (amount < price) {
                                BottleTipsDialog.newInstance(amount, price, 2)
                                        .show(parentFragmentManager, "BottleTipsDialog")
                                return@clickNoRepeat
                            }
                            //当天是否已提示过
                            if (price > 0 && !UserUtils.isCheckedToday("bottle_ren_no_free_tip_date")) {
                                val tipsDialog = BottleTipsDialog.newInstance(amount, bottle.throwBottlePrice, 1)
                                tipsDialog.setCallback {
                                    viewModel.throwBottle(content, tipsDialog.type)
                                }
                                tipsDialog.show(parentFragmentManager, "BottleTipsDialog")
                            } else {
                                // Free throws, or paid throws already confirmed today, are sent at
                                // once with this dialog's type.
                                viewModel.throwBottle(content, type)
                            }
                        }
                    }
                    4 -> {
                        //先检查是否正在录制
                        if (viewModel.voiceStatus.value == VoiceStatus.RECORDING) {
                            showMessage("请先完成录音")
                            return@clickNoRepeat
                        }
                        //再检查是否录制完成
                        val price2 = price + bottle.itemConfig.voice.price
                        val audioFile = viewModel.audioFile
                        // A missing or deleted audio file blocks the throw, even when the status
                        // has already left RECORDING.
                        if (audioFile == null || !audioFile.exists()) {
                            showMessage("请先录制语音")
                            return@clickNoRepeat
                        } else {
                            //如果余额不足直接弹框
                            if (amount < price2) {
                                BottleTipsDialog.newInstance(amount, price2, 2)
                                        .show(parentFragmentManager, "BottleTipsDialog")
                                return@clickNoRepeat
                            }
                            //当天是否已提示过
                            if (!UserUtils.isCheckedToday("bottle_ren_no_free_tip_date")) {
                                val tipsDialog = BottleTipsDialog.newInstance(
                                        amount, price2, 1,
                                        42, bottle.throwBottleFreeLeftCount
                                )
                                tipsDialog.setCallback {
                                    // Voice bottles call uploadVoice instead of throwBottle; the
                                    // dialog closes only once throwResult becomes true.
                                    viewModel.uploadVoice()
                                }
                                tipsDialog.show(parentFragmentManager, "BottleTipsDialog")
                            } else {
                                viewModel.uploadVoice()
                            }
                        }
                    }
                }
            }
        }
    }
}
