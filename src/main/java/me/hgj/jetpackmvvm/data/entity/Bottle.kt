package me.hgj.jetpackmvvm.data.entity

/**
 * 用户的漂流瓶次数（UserInfo.bottle）
 */
data class Bottle(
    // 可扔漂流瓶次数
    val throwBottle: Int,
    // 可捞漂流瓶次数
    val fishingBottle: Int
)
