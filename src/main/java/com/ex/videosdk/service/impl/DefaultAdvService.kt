/*
 * Default ordering policy: returns the platform list unchanged, so the configured order is the
 * request order.
 */
package com.ex.videosdk.service.impl

import com.ex.videosdk.bean.SDKConfigAdv
import com.ex.videosdk.service.AdvService

/**
 * 按配置的优先级依次请求，前一个平台失败再请求下一个
 */
class DefaultAdvService : AdvService {

    override fun order(platforms: List<SDKConfigAdv>): List<SDKConfigAdv> = platforms
}
