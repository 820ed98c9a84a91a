/*
 * PopupWindow base whose setAlpha dims the host activity window while the popup shows, for example
 * 0.5f, and restores 1.0f afterwards.
 */
package me.hgj.jetpackmvvm.base.popupwindow

import android.app.Activity
import android.content.Context
import android.widget.PopupWindow

/**
 * description: PopupWindow 基类，setAlpha 用于弹出时调暗所在 Activity、消失时恢复
 */
open class BasePop : PopupWindow {

    constructor() : super()

    constructor(context: Context) : super(context)

    /**
     * 设置 Activity 窗口透明度，1.0f 为不透明
     */
    fun setAlpha(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        // Assigning attributes back makes the window apply the changed alpha.
        activity.window.attributes = params
    }
}
