/*
 * Keeps the process-wide application context and one VideoApi client, whose base URL comes from a
 * system property. isVip reads the config that SDKContext holds after getSDKConfig has succeeded.
 * init must run before context is read, or the lateinit property throws.
 */
package com.ex.videosdk.base

import android.content.Context
import com.ex.videosdk.network.VideoApi

/**
 * SDK 的全局状态：应用 Context 与接口客户端
 */
object BCApplication {

    /**
     * 系统属性：SDK 服务器地址（"http://host:port/"），没有时用 DEFAULT_URL
     */
    const val SERVICE_URL = "videosdk.service.url"
    private const val DEFAULT_URL = "http://127.0.0.1:8080/"

    lateinit var context: Context
        private set

    /**
     * Built lazily by api() and replaced when the URL changes.
     */
    private var api: VideoApi? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * 接口客户端，服务器地址变了就重建
     */
    @Synchronized
    fun api(): VideoApi {
        val url = System.getProperty(SERVICE_URL) ?: DEFAULT_URL
        // The cached client is reused only while its baseUrl equals the current URL. After the
        // property is set to another host, the next call builds a new VideoApi and caches it.
        return api?.takeIf { it.baseUrl == url } ?: VideoApi(url).also { api = it }
    }

    /**
     * 媒体开通了 VIP 会员（SDK 配置 vip_open 为 1）
     */
    fun isVip(): Boolean = SDKContext.getInstance().config.value?.vip_open == 1
}
