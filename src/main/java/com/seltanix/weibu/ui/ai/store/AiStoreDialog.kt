/*
 * Shows a bottom-anchored purchase sheet that loads AI combo packages, splits them into a text
 * list and an audio list, and lets the user pick one and buy it. Both view models are scoped to
 * the host activity, so the purchase result and the remaining text count and audio time are shared
 * outside this dialog. initView runs from onCreateView. It registers the observers, reads the type
 * argument, wires the clicks and adapters, and then requests the combo data. Any purchase result
 * closes the dialog. A success first shows a result dialog and adds the bought amount to the
 * shared counters.
 */
package com.seltanix.weibu.ui.ai.store

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.ai.AICombo
import com.seltanix.weibu.databinding.AiStoreDialogBinding
import com.seltanix.weibu.ui.ai.AiViewModel
import me.hgj.jetpackmvvm.ext.util.TAG
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.ext.view.clickItemNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ui.decoration.GridItemDecoration

class AiStoreDialog : DialogFragment() {
    /**
     * A value of 2 preselects the first audio combo when data arrives. Any other value, including
     * the default -1, preselects the first text combo.
     */
    var dialogType: Int = -1
    private var _binding: AiStoreDialogBinding? = null
    private var selectedCombo: AICombo? = null
    private var callback: Callback? = null

    /**
     * Valid only after onCreateView has inflated the layout, because the non-null assertion throws
     * before that.
     */
    val binding: AiStoreDialogBinding
        get() = _binding!!

    private val storeViewModel: AiStoreViewModel by activityViewModels()
    private val aiViewModel: AiViewModel by activityViewModels()
    val textAdapter: AiComboAdapter by lazy { AiComboAdapter() }
    val audioAdapter: AiComboAdapter by lazy { AiComboAdapter() }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: Int): AiStoreDialog {
            return AiStoreDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }

    private fun createObserver() {
        storeViewModel.comboData.observe(this) {
            binding.msgRemain.text = "消息剩余： ${it.remain.msgNum} 条"
            // The value is formatted as seconds into hours, minutes and seconds. For example, 3725
            // gives 3725/3600=1, (3725%3600)/60=2 and 3725%60=5, so it shows 01:02:05.
            binding.audioRemain.text = "时长剩余： ${
                String.format("%02d:%02d:%02d", it.remain.voiceTime / 3600, (it.remain.voiceTime % 3600) / 60, (it.remain.voiceTime % 60))
            }"
            textAdapter.setList(it.list.filter { combo -> combo.isTextType() })
            audioAdapter.setList(it.list.filter { combo -> !combo.isTextType() })
            // firstOrNull returns null for an empty list, which clears the selection and the price
            // text.
            if (dialogType == 2) {
                setSelectedCombo(audioAdapter.data.firstOrNull())
            } else {
                setSelectedCombo(textAdapter.data.firstOrNull())
            }
        }
        storeViewModel.comboBuyResult.observe(this) { isOk ->
            if (isOk) {
                AiComboBuyResultDialog.newInstance(isOk)
                    .show(parentFragmentManager, AiComboBuyResultDialog.TAG)
                // The added amount comes from the view model's currentCombo, not from this
                // dialog's selectedCombo.
                storeViewModel.currentCombo?.let {
                    if (it.isTextType()) {
                        // A counter that has never been set counts as 0 before the combo amount is
                        // added.
                        aiViewModel.remainTextCount.value = (aiViewModel.remainTextCount.value ?: 0) + it.msgNum
                    } else {
                        aiViewModel.remainAudioTime.value = (aiViewModel.remainAudioTime.value ?: 0L) + it.voiceTime
                    }
                }
            }
            // Runs for both true and false results. Only a success shows the result dialog first.
            dismiss()
        }
    }


    private fun initView() {
        // 创建和绑定观察者
        createObserver()
        // Observers only receive values once the fragment is started. So dialogType is already set
        // when the data observer reads it, even though createObserver runs first.
        dialogType = arguments?.getInt(ARG_TYPE) ?: -1
        binding.vClose.clickNoRepeat {
            dismiss()
        }
        binding.vBuy.clickNoRepeat {
            selectedCombo?.let {
                storeViewModel.buyCombo(it)
            } ?: showMessage("请选择套餐")
        }
        textAdapter.clickItemNoRepeat { _, _, pos ->
            setSelectedCombo(textAdapter.getItem(pos))
        }
        audioAdapter.clickItemNoRepeat { _, _, pos ->
            setSelectedCombo(audioAdapter.getItem(pos))
        }
        binding.rvText.adapter = textAdapter
        binding.rvText.addItemDecoration(GridItemDecoration(dp2px(8), false))
        binding.rvAudio.adapter = audioAdapter
        binding.rvAudio.addItemDecoration(GridItemDecoration(dp2px(8), false))
        // Runs last, so the adapters and click handlers are in place before any data is delivered.
        storeViewModel.getCombo()
    }

    /**
     * Both adapters get the same id, or -1 when combo is null. The price label shows the combo's
     * price, or an empty string when nothing is selected.
     */
    fun setSelectedCombo(combo: AICombo?) {
        selectedCombo = combo
        textAdapter.setSelectedId(selectedCombo?.id ?: -1)
        audioAdapter.setSelectedId(selectedCombo?.id ?: -1)
        binding.shell.text = selectedCombo?.let { "${it.price}" } ?: ""
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AiStoreDialogBinding.inflate(inflater, container, false)
        initView()
        // 返回根视图
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once it exists, to span the full width, wrap its content
        // and sit at the bottom.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    interface Callback
}
