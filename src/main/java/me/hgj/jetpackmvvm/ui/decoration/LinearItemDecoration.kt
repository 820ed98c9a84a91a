/*
 * Draws a divider between neighbouring items of a linear RecyclerView. getItemOffsets reserves
 * dividerSize px after every item but the last, below it when vertical and to its right otherwise.
 * onDraw paints a rectangle of that size into exactly that gap, using the same position test so a
 * line appears only where room was made. One paint, built with the given colour, serves every
 * draw.
 */
package me.hgj.jetpackmvvm.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * description: 线性列表分割线，画在相邻 item 之间（最后一项后面不画）
 * @param dividerSize 分割线粗细，px
 * @param orientation RecyclerView.HORIZONTAL(0) 或 RecyclerView.VERTICAL(1)
 * @param color 分割线颜色
 * @param marginStart 分割线起始端留白，px
 * @param marginEnd 分割线末端留白，px
 */
class LinearItemDecoration(
    private val dividerSize: Int,
    private val orientation: Int,
    color: Int,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION and the last adapter item keep zero offsets; with an empty adapter the
        // expression is -1, which matches no real position.
        if (position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1) return
        // Any orientation other than VERTICAL is treated as horizontal; for example dividerSize 2
        // with 3 vertical items gives bottom offsets 2, 2 and 0.
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, dividerSize) else outRect.set(0, 0, dividerSize, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skip the same children that got no offset, so no line is painted over a neighbouring
            // item.
            if (position == RecyclerView.NO_POSITION || position == count - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // The line starts just past the child's bottom margin, and translationY is added
                // so it moves with a child that is being animated.
                val top = (child.bottom + params.bottomMargin + child.translationY).toInt()
                c.drawRect(
                    (parent.paddingLeft + marginStart).toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight - marginEnd).toFloat(), (top + dividerSize).toFloat(), paint
                )
            } else {
                // Horizontal mirror: the line follows the right margin and translationX and spans
                // the height inside the vertical padding, with marginStart at the top and
                // marginEnd at the bottom.
                val left = (child.right + params.rightMargin + child.translationX).toInt()
                c.drawRect(
                    left.toFloat(), (parent.paddingTop + marginStart).toFloat(),
                    (left + dividerSize).toFloat(), (parent.height - parent.paddingBottom - marginEnd).toFloat(), paint
                )
            }
        }
    }
}
