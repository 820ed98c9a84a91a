/*
 * Wraps an inner ViewPager2 and decides, once per gesture, whether the inner pager or an outer
 * scrolling parent handles the drag. On down it gives the inner pager the touch and blocks parent
 * interception. The first move past the touch slop either keeps that choice or hands the gesture
 * to the parent, and up or cancel re-enables the inner pager. The caller must assign viewPager,
 * and for hand-off at the edges, atFirstPage and atLastPage.
 */
package com.seltanix.weibu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * NestedViewPager2
 * 实现ViewPager2和ViewPager2的嵌套(事件的分发优化)
 */
class NestedViewPager2
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlopProvider = lazy { readTouchSlop(context) }
    private val touchSlop by touchSlopProvider
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var slopExceeded = false
    var viewPager: ViewPager2? = null

    // Both defaults report true, so any horizontal drag is passed to the parent unless real page
    // checks are assigned.
    var atFirstPage: () -> Boolean = { alwaysTrueFirst() }
    var atLastPage: () -> Boolean = { alwaysTrueLast() }

    companion object {

        private fun readTouchSlop(context: Context): Int {
            return ViewConfiguration.get(context).scaledTouchSlop
        }

        private fun alwaysTrueFirst(): Boolean {
            return true
        }

        private fun alwaysTrueLast(): Boolean {
            return true
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val viewPager = viewPager
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                slopExceeded = false
                viewPager?.isUserInputEnabled = true
                // Blocks interception until the drag direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!slopExceeded) {
                    val dx = ev.x - touchDownX
                    val dy = ev.y - touchDownY
                    // Example: with a slop of 24 px, dx 30 and dy 10 is a horizontal drag, while
                    // dx 10 and dy 30 is vertical and goes to the parent.
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        slopExceeded = true
                        if (abs(dy) > abs(dx)) {
                            viewPager?.isUserInputEnabled = false
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // A positive dx drags toward the previous page and a negative dx
                            // toward the next. When the inner pager is already at that end, the
                            // parent gets the gesture.
                            if (dx > 0f && atFirstPage() || dx < 0f && atLastPage()) {
                                viewPager?.isUserInputEnabled = false
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                viewPager?.isUserInputEnabled = true
                slopExceeded = false
            }
        }
        // Super is always called, so events still dispatch normally and only the flags set above
        // change.
        return super.dispatchTouchEvent(ev)
    }

}
