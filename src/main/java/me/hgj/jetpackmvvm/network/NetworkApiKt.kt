/*
 * Exposes two lazily created ApiService instances for the same service URL, one over the regular
 * client and one over the long-timeout upload client.
 */
@file:JvmName("NetworkApiKt")

package me.hgj.jetpackmvvm.network

/**
 * 项目中的所有网络请求
 */
val baseApiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi
        .INSTANCE.getApi(
            ApiService::class.java,
            NetworkUtil.getServiceUrl()
        )
}
val uploadApiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi
        .INSTANCE.getUploadApi(
            ApiService::class.java,
            NetworkUtil.getServiceUrl()
        )
}
