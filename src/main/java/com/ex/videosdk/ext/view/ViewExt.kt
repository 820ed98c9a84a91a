/*
 * Small View helpers: one switches between VISIBLE and GONE, and the other loads a URL into an
 * ImageView with Glide, using the view itself as the request's owner.
 */
package com.ex.videosdk.ext.view

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * true 显示，false 隐藏（GONE）
 */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 加载图片地址
 */
fun ImageView.load(url: String) {
    Glide.with(this).load(url).into(this)
}
