@file:JvmName("NetworkApiKt")

package com.seltanix.weibu.network.kotlin

import kotlin.LazyThreadSafetyMode
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * Built once on first access, and the service URL read at that moment is kept for all later calls.
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        ApiService::class.java,
        NetworkUtil.getServiceUrl()
    )
}

val uploadApiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getUploadApi(
        ApiService::class.java,
        NetworkUtil.getServiceUrl()
    )
}

/**
 * apiService under the accessor name some callers use; its JVM name differs from the property
 * getter's.
 */
@JvmName("apiServiceAccessor")
fun getApiService(): ApiService = apiService
