/*
 * Bundles what a native express ad load needs and picks the placement from the media config. The
 * recommend placement is used when isRecommend is true, and the play placement otherwise,
 * including when it is null. platforms() then keeps only the configured ad entries for that
 * placement, in config order.
 */
package com.ex.videosdk.domain.dto

import android.app.Activity
import android.view.ViewGroup
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SDKConfigAdv

/**
 * 模板广告的初始化参数：推荐流（isRecommend true）用媒体的推荐广告位，其余用播放页广告位
 */
data class NativeExpressAdvInitConfig(
    val config: SDKConfig,
    val activity: Activity,
    val container: ViewGroup,
    val isRecommend: Boolean?
) {

    /**
     * Empty when the config has no medium; platforms() then keeps only entries whose placement_id
     * is empty as well.
     */
    val placementId: String
        get() = config.medium?.let { if (isRecommend == true) it.recommend_placement_id else it.play_placement_id } ?: ""

    /**
     * 本广告位上配置的广告平台，按配置的优先级
     */
    fun platforms(): List<SDKConfigAdv> = config.adv_list.filter { it.placement_id == placementId }
}
