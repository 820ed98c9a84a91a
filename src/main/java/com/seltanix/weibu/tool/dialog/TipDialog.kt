/*
 * Builds a configurable tip/confirm dialog on a view-binding layout with a title, icon, several
 * text areas and left, right and close buttons. The binding is inflated at construction, so the
 * setters can change views before or after show(). Each text setter hides its view for an empty
 * string and shows it otherwise, and zero resource ids leave the current look unchanged. onCreate
 * attaches the layout and routes the three clicks to the stored listeners, which default to
 * dismissing the dialog.
 */
package com.seltanix.weibu.tool.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DialogTipBinding
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TipDialog(context: Context) : Dialog(context, R.style.DialogTheme) {
    /**
     * A listener passed to a setter replaces this default entirely, so it must call dismiss()
     * itself if the dialog should close; the same holds for the left and right listeners.
     */
    private var closeListener: () -> Unit = { dismiss() }
    private var leftListener: () -> Unit = { dismiss() }
    private var rightListener: () -> Unit = { dismiss() }
    /**
     * Created in the constructor rather than in onCreate, so setter calls made before show() are
     * already applied when setContentView attaches binding.root.
     */
    private var binding: DialogTipBinding = DialogTipBinding.inflate(layoutInflater)

    fun setLeftListener(listener: () -> Unit) {
        this.leftListener = listener
    }

    /**
     * color and tint are resource ids; color 0 or a null tint leaves the current text colour or
     * background tint untouched.
     */
    fun setLeftText(leftText: String, color: Int = 0, tint: Int? = null) {
        binding.tvLeft.isVisible = leftText.isNotEmpty()
        binding.tvLeft.text = leftText
        if (color != 0) {
            binding.tvLeft.setTextColor(ContextCompat.getColor(context, color))
        }
        if (tint != null) {
            binding.tvLeft.backgroundTintList = ContextCompat.getColorStateList(context, tint)
        }
    }

    fun setLeftTip(leftTip: String) {
        binding.tvLeftTip.isVisible = leftTip.isNotEmpty()
        binding.tvLeftTip.text = leftTip
    }

    fun setRightListener(listener: () -> Unit) {
        this.rightListener = listener
    }

    /**
     * A background of 0 keeps the layout's existing background drawable.
     */
    fun setRightText(rightText: String, background: Int = 0) {
        binding.tvRight.isVisible = rightText.isNotEmpty()
        binding.tvRight.text = rightText
        if (background != 0) {
            binding.tvRight.setBackgroundResource(background)
        }
    }

    fun setRightTip(rightTip: String) {
        binding.tvRightTip.isVisible = rightTip.isNotEmpty()
        binding.tvRightTip.text = rightTip
    }

    /**
     * gravity sets how the text is aligned inside tvTip and defaults to centred.
     */
    fun setTip(tip: String, gravity: Int = Gravity.CENTER) {
        binding.tvTip.isVisible = tip.isNotEmpty()
        binding.tvTip.text = tip
        binding.tvTip.gravity = gravity
    }

    fun setTip2(tip: String, gravity: Int = Gravity.CENTER) {
        binding.tvTip2.isVisible = tip.isNotEmpty()
        binding.tvTip2.text = tip
        binding.tvTip2.gravity = gravity
    }

    /**
     * topMargin is in dp and converted with dp2px; it is applied only when the view's layout
     * params are MarginLayoutParams, and otherwise ignored.
     */
    fun setTitleText(title: String, topMargin: Int? = null) {
        binding.tvTitle.isVisible = title.isNotEmpty()
        binding.tvTitle.text = title
        if (topMargin != null) {
            val params = binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = context.dp2px(topMargin)
                binding.tvTitle.layoutParams = params
            }
        }
    }

    fun setAdditional(additional: String, gravity: Int = Gravity.CENTER) {
        binding.tvAdditional.isVisible = additional.isNotEmpty()
        binding.tvAdditional.text = additional
        binding.tvAdditional.gravity = gravity
    }

    fun setCloseListener(listener: () -> Unit) {
        this.closeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            // The window matches its parent in both directions, with centred gravity.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        // Each click lambda reads the listener field when it fires, so listeners set after show()
        // still take effect.
        binding.ibClose.clickNoRepeat {
            closeListener()
        }
        binding.tvLeft.clickNoRepeat {
            leftListener()
        }
        binding.tvRight.clickNoRepeat {
            rightListener()
        }
    }

    fun setContent(content: String) {
        binding.tvContent.isVisible = content.isNotEmpty()
        binding.tvContent.text = content
    }

    /**
     * An icon of 0 hides the image without clearing it; topMargin works as in setTitleText.
     */
    fun setIcon(icon: Int, topMargin: Int? = null) {
        binding.ivIcon.isVisible = icon != 0
        if (icon != 0) {
            binding.ivIcon.setImageResource(icon)
        }
        if (topMargin != null) {
            val params = binding.ivIcon.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = context.dp2px(topMargin)
                binding.ivIcon.layoutParams = params
            }
        }
    }

    fun setBackground(background: Int) {
        if (background != 0) {
            binding.layoutBg.setBackgroundResource(background)
        }
    }
}
