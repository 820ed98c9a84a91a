/*
 * Shows a confirm/cancel prompt as a DialogFragment whose title, message, button labels and cancel
 * visibility are carried in its arguments Bundle. newInstance packs those values, onCreateView
 * inflates the binding, and initView then copies them onto the views, so the text is applied only
 * once the view exists. Button taps go to the Callback given through setCallback and then dismiss
 * the dialog, and onStart sizes the window to 300dp wide and centres it.
 */
package com.seltanix.weibu.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogCommon1Binding
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class CommonDialog : DialogFragment() {
    private var _binding: DialogCommon1Binding? = null
    /**
     * Non-null access to the binding; reading it before onCreateView has assigned _binding throws.
     */
    private val binding get() = _binding!!

    private fun createObserver() {
    }

    private fun initView() {
        createObserver()
        binding.run {
            // Both buttons report to the callback before dismissing; with no callback set, a tap
            // only closes the dialog.
            vCancel.clickNoRepeat {
                callback?.onCancel()
                dismiss()
            }
            vConfirm.clickNoRepeat {
                callback?.onConfirm()
                dismiss()
            }

            title.text = arguments?.getString("title").orEmpty()
            content.text = arguments?.getString("content").orEmpty()
            vCancel.text= arguments?.getString("cancelText").toString()
            vConfirm.text= arguments?.getString("confirmText").toString()
            // getBoolean yields false for a missing key, so an instance built without newInstance
            // hides the cancel button.
            vCancel.visibility = if (true == arguments?.getBoolean("showCancel")) View.VISIBLE else View.GONE
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside cancels the dialog directly, so neither callback method runs in that case.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCommon1Binding.inflate(inflater, container, false)
        initView()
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
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                // 设置宽为300dp，高为自适应内容
                val width = dp2px(300)
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
            }
        }
    }

    companion object {
        fun newInstance(
            title: String? = null,
            content: String? = null,
            cancelText: String? = "取消",
            confirmText: String? = "确定",
            showCancel: Boolean = true
        ): CommonDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("cancelText", cancelText)
            bundle.putString("confirmText", confirmText)
            bundle.putBoolean("showCancel", showCancel)
            val fragment = CommonDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Held only on this instance and not in the arguments, so a fragment that the system recreates
     * starts with no callback.
     */
    private var callback: Callback? = null

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

}
