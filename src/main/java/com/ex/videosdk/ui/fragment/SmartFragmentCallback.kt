package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.VideoDetailBean

/**
 * 视频流（Smart 页）里每一页 Fragment 实现的回调
 */
interface SmartFragmentCallback {

    /**
     * 是否为导航页（底部导航的一页，而非视频流里的一项）
     */
    fun isNavigation(): Boolean

    /**
     * 视频流切到本页时传入本页的视频
     */
    fun initSmartFragmentData(bean: VideoDetailBean)
}
