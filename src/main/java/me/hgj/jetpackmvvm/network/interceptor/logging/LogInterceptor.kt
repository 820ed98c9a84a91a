/*
 * OkHttp interceptor that writes each call to logcat, with Level choosing request lines, response
 * lines, both or neither. The request is logged before chain.proceed, and the response afterwards
 * with the elapsed time and up to 1 MB of body. The response is returned as received, so callers
 * still read its full body.
 */
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 网络请求日志：Level picks what is written to logcat (tag "LogInterceptor").
 */
class LogInterceptor(private val level: Level) : Interceptor {

    enum class Level { NONE, REQUEST, RESPONSE, ALL }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.ALL || level == Level.REQUEST) {
            Log.d(TAG, "--> ${request.method} ${request.url}\n${request.headers}${bodyText(request.body)}")
        }
        val start = System.nanoTime()
        // The elapsed time covers only this call, which returns once response headers arrive; body
        // download afterwards is not counted.
        val response = chain.proceed(request)
        if (level == Level.ALL || level == Level.RESPONSE) {
            val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
            // a call cancelled while its body is read (its screen closed) has no body left to log
            val body = runCatching { response.peekBody(MAX_BODY).string() }.getOrDefault("")
            Log.d(TAG, "<-- ${response.code} ${request.url} (${ms}ms)\n$body")
        }
        return response
    }

    private fun bodyText(body: RequestBody?): String {
        if (body == null) return ""
        // Multipart bodies such as uploads are summarized by size instead of being printed;
        // contentLength can be -1 when unknown.
        if (body.contentType()?.type == "multipart") return "(multipart, ${body.contentLength()} bytes)"
        val buffer = Buffer()
        body.writeTo(buffer)
        // The copied body is decoded as UTF-8 text.
        return buffer.readUtf8()
    }

    companion object {
        private const val TAG = "LogInterceptor"
        private const val MAX_BODY = 1024 * 1024L
    }
}
