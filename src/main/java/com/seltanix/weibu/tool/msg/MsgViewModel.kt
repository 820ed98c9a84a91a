/*
 * Sends two background requests and publishes each reply through an UnPeekLiveData field that
 * observers read. heartMessage posts a body with type set to 1 and stores the returned
 * ChatMsgBean, which may be null. sessionSameCity sends account ids and stores the accounts list
 * from a BottleUsersBean-shaped reply. Both pass isShowDialog as false.
 */
package com.seltanix.weibu.tool.msg

import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.common.bean.BottleUser
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class MsgViewModel : BaseViewModel() {

    val heartMessageLiveData = UnPeekLiveData<ChatMsgBean?>()
    val sessionSameCityLiveData = UnPeekLiveData<List<BottleUser>>()

    fun heartMessage() {
        val body = RequestUtils.RequestBuilder().apply {
            put("type", 1)
        }
        request({ apiService.heartMessage(body.build()) }, {
            heartMessageLiveData.value = it.data
        }, isShowDialog =false)
    }

    fun sessionSameCity(ids: List<String>) {
        val body = RequestUtils.RequestBuilder().apply {
            // toJsonTree sends the ids as a JSON array, not one joined string.
            put("toAccounts", Gson().toJsonTree(ids))
        }
        request({ apiService.sessionSameCity(body.build()) }, {
            sessionSameCityLiveData.value=it.data.accounts
        }, isShowDialog =false)
    }
}
