/*
 * Asks the user to confirm deleting a given number of conversations and reports the choice through
 * Callback. newInstance stores the count in the fragment arguments, and initView reads it back
 * when the view is inflated and shows it in the prompt. Each button notifies the callback and then
 * dismisses. onStart sizes the window to full width and content height, centered.
 */
package com.seltanix.weibu.sociable.home.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogBottleDelConfirmBinding

class BottleDelConfirmDialog: DialogFragment() {

    private val viewModel by viewModels<BottleViewModel>()
    private var binding: DialogBottleDelConfirmBinding? = null
    private fun getBinding() = binding!!

    private var callback: Callback? = null
    var count = 0

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        fun newInstance(count: Int): BottleDelConfirmDialog {
            val args = Bundle()
            // The count is stored in arguments under the key num, which is the same key initView
            // reads it back from.
            args.putInt("num", count)
            val fragment = BottleDelConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun initView() {
        this.count = requireArguments().getInt("num")
        // For example, a count of 3 shows 确认删除3个对话吗？, asking to confirm deleting 3 conversations.
        getBinding().tipContent.text = "确认删除${count}个对话吗？"

        getBinding().vCancel.clickNoRepeat {
            onCancelClick(it)
        }
        getBinding().vConfirm.clickNoRepeat {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        // The callback runs before dismiss, and an outside tap closes the dialog without calling
        // either onConfirm or onCancel.
        callback?.onCancel()
        dismiss()
    }
    private fun onConfirmClick(view: View) {
        callback?.onConfirm()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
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
        binding = DialogBottleDelConfirmBinding.inflate(inflater, container, false)
        initView()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding here means getBinding throws until the next onCreateView inflates the
        // view again.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
            }
        }
    }

}
