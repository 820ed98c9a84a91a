package com.seltanix.weibu.widget

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.seltanix.weibu.R
import me.hgj.jetpackmvvm.ext.util.dp2px

/**
 *  TextView相关方法
 */

/**
 * 按方向设置drawable
 *
 * @param size Int drawable资源ID
 * @param direction Direction 对齐方向
 * @return Unit
 */
fun TextView.setCompoundDrawableIntrinsic(size: Int = 0, direction: Direction = Direction.NONE) {
    when (direction) {
        Direction.LEFT -> this.setCompoundDrawablesWithIntrinsicBounds(size, 0, 0, 0)
        Direction.TOP -> this.setCompoundDrawablesWithIntrinsicBounds(0, size, 0, 0)
        Direction.RIGHT -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, size, 0)
        Direction.BOTTOM -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, size)
        Direction.NONE -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

/**
 * 设置drawable宽高大小
 *
 * @receiver TextView
 * @param width Int 宽度，单位：dp
 * @param height Int 高度，单位：dp
 * @param direction Direction 方向
 */
fun TextView.setCompoundDrawableBounds(width: Int, height: Int, direction: Direction = Direction.NONE) {
    val widthPx: Int = context.dp2px(width)
    val heightPx: Int = context.dp2px(height)
    // Indices are start, top, end, bottom (relative), so LEFT and RIGHT map to start and end
    // rather than absolute sides.
    val relativeDrawables: Array<Drawable?> = this.compoundDrawablesRelative
    when (direction) {
        Direction.LEFT -> relativeDrawables[0]?.setBounds(0, 0, widthPx, heightPx)
        Direction.TOP -> relativeDrawables[1]?.setBounds(0, 0, widthPx, heightPx)
        Direction.RIGHT -> relativeDrawables[2]?.setBounds(0, 0, widthPx, heightPx)
        Direction.BOTTOM -> relativeDrawables[3]?.setBounds(0, 0, widthPx, heightPx)
        Direction.NONE -> this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
    // Changing a drawable's bounds alone does not relayout the TextView; setting the drawables
    // again applies the new bounds as they are, not intrinsic sizes.
    this.setCompoundDrawablesRelative(
        relativeDrawables[0],
        relativeDrawables[1],
        relativeDrawables[2],
        relativeDrawables[3]
    )
}

/**
 * 设置渐变色文本
 *
 * @receiver TextView
 * @param colorStartRes Int 渐变起始的颜色资源ID
 * @param colorEndRes Int 渐变结束的颜色资源ID
 */
fun TextView.setGradientTextColor(@ColorRes colorStartRes: Int, @ColorRes colorEndRes: Int) {
    // Posted so the view has been measured; before layout width is 0 and the gradient would have
    // no horizontal extent.
    this.post {
        // Horizontal gradient from x 0 to the view width; CLAMP repeats the end colours past
        // either edge.
        this.paint.shader = LinearGradient(
            0f, 0f, this.width.toFloat(), 0f,
            ContextCompat.getColor(this.context, colorStartRes),
            ContextCompat.getColor(this.context, colorEndRes),
            Shader.TileMode.CLAMP/*TileMode 渐变的范围*/
        )
        // A changed paint shader is not picked up until the view redraws.
        this.invalidate()
    }
}

/**
 * 创建一个部分文字可点击的字符串。
 *
 * 该函数允许将一个字符串分成三部分，其中中间部分设置为可点击。
 * 处理后的SpannableString会设置给当前TextView。
 *
 * @param startContent 字符串的第一部分，将不会被设置为链接。
 * @param middleContent 字符串的中间部分，这是可点击的链接部分。
 * @param endContent 字符串的最后一部分，将不会被设置为链接。
 * @param linkColorRes 链接文本的颜色资源ID，具体ID可以参考[R.color]。
 * @param linkUnderline 是否给链接文本添加下划线。
 * @param callback 链接被点击时执行的回调函数，如不传则默认为{}。
 */
fun TextView.setMiddleSpannableString(
    startContent: String, middleContent: String, endContent: String,
    @ColorRes linkColorRes: Int, linkUnderline: Boolean, callback: () -> Unit = {}
) {
    // 拼接文本内容。
    val content = startContent + middleContent + endContent
    // 计算链接开始和结束的位置。
    val startIndex = startContent.length
    // "ab" + "cd" + "e" gives start 2 and end 4, so the span covers exactly "cd" with an exclusive
    // end.
    val endIndex = startIndex + middleContent.length
    // 创建SpannableString。
    val ss = SpannableString(content)
    // 获取链接文本的颜色值。
    val linkColor = ContextCompat.getColor(this.context, linkColorRes)
    // 设置ClickableSpan给链接文本。
    ss.setSpan(getClickableSpan(callback, linkColor, linkUnderline),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // 设置链接可点击。
    this.movementMethod = LinkMovementMethod.getInstance()
    // 将处理后的SpannableString设置为TextView的文本内容。
    this.text = ss
}

/**
 * 设置举报提示文本
 */
fun TextView.setReportSpannableString() {
    // The span range below, 36 until 40, is tied to character positions in this literal; editing
    // the text shifts which characters are styled.
    val content = "暮暮提醒：谨防诈骗，切勿相信转账、加群、外链等信息，如有相关信息，请通过 举报 反馈给我们，谢谢！"
    val ss = SpannableString(content)
    val linkColor = ContextCompat.getColor(this.context, R.color.color_fc410d)
    ss.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            // super applies the default link colour and underline first; the lines after override
            // them.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkColor
                ds.isUnderlineText = true
            }
        }, 36, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Without LinkMovementMethod, a ClickableSpan is drawn but never receives taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = ss
}

/**
 * 设置指定区域的点击事件
 *
 * @receiver TextView
 * @param content String 文本
 * @param start Int 指定区域开始索引值
 * @param end Int 指定区域结束索引值
 * @param colorRes Int 颜色资源ID
 * @param underlineText Boolean 是否要加下划线
 * @param callback Function0<Unit> 点击回调
 */
fun TextView.setSpannableString(
    content: String, start: Int, end: Int,
    @ColorRes colorRes: Int, underlineText: Boolean, callback: () -> Unit = {}
) {
    val ss = SpannableString(content)
    val color = ContextCompat.getColor(this.context, colorRes)
    // Start and end must satisfy 0 <= start <= end <= content.length, or setSpan throws.
    ss.setSpan(
        getClickableSpan(callback, color, underlineText), start, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = ss
}

/**
 * 类似@的点击span 设置颜色及点击事件
 *
 * @param callback Function0<Unit> 点击时间回调
 * @param color Int span的颜色
 * @param underlineText Boolean span的文字下划线
 * @return ClickableSpan
 */
fun getClickableSpan(callback: () -> Unit = {}, color: Int, underlineText: Boolean): ClickableSpan =
    object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Runs super first so these colour and underline values win over the defaults.
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = underlineText
        }
    }
