package com.ex.videosdk.bean

/**
 * 解锁过的一集
 */
data class VideoUnlockListItemBean(
    val video_id: Long = 0,
    val title: String = "",
    val episodes_no: Int = 0,
    val unlock_time: Long = 0
)
