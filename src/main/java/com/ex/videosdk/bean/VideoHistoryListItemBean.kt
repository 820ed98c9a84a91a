package com.ex.videosdk.bean

/**
 * 播放历史：看到第几集，play_time 为观看时间（秒）
 */
data class VideoHistoryListItemBean(
    val video_id: Long = 0,
    val title: String = "",
    val cover: String = "",
    val episodes_no: Int = 0,
    val play_time: Long = 0
)
