package com.seltanix.weibu.utils

import android.app.Activity
import com.talvatia.pay.sdk.EnvType
import com.talvatia.pay.sdk.FUPayCallBack
import com.talvatia.pay.sdk.FUPayParamModel
import com.talvatia.pay.sdk.FUPaySDK
import com.talvatia.pay.sdk.FUPayType
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean
import java.util.Locale

/**
 * Copies the server-issued order fields into the payment SDK's parameter model and starts payment
 * in the production environment. The payType string picks the channel: "wechat" selects the
 * mini-program type and registers the app ID first; any other value, including null, uses the
 * default type. The SDK reports the outcome through the supplied callback.
 */
object PaymentUtils {
    fun startPayment(
        context: Activity,
        orderInfo: OrderInfoBean,
        payType: String?,
        payCallBack: FUPayCallBack
    ) {
        val payParam = FUPayParamModel()
        payParam.mchntCd = orderInfo.payData.mchntCd
        payParam.orderDate = orderInfo.payData.orderDate
        payParam.orderAmt = orderInfo.payData.orderAmt
        payParam.orderId = orderInfo.payData.orderId
        payParam.pageNotifyUrl = orderInfo.payData.pageNotifyUrl
        payParam.backNotifyUrl = orderInfo.payData.backNotifyUrl
        payParam.goodsName = orderInfo.payData.goodsName
        payParam.goodsDetail = orderInfo.payData.goodsDetail
        payParam.orderTmStart = orderInfo.payData.orderTmStart
        payParam.orderTmEnd = orderInfo.payData.orderTmEnd
        payParam.userId = orderInfo.payData.userId
        payParam.topTitleName = "订单支付"
        payParam.order_token = orderInfo.payData.orderToken
        payParam.subMchntCd = orderInfo.payData.subMerchantId
        payParam.supportBankCardType = 0
        payParam.appScheme = "fuioupay://" + orderInfo.payData.mchntCd.lowercase(Locale.getDefault()) + "/01"

        // Set on every call, so each payment starts against the production environment whatever
        // was set before.
        FUPaySDK.setPayEnvType(EnvType.PRO)

        var payType1: FUPayType = FUPayType.ALIPAYJL
        if (payType == "wechat") {
            payType1 = FUPayType.WX_MINI_PROGRAM
            FUPaySDK.initWXApi("YOUR_WECHAT_APP_ID") //注册微信 AppId
        }
        // Asks the SDK to show its own result page after payment, in addition to calling
        // payCallBack.
        FUPaySDK.setShowFUResultView(true)
        FUPaySDK.startPayType(
            context,  //宿主activity
            payType1,
            payParam,
            payCallBack
        )
    }
}
