package me.hgj.jetpackmvvm.data.entity

/**
 * 用户持有的卡片数（UserInfo.cards）
 */
data class Cards(
    // 解锁卡
    val unlockCard: Int,
    // 国家卡
    val countryCard: Int,
    // 国籍筛选卡
    val countryFilterCard: Int
)
