/*
 * Draws a circular gear selector: a ring of gearCount dots, a circular track, a gradient arc swept
 * clockwise from twelve o'clock in proportion to currentGear, a white pointer at the arc's end and
 * an optional centre icon. onSizeChanged derives the centre and both radii that every draw step
 * reads. onDraw rebuilds the paints' shaders each frame from whether currentGear is above zero.
 * Setting currentGear, gearCount or centerIconRes triggers a redraw, and the centre bitmap is
 * downsampled on load, recycled on detach and reloaded on attach.
 */
package com.seltanix.weibu.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.graphics.toColorInt
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class GearSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var currentGear: Int = 0
        set(value) {
            // Clamped to 0..gearCount, so a full circle is the top value; with 9 gears, 12 becomes
            // 9. The clamp uses gearCount at the time of setting and is not reapplied when
            // gearCount changes later.
            field = value.coerceIn(0, gearCount)
            invalidate()
        }

    var gearCount = 9
        set(value) {
            field = value
            invalidate()
        }

    private var centerIcon: Bitmap? = null

    @DrawableRes
    var centerIconRes: Int = 0
        set(value) {
            field = value
            // The previous bitmap is recycled before it is replaced; 0 clears the icon.
            centerIcon?.recycle()
            centerIcon = if (value != 0) loadCenterIcon(value) else null
            invalidate()
        }

    private val activeDotColor = "#FF7C4FFF".toColorInt()
    private val inactiveDotColor = "#FFDCE1EC".toColorInt()
    private val arcStartColor = "#FF3F5DF7".toColorInt()
    private val arcEndColor = "#FF7C4FFF".toColorInt()
    private val trackStartColor = "#FFD3F2FF".toColorInt()
    private val trackEndColor = "#FFFFE1E2".toColorInt()
    private val disabledColor = "#FFDCE1EC".toColorInt()

    private val dotRadius = 1.5f.dpToPx()
    private val strokeWidth = 6f.dpToPx()
    private val pointerRadius = 2f.dpToPx()

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = this@GearSelectorView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = this@GearSelectorView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
    }

    private var centerX = 0f
    private var centerY = 0f
    private var gearRingRadius = 0f
    private var indicatorRadius = 0f
    private val arcBounds = RectF()

    /**
     * Zero means inactive: a gray track and arc, inactive dot colour and a half-transparent icon.
     */
    private val isActive: Boolean get() = currentGear > 0

    /**
     * The first decode reads only the image bounds. sampleSize then doubles until both sides fit
     * within 64dp: a 512px icon at density 2 (target 128px) gives 512, 256, 128, so sampleSize is
     * 4.
     */
    private fun loadCenterIcon(@DrawableRes resId: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(resources, resId, options)

        val density = resources.displayMetrics.density
        val targetSize = (64 * density).toInt()
        var sampleSize = 1
        while (options.outWidth / sampleSize > targetSize || options.outHeight / sampleSize > targetSize) {
            sampleSize *= 2
        }

        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeResource(resources, resId, options)
    }

    private fun Float.dpToPx(): Float = this * resources.displayMetrics.density

    /**
     * The icon is reloaded in onAttachedToWindow when the view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (centerIcon == null && centerIconRes != 0) {
            centerIcon = loadCenterIcon(centerIconRes)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting the field to null lets onAttachedToWindow load the bitmap again.
        centerIcon?.recycle()
        centerIcon = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f

        val viewRadius = minOf(w, h) / 2f
        val dotMargin = 4f.dpToPx()

        // The dots sit 4dp inside the edge of the shorter side. The track sits 2dp inside the
        // dots, inset by half the stroke so the whole stroke stays inside. For a 200px view at
        // density 2: viewRadius 100, dot ring 100-3-8=89, track 89-3-4-6=76.
        gearRingRadius = viewRadius - dotRadius - dotMargin
        indicatorRadius = gearRingRadius - dotRadius - 2f.dpToPx() - strokeWidth / 2

        arcBounds.set(
            centerX - indicatorRadius,
            centerY - indicatorRadius,
            centerX + indicatorRadius,
            centerY + indicatorRadius
        )
        updateShaders()
    }

    private fun updateShaders() {
        // Both gradients run top to bottom across the track's diameter.
        if (isActive) {
            trackPaint.shader = LinearGradient(
                centerX, centerY - indicatorRadius,
                centerX, centerY + indicatorRadius,
                trackStartColor, trackEndColor, Shader.TileMode.CLAMP
            )
            arcPaint.shader = LinearGradient(
                centerX, centerY - indicatorRadius,
                centerX, centerY + indicatorRadius,
                arcStartColor, arcEndColor, Shader.TileMode.CLAMP
            )
        } else {
            trackPaint.shader = null
            trackPaint.color = disabledColor
            arcPaint.shader = null
            arcPaint.color = disabledColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shaders are refreshed on every frame because a change to currentGear only invalidates
        // and does not rerun onSizeChanged.
        updateShaders()
        drawDots(canvas)
        canvas.drawCircle(centerX, centerY, indicatorRadius, trackPaint)

        if (currentGear > 0) {
            // Each gear is an equal slice: gear 3 of 9 sweeps 120 degrees clockwise from -90,
            // which is twelve o'clock.
            val sweepAngle = currentGear * 360f / gearCount
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, arcPaint)
            drawPointer(canvas, sweepAngle)
        }

        centerIcon?.let { drawCenterIcon(canvas, it) }
    }

    private fun drawDots(canvas: Canvas) {
        dotPaint.color = if (isActive) activeDotColor else inactiveDotColor
        for (i in 0 until gearCount) {
            // Dot i sits i/gearCount of a turn clockwise from the top, converted to radians.
            val angle = (i * 360f / gearCount - 90f) * PI / 180
            canvas.drawCircle(
                centerX + gearRingRadius * cos(angle).toFloat(),
                centerY + gearRingRadius * sin(angle).toFloat(),
                dotRadius,
                dotPaint
            )
        }
    }

    private fun drawPointer(canvas: Canvas, sweepAngle: Float) {
        // The pointer sits at the arc's end angle on the track radius.
        val angle = (sweepAngle - 90f) * PI / 180
        canvas.drawCircle(
            centerX + indicatorRadius * cos(angle).toFloat(),
            centerY + indicatorRadius * sin(angle).toFloat(),
            pointerRadius,
            pointerPaint
        )
    }

    private fun drawCenterIcon(canvas: Canvas, icon: Bitmap) {
        // The icon is drawn square at 1.2 times the track radius, but never larger than its own
        // shorter side, so it is not scaled up; a non-square bitmap is stretched into the square.
        val iconSize = minOf(
            indicatorRadius * 1.2f,
            minOf(icon.width.toFloat(), icon.height.toFloat())
        )
        val src = Rect(0, 0, icon.width, icon.height)
        val dst = RectF(
            centerX - iconSize / 2,
            centerY - iconSize / 2,
            centerX + iconSize / 2,
            centerY + iconSize / 2
        )
        bitmapPaint.alpha = if (isActive) 255 else 128
        canvas.drawBitmap(icon, src, dst, bitmapPaint)
    }

    @Deprecated("Use currentGear property instead", ReplaceWith("currentGear = level"))
    fun setGearLevel(level: Int) {
        currentGear = level
    }
}
