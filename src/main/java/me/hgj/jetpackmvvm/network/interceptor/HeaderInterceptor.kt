/*
 * Adds device, locale, theme, version and login headers to every request before passing it on. It
 * also adds the "phonesystem" header that EncryptDecryptInterceptor checks, but only when the URL
 * path is not one of the listed upload endpoints. A separate userAgent property returns the system
 * agent string with control and non-ASCII characters escaped.
 */
package me.hgj.jetpackmvvm.network.interceptor

import android.os.Build
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.ext.appVersionName
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import me.hgj.jetpackmvvm.util.DeviceUuidFactory
import me.hgj.jetpackmvvm.util.ThemeManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 　@Description: 请求头 拦截器
 */
class HeaderInterceptor : Interceptor {
    /**
     * With CHANNEL fixed to "google", appName evaluates to "ls_ri" and isServer to false.
     */
    companion object {
        val CHANNEL = "google"
        val appName = if (CHANNEL == "server") {
            "ls_server"
        } else {
            "ls_ri"
        }
        val isServer = CHANNEL == "server"
    }


    override fun intercept(chain: Interceptor.Chain): Response {

        // A new factory is created on every request, using the application instance as its
        // context.
        val factory = DeviceUuidFactory(BaseApp.instance)
        var uniqueDeviceId: String? = null
        // A null UUID is sent as an empty "phonekey" header rather than omitting the header.
        if (factory.deviceUuid != null) {
            uniqueDeviceId = factory.deviceUuid.toString();
        } else {
            uniqueDeviceId = ""
        }

        // THEME_LIGHT maps to "light"; any other value maps to "dark".
        val theme =
            if (ThemeManager.getInstance(BaseApp.instance).currentTheme == ThemeManager.THEME_LIGHT) "light" else "dark"
        val barcode = BaseCacheUtil.barcode
        val phoneModel = "${Build.BRAND}_${Build.MODEL}"
        val request = chain.request()
            .newBuilder()
            .apply {

                // addHeader appends, so a header of the same name already on the request is kept
                // alongside this one.
                addHeader("phonekey", uniqueDeviceId ?: "")
                addHeader("channelName", "muse")
                // The check uses the unmodified incoming request's path.
                if (shouldEncrypt(chain.request())) {
                    addHeader("phonesystem", "android")
                }
                addHeader("lang", BaseCacheUtil.language)
                addHeader("theme", theme)
                addHeader("barcode", barcode)
                addHeader("phonemodel", phoneModel)
                addHeader("versioncode", appVersionName)
                val token = BaseCacheUtil.token

                // No "token" header is sent when the cached token is null.
                if (token != null)
                    addHeader("token", token)


            }
            .build()
        return chain.proceed(request)
    }

    // 判断是否应该加密请求体（上传接口不加密）
    fun shouldEncrypt(request: Request): Boolean {
        // This is a substring match on the encoded path. For example, "/api/uploadImg/v2" returns
        // false and skips the encryption header.
        val url = request.url.encodedPath
        when {
            url.contains("uploadImg") -> return false
            url.contains("uploadMultiFile") -> return false
            url.contains("uploadAudioMessage") -> return false
            url.contains("uploadHeaderPic") -> return false

        }
        return true
    }

    /**
     * 获取user-agent
     */
    val userAgent: String
        get() {
            val buffer = StringBuffer()
            val userAgent = System.getProperty("http.agent")
            var i = 0
            val length = userAgent.length
            while (i < length) {
                val c = userAgent[i]
                if (c.code <= 0x1f || c.code >= 0x7f) {
                    buffer.append(String.format("\\u%04x", c.code))
                } else {
                    buffer.append(c)
                }
                i++
            }
            return buffer.toString()
        }
}
