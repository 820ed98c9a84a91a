/*
 * Loads the points ranking for one of two kinds and publishes it through observable fields;
 * getRankData sends a type code and its success or error callback updates the matching fields.
 */
package com.seltanix.weibu.tool.integral

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.common.bean.IntegralRankRslt
import com.seltanix.weibu.network.kotlin.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils

class IntegralViewModel : BaseViewModel() {
    var currentType: UnPeekLiveData<Int> = UnPeekLiveData(0)
    val honorRankData = UnPeekLiveData<IntegralRankRslt>()
    val pioneerRankData = UnPeekLiveData<IntegralRankRslt>()
    val refreshResult = UnPeekLiveData<Boolean>(false)

    /**
     * 获取积分排行数据
     */
    fun getRankData(
        isHonor: Boolean = true
    ) {
        // When isHonor is true the request sends type 1 and fills honorRankData; when it is false
        // it sends type 2 and fills pioneerRankData, so the two lists never overwrite each other.
        request(
            {
                apiService.getIntegralRank(
                    RequestUtils.RequestBuilder()
                        .put("type", if (isHonor) 1 else 2)
                        .build()
                )
            },
            { response ->
                refreshResult.value = true
                if (isHonor) {
                    honorRankData.value = response.data
                } else {
                    pioneerRankData.value = response.data
                }
            },
            {
                // A failure only sets refreshResult to false, and both rank fields keep their last
                // value.
                refreshResult.value = false
            }
        )
    }
}
