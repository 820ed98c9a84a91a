/*
 * Sends a feature-toggle request by code and, on success, shows the server message and asks the
 * app-wide view model to reload the switch detail that the settings screen observes.
 */
package com.seltanix.weibu.tool.mine

import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.network.kotlin.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class MineViewModel : BaseViewModel() {
    fun switch(code: String) {
        val requestUtils = RequestUtils.RequestBuilder()
        requestUtils.put("code", code)
        request({
            apiService.switch(requestUtils.build())
        }, {
            ToastUtil.toastLongMessage(it.response.msg)
            // The reload runs only in the success callback, so a failed request leaves the shown
            // state untouched.
            getAppViewModel().loadSwitchDetail()
        })
    }
}
