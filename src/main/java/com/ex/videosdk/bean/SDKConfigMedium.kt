package com.ex.videosdk.bean

/**
 * 媒体信息：媒体 id、推荐流与播放页的广告位 id
 */
data class SDKConfigMedium(
    val medium_id: Long = 0,
    val recommend_placement_id: String = "",
    val play_placement_id: String = ""
)
