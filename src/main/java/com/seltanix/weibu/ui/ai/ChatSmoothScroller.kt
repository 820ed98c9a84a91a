/*
 * Changes only the vertical snap of the default linear smooth scroll, leaving horizontal snapping
 * and scroll speed to the base class.
 */
package com.seltanix.weibu.ui.ai

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 平滑滚动的 LinearSmoothScroller
 * 使用 SNAP_TO_END 将目标项对齐到底部
 */
internal class ChatSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_END
    }
}
