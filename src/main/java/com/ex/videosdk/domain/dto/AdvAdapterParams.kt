package com.ex.videosdk.domain.dto

import android.app.Activity
import android.view.ViewGroup

/**
 * 一个广告平台适配器的请求参数：平台的 appId 与代码位 posId，extra 为透传信息，container 为模板广告的容器
 */
data class AdvAdapterParams(
    val activity: Activity,
    val appId: String,
    val posId: String,
    val extra: String?,
    val container: ViewGroup?
)
