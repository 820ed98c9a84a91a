/*
 * Fetches one page of explore recommendations by page and pageSize, keeps only entries whose type
 * is in RecommendsBean.SUPPORTED_TYPES, and posts that list to exploreListLiveData.
 */
package com.seltanix.weibu.ui.explore

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.ui.home.bean.RecommendsBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class ExploreViewModel : BaseViewModel() {
    val exploreListLiveData = UnPeekLiveData<List<RecommendsBean.RecommendBean>>()

    fun getExploreList(page: Int, pageSize: Int = 10) {
        val requestParams = RequestUtils.RequestBuilder()
        requestParams.put("page", page)
        requestParams.put("pageSize", pageSize)
        request({ apiService.getExploreList(requestParams.build()) }, { response ->
            exploreListLiveData.value = response.data.data.filter {
                return@filter (it.type in RecommendsBean.SUPPORTED_TYPES)
            }.toList()
        })
    }
}
