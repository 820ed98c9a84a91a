/*
 * Loads one page of home recommendations through the shared request helper and publishes only the
 * entries whose type is in the supported set to observers of recommendLiveData.
 */
package com.seltanix.weibu.ui.home

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.ui.home.bean.RecommendsBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class RecommendViewModel : BaseViewModel() {

    val recommendLiveData = UnPeekLiveData<List<RecommendsBean.RecommendBean>>()

    fun getHomeRecommend(
            page: Int,
            pageSize: Int = 10
    ) {
        request({
            RequestUtils.RequestBuilder().run {
                put("page", page)
                put("pageSize", pageSize)
                apiService.getHomeRecommend(build())
            }
        }, {
            // Unsupported types are dropped here, so a page can publish fewer items than pageSize,
            // or an empty list if none match.
            recommendLiveData.value = it.data.data.filter { recommend ->
                RecommendsBean.SUPPORTED_TYPES.contains(recommend.type)
            }.toList()
        }, isShowDialog = false)
    }

}
