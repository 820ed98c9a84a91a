/*
 * Builds report identifiers by joining a page name, the current epoch milliseconds and six random
 * letters or digits; buildRequestId only adds the req_ prefix to the same pattern buildPageId
 * produces.
 */
package com.seltanix.weibu.utils

import kotlin.random.Random

/**
 * 埋点请求/页面标识工具类
 */
object ReportUtils {
    /**
     * 构建上报请求 ID。
     * 格式：`req_{page}_{时间戳}_{6位随机串}`
     */
    fun buildRequestId(page: String): String {
        return "req_${page}_${System.currentTimeMillis()}_${randomAlphanumeric()}"
    }

    /**
     * 构建页面标识。
     * 格式：`{page}_{时间戳}_{6位随机串}`
     */
    fun buildPageId(page: String): String {
        return "${page}_${System.currentTimeMillis()}_${randomAlphanumeric()}"
    }

    fun randomAlphanumeric(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        // Each of the six characters is drawn independently from the 62-character set, so
        // characters can repeat.
        return (1..6).map { chars[Random.nextInt(chars.length)] }.joinToString("")
    }
}
