/*
 * Gives several views one click handler, each throttled on its own by clickNoRepeat with the
 * shared interval; null views are skipped.
 */
package com.ex.videosdk.ext.util

import android.view.View
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 多个 View 设置同一个防重复点击事件：每个 View 各自节流，interval 毫秒内的重复点击被丢弃
 */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach {
        it?.clickNoRepeat(interval = interval) { view ->
            onClick.invoke(view)
        }
    }
}
