package com.ex.videosdk.bean

/**
 * 广告位 placement_id 上的一个广告平台：platform（4 Mg、5 快手）、该平台的 app_id 与代码位 pos_id
 */
data class SDKConfigAdv(
    val placement_id: String = "",
    val platform: Int = 0,
    val app_id: String = "",
    val pos_id: String = "",
    val extra: String = ""
)
