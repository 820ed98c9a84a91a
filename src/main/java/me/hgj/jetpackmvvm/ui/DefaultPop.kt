/*
 * Shows a centered confirm/cancel popup over an activity as soon as it is constructed. It passes
 * 0.5f to setAlpha on show, and 1.0f on every dismissal. The chainable setters return the same
 * instance, so title, content, button labels, avatar and visibility can be configured in one
 * expression after creation. Because the popup is already showing by then, those calls change a
 * visible view. Either button runs the optional callback and then dismisses.
 */
package me.hgj.jetpackmvvm.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.hgj.jetpackmvvm.base.popupwindow.BasePop
import me.hgj.jetpackmvvm.databinding.DefaultDialogBinding
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.util.GlideUtils

/**
 * description: 默认弹出框
 */
class DefaultPop(val context: Activity) : BasePop(context) {
    /**
     * Inflated with no parent, because the root becomes the popup's content view.
     */
    private var binding: DefaultDialogBinding = DefaultDialogBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * May stay null; the buttons then only dismiss.
     */
    private var mCallback: DialogCallback? = null

    init {
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A negative y offset of 50dp lifts the popup above the exact screen center.
        showAtLocation(context.window.decorView, Gravity.CENTER, 0, dp2px(context, -50))
        // Runs after showAtLocation, so the 0.5f value is applied once the popup is on screen.
        setAlpha(context,0.5f)

        binding.confirm.setOnClickListener {
            mCallback?.onConfirm()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            mCallback?.onCancel()
            dismiss()
        }

    }

    /**
     * Button clicks and outside touches both end here, so the 1.0f alpha is restored on every
     * path.
     */
    override fun dismiss() {
        super.dismiss()
        setAlpha(context,1.0f)
    }

    fun setCallback(callback: DialogCallback):DefaultPop {
        mCallback = callback
        return this
    }

    fun setTitle(title: String):DefaultPop {
        binding.title.text = title
        return this
    }

    fun setContent(content: String):DefaultPop {
        binding.content.text = content
        return this
    }

    fun setConfirmText(text: String):DefaultPop {
        binding.confirm.text = text
        return this
    }

    fun setCancelText(text: String):DefaultPop {
        binding.cancel.text = text
        return this
    }

    /**
     * 设置头像 给url
     */
    fun setAvatarUrl(avatarUrl: String):DefaultPop {
        // Loading the URL does not change visibility; showAvatar controls that separately.
        GlideUtils.loadImage(binding.avatar, avatarUrl)
        return this
    }

    /**
     * GONE removes the view from layout, so hidden parts take no space.
     */
    fun showTitle(show: Boolean):DefaultPop {
        binding.title.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }
    fun showCancel(show: Boolean):DefaultPop {
        binding.cancel.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }
    fun showAvatar(show: Boolean):DefaultPop {
        binding.avatar.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }


}
