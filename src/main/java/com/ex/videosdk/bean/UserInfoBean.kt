package com.ex.videosdk.bean

/**
 * SDK 用户：user_type 0 普通、1 VIP；vip_expire 为 VIP 到期时间（秒），coins 为金币
 */
data class UserInfoBean(
    val user_id: String = "",
    val user_type: Int = 0,
    val vip_expire: Long = 0,
    val coins: Int = 0
)
