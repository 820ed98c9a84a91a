package com.ex.videosdk.bean.order

/**
 * 订单支付情况：goods_type 1 VIP 会员、2 金币；pay_state 0 未支付、1 已支付
 */
data class CheckBean(
    val order_sn: String = "",
    val goods_type: Int = 0,
    val pay_state: Int = 0
)
