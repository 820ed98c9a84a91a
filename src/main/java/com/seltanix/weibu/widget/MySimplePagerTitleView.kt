/*
 * Tab title that switches to bold when selected and back to normal when deselected, optionally
 * swapping its text size as well.
 */
package com.seltanix.weibu.widget

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MySimplePagerTitleView(
    context: Context
) : SimplePagerTitleView(context) {

    /**
     * Zero, the default, leaves the size untouched; any other value goes to TextView.textSize,
     * which reads it as sp.
     */
    var normalTextSize: Float = 0f
    var selectedTextSize: Float = 0f

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.create(typeface, Typeface.NORMAL)
        if (normalTextSize != 0f) {
            textSize = normalTextSize
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.create(typeface, Typeface.BOLD)
        if (selectedTextSize != 0f) {
            textSize = selectedTextSize
        }
    }

}
