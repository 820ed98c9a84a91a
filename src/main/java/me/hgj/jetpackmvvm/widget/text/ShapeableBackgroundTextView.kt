/*
 * Draws a filled GradientDrawable behind the text whose corner radius follows the laid-out line
 * count. A single line gets half the view height as radius, while more lines use a fixed radius
 * read from XML. The fill color also comes from XML and can be changed later through
 * setShapeBackgroundColor, which recolors the same drawable.
 */
package me.hgj.jetpackmvvm.widget.text

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import me.hgj.jetpackmvvm.R

class ShapeableBackgroundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val backgroundDrawable = GradientDrawable()

    // 配置项
    private var fixedCornerRadius: Float = 0f
    private var backgroundColorValue: Int = Color.TRANSPARENT

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ShapeableBackgroundTextView)
            
            // Defaults to 20 pixels when the attribute is absent; when attrs is null, the radius
            // stays 0.
            fixedCornerRadius = typedArray.getDimension(
                R.styleable.ShapeableBackgroundTextView_fixedCornerRadius, 
                20f
            )
            
            backgroundColorValue = typedArray.getColor(
                R.styleable.ShapeableBackgroundTextView_backgroundColor,
                Color.TRANSPARENT
            )
            
            typedArray.recycle()
        }
        
        backgroundDrawable.setColor(backgroundColorValue)
        // Replaces any background the superclass constructor applied from XML.
        background = backgroundDrawable
    }

    // 单行时圆角取高度一半（胶囊形），多行时使用固定圆角
    private fun updateBackgroundShape() {
        if (lineCount == 1) {
            backgroundDrawable.cornerRadius = height / 2f
        } else {
            backgroundDrawable.cornerRadius = fixedCornerRadius
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout because lineCount and height are only meaningful once layout has
        // happened.
        updateBackgroundShape()
    }
    
    fun setShapeBackgroundColor(backgroundColorValue: Int) {
        this.backgroundColorValue = backgroundColorValue
        this.backgroundDrawable.setColor(backgroundColorValue)
    }
}
