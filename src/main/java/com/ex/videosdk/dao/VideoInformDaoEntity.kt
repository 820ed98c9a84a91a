package com.ex.videosdk.dao

/**
 * 用户看某部视频某一集的记录：progress 为播放进度（毫秒）
 */
data class VideoInformDaoEntity(
    var id: Long = 0,
    var userId: String = "",
    var videoId: Long = 0,
    var episodesNo: Int = 0,
    var progress: Long = 0
)
