/*
 * Shows a centered, full-width notice dialog with one confirm button and reports its closing to
 * the host through Callback. The host builds it with newInstance, registers a Callback with
 * setCallback, then shows it; onDismiss forwards each dismissal to that callback.
 */
package com.seltanix.weibu.sociable.home.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogBottleAntiFraudBinding

class BottleAntiFraudDialog: DialogFragment() {

    private var binding: DialogBottleAntiFraudBinding? = null
    /**
     * Non-null accessor for binding; it throws if used after onDestroyView clears the field and
     * before the next onCreateView.
     */
    private fun getBinding() = binding!!

    private var callback: Callback? = null

    interface Callback {
        fun onConfirm()
    }

    companion object {
        fun newInstance(): BottleAntiFraudDialog {
            val args = Bundle()
            val fragment = BottleAntiFraudDialog()
            fragment.arguments = args
            return fragment
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun initView() {
        // The button only dismisses; the callback is fired from onDismiss, so a button press
        // reaches the host the same way as an outside tap.
        getBinding().vConfirm.clickNoRepeat {
            dismiss()
        }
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
        binding = DialogBottleAntiFraudBinding.inflate(inflater, container, false)
        initView()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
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

    override fun onDismiss(dialog: DialogInterface) {
        // onConfirm runs on any dismissal, including an outside touch, not only the button, and
        // does nothing when no callback was set.
        callback?.onConfirm()
        super.onDismiss(dialog)
    }


}
