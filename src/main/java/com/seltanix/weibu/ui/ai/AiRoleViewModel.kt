/*
 * Fetches AI role tabs and the roles under a chosen label from apiService, then posts each result
 * list to its own UnPeekLiveData for observers. The error handlers are empty, so a failed request
 * leaves the previous value unchanged.
 */
package com.seltanix.weibu.ui.ai

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.common.bean.ai.AiRoleTab
import com.seltanix.weibu.network.kotlin.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class AiRoleViewModel:BaseViewModel() {
    val roleData = UnPeekLiveData<List<AiRole>>()
    val roleTabData = UnPeekLiveData<List<AiRoleTab>>()
    fun getAiRoleList(labelId:Int) {
        request({
            // The label id is sent under the "labelId" key, and the inner data list of the
            // response replaces roleData.
            apiService.aiGetRoleList(RequestUtils.RequestBuilder().put("labelId",labelId).build())
        },{
            roleData.value = it.data.data
        },{
        },false)
    }

    fun getAiRoleTabList() {
        request({ apiService.aiGetRoleTab(RequestUtils.RequestBuilder().build()) },{
            roleTabData.value = it.data.data
        },{
        },false)
    }
}
