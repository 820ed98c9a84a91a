/*
 * Small centered dialog that shows whether a combo purchase succeeded and closes itself three
 * seconds after its view is built. The result comes only from the is_success argument, so callers
 * must create it through newInstance to get the success screen.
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
import androidx.lifecycle.lifecycleScope
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiComboBuyResultDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiComboBuyResultDialog : DialogFragment() {

    companion object {
        /**
         * The flag goes into the arguments bundle so it is still there if the system recreates the
         * fragment.
         */
        fun newInstance(isSuccess: Boolean): AiComboBuyResultDialog {
            val args = Bundle().apply {
                putBoolean("is_success", isSuccess)
            }
            val fragment = AiComboBuyResultDialog()
            fragment.arguments = args
            return fragment
        }
    }

    interface Callback {
    }

    private var binding: AiComboBuyResultDialogBinding? = null
    private var callback: Callback? = null

    // region Initialization

    private fun createObserver() {
    }

    private fun initView() {
        createObserver()
        // 处理购买结果
        val isSuccess = arguments?.getBoolean("is_success") ?: false
        if (isSuccess) {
            getBinding().statusImg.setImageResource(R.drawable.ai_combo_buy_success_img)
            getBinding().statusText.text = "购买成功"
        } else {
            getBinding().statusImg.setImageResource(R.drawable.ai_combo_buy_fail_img)
            getBinding().statusText.text = "购买失败"
        }
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the fragment
        // is destroyed before the 3000 ms delay ends.
        lifecycleScope.launch {
            delay(3000)
            // The timer can fire after the state is saved, when plain dismiss() would throw.
            dismissAllowingStateLoss()
        }
    }

    // endregion


    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside can close the dialog before the timer fires; the fragment is then removed
        // and its scope cancels the pending auto-dismiss.
        dialog.setCanceledOnTouchOutside(true) // 点击空白处关闭
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AiComboBuyResultDialogBinding.inflate(inflater, container, false)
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
            // Both sides wrap content, so the window is only as large as the status image and text
            // and sits centered on screen.
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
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
