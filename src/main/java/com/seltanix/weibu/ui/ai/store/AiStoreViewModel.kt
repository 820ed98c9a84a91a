/*
 * Loads the AI package list and buys a chosen package through apiService, posting each outcome to
 * LiveData fields. A purchase failure posts false and, only when the error code is NO_COIN, also
 * posts true to showRechargeData.
 */
package com.seltanix.weibu.ui.ai.store

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.common.bean.ai.AICombo
import com.seltanix.weibu.common.bean.ai.AiComboRslt
import com.seltanix.weibu.network.kotlin.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils
import me.hgj.jetpackmvvm.network.ResponseCode

class AiStoreViewModel : BaseViewModel() {
    //ai套餐数据
    val comboData = UnPeekLiveData<AiComboRslt>()

    //购买套餐结果
    val comboBuyResult = UnPeekLiveData<Boolean>()

    //金币不足，需要充值
    val showRechargeData = UnPeekLiveData<Boolean>()

    //当前购买套餐
    var currentCombo: AICombo? = null

    /**
     * 购买套餐
     */
    fun buyCombo(combo: AICombo) {
        request({
            val params = RequestUtils.RequestBuilder().put("package_id", combo.id).build()
            apiService.aiBuyCombo(params)
        }, {
            //成功
            currentCombo = combo
            // currentCombo is set before true is posted, so observers reacting to the result can
            // already read the bought package.
            comboBuyResult.value = true
        }, {
            //报错
            comboBuyResult.value = false
            if (it.errCode == ResponseCode.NO_COIN) {
                showRechargeData.value = true
            }
        }, false)
    }

    /**
     * 获取ai套餐
     */
    fun getCombo() {
        request({
            val params = RequestUtils.RequestBuilder().build()
            apiService.aiCombo(params)
        }, {
            // The error handler is empty, so a failed load leaves comboData at its previous value.
            comboData.value = it.data
        }, {
        }, false)
    }
}
