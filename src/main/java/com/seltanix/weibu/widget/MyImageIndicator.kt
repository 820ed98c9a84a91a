/*
 * Draws a drawable as a pager indicator that slides between tab titles as the pager scrolls. The
 * navigator supplies each tab's bounds through onPositionDataProvide. onPageScrolled then blends
 * the current and next tab bounds into mIndicatorRect and invalidates, and onDraw centres the
 * image on that rectangle. The rectangle is written only in onPageScrolled, so the image position
 * follows scroll callbacks, and nothing is drawn while no image is set.
 */
package com.seltanix.weibu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class MyImageIndicator
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), IPagerIndicator {
    private var mIndicatorWidth = 0
    private var mIndicatorHeight = 0
    private var mSlideImageOffsetY = 0
    private var slideImage: Drawable? = null
    private val mIndicatorRect: RectF = RectF()
    private var mPositionDataList: List<PositionData>? = null
    // Both interpolator setters replace null with a linear interpolator, so the !! reads in
    // onPageScrolled cannot fail. This one shapes how the right edge moves, and startInterpolator
    // shapes the left edge.
    var endInterpolator: Interpolator? = LinearInterpolator()
        set(interpolator) {
            field = interpolator ?: LinearInterpolator()
        }

    var startInterpolator: Interpolator? = LinearInterpolator()
        set(interpolator) {
            field = interpolator ?: LinearInterpolator()
        }

    init {
        initDimensions(context)
    }

    // Resets the size to 20 by 20 dp and the vertical offset to 2 dp, converted to pixels. Calling
    // it again discards values set through setIndicatorSize or setSlideImageOffsetY.
    fun initDimensions(context: Context?) {
        mIndicatorWidth = UIUtil.dip2px(context, 20.0)
        mIndicatorHeight = UIUtil.dip2px(context, 20.0)
        mSlideImageOffsetY = UIUtil.dip2px(context, 2.0)
    }

    override fun onDraw(canvas: Canvas) {
        slideImage?.let {
            val left = mIndicatorRect.centerX()
            // The image sits on the rectangle centre, pushed down by the offset in pixels.
            // Example: a centre of (150, 40), a size of 60 by 60 px and an offset of 6 give bounds
            // from 120,16 to 180,76.
            val top = mIndicatorRect.centerY() + mSlideImageOffsetY
            val width: Int = mIndicatorWidth
            val height: Int = mIndicatorHeight
            it.setBounds(
                (left - width / 2.0f).toInt(), (top - height / 2.0f).toInt(),
                (left + width / 2.0f).toInt(), (top + height / 2.0f).toInt()
            )
            it.draw(canvas)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // With no tab data yet there is nothing to interpolate, so the callback is ignored.
        if (mPositionDataList.isNullOrEmpty()) {
            return
        }
        mPositionDataList?.let {
            // Both lookups go through the library helper rather than indexing the list, because
            // position + 1 is requested even on the last tab.
            val current = FragmentContainerHelper.getImitativePositionData(it, position)
            val next = FragmentContainerHelper.getImitativePositionData(it, position + 1)

            // Example with linear interpolators: a current left of 100, a next left of 300 and an
            // offset of 0.25 give a left of 150. Top and bottom stay those of the current tab.
            mIndicatorRect.left = current.mLeft + (next.mLeft - current.mLeft) * startInterpolator!!.getInterpolation(positionOffset)
            mIndicatorRect.top = current.mTop.toFloat()
            mIndicatorRect.right = current.mRight + (next.mRight - current.mRight) * endInterpolator!!.getInterpolation(positionOffset)
            mIndicatorRect.bottom = current.mBottom.toFloat()

            invalidate()
        }
    }

    override fun onPositionDataProvide(dataList: List<PositionData>?) {
        mPositionDataList = dataList
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * 设置滑块图片
     * @param resourceId
     */
    fun setSlideImageResource(resourceId: Int) {
        // Zero is ignored and keeps the current image.
        if (resourceId != 0) {
            slideImage = resources.getDrawable(resourceId)
            this.invalidate()
        }
    }

    /**
     * 设置滑块图片Y轴偏移量
     * @param offsetY
     */
    fun setSlideImageOffsetY(offsetY: Int) {
        // The offset is in pixels, unlike the dp default, and positive values move the image down.
        mSlideImageOffsetY = offsetY
        invalidate()
    }

    /**
     * 清空滑块显示
     */
    fun clearSlideImage() {
        slideImage = null
        invalidate()
    }

    /**
     * 设置滑块宽度和高度
     * @param indicatorWidth
     * @param indicatorHeight
     */
    fun setIndicatorSize(indicatorWidth: Int, indicatorHeight: Int) {
        // Sizes are in pixels and independent of the tab rectangle, which only supplies the
        // centre.
        mIndicatorWidth = indicatorWidth
        mIndicatorHeight = indicatorHeight
        invalidate()
    }

}
