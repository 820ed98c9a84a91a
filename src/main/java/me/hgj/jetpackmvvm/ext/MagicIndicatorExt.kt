/*
 * Forwards ViewPager2 page-change callbacks to a MagicIndicator so the indicator follows scrolling
 * and selection. Two entry points do the same work: an extension on ViewPagerHelper that never
 * uses its receiver, and a plain top-level function. Each call registers another callback, so
 * binding the same pair twice forwards each event twice.
 */
package me.hgj.jetpackmvvm.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * Viewpager2 关联MagicIndicator
 */
fun ViewPagerHelper.bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
    // The anonymous callback keeps a reference to magicIndicator for as long as the pager keeps it
    // registered.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }
    })
}

/**
 * Does the same forwarding as bind for callers without a ViewPagerHelper. Values pass through
 * unchanged: position 2 with offset 0.5 reaches the indicator as 2 and 0.5.
 */
fun bindVP2(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }
    })
}
