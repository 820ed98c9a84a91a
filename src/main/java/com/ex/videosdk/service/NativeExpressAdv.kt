/*
 * Describes a loaded native express ad that callers check with isReady, show by setting a
 * callback, and release with destroy.
 */
package com.ex.videosdk.service

import com.ex.videosdk.service.listener.NativeExpressAdvCallback

/**
 * 一条已加载的模板（信息流）广告
 */
interface NativeExpressAdv {

    /**
     * 已加载且未销毁，可以展示
     */
    val isReady: Boolean

    /**
     * 设置回调并展示已渲染好的广告 View
     */
    fun setCallback(callback: NativeExpressAdvCallback)

    fun destroy()
}
