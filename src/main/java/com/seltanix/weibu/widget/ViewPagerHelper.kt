/*
 * Extension functions that connect a ViewPager2 to a MagicIndicator, fill it with a fixed list of
 * fragments, make horizontal drags less sensitive, and give a classic ViewPager a shrink-and-fade
 * page animation. The two init functions do the same work and differ only in whether a Fragment or
 * a FragmentActivity hosts the adapter. The sensitivity change reaches ViewPager2's private
 * RecyclerView and its private mTouchSlop through reflection, so getDeclaredField throws
 * NoSuchFieldException if either field name is absent.
 */
package com.seltanix.weibu.widget

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.Field
import net.lucode.hackware.magicindicator.MagicIndicator

fun ViewPager2.bind(
    indicator: MagicIndicator? = null,
    callback: (Int) -> Unit = {}
) {
    // Each call adds another callback, so binding the same pager twice makes every event reach the
    // indicator and the callback twice.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            //滑动事件
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator?.onPageScrollStateChanged(state)
            //滑动状态

        }

        override fun onPageSelected(position: Int) {
            indicator?.onPageSelected(position)
            //滑动位置
            callback.invoke(position)
        }
    })
}

fun ViewPager2.initWithFragment(fragment: Fragment, fragments: List<Fragment>) {
    // The adapter hands out the same Fragment instances held in the list, and position stays below
    // getItemCount.
    val fragmentAdapter: FragmentStateAdapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    //反射把 RecyclerView 的 mTouchSlop 翻倍，降低横向滑动灵敏度
    val recyclerViewField =
        ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField[this] as RecyclerView
    val touchSlopField: Field =
        RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField[recyclerView] as Int
    // A slop of 8 px becomes 16 px, so a finger must move twice as far before the pager starts
    // scrolling.
    touchSlopField[recyclerView] = touchSlop * 2
    adapter = fragmentAdapter
    // Keeps every page created and retained; an empty list passes 0, which ViewPager2 rejects with
    // IllegalArgumentException.
    offscreenPageLimit = fragments.size

}

fun ViewPager2.initWithActivity(fragmentActivity: FragmentActivity, fragments: List<Fragment>) {
    // Same setup as initWithFragment, but hosted by the activity.
    val fragmentAdapter: FragmentStateAdapter = object : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    //反射把 RecyclerView 的 mTouchSlop 翻倍，降低横向滑动灵敏度
    val recyclerViewField =
        ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField[this] as RecyclerView
    val touchSlopField: Field =
        RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField[recyclerView] as Int
    touchSlopField[recyclerView] = touchSlop * 2
    adapter = fragmentAdapter
    offscreenPageLimit = fragments.size

}

//页面离开中间位置时缩小并变淡
fun ViewPager.setRageTransformer(
    animated: Boolean

) {
    val MIN_RAGE_ANIM_ALPHA = 0.5f
    val MAX_RAGE_ANIM_ALPHA = 1.0f

    // position is the page's offset from the centre: 0 is centred, -1 is one page to the left, and
    // 1 is one page to the right.
    setPageTransformer(animated, object : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            val alpha: Float
            val scale: Float
            val scrollXOffset: Float
            // At position -0.5, scale = 0.2 * -0.5 + 1 = 0.9 and alpha = 0.5 * -0.5 + 1 = 0.75.
            // The pivot sits on the right edge, so the page shrinks toward its neighbour.
            if (position < 0) {
                scrollXOffset = page.width.toFloat()
                scale =
                    (1 - 0.8f) * position + 1.0f
                alpha =
                    (1 - MIN_RAGE_ANIM_ALPHA) * position + MAX_RAGE_ANIM_ALPHA
            } else {
                // At position 0.5 the result is the same 0.9 scale and 0.75 alpha, pivoting on the
                // left edge; at ±1 the values reach 0.8 and 0.5.
                scrollXOffset = 0f
                scale =
                    (0.8f - 1) * position + 1.0f
                alpha =
                    (MIN_RAGE_ANIM_ALPHA - 1) * position + MAX_RAGE_ANIM_ALPHA
            }
            page.pivotX = scrollXOffset
            page.pivotY = (page.height / 2).toFloat()
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = alpha

        }
    })
}

//反射把 RecyclerView 的 mTouchSlop 翻倍，降低横向滑动灵敏度
fun ViewPager2.doubleTouchSlop() {
    // Each call doubles the current value again, so calling this after either init function leaves
    // four times the original slop.
    val recyclerViewField =
        ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField[this] as RecyclerView
    val touchSlopField: Field =
        RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField[recyclerView] as Int
    touchSlopField[recyclerView] = touchSlop * 2
}
