package me.hgj.jetpackmvvm.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * description: 线性列表 item 间距
 * @param space 相邻 item 的间距，px
 * @param includeEdge 首尾是否也留 space
 * @param orientation RecyclerView.HORIZONTAL(0) 或 RecyclerView.VERTICAL(1)
 */
class LinearItemOffset(
    private val space: Int,
    private val includeEdge: Boolean,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        // Each item keeps the gap after itself; the edges get space only with includeEdge.
        val start = if (position == 0 && includeEdge) space else 0
        val end = if (last && !includeEdge) 0 else space
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(start, 0, end, 0)
        } else {
            outRect.set(0, start, 0, end)
        }
    }
}
