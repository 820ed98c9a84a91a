package com.ex.videosdk.bean.order

/**
 * 新建的订单：订单号与金额（元）
 */
data class CreateBean(
    val order_sn: String = "",
    val price: String = ""
)
