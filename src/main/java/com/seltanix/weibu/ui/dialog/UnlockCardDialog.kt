/*
 * Shows a confirm/cancel dialog for an unlock card, with wording that depends on a FreeNumBean
 * passed through the arguments. Free uses left take priority, then a shell price, and otherwise a
 * plain use button. The caller attaches an action with the chainable setConfirmListener. Confirm
 * dismisses the dialog and then runs that action, while cancel only dismisses. As in the guide
 * dialog, the binding lives between onCreateView and onDestroyView.
 */
package com.seltanix.weibu.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogUnlockCardBinding
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean

/**
 * 解锁卡弹窗，支持免费次数、贝壳购买、直接使用。
 */
class UnlockCardDialog : DialogFragment() {

    companion object {
        const val TAG = "UnlockCardDialog"

        private const val argFreeNumKey = "arg_free_num"

        /**
         * putSerializable needs FreeNumBean to be Serializable, and the bean is read back from the
         * arguments when the fragment is recreated.
         */
        fun newInstance(freeNum: FreeNumBean): UnlockCardDialog {
            return UnlockCardDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(argFreeNumKey, freeNum)
                }
            }
        }
    }

    private var binding: DialogUnlockCardBinding? = null

    private val freeNum: FreeNumBean by lazy { readFreeNum() }

    /**
     * Defaults to a no-op, so confirming without a listener only dismisses.
     */
    private var confirmListener: (() -> Unit) = { doNothing() }

    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUnlockCardBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With unlockNumber 2 and price 10, the free branch still wins; with unlockNumber 0 and
        // price 10, the line shows "10 贝壳"; with both 0, the line is hidden.
        if (freeNum.unlockNumber > 0) {
            // 有免费使用次数，显示直接使用 + 剩余次数
            requireBinding.tvConfirm.text = "使用"
            // Clears any icon, so the free-count text shows without the shell drawable that the
            // purchase branch sets.
            requireBinding.tvShell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            requireBinding.tvShell.text = "今日剩余免费次数：${freeNum.unlockNumber}次"
            requireBinding.tvShell.visibility = View.VISIBLE
        } else if (freeNum.unlockPrice > 0) {
            // 无免费次数，有价格，显示贝壳购买
            requireBinding.tvConfirm.text = "购买"
            requireBinding.tvShell.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shell_ic_20, 0, 0, 0)
            requireBinding.tvShell.text = "${freeNum.unlockPrice} 贝壳"
            requireBinding.tvShell.visibility = View.VISIBLE
        } else {
            // 兜底
            requireBinding.tvConfirm.text = "使用"
            requireBinding.tvShell.visibility = View.GONE
        }
        requireBinding.tvCancel.setOnClickListener { onCancelClicked(it) }
        requireBinding.tvConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    /**
     * Returns this, so it can be chained after newInstance before showing.
     */
    fun setConfirmListener(listener: () -> Unit): UnlockCardDialog {
        confirmListener = listener
        return this
    }

    private fun readFreeNum(): FreeNumBean {
        return arguments?.getSerializable(argFreeNumKey) as FreeNumBean
    }

    private fun doNothing() {}

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        // dismiss is called first, so the listener runs after the dismissal has been requested.
        confirmListener.invoke()
    }
}
