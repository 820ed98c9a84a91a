/*
 * A text view that imitates a medium-bold weight by drawing glyphs filled and stroked with a thin
 * stroke, read from the stroke_Width attribute or set in code.
 */
package com.seltanix.weibu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.seltanix.weibu.R

open class MediumBoldTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
	private var boldStrokeWidth = 0.6f

	init {
		val ta = context.theme.obtainStyledAttributes(
			attrs, R.styleable.PictureMediumBoldTextView, defStyleAttr, 0
		)
		// The stroke width stays at 0.6 when unset.
		boldStrokeWidth = ta.getFloat(R.styleable.PictureMediumBoldTextView_stroke_Width, boldStrokeWidth)
		ta.recycle()
	}

	override fun onDraw(canvas: Canvas) {
		val textPaint = paint
		// The paint is updated before each draw, and only when the width differs; setStrokeWidth
		// redraws so that a new width takes effect here.
		if (textPaint.strokeWidth != boldStrokeWidth) {
			textPaint.strokeWidth = boldStrokeWidth
			textPaint.style = Paint.Style.FILL_AND_STROKE
		}
		super.onDraw(canvas)
	}

	fun setStrokeWidth(width: Float) {
		boldStrokeWidth = width
		invalidate()
	}
}
