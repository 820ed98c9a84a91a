/*
 * A bottom-menu item that inflates bottom_menu_bar into itself, takes its icon, text colour and
 * text from XML attributes, and swaps the label for a press image when selected. Only the
 * two-argument constructor, the one used for XML inflation, inflates the layout and binds the
 * child views. After the other constructors the view fields stay null, so the null-safe calls in
 * setSelected do nothing.
 */
package com.seltanix.weibu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.seltanix.weibu.R

class BottomMenuBar : LinearLayout {

    var ivMenu: ImageView? = null
    var tvMenu: TextView? = null
    var ivPress: ImageView? = null


    constructor(context: Context?) : super(context)

    @SuppressLint("CustomViewStyleable")
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_menu_bar, this)
        bindViews(view!!)

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.BottomMenuBar
        )
        // The color falls back to dark gray when unset.
        val resourceId = ta.getResourceId(R.styleable.BottomMenuBar_icon, -1)
        val color = ta.getColor(R.styleable.BottomMenuBar_textColor, Color.parseColor("#FF505050"))
        val text = ta.getString(R.styleable.BottomMenuBar_text) ?: ""
        // Recycled only after all three reads, since values cannot be read from a recycled
        // TypedArray.
        ta.recycle()
        ivMenu?.setImageResource(resourceId)
        tvMenu?.setTextColor(color)
        tvMenu?.text = text
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun bindViews(view: View) {
        ivMenu = view.findViewById<View>(R.id.ivMenu) as ImageView?
        tvMenu = view.findViewById<View>(R.id.tvMenu) as TextView?
        ivPress = view.findViewById<View>(R.id.ivPress) as ImageView?
    }

    /**
     * Selection is passed on to the icon and label so their state-list drawables and colours
     * follow it. When selected, the label is hidden but keeps its space, and ivPress is shown.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        tvMenu?.isSelected = selected
        ivMenu?.isSelected = selected
        if (selected) {
            tvMenu?.visibility = View.INVISIBLE
            ivPress?.visibility = View.VISIBLE
        } else {
            tvMenu?.visibility = View.VISIBLE
            ivPress?.visibility = View.INVISIBLE
        }
    }
}
