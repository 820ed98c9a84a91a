/*
 * Draws sticky group headers over a RecyclerView, using a GroupCallback that gives a name for each
 * adapter position. getItemOffsets reserves a bar's height above each item whose name differs from
 * the previous one, and onDrawOver paints a bar and its name into that space. The bar of the first
 * visible child stays pinned to the top until the next group's bar pushes it up. One Paint and one
 * Rect are reused for every draw, so the order of steps in drawGroup matters.
 */
package me.hgj.jetpackmvvm.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import me.hgj.jetpackmvvm.ext.util.dp2px

class GroupItemDecoration : RecyclerView.ItemDecoration {
    private val mBounds = Rect()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mGroupCallback: GroupCallback
    /**
     * Bar height in pixels; getItemOffsets reserves the same amount, which keeps layout and
     * drawing in step.
     */
    private var mHeight = dp2px(40f) //分组栏的高度
    private var mBackgroundColor = -460552 //背景颜色
    private var mTextColor = -13421773 //文字颜色
    private var mTextSize = dp2px(14f)
    private var mTextPaddingLeft = dp2px(15f)

    constructor(mGroupCallback: GroupCallback) : super() {
        mPaint.textSize = mTextSize.toFloat()
        this.mGroupCallback = mGroupCallback
    }

    constructor(
        mGroupCallback: GroupCallback,
        mHeight: Int,
        mBackgroundColor: Int,
        mTextColor: Int,
        mTextSize: Int,
        mTextPaddingLeft: Int
    ) : super() {
        this.mGroupCallback = mGroupCallback
        this.mHeight = mHeight
        this.mBackgroundColor = mBackgroundColor
        this.mTextColor = mTextColor
        this.mTextSize = mTextSize
        this.mTextPaddingLeft = mTextPaddingLeft
        // Set after the fields are reassigned, so the paint uses the passed size and not the
        // default.
        mPaint.textSize = this.mTextSize.toFloat()
    }

    interface GroupCallback {
        fun getGroupName(position: Int): String
    }

    private fun drawGroup(c: Canvas, parent: RecyclerView, child: View, position: Int) {
        parent.getDecoratedBoundsWithMargins(child, mBounds)
        // Clamping to paddingTop pins the bar at the list's top while its item scrolls partly out
        // of view.
        var top = (mBounds.top + Math.round(ViewCompat.getTranslationY(child))).coerceAtLeast(parent.paddingTop)
        var bottom = top + mHeight
        val adapter = parent.adapter!!
        val count = adapter.itemCount
        // Example with mHeight 120: an item spanning -200 to 50 gives top 0 and bottom 120. If the
        // next item starts a new group, the bar moves to -70..50 and slides up with the item.
        if (bottom > mBounds.bottom) {
            val nextItem = position + 1
            // Move up the group item when the next group item is pushing up
            if (nextItem < count && mGroupCallback.getGroupName(nextItem) != mGroupCallback.getGroupName(position)) {
                bottom = mBounds.bottom
                top = bottom - mHeight
            }
        }
        mPaint.color = mBackgroundColor
        c.drawRect(mBounds.left.toFloat(), top.toFloat(), mBounds.right.toFloat(), bottom.toFloat(), mPaint)
        val text = mGroupCallback.getGroupName(position)
        // This overwrites mBounds with the text's bounds, so the bar rectangle has to be drawn
        // before this line.
        mPaint.getTextBounds(text, 0, text.length, mBounds)
        mPaint.color = mTextColor
        // The baseline sits half the spare height above the bar's bottom; for mHeight 120 and text
        // 40 high, that is 40 pixels up.
        c.drawText(text, mTextPaddingLeft.toFloat(), (bottom - ((mHeight - mBounds.height()) / 2f).toInt()).toFloat(), mPaint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            // Indexed assignment calls Rect.set(left, top, right, bottom), so only the top gets
            // mHeight.
            outRect[0, mHeight, 0] = 0
        } else if (position > 0) {
            try {
                val key = mGroupCallback.getGroupName(position)
                val preKey = mGroupCallback.getGroupName(position - 1)
                if (TextUtils.equals(key, preKey)) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect[0, mHeight, 0] = 0
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        } else {
            // Negative positions such as RecyclerView.NO_POSITION get no offset.
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        c.save()
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Clipping to the padded area keeps pinned bars from painting over the list's padding.
        c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0) {
                val text = mGroupCallback.getGroupName(position)
                if (!TextUtils.isEmpty(text)) {
                    drawGroup(c, parent, child, position)
                }
            } else if (position > 0) {
                try {
                    // i == 0 draws a bar for the first attached child even in the middle of a
                    // group, which is what makes the header sticky.
                    if (i == 0 || !TextUtils.equals(mGroupCallback.getGroupName(position), mGroupCallback.getGroupName(position - 1))) {
                        val text = mGroupCallback.getGroupName(position)
                        if (!TextUtils.isEmpty(text)) {
                            drawGroup(c, parent, child, position)
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
        c.restore()
    }
}
