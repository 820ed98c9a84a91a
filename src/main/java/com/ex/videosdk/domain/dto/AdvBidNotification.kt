package com.ex.videosdk.domain.dto

/**
 * 竞价结果通知：reason 位（2 未竞得、4 超时、8 被其他平台出价压过），
 * price 本平台结算价，lossMaxPrice 失败时的最高价，maxPrice 胜出价，adPlatform 胜出的平台
 */
data class AdvBidNotification(
    val reason: Int = 0,
    val price: Int = 0,
    val lossMaxPrice: Int = 0,
    val maxPrice: Int = 0,
    val adPlatform: Int = 0
)
