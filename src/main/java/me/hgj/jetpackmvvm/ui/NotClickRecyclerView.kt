/*
 * Turns a RecyclerView into a touch-inert list by declining every touch event it receives.
 */
package me.hgj.jetpackmvvm.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * description: 重写 onTouchEvent 禁用滑动的 RecyclerView
 */
class NotClickRecyclerView(context: Context, attrs: AttributeSet?) :
  RecyclerView(context, attrs) {

  override fun onTouchEvent(e: MotionEvent): Boolean {

    // Returning false leaves the touch event unconsumed, so the list's own scrolling never starts.
    return false
  }

}
