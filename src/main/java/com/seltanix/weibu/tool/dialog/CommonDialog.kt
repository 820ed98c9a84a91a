/*
 * A centered, full-width confirm dialog with a title, content, tips, an emoji and two text
 * buttons. The binding is inflated when the dialog is constructed, so setters can fill the views
 * before show(). Each button routes through onNegativeClick or onPositiveClick to a replaceable
 * listener. An empty title or tips string collapses that view.
 */
package com.seltanix.weibu.tool.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogCommonBinding

class CommonDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    /**
     * Inflated at construction rather than in onCreate, so setters work before showing; onCreate
     * attaches this same root as the content.
     */
    var binding: DialogCommonBinding =
        DialogCommonBinding.inflate(layoutInflater)

    /**
     * Both defaults only dismiss; a listener set through the setters replaces the default
     * entirely, so it must call dismiss() itself if the dialog should close.
     */
    private var negativeListener: (() -> Unit) = { onDefaultNegative() }
    private var positiveListener: (() -> Unit) = { onDefaultPositive() }

    private fun onDefaultNegative() {
        dismiss()
    }

    fun onNegativeClick(view: View) {
        negativeListener()
    }

    fun onPositiveClick(view: View) {
        positiveListener()
    }

    private fun onDefaultPositive() {
        dismiss()
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    fun setNegativeText(negative: String) {
        binding.tvNegative.text = negative
    }

    fun setNegativeListener(listener: () -> Unit) {
        this.negativeListener = listener
    }

    fun setPositiveText(positive: String) {
        binding.tvPositive.text = positive
    }

    fun setPositiveListener(listener: () -> Unit) {
        this.positiveListener = listener
    }

    fun setTips(tips: String) {
        // An empty string hides the view with GONE, so it takes no space; the text is still
        // assigned.
        binding.tvTips.visibility = if (tips.isEmpty()) View.GONE else View.VISIBLE
        binding.tvTips.text = tips
    }

    fun setDialogTitle(title: String) {
        binding.tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            // Sized after setContentView: full width, and height fits the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The listener field is read on each click, so a listener set after show() still takes
        // effect.
        binding.tvNegative.setOnClickListener(::onNegativeClick)
        binding.tvPositive.setOnClickListener(::onPositiveClick)
    }

    fun setEmojiVisible(flag: Boolean) {
        binding.ivEmoji.visibility = if (flag) View.VISIBLE else View.GONE
    }
}
