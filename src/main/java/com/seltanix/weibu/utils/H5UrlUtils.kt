package com.seltanix.weibu.utils

import com.seltanix.weibu.base.Constant

/**
 * H5 页面地址（同协议页一个域名），需要登录态的页面带上 token 与 userId。
 */
object H5UrlUtils {
    private const val H5 = "https://h5.example/"

    /** 我的积分 */
    fun getPointsUrl(): String = H5 + "points/index.html" + Constant.getAuthQueryParams()
}
