package me.hgj.jetpackmvvm.widget.stepview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * description: 步骤指示器：一排圆点由横线相连，已完成的步骤（含当前）高亮。
 * 放在 widget_steps_view 里，标签由外层的 labels_container 显示
 */
class StepsViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val circleRadius = 6 * density
    private val lineHeight = 2 * density
    /**
     * stepCount is fixed at 3 and completedPosition at 0, so only the first circle is highlighted
     * and both bars stay grey.
     */
    private val stepCount = 3
    private val completedPosition = 0
    private val donePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF4D6D") }
    private val todoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFDDDDDD") }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (circleRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + circleRadius
        val right = width - paddingRight - circleRadius
        val centerY = paddingTop + circleRadius
        // Steps are spread evenly; the first and last circles touch the padding edges.
        val gap = if (stepCount > 1) (right - left) / (stepCount - 1) else 0f
        for (i in 0 until stepCount - 1) {
            // Bar i joins circles i and i + 1 and is done only when both ends are, hence < here
            // and <= for the circles.
            val paint = if (i < completedPosition) donePaint else todoPaint
            val x = left + i * gap
            canvas.drawRect(x, centerY - lineHeight / 2, x + gap, centerY + lineHeight / 2, paint)
        }
        for (i in 0 until stepCount) {
            canvas.drawCircle(left + i * gap, centerY, circleRadius, if (i <= completedPosition) donePaint else todoPaint)
        }
    }
}
