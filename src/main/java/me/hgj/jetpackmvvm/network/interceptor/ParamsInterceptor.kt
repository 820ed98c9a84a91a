/*
 * Appends user id, session token, version and language as query parameters to every request URL,
 * then proceeds with the rebuilt request.
 */
package me.hgj.jetpackmvvm.network.interceptor

import java.io.IOException
import me.hgj.jetpackmvvm.ext.appVersionName
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * description: 添加通用参数
 */
class ParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url
        // addQueryParameter appends rather than replaces, so existing parameters with these names
        // remain. A null value adds the name with no "=value". The version is prefixed, so "1.2.0"
        // is sent as "cm_1.2.0".
        val url = oldUrl.newBuilder()
            .addQueryParameter("userid", BaseCacheUtil.userId)
            .addQueryParameter("sessionid", BaseCacheUtil.token)
            .addQueryParameter("version", "cm_$appVersionName")
            .addQueryParameter("lang", BaseCacheUtil.language)
            .build()
        val newRequest = request.newBuilder()
            .url(url)
            .build()
        return chain.proceed(newRequest)
    }
}
