/*
 * Callback a caller sets on a loaded NativeExpressAdv: renderSuccess then reportExposure when a
 * view is shown, renderFail for a null render, onError after loading.
 */
package com.ex.videosdk.service.listener

import android.view.View
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.service.Error

/**
 * 模板广告的展示回调
 */
interface NativeExpressAdvCallback {

    /**
     * 渲染成功，view 为要放进布局的广告 View
     */
    fun renderSuccess(view: View)

    /**
     * 广告已曝光：playNumber 为本次运行中第几次曝光，info 为媒体配置
     */
    fun reportExposure(playNumber: Int, info: SDKConfigMedium?)

    fun renderFail(view: View?)

    fun onError(error: Error)
}
