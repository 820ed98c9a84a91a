/*
 * A centered text-input dialog, 85% of the screen width, with a cancel text and a submit button.
 * Submit reads the trimmed input. Empty input shows the field's hint as a message and leaves the
 * dialog open. Otherwise the value goes to the submit listener. Both default listeners only
 * dismiss, and any replacement takes over closing.
 */
package com.seltanix.weibu.tool.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogBindDeviceBinding
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.ext.view.textStringTrim

class EditDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    var binding: DialogBindDeviceBinding =
        DialogBindDeviceBinding.inflate(layoutInflater)

    private var negativeListener: (() -> Unit) = { onDefaultNegative() }
    /**
     * The default ignores the value and closes; a custom listener only ever receives non-empty
     * trimmed text.
     */
    private var submitListener: ((value: String) -> Unit) = { dismiss() }

    private fun onDefaultNegative() {
        dismiss()
    }

    fun onNegativeClick(view: View) {
        negativeListener()
    }

    fun onSubmitClick(view: View) {
        // Trimmed, so input made only of spaces counts as empty.
        val value = binding.etValue.textStringTrim()
        if (value.isEmpty()) {
            // Empty input: show the hint text as the message
            showMessage(binding.etValue.hint.toString())
            return
        }
        submitListener(value)
    }

    fun setHint(hint: String) {
        binding.etValue.hint = hint
    }

    fun setMaxLength(length: Int) {
        // Replaces every existing input filter on the field with this single length cap.
        binding.etValue.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setNegativeText(negative: String) {
        binding.tvQx.text = negative
    }

    fun setNegativeListener(listener: () -> Unit) {
        this.negativeListener = listener
    }

    fun setPositiveText(positive: String) {
        binding.btnSubmit.text = positive
    }

    fun setSubmitListener(listener: (value: String) -> Unit) {
        this.submitListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            val metrics = context.resources.displayMetrics
            // For example, a screen 1080 pixels wide gives 1080 * 0.85 = 918 pixels, truncated by
            // toInt().
            setLayout(
                (metrics.widthPixels * 0.85).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The listener fields are read at click time, so setSubmitListener may be called before or
        // after show().
        binding.tvQx.setOnClickListener(::onNegativeClick)
        binding.btnSubmit.setOnClickListener(::onSubmitClick)
    }

    fun setDialogTitle(title: String) {
        binding.tvTitle.text = title
    }
}
