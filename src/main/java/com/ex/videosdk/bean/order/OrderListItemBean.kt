package com.ex.videosdk.bean.order

/**
 * 付款订单
 */
data class OrderListItemBean(
    val order_sn: String = "",
    val goods_name: String = "",
    val price: String = "",
    val goods_type: Int = 0,
    val pay_state: Int = 0,
    val create_time: Long = 0
)
