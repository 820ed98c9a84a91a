package com.ex.videosdk.bean

/**
 * 列表接口里的通用条目
 */
class BaseListBean {

    /**
     * 一部视频（短剧）：id、标题、封面、总集数
     */
    data class BaseVideoBean(
        val video_id: Long = 0,
        val title: String = "",
        val cover: String = "",
        val episodes_total: Int = 0
    )
}
