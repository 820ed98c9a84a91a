/*
 * Holds payment order data mapped from JSON by Gson. Four fields read snake_case keys through
 * @SerializedName, the rest match their property names, and the amount is a Long.
 */
package com.seltanix.weibu.tool.payment.bean

import com.google.gson.annotations.SerializedName

data class PayDataBean(
    val backNotifyUrl: String,
    val pageNotifyUrl: String,
    val goodsDetail: String,
    val goodsName: String,
    @SerializedName("mchnt_cd")
    val mchntCd: String,
    val subMerchantId: String,
    val orderTmEnd: String,
    val orderTmStart: String,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_token")
    val orderToken: String,
    val userId: String,
    val orderAmt: Long,
)
