/*
 * Shows the leaderboard rules as one image in a full-screen dialog that a tap outside it or the
 * close button dismisses. The image URL comes from the app view model's appConfig. The view
 * binding exists only between onCreateView and onDestroyView, and getBinding throws outside that
 * window. setCallback only stores a listener.
 */
package com.seltanix.weibu.tool.integral

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.databinding.IntegralRankRuleDialogBinding

import me.hgj.jetpackmvvm.util.GlideUtils

class IntegralRuleDialog : DialogFragment() {

    /**
     * Set to null in onDestroyView so the fragment does not hold the old view hierarchy after its
     * view is destroyed.
     */
    private var binding: IntegralRankRuleDialogBinding? = null
    private var callback: Callback? = null

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private val getBinding: IntegralRankRuleDialogBinding get() = binding!!

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun initView() {
        // Requires appConfig to be loaded, because value!! throws if it is null.
        GlideUtils.loadImage(getBinding.img, getAppViewModel().appConfig.value!!.bottleRankRule)
        getBinding.vClose.clickNoRepeat { onCloseClick(it) }
    }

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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntegralRankRuleDialogBinding.inflate(inflater, container, false)
        initView()
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface Callback {
        fun onCallback()
    }

    /**
     * The size is applied in onStart because the dialog window exists by then; both dimensions
     * fill the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.MATCH_PARENT
            setLayout(width, height)
            setGravity(Gravity.CENTER)
        }


    }

    companion object {
        /**
         * Attaches an empty arguments bundle, so the dialog carries no parameters.
         */
        fun newInstance(): IntegralRuleDialog {
            val args = Bundle()
            val fragment = IntegralRuleDialog()
            fragment.arguments = args
            return fragment
        }

    }

}
