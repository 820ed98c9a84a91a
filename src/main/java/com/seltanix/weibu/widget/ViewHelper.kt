package com.seltanix.weibu.widget

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 *  View相关方法
 */
/**
 * 设置背景着色器
 *
 * @receiver View
 * @param colorRes Int 颜色资源ID
 */
fun View.setBackgroundTint(@ColorRes colorRes: Int) {
    // Accepts a plain colour or a selector resource, giving per-state tints.
    this.backgroundTintList = ContextCompat.getColorStateList(this.context, colorRes)
}

/**
 * 设置View是否显示
 *
 * @receiver View
 * @param visible Boolean
 */
fun View.setVisible(visible: Boolean) {
    // Hidden views use GONE, so they also take no space in layout.
    this.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
