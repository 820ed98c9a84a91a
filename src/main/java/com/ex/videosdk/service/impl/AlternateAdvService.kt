/*
 * Rotates the starting platform with a counter kept across calls. With three platforms, successive
 * calls start at the first, second, third, then the first again; the list is only rotated, never
 * shuffled.
 */
package com.ex.videosdk.service.impl

import com.ex.videosdk.bean.SDKConfigAdv
import com.ex.videosdk.service.AdvService

/**
 * 各平台轮流先请求：第 n 次请求从第 n 个平台开始，失败再按顺序往后（到末尾再从头）
 */
class AlternateAdvService : AdvService {

    private var next = 0

    /**
     * Synchronized so that concurrent requests each take a different counter value.
     */
    @Synchronized
    override fun order(platforms: List<SDKConfigAdv>): List<SDKConfigAdv> {
        if (platforms.isEmpty()) return platforms
        // For example, next at 4 with three platforms gives start 1, turning [A, B, C] into [B, C,
        // A]; the modulo keeps start in range even if the list length changes between calls.
        val start = next++ % platforms.size
        return platforms.drop(start) + platforms.take(start)
    }
}
