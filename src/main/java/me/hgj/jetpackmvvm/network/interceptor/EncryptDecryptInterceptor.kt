/*
 * Encrypts outgoing request data with CryptUtil and decrypts successful responses, as one OkHttp
 * interceptor. For GET requests, every query parameter is re-joined into a URL-encoded string,
 * encrypted, and replaced by a single "data" parameter. For POST, PUT and PATCH requests with a
 * non-multipart body, the body is encrypted only when shouldEncrypt allows it. Both body
 * encryption and response decryption depend on a non-empty "phonesystem" request header.
 * HeaderInterceptor adds that header except on upload paths, so it is present here only when that
 * interceptor runs earlier in the chain.
 */
package me.hgj.jetpackmvvm.network.interceptor

import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import me.hgj.jetpackmvvm.ext.util.LogE
import me.hgj.jetpackmvvm.util.encrypt.CryptUtil
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class EncryptDecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // Starts as an unchanged copy and is replaced only when something is actually encrypted,
        // so other requests go out as they came in.
        var requestBuilder = request.newBuilder()

        // 1. 加密请求
        if (request.method.startsWith("GET", ignoreCase = true)) {
            // 获取原始URL
            val originalUrl = request.url

            // 获取所有查询参数名称
            val queryParamNames = originalUrl.queryParameterNames

            // 有查询参数时才加密
            if (queryParamNames.isNotEmpty()) {
                // 构建参数字符串
                val paramBuilder = StringBuilder()
                // queryParameter returns only the first value of a repeated name. For example,
                // "?a=1&b=x y" becomes "a=1&b=x+y", because URLEncoder turns a space into "+".
                for ((index, name) in queryParamNames.withIndex()) {
                    val value = originalUrl.queryParameter(name)
                    if (value != null) {
                        if (index > 0) {
                            paramBuilder.append("&")
                        }
                        paramBuilder.append(URLEncoder.encode(name, StandardCharsets.UTF_8.name()))
                        paramBuilder.append("=")
                        paramBuilder.append(URLEncoder.encode(value, StandardCharsets.UTF_8.name()))
                    }
                }

                val queryString = paramBuilder.toString()
                if (queryString.isNotEmpty()) {
                    // 加密参数字符串
                    val encrypted = CryptUtil.encode(queryString)

                    // 构建新的URL - 只包含一个加密参数
                    val newUrlBuilder = originalUrl.newBuilder()

                    // 先移除所有现有参数
                    for (name in ArrayList(originalUrl.queryParameterNames)) {
                        // Every original name is removed, so the rebuilt URL carries only
                        // "?data=<ciphertext>".
                        newUrlBuilder.removeAllQueryParameters(name)
                    }

                    // 添加唯一的"data"参数
                    newUrlBuilder.addQueryParameter("data", encrypted)

                    // 构建新URL
                    val newUrl = newUrlBuilder.build()

                    // 构建新请求
                    requestBuilder = request.newBuilder()
                        .url(newUrl)
                }
            }


        } else {
            // 加密请求体
            if (shouldEncrypt(request) && body != null) {
                // Returns null if writing the body to the buffer throws IOException.
                val bodyString = requestBodyToString(body)
                val encryptedValue = CryptUtil.encode(bodyString)

                if (encryptedValue != null) {
                    // The media type is forced to JSON whatever the original body type was.
                    val encryptedBody = RequestBody.create(
                        "application/json; charset=utf-8".toMediaTypeOrNull(),
                        encryptedValue
                    )

                    // Content-Type and Content-Length are reset to describe the encrypted body, so
                    // the length sent is that of the ciphertext rather than the plaintext.
                    requestBuilder = request.newBuilder()
                        .method(request.method, encryptedBody)
                        .header("Content-Type", encryptedBody.contentType().toString())
                        .header("Content-Length", encryptedBody.contentLength().toString())
                } else {
                    // No exception is raised here; the request is sent with its original plaintext
                    // body.
                    LogE("EncryptionInterceptor", "Request body encryption failed")
                }
            }
        }

        // 发送加密请求
        val response = chain.proceed(requestBuilder.build())

        // 2. 解密响应
        val responseBody = response.body

        // Decrypts only when the request had a non-empty "phonesystem" header and the status is
        // 2xx.
        if (shouldDecrypt(response) && responseBody != null) {
            try {
                // string() consumes the body stream, so both return paths below must build a fresh
                // ResponseBody rather than reuse this one.
                val responseBodyString = responseBody.string()
                val decryptedValue = CryptUtil.decode(responseBodyString)

                // When decode yields null, the undecoded text is returned in a new body.
                if (decryptedValue != null) {
                    val decryptedBody = ResponseBody.create(
                        responseBody.contentType(),
                        decryptedValue
                    )
                    return response.newBuilder()
                        .body(decryptedBody)
                        .build()
                }
                return response.newBuilder()
                    .body(ResponseBody.create(responseBody.contentType(), responseBodyString))
                    .build()
            } catch (e: Exception) {
                // Exceptions from reading or decoding are printed, not rethrown, and control falls
                // through to returning the response.
                e.printStackTrace()
            }
        }

        return response
    }

    // 提取请求体为字符串
    private fun requestBodyToString(body: RequestBody?): String? {
        // Null body gives null, as does an IOException below.
        if (body == null) return null

        try {
            val buffer = Buffer()
            body.writeTo(buffer)
            // Reads the whole serialized body into memory and decodes it as UTF-8.
            return buffer.readString(StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    // 判断是否应该加密请求体
    private fun shouldEncrypt(request: Request): Boolean {
        // 检查是否需要加密
        val needEncrypt =
            !request.headers["phonesystem"].isNullOrEmpty() &&
                    request.body != null &&
                    (request.method == "POST" || request.method == "PUT" || request.method == "PATCH")

        // 如果是文件上传，不加密
        if (request.body?.contentType().toString().contains("multipart", ignoreCase = true)) {
            // Multipart uploads are never encrypted, even with the header. A null body gives a
            // contentType() of null, whose string "null" does not match, so the result falls to
            // needEncrypt, which is false in that case.
            return false
        }

        // Method names are compared exactly and case-sensitively, so only "POST", "PUT" and
        // "PATCH" qualify.
        return needEncrypt
    }

    // 判断是否应该解密响应
    private fun shouldDecrypt(response: Response): Boolean {
        // 检查是否需要解密
        return !response.request.headers["phonesystem"].isNullOrEmpty() &&
                response.isSuccessful &&
                response.body != null
    }
}
