/*
 * Extension helpers that each install a layout manager on a RecyclerView and turn off its
 * overscroll effect. Only setLinearLayout returns the manager for further setup.
 */
@file:JvmName("RecyclerViewHelperKt")

package com.seltanix.weibu.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

fun RecyclerView.setLinearLayout(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL
): LinearLayoutManager {
    // Inside apply, layoutManager and overScrollMode resolve to the RecyclerView, since the
    // manager has neither property.
    return LinearLayoutManager(context).apply {
        this.orientation = orientation
        layoutManager = this
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

/**
 * Items flow in rows and wrap onto new lines. justifyContent sets how each line's items are
 * spaced, and stretch gives the items in a line that line's height.
 */
fun RecyclerView.setFlexLayout(
    @JustifyContent justifyContent: Int = JustifyContent.FLEX_START
) {
    val flexboxLayoutManager = FlexboxLayoutManager(context)
    flexboxLayoutManager.apply {
        this.flexDirection = FlexDirection.ROW
        this.flexWrap = FlexWrap.WRAP
        this.alignItems = AlignItems.STRETCH
        this.justifyContent = justifyContent
        layoutManager = this
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

fun RecyclerView.grid(spanCount: Int = 2) {
    val gridLayoutManager = GridLayoutManager(context, spanCount)
    gridLayoutManager.setSpanSizeLookup(
        object : GridLayoutManager.SpanSizeLookup() {
            // Each item takes one cell, so with a spanCount of 2 the items fill rows of two.
            override fun getSpanSize(position: Int) = 1
        })
    layoutManager = gridLayoutManager
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}

fun RecyclerView.setStaggeredGridLayout(spanCount: Int = 2) {
    // Vertical columns whose items keep their own heights.
    layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}
