/*
 * Sends plot purchase and plot-state requests through the shared request helper without a loading
 * dialog, and publishes their results on two UnPeekLiveData fields for the UI to observe.
 */
package com.seltanix.weibu.ui.plot

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.tool.home.fragment.bean.PlotStateBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class PlotViewModel : BaseViewModel() {

    val plotStateLiveData = UnPeekLiveData<Boolean>()

    val buyPlotLiveData = UnPeekLiveData<Int>()
    fun buyPlot(plotId: Int) {
        request({
            RequestUtils.RequestBuilder().run {
                put("plot_id", plotId)
                apiService.buyPlot(build())
            }
        }, {
            // Emits the id that was sent rather than anything from the response, so observers
            // learn which plot the successful purchase was for.
            buyPlotLiveData.value = plotId
        }, isShowDialog = false)
    }

    fun getPlotState(deviceId: Int, barCode: String) {
        request({
            RequestUtils.RequestBuilder().run {
                put("device_id", deviceId)
                put("bar_code", barCode)
                apiService.getPlotState(build())
            }
        }, {
            // Only the isShowPlot flag of the response is kept.
            plotStateLiveData.value = it.data.isShowPlot
        }, isShowDialog = false)
    }
}
