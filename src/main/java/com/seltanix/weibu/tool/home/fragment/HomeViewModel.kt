/*
 * Sends home-screen requests through apiService, building each parameter map with
 * RequestUtils.RequestBuilder before calling request. Plot visibility results go to
 * plotStateLiveData for observers, while the ad flag is written into the static
 * MuSeApplication.isReady instead.
 */
package com.seltanix.weibu.tool.home.fragment

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.network.kotlin.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class HomeViewModel : BaseViewModel() {
    val plotStateLiveData = UnPeekLiveData<Boolean>()

    fun enterPage(page: String, sex: Int? = null) {
        val builder = RequestUtils.RequestBuilder()
        builder.put("page", page)
        // The sex key is sent only when non-null, so the default omits it.
        sex?.let {
            builder.put("sex",it)
        }

        // The response is discarded because the success callback is empty.
        request({
            apiService.enterPage(builder.build())
        }, {})
    }

    fun getPlotState(deviceId: Int,  barCode: String){
        val builder = RequestUtils.RequestBuilder()
        builder.put("device_id",deviceId)
        builder.put("bar_code", barCode)

        request({
            apiService.getPlotState(builder.build())
        }, {
            plotStateLiveData.value = it.data.isShowPlot
        }, isShowDialog = false)

    }

    fun isShowAd(barCode: String){
        val builder = RequestUtils.RequestBuilder()
        builder.put("bar_code", barCode)

        request({
            apiService.isShowAd(builder.build())
        }, {
            // Writes a global flag rather than LiveData, so no observer is notified of the change.
            MuSeApplication.isReady = it.data.isShowAd
        }, isShowDialog = false)

    }
}
