package com.ex.videosdk.bean

/**
 * 视频流里的一项：isAdv 为广告页，isRecommend 为推荐流里的一项
 */
data class VideoDetailBean(
    val video_id: Long = 0,
    val title: String = "",
    val episodes_no: Int = 0,
    val isAdv: Boolean = false,
    val isRecommend: Boolean = false
)
