/*
 * Bottom dialog that asks the user to confirm turning on AI hosting once the free daily uses are
 * spent. It shares AiViewModel with the host activity. On open it fills the tip texts from
 * aiConfigData, and the buy button asks the view model to open auto control. The dialog does not
 * close itself on confirm; it closes when the shared aiIsAutoCmd value turns true.
 */
package com.seltanix.weibu.ui.ai.store

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiAutoControlOpenDialogBinding
import com.seltanix.weibu.ui.ai.AiViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class AiAutoControlOpenDialog : DialogFragment() {

    companion object {
        fun newInstance(): AiAutoControlOpenDialog {
            val args = Bundle()
            val fragment = AiAutoControlOpenDialog()
            fragment.arguments = args
            return fragment
        }
    }

    interface Callback {
        fun onConfirm()
    }

    private var binding: AiAutoControlOpenDialogBinding? = null
    private var callback: Callback? = null
    /**
     * The delegated property gets a JVM getter that would clash with getViewModel() below, so that
     * getter is renamed.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: AiViewModel by activityViewModels()
    private fun getViewModel(): AiViewModel {
        return viewModel
    }

    // region Initialization

    private fun createObserver() {
        // The fragment is the lifecycle owner here, so a value that is already true is delivered
        // once the dialog starts and closes it right away.
        getViewModel().aiIsAutoCmd.observe(this) {isAutoCmd-> dismissOnTrue(isAutoCmd) }
    }

    private fun dismissOnTrue(isAutoCmd: Boolean) {
        if(isAutoCmd) {
            dismiss()
        }
    }

    private fun initView() {
        createObserver()
        getBinding().vClose.clickNoRepeat { onCancelClick(it) }
        getBinding().vBuy.clickNoRepeat { onConfirmClick(it) }
        // If no config has loaded yet, the three labels keep whatever text the layout gives them.
        getViewModel().aiConfigData.value?.let {
            getBinding().noFreeTip.text = "今日免费开启次数（${it.giveAiHostingNum} 次）已用完"
            getBinding().costTip.text = "本次开启消耗 ${it.hostingCost} 贝壳"
            getBinding().shell.text = "${it.hostingCost}"
        }
    }


    // endregion

    // region Event Handling

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Passing true asks for hosting to be turned on; the dialog stays open until aiIsAutoCmd
        // reports true.
        getViewModel().openAIAutoControl(true)
    }

    // endregion


    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true) // 点击空白处关闭
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AiAutoControlOpenDialogBinding.inflate(inflater, container, false)
        initView() // 初始化视图
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ) // 全屏宽度
            setGravity(Gravity.BOTTOM) // 底部显示
        }
    }

    // endregion

    // region Public API
    fun getBinding() = binding!!

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
    // endregion
}
