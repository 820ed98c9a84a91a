/*
 * Lets an ad strategy reorder the configured platforms into the sequence in which one ad request
 * tries them.
 */
package com.ex.videosdk.service

import com.ex.videosdk.bean.SDKConfigAdv

/**
 * 广告策略：一次广告请求依次尝试哪些平台
 */
interface AdvService {

    fun order(platforms: List<SDKConfigAdv>): List<SDKConfigAdv>
}
