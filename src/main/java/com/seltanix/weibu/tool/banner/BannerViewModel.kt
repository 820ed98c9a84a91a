/*
 * Fetches banner entries for this device and reports banner events to the server. getBanner sends
 * the cached barcode and publishes the returned list through bannerLiveData; reportBanner updates
 * no state.
 */
package com.seltanix.weibu.tool.banner

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.common.bean.IbBannerBean
import com.seltanix.weibu.network.kotlin.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.util.BaseCacheUtil

class BannerViewModel : BaseViewModel() {

    val bannerLiveData = UnPeekLiveData<List<IbBannerBean.BannerBean>>()

    fun getBanner() {
        val params = HashMap<String, Any>()
        //拿到设备条形码
        params["bar_code"] = BaseCacheUtil.barcode
        request({ apiService.getBanner(params) }, {
            bannerLiveData.value = it.data.list
        }, isShowToast = false)
    }

    /**
     * Sends the id as advertising_id with a fixed android flag, and no LiveData changes, so
     * callers get no result back.
     */
    fun reportBanner(id: Int, type: Int) {
        val params = HashMap<String, Any>()
        params["advertising_id"] = id
        params["android"] = 1
        params["type"] = type
        request({ apiService.reportBanner(params) }, {
            //banner的上报,失败不做处理
        })
    }
}
