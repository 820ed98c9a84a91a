/*
 * A bottom-anchored dialog lets the user switch a full-screen mode on or off and set a message
 * transparency as a percentage. Both values are read from and written back to an AiViewModel
 * scoped to the hosting activity, so each time the dialog opens it shows the last chosen settings.
 * Each change is also sent to the optional Callback given through setCallback. onCreateView
 * inflates the binding and then runs initView. onStart sizes the window to full width and 244 dp
 * high, pinned to the bottom.
 */
package com.seltanix.weibu.ui.ai

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiMenuDialogBinding
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class AiMenuDialog() : DialogFragment() {
    /**
     * The getter gets a different JVM name so it does not clash with the getViewModel() function
     * declared below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: AiViewModel by activityViewModels()
    private var binding: AiMenuDialogBinding? = null
    private fun getViewModel() = viewModel
    /**
     * This only works after onCreateView has assigned the binding; any earlier call throws.
     */
    private fun getBinding() = binding!!
    private var callback: Callback? = null

    private fun createObserver() {
    }

    private fun initView() {
        createObserver()

        // Alpha is kept as a fraction from 0 to 1, and the seek bar shows it as a percentage. For
        // example, 0.35 becomes 35. An unset value counts as fully opaque, which is 100.
        getBinding().alphaSeeker.progress = ((getViewModel().msgAlphaData.value?:1f) * 100).toInt()
        getBinding().alphaSeekValue.text = "${getBinding().alphaSeeker.progress}%"
        // The full-screen state is held in the view's activated flag and defaults to off.
        getBinding().vFullScreenSwitch.isActivated = getViewModel().msgFullScreenData.value?:false

        getBinding().vClose.clickNoRepeat {
            dismiss()
        }

        getBinding().vFullScreenSwitch.clickNoRepeat {
            getBinding().vFullScreenSwitch.isActivated = !getBinding().vFullScreenSwitch.isActivated
            getViewModel().msgFullScreenData.value = getBinding().vFullScreenSwitch.isActivated
            callback?.onFullScreenChanged(getBinding().vFullScreenSwitch.isActivated)
        }

        // The listener is attached after the initial progress is set, so opening the dialog does
        // not trigger a callback. fromUser is not checked, so any later progress change is written
        // back and reported.
        getBinding().alphaSeeker.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                getBinding().alphaSeekValue.text = "${progress}%"
                // Progress 40 is stored and reported as 0.4f.
                getViewModel().msgAlphaData.value = progress / 100f
                callback?.onAlphaChanged(progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) { }

            override fun onStopTrackingTouch(seekBar: SeekBar?) { }
        })
    }

    /**
     * If no callback is set, changes still reach the view model, but nobody is notified.
     */
    fun setCallback(cb: Callback) {
        callback = cb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            //是否点击外部取消
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AiMenuDialogBinding.inflate(inflater, container, false)
        initView()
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
        val window = dialog?.window
        if (window != null) {
            // This is done in onStart because the dialog's window exists by then.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(244))
            window.setGravity(Gravity.BOTTOM)
        }
    }


    companion object {
        fun newInstance(): AiMenuDialog {
            val args = Bundle()
            val fragment = AiMenuDialog()
            fragment.arguments = args
            return fragment
        }
    }

    interface Callback {
        fun onFullScreenChanged(isFullScreen: Boolean)
        fun onAlphaChanged(alpha: Float)
    }
}
