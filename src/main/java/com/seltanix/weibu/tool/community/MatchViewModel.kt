/*
 * Runs matching-related server requests and publishes their results through UnPeekLiveData fields
 * that the UI observes. Each public method builds its parameters with RequestUtils.RequestBuilder,
 * passes an apiService call to request and writes the result to one field in the success or
 * failure callback. startMatch and matchResult send failures to the shared matchErrorLiveData.
 * matchResult and cancelMatch send the requestId under the same key.
 */
package com.seltanix.weibu.tool.community

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.sociable.home.bean.StarUserBean
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.community.bean.StartMatchBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.data.entity.Response
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class MatchViewModel : BaseViewModel() {
    val unionIndexListLiveData = UnPeekLiveData<List<StarUserBean>>()
    val startMatchLiveData = UnPeekLiveData<StartMatchBean>()
    /**
     * Both startMatch and matchResult write here, so an observer cannot tell from the Response
     * alone which call failed.
     */
    val matchErrorLiveData = UnPeekLiveData<Response>()
    val matchResultLiveData = UnPeekLiveData<UserInfoBean>()
    val cancelMatchLiveData = UnPeekLiveData<Boolean>()
    fun cancelMatch(requestId: String) {
        val requestBuilder = RequestUtils.RequestBuilder()
        requestBuilder.put("requestId", requestId)
        request({
            apiService.cancelMatch(
                requestBuilder.build()
            )
        }, {
            // cancelMatchLiveData is set to true on success and on failure, so it signals only
            // that the cancel request ended.
            cancelMatchLiveData.value = true
        }, {
            cancelMatchLiveData.value = true
        }, false, "正在取消匹配...", false)
    }

    fun matchResult(requestId: String) {
        val requestBuilder = RequestUtils.RequestBuilder()
        requestBuilder.put("requestId", requestId)
        request(
            {
                apiService.matchResult(
                    requestBuilder.build()
                )
            },
            {
                // Only matchingUser is published, not the whole response data.
                matchResultLiveData.value = it.data.matchingUser
            }, {
                // The error message and code are wrapped in a new Response with false as its third
                // argument.
                matchErrorLiveData.value = Response(
                    it.errorMsg, it.errCode, false
                )
            },
            false
        )
    }

    fun startMatch() {
        val requestBuilder = RequestUtils.RequestBuilder()
        request(
            {
                apiService.startMatch(
                    requestBuilder.build()
                )
            },
            {
                startMatchLiveData.value = it.data
            }, {
                matchErrorLiveData.value = Response(
                    it.errorMsg, it.errCode, false
                )
            },
            false
        )
    }

    fun unionIndexList(sex: Int) {
        val requestBuilder = RequestUtils.RequestBuilder()
        requestBuilder.put("sex", sex)
        request(
            {
                apiService.unionIndexList(
                    requestBuilder.build()
                )
            },
            {
                // Only the list field is published.
                unionIndexListLiveData.value = it.data.list
            }
        )
    }
}
