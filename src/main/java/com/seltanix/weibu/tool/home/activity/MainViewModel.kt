/*
 * Requests app-update data and notices through apiService with the library's request helper,
 * without a loading dialog. Results are published on two UnPeekLiveData fields that the UI
 * observes.
 */
package com.seltanix.weibu.tool.home.activity

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.tool.home.bean.NoticeBean
import com.seltanix.weibu.tool.home.bean.UpdateAppBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class MainViewModel : BaseViewModel() {
    val appUpdateLiveData = UnPeekLiveData<UpdateAppBean>()
    val noticeLiveData = UnPeekLiveData<NoticeBean?>()
    /**
     * Sends an empty body and keeps only the first entry whose name matches the literal below;
     * nothing is posted when the list is null or has no match.
     */
    fun checkAppUpdate() {
        val body = RequestUtils.RequestBuilder()
        request({
            apiService.checkAppUpdate(body.build())
        }, {
            val updateAppBean = it.data.data?.firstOrNull { bean ->
                bean.name == "暮色"
            }
            updateAppBean?.apply {
                appUpdateLiveData.value = this
            }
        }, isShowDialog = false)
    }

    /**
     * The result, which may be null, is posted as it is, so observers must handle null.
     */
    fun getNotice(type: Int) {
        val body = RequestUtils.RequestBuilder().apply {
            put("type", type)
        }
        request({
            apiService.getNotice(body.build())
        }, {
            noticeLiveData.value = it.data.data
        }, isShowDialog = false)
    }
}
