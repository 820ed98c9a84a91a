package me.hgj.jetpackmvvm.ext.view

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import me.hgj.jetpackmvvm.ui.span.ClickSpan

/**
 * 防重复点击：上次响应后 interval 毫秒内的点击被丢弃
 * @param interval 间隔时间，毫秒
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    // Per listener: clicks on other views are not throttled by this one.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

/**
 * 适配器 item 防重复点击
 */
fun BaseQuickAdapter<*, *>.clickItemNoRepeat(
    interval: Long = 500,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    var lastClickTime = 0L
    setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnItemClickListener
        lastClickTime = now
        action(adapter, view, position)
    }
}

/**
 * 适配器 item 子 View 防重复点击（子 View 需先 addChildClickViewIds）
 */
fun BaseQuickAdapter<*, *>.clickItemChildNoRepeat(
    interval: Long = 500,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    var lastClickTime = 0L
    setOnItemChildClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnItemChildClickListener
        lastClickTime = now
        action(adapter, view, position)
    }
}

/**
 * 去掉首尾空白后的文字
 */
fun TextView.textStringTrim(): String = text.toString().trim()

fun TextView.setExpandableText(text: String, isExpanded: Boolean, onExpandClick: () -> Unit = {}) =
    setExpandableText(text, 3, "展开", currentTextColor, isExpanded, onExpandClick)

/**
 * 可展开文字：收起时最多显示 maxLines 行，超出时在末尾截断为 "…" + expandText，
 * 点击 expandText 回调 onExpandClick；展开时显示全文。
 */
fun TextView.setExpandableText(
    text: String,
    maxLines: Int = 3,
    expandText: String = "展开",
    expandColor: Int = currentTextColor,
    isExpanded: Boolean = false,
    onExpandClick: () -> Unit = {}
) {
    this.maxLines = Int.MAX_VALUE
    this.text = text
    if (isExpanded) return
    // The cut depends on the laid-out width, so it waits for layout. If the text was changed
    // before then (a recycled row bound again), this cut is dropped.
    post {
        if (this.text.toString() != text) return@post
        val layout = layout ?: return@post
        if (layout.lineCount <= maxLines) return@post
        val lineStart = layout.getLineStart(maxLines - 1)
        val width = (this.width - totalPaddingLeft - totalPaddingRight).toFloat()
        val suffix = "…$expandText"
        val suffixWidth = paint.measureText(suffix)
        var end = layout.getLineEnd(maxLines - 1)
        // Drops characters from the last shown line until the suffix fits beside them.
        while (end > lineStart && (text[end - 1] == '\n' ||
                    paint.measureText(text, lineStart, end) + suffixWidth > width)
        ) end--
        val builder = SpannableStringBuilder(text, 0, end).append("…")
        val start = builder.length
        builder.append(expandText)
        builder.setSpan(ClickSpan(expandColor, false, onExpandClick), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = builder
        movementMethod = LinkMovementMethod.getInstance()
    }
}
