/*
 * Wrap-style pager indicator that can fill its rounded rectangle with a horizontal two-color
 * gradient instead of using the parent's drawing. The rectangle is read from the parent by
 * reflection, and its position is left to the parent; this class only changes how it is painted.
 */
package com.seltanix.weibu.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import android.content.Context

class MyWrapPagerIndicator(
    context: Context
) : WrapPagerIndicator(context) {

    private var gradientColors: IntArray? = null
    /**
     * Resolved on the first gradient draw and then cached, so later draws reuse the object
     * reference read from the parent.
     */
    private val indicatorRectLazy = lazy { readIndicatorRect(this) }
    private val indicatorRect by indicatorRectLazy

    /**
     * Once colors are set, onDraw always takes the gradient branch and the parent's own fill is no
     * longer used.
     */
    fun setGradientColors(colorStart: Int, colorEnd: Int) {
        gradientColors = intArrayOf(colorStart, colorEnd)
    }

    override fun onDraw(canvas: Canvas) {
        if (gradientColors != null) {
            val rect = indicatorRect
            // Start and end share rect.top, so the colors run left to right, and CLAMP repeats the
            // edge colors beyond them. The gradient is rebuilt on each draw so it spans the
            // rectangle's current edges.
            val linearGradient = LinearGradient(
                rect.left,
                rect.top,
                rect.right,
                rect.top,
                gradientColors!!,
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = linearGradient
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
        } else {
            super.onDraw(canvas)
        }

    }

    companion object {

        // Reads the parent's private indicator rectangle, which is stored in the field "mRect"
        fun readIndicatorRect(indicator: MyWrapPagerIndicator): RectF {
            return WrapPagerIndicator::class.java.getDeclaredField("mRect")
                .apply { isAccessible = true }
                .get(indicator) as RectF
        }

    }
}
