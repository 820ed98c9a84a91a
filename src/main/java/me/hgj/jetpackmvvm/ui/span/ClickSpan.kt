/*
 * A clickable span that draws its text in a fixed color, with optional underline, and runs an
 * optional callback on click.
 */
package me.hgj.jetpackmvvm.ui.span

import android.text.NoCopySpan
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 可设置文字颜色、是否显示下划线以及点击回调的 ClickableSpan
 * 同时实现了 NoCopySpan
 */
class ClickSpan(
    private val mColor: Int,
    private val isUnderlineText: Boolean = false,
    private var mCallback: (() -> Unit)? = null
) : ClickableSpan(),
    NoCopySpan {

    override fun onClick(widget: View) {
        mCallback?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Runs first so that the given color and underline flag replace what ClickableSpan sets.
        super.updateDrawState(ds)
        ds.color = mColor
        ds.isUnderlineText = isUnderlineText
    }
}
