package me.hgj.jetpackmvvm.network

/**
 * The library's own service interface (baseApiService/uploadApiService); the app's requests are
 * declared in com.seltanix.weibu.network.kotlin.ApiService.
 */
interface ApiService
