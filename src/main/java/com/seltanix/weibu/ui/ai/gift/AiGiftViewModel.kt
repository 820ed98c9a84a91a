/*
 * Loads the AI gift catalogue and sends a chosen gift to an AI role through the shared request
 * helper. Results reach the screen only through three live-data fields: the fetched list, the gift
 * just sent, and a flag asking to open recharge.
 */
package com.seltanix.weibu.ui.ai.gift

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.sociable.community.bean.GiftBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils
import me.hgj.jetpackmvvm.network.ResponseCode

class AiGiftViewModel : BaseViewModel() {

    val giftListData = UnPeekLiveData<ArrayList<GiftBean>>()
    val giftSendData = UnPeekLiveData<GiftBean>()
    val showRechargeData = UnPeekLiveData<Boolean>()

    fun getGiftList() {
        request(
            request = { apiService.aiGiftList(RequestUtils.RequestBuilder().build()) },
            onSuccess = { giftListData.value = it.data.list }
        )
    }

    /**
     * On success the shared user reload is triggered before giftSendData is set. Only the NO_COIN
     * error code raises showRechargeData; any other error gets no handling here.
     */
    fun sendGift(gift: GiftBean, aiRole: AiRole) {
        request(
            request = {
                apiService.aiSendGift(
                    RequestUtils.RequestBuilder()
                        .put("gift_id", gift.id)
                        .put("role_id", aiRole.id)
                        .build()
                )
            },
            onSuccess = {
                getAppViewModel().loadUser()
                giftSendData.value = gift
            },
            onPreError = { error ->
                if (error.errCode == ResponseCode.NO_COIN) {
                    showRechargeData.value = true
                }
            }
        )
    }
}
