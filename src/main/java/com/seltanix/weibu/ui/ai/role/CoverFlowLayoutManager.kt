/*
 * Lays out a horizontal RecyclerView as a cover-flow carousel that bottom-aligns every item and
 * gives it the size of item 0. The pixel scrollOffset, one itemWidth per adapter position, decides
 * which item sits in the centre. Layout and scrolling both end in layoutItems, which places the
 * on-screen items and sets each one's scale, lift, optional Y rotation and elevation from its
 * distance to the centre. layoutItems then reports the centred index to onItemSelectedListener
 * when it changes. When scrolling goes idle the manager smooth-scrolls to the nearest whole
 * position, and positions requested before the first measurement are applied on the first layout.
 */
package com.seltanix.weibu.ui.ai.role

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * verticalTranslation and spacing are in dp, because both are multiplied by display density.
 * maxRotation is in degrees. minScale is the scale an item reaches at halfDecay pixels or more
 * from the centre.
 */
class CoverFlowLayoutManager(
    private val minScale: Float = 0.60f,
    private val verticalTranslation: Float = 60f,
    private val rotationEnabled: Boolean = false,
    private val maxRotation: Float = 30f,
    private val spacing: Float = 0f,
) : RecyclerView.LayoutManager() {

    fun interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * Changed only by selectPosition; scrolling never updates it. computeCurrentPosition returns
     * it while itemWidth is still zero.
     */
    internal var selectedPosition: Int = 0
        private set
    private var selectionRequested = false

    /**
     * Position p is centred when scrollOffset equals p * itemWidth, so the valid range is 0 to
     * (itemCount - 1) * itemWidth.
     */
    private var scrollOffset = 0
    private var itemWidth = 0
    private var itemHeight = 0
    private var firstLayout = true
    private var recyclerView: RecyclerView? = null
    /**
     * Starting at -1 means the first layout with items always reports its centred position.
     */
    private var lastNotifiedPosition = -1
    /**
     * Read and cleared only in the first layout pass.
     */
    private var pendingPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> handleScrollIdle(recyclerView)
                else -> Unit
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

    override fun canScrollHorizontally() = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnScrollListener(scrollListener)
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }

        // Only item 0 is measured, so items of any other size are still laid out at item 0's width
        // and height.
        val probe = recycler.getViewForPosition(0)
        addView(probe)
        measureChildWithMargins(probe, 0, 0)
        itemWidth = getDecoratedMeasuredWidth(probe)
        itemHeight = getDecoratedMeasuredHeight(probe)
        removeAndRecycleView(probe, recycler)

        // scrollOffset is set only on the first layout (to any requested position); later passes
        // keep the current scroll, kept within the item range.
        if (firstLayout) {
            // For example, a pending position of 3 with itemWidth 200 starts the offset at 600.
            scrollOffset = if (pendingPosition != RecyclerView.NO_POSITION) pendingPosition * itemWidth else 0
            pendingPosition = RecyclerView.NO_POSITION
            firstLayout = false
        }
        // Keeps the offset valid after the data set shrinks; with 5 items of width 200 the offset
        // is capped at 800.
        scrollOffset = scrollOffset.coerceIn(0, (itemCount - 1) * itemWidth)

        layoutItems(recycler)
    }

    override fun scrollHorizontallyBy(
        dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ): Int {
        if (itemWidth == 0) return 0
        val maxScroll = (itemCount - 1) * itemWidth

        // For example, offset 750, dx 100 and maxScroll 800 consume only 50. Returning less than
        // dx tells RecyclerView that the edge was reached.
        val consumed = when {
            scrollOffset + dx < 0 -> -scrollOffset
            scrollOffset + dx > maxScroll -> maxScroll - scrollOffset
            else -> dx
        }
        scrollOffset += consumed
        layoutItems(recycler)
        return consumed
    }

    /**
     * Animates instead of jumping. Before the first measurement it only stores the target for the
     * first layout.
     */
    override fun scrollToPosition(position: Int) {
        val clamped = position.coerceIn(0, if (itemCount > 0) itemCount - 1 else 0)
        if (itemWidth > 0) {
            val dx = clamped * itemWidth - scrollOffset
            recyclerView?.smoothScrollBy(dx, 0)
        } else {
            pendingPosition = clamped
        }
    }

    // --- Scroll idle handling ---

    private fun handleScrollIdle(recyclerView: RecyclerView) {
        snapToNearest(recyclerView)
    }

    // --- Core layout ---

    private fun computeItemPositions(): List<Int> {
        // Returns one left edge per adapter index, in index order, built outward from the centre
        // item. Each step is the mean of two scaled widths plus spacing, with the next item
        // assumed one itemWidth further out, so shrinking items pack closer. With width 1000 and
        // itemWidth 200, halfDecay is 700. With minScale 0.6, the centre step is 100 + 88.6,
        // truncated to 188.
        val density = recyclerView?.resources?.displayMetrics?.density ?: 1f
        val spacingPx = (spacing * density).toInt()
        val centerX = width / 2
        // Floor, not rounding, so the partial offset below is always between 0 and itemWidth.
        // Callers must ensure itemWidth is not zero.
        val centerIdx = scrollOffset / itemWidth
        val halfDecay = (width / 2f + itemWidth).coerceAtLeast(1f)

        val positions = mutableListOf<Int>()

        // The right loop adds itemCount - centerIdx entries and the left loop inserts centerIdx
        // entries in front, so the list size equals itemCount.
        val rightStartLeft = centerX - itemWidth / 2 - scrollOffset % itemWidth
        positions.add(rightStartLeft)
        var currentRight = rightStartLeft
        for (i in 1 until itemCount - centerIdx) {
            val itemCenter = currentRight + itemWidth / 2f
            val dist = abs(centerX - itemCenter)
            val s1 = (1f - (1f - minScale) * (dist / halfDecay).coerceIn(0f, 1f))
            val s2 = (1f - (1f - minScale) * ((dist + itemWidth) / halfDecay).coerceIn(0f, 1f))
            currentRight += (itemWidth * s1 / 2f + itemWidth * s2 / 2f + spacingPx).toInt()
            positions.add(currentRight)
        }

        var currentLeft = rightStartLeft
        for (i in 1..centerIdx) {
            val itemCenter = currentLeft + itemWidth / 2f
            val dist = abs(centerX - itemCenter)
            val s1 = (1f - (1f - minScale) * (dist / halfDecay).coerceIn(0f, 1f))
            val s2 = (1f - (1f - minScale) * ((dist + itemWidth) / halfDecay).coerceIn(0f, 1f))
            currentLeft -= (itemWidth * s1 / 2f + itemWidth * s2 / 2f + spacingPx).toInt()
            positions.add(0, currentLeft)
        }

        return positions
    }

    private fun layoutItems(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || itemWidth == 0) return

        val density = recyclerView?.resources?.displayMetrics?.density ?: 1f
        val centerX = width / 2
        val halfDecay = (width / 2f + itemWidth).coerceAtLeast(1f)
        val positions = computeItemPositions()

        for (i in 0 until itemCount) {
            val left = positions.getOrNull(i) ?: continue
            val right = left + itemWidth
            val isOnScreen = right >= 0 && left <= width
            if (!isOnScreen) continue

            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            // Items sit on the bottom edge of the RecyclerView.
            val top = height - itemHeight
            layoutDecoratedWithMargins(view, left, top, right, top + itemHeight)

            val center = (left + right) / 2f
            val dist = abs(centerX - center)
            // Intensity is 0 at the centre and 1 at halfDecay or beyond. A distance of 350 with
            // halfDecay 700 gives 0.5, and a scale of 0.8 with minScale 0.6.
            val intensity = (dist / halfDecay).coerceIn(0f, 1f)

            val scale = 1f - (1f - minScale) * intensity
            view.scaleX = scale
            view.scaleY = scale

            // With the default centre pivot, shrinking moves the top edge down by this amount.
            // Subtracting it keeps the top where the full-size item's top would be, before the dp
            // lift is applied.
            val scaleOffset = (1f - scale) * itemHeight / 2f
            view.translationY = -(verticalTranslation * intensity * density) - scaleOffset

            if (rotationEnabled) {
                view.rotationY = if (center < centerX) maxRotation * intensity
                else -maxRotation * intensity
            } else {
                view.rotationY = 0f
            }

            // Elevation falls from 10 at the centre to 0 at the edge, so the centred item draws
            // above its neighbours.
            view.elevation = (1f - intensity) * 10f
        }

        // Runs after every layout pass and every scroll step.
        dispatchSelectionChange()
    }

    // --- Position / selection ---

    internal fun computeCurrentPosition(): Int {
        // Rounds to the nearest position. With itemWidth 200, an offset of 290 gives 1 and an
        // offset of 310 gives 2.
        if (itemWidth == 0) return selectedPosition
        return ((scrollOffset + itemWidth / 2) / itemWidth).coerceIn(
            0,
            if (itemCount > 0) itemCount - 1 else 0
        )
    }

    private fun dispatchSelectionChange() {
        if (itemWidth == 0) return
        val pos = computeCurrentPosition()
        if (pos == lastNotifiedPosition) return

        // Updated before posting, so repeated passes at the same position queue no duplicate
        // callbacks.
        lastNotifiedPosition = pos
        // Posting defers the listener until after the current layout or scroll call returns.
        recyclerView?.post { notifyItemSelected(pos) }
    }

    private fun notifyItemSelected(position: Int) {
        onItemSelectedListener?.onItemSelected(position)
    }

    // --- Public API ---

    fun selectPosition(position: Int) {
        selectionRequested = true
        selectedPosition = position.coerceIn(0, if (itemCount > 0) itemCount - 1 else 0)

        if (itemWidth > 0) {
            val dx = selectedPosition * itemWidth - scrollOffset
            recyclerView?.smoothScrollBy(dx, 0)
        } else {
            pendingPosition = selectedPosition
        }
    }

    private fun snapToNearest(recyclerView: RecyclerView) {
        // After the smooth scroll ends, the idle state returns here with dx 0, so snapping does
        // not repeat.
        if (itemWidth == 0) return
        val target = computeCurrentPosition() * itemWidth
        val dx = target - scrollOffset
        if (dx != 0) recyclerView.smoothScrollBy(dx, 0)
    }
}
