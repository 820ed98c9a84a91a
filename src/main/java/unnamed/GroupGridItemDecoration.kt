/*
 * Lays out a GridLayoutManager-based RecyclerView with even gaps between columns and draws a
 * full-width titled band above each group header item. getItemOffsets reserves headerHeight plus
 * spacing above every header position, and onDraw paints into that reserved area beneath the
 * children. Both methods ask GroupProvider which adapter positions are headers and what names they
 * carry. Any other layout manager makes both methods return without effect.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * All sizes are raw pixels and colors are ARGB ints, and the defaults do not scale with screen
 * density.
 */
class GroupGridItemDecoration(
    private val groupProvider: GroupProvider,
    private val headerHeight: Int = 120, // 分组标题高度(px)
    private val textSize: Float = 48f, // 分组标题文字大小(px)
    private val backgroundColor: Int = 0xFFF5F5F5.toInt(), // 标题背景色
    private val textColor: Int = 0xFF333333.toInt(), // 标题文字颜色
    private val spacing: Int = 16 // 项目间距(px)
) : RecyclerView.ItemDecoration() {

    /**
     * Positions passed in are adapter positions, queried on every offset and draw pass.
     */
    interface GroupProvider {
        fun isGroupHeader(position: Int): Boolean // 判断是否是分组标题
        fun getGroupName(position: Int): String // 获取分组名称
    }

    private val backgroundPaint = Paint().apply {
        color = backgroundColor
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        color = textColor
        textSize = this@GroupGridItemDecoration.textSize
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        // The column is position modulo spanCount, which assumes one-span items in unbroken rows,
        // and with spacing 16 and 3 spans the left and right offsets become 16/5, 11/10 and 6/16,
        // so each gap between columns adds up to 16.
        val spanCount = layoutManager.spanCount

        // 计算当前项的列位置
        val column = position % spanCount

        // 设置左右间距
        // 左侧间距：随列号增大从spacing递减
        outRect.left = spacing - (column * spacing / spanCount)
        // 右侧间距：随列号增大递增至spacing
        outRect.right = (column + 1) * spacing / spanCount

        // RecyclerView resets outRect before each call, so an item in the first row, or one
        // directly below a header, keeps a top offset of 0.
        when {
            // 分组标题需要预留空间（上方预留标题高度+间距）
            groupProvider.isGroupHeader(position) -> {
                // This reserved band is what drawGroupHeader fills, and its final spacing pixels
                // stay unpainted between the band and the item.
                outRect.top = headerHeight + spacing
            }
            // 非第一排项目的上方间距
            position >= spanCount && !groupProvider.isGroupHeader(position - spanCount) -> {
                outRect.top = spacing
            }
        }

        // 底部统一间距
        outRect.bottom = spacing
    }

    /**
     * Drawing in onDraw puts the band under the child views, into the offset area reserved above
     * each header.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // Views that are being removed or are not yet bound report NO_POSITION and are
            // skipped.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue

            // 只处理分组标题的第一列
            if (groupProvider.isGroupHeader(position) && position % spanCount == 0) {
                drawGroupHeader(canvas, view, parent, position)
            }
        }
    }

    /**
     * Paints the band from headerView.top minus headerHeight minus spacing down to headerView.top
     * minus spacing, across the parent's padded width, then draws the group name in it.
     */
    private fun drawGroupHeader(
        canvas: Canvas,
        headerView: View,
        parent: RecyclerView,
        position: Int
    ) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return

        // 绘制背景（跨越所有列）- 动态计算宽度
        val spanCount = layoutManager.spanCount
        // The band spans the whole padded width of the list, whichever column the header view sits
        // in.
        val parentLeft = parent.paddingLeft.toFloat()
        val parentRight = (parent.width - parent.paddingRight).toFloat()

        // 标题背景区域（上方预留标题高度+间距）
        val headerTop = headerView.top - headerHeight - spacing
        canvas.drawRect(
            parentLeft,
            headerTop.toFloat(),
            parentRight,
            (headerView.top - spacing).toFloat(),
            backgroundPaint
        )

        // 绘制文字（左对齐）
        val groupName = groupProvider.getGroupName(position)
        // This centers the text vertically in the band, for example with headerHeight 120, ascent
        // -36 and descent 12 the baseline sits 72 below headerTop, so the glyphs cover 36 to 84
        // around the band's middle at 60.
        val textY = headerTop + (headerHeight + (textPaint.descent() - textPaint.ascent())) / 2 - textPaint.descent()
        // The 32 px left inset is fixed and measured from the parent's left padding.
        val textX = parentLeft + 32f // 文字在背景内左对齐

        canvas.drawText(groupName, textX, textY, textPaint)
    }
}
