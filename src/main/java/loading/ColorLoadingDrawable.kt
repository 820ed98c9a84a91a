/*
 * Draws a gray, round-capped 270° arc centred in the bounds, with its start angle following
 * progress.
 */
package loading

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * description: 单色旋转圆弧的加载图
 */
class ColorLoadingDrawable : LoadingDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.GRAY
    }
    private val arcBounds = RectF()

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        // Empty bounds draw nothing.
        if (size <= 0f) return
        paint.strokeWidth = size / 10
        // Example: 48×48 bounds give a size of 48, a stroke of 4.8 and an inset of 2.4, so the
        // outer edge of the stroke touches the edge of the square.
        val inset = paint.strokeWidth / 2
        arcBounds.set(
            bounds.exactCenterX() - size / 2 + inset, bounds.exactCenterY() - size / 2 + inset,
            bounds.exactCenterX() + size / 2 - inset, bounds.exactCenterY() + size / 2 - inset
        )
        // A 270° arc turning once per animation cycle.
        canvas.drawArc(arcBounds, progress * 360f, 270f, false, paint)
    }

    /**
     * The drawable reports itself as a 48-pixel square to whoever sizes it.
     */
    override fun getIntrinsicWidth(): Int = 48

    override fun getIntrinsicHeight(): Int = 48
}
