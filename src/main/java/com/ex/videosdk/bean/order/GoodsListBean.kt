package com.ex.videosdk.bean.order

/**
 * 商品：goods_type 1 VIP 会员（days 天）、2 金币（coins 个）；price 为金额（元）
 */
data class GoodsListBean(
    val id: Int = 0,
    val name: String = "",
    val price: String = "",
    val goods_type: Int = 0,
    val days: Int = 0,
    val coins: Int = 0
)
