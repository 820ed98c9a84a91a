/*
 * Bottom dialog that offers two ways to add a device and reports the choice through a Callback.
 * Each choice dismisses the dialog and then calls the matching Callback method; with no callback
 * set, it only closes. onStart stretches the window to full width at the bottom of the screen. The
 * view binding is held only between onCreateView and onDestroyView.
 */
package com.seltanix.weibu.ui.ai

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiAddDeviceDialogBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 添加设备方式：输入设备码或扫码，选择后关闭，由调用方接着添加
 */
class AiAddDeviceDialog : DialogFragment() {

    private var binding: AiAddDeviceDialogBinding? = null
    private var callback: Callback? = null

    interface Callback {
        fun onCodeRequested()

        fun onScanRequested()
    }

    companion object {
        fun newInstance(): AiAddDeviceDialog {
            return AiAddDeviceDialog()
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog is created afterwards.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the dialog dismisses it without calling the callback.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AiAddDeviceDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.content.text = "请选择添加设备的方式"
        binding.vClose.clickNoRepeat { dismiss() }
        // The dialog closes first; the caller then opens the code entry or the scanner.
        binding.vCode.clickNoRepeat {
            dismiss()
            callback?.onCodeRequested()
        }
        binding.vScan.clickNoRepeat {
            dismiss()
            callback?.onScanRequested()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window exists by onStart, so its size and gravity are set here: full width, with
            // the height of its content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
