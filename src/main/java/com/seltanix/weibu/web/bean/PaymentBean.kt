package com.seltanix.weibu.web.bean

/**
 * Every field is nullable, so an absent value stays null.
 */
data class PaymentBean(
    var shellId: Int?,  // 壳id
    var productId: String?, // 商品id
    var orderType: Int?, // 订单类型
    var isAlipay: Boolean?, // 是否使用支付宝
    var isWechat: Boolean?, // 是否使用微信
)
