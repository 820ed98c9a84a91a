/*
 * Text view that paints its text with a horizontal gradient across its full width. The shader is
 * built in onDraw once the width is known, and colour setters or size changes drop it so the next
 * draw rebuilds it.
 */
package me.hgj.jetpackmvvm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

class GradientTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

  private var gradientColors = intArrayOf(Color.RED, Color.BLUE) // 默认渐变颜色
  private var gradientShader: LinearGradient? = null

  fun setGradientColors(vararg colors: Int) {
    gradientColors = colors
    gradientShader = null // 需要重新创建渐变 Shader
    invalidate()
  }

  fun setGradientColors(startColor: Int, endColor: Int) {
    gradientColors = intArrayOf(startColor, endColor)
    gradientShader = null // 需要重新创建渐变 Shader
    invalidate()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    gradientShader = null // 需要重新创建渐变 Shader
  }

  public override fun onDraw(canvas: Canvas) {
    // 宽度确定后才能创建水平渐变
    if (gradientShader == null && width > 0) {
      // Colours are spread evenly from the left edge to the right, and CLAMP holds the end colours
      // past the edges.
      gradientShader = LinearGradient(
        0f, 0f, width.toFloat(), 0f,
        gradientColors, null, Shader.TileMode.CLAMP
      )
    }
    // The shader goes on the view's own paint before the superclass draws the text with it.
    gradientShader?.let { paint.shader = it }
    super.onDraw(canvas)
  }
}
