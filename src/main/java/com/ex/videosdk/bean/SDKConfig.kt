package com.ex.videosdk.bean

/**
 * SDK 配置：媒体信息、是否开通 VIP 会员（vip_open 1）、各广告位上的广告平台（按优先级排列）
 */
data class SDKConfig(
    val medium: SDKConfigMedium? = null,
    val vip_open: Int = 0,
    val adv_list: List<SDKConfigAdv> = emptyList()
)
