/*
 * Assembles JSON request bodies through RequestBuilder. The put overloads add typed properties to
 * a JsonObject, and build serializes that object as an application/json UTF-8 body. commonParams
 * gathers device and app fields from cache and system helpers into a separate JSON string, which
 * build does not include.
 */
package me.hgj.jetpackmvvm.network

import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import me.hgj.jetpackmvvm.util.MobileInfoUtils
import me.hgj.jetpackmvvm.util.SystemUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RequestUtils {
    private var obj: JsonObject? = null

    class RequestBuilder {
        /**
         * The init block sets this RequestUtils' obj to an empty JsonObject; params is the object
         * that put and build use.
         */
        var utils: RequestUtils = RequestUtils()
        var params: JsonObject

        init {
            utils.obj = JsonObject()
            params = JsonObject()
        }

        fun put(key: String?, value: Boolean): RequestBuilder {
            // Putting the same key again replaces its earlier value, because JsonObject keeps one
            // entry per key.
            params.addProperty(key, value)
            return this
        }

        fun put(key: String?, value: JsonElement?): RequestBuilder {
            // A null element is stored as JSON null rather than skipped.
            params.add(key, value)
            return this
        }

        fun put(key: String?, value: Double): RequestBuilder {
            params.addProperty(key, value)
            return this
        }

        fun put(key: String?, value: Int): RequestBuilder {
            params.addProperty(key, value)
            return this
        }

        fun put(key: String?, value: Long): RequestBuilder {
            params.addProperty(key, value)
            return this
        }

        fun put(key: String?, value: String?): RequestBuilder {
            // A null string is likewise stored as JSON null.
            params.addProperty(key, value)
            return this
        }

        // 公共参数（设备与应用信息）的 JSON 字符串
        private val commonParams: String
            get() {
                val json = JSONObject()
                json.put("os", "100")
                // customKey is added only when a user id is cached; otherwise the key is left out
                // entirely.
                if (!TextUtils.isEmpty(BaseCacheUtil.userId)) {
                    json.put("customKey", BaseCacheUtil.userId)
                }
                json.put("productId", "414")
                json.put("productName", "\u4e1d\u74dc")
                json.put("version", SystemUtils.getAppVersion())
                json.put("channelId", BaseCacheUtil.channelId)
                // Uses the cached OAID when it is non-empty, and falls back to the device id when
                // it is null or empty.
                json.put(
                    "hardwareCode",
                    if (!TextUtils.isEmpty(BaseCacheUtil.OAID)) BaseCacheUtil.OAID else MobileInfoUtils.getDeviceId()
                )
                json.put("hardwareType", SystemUtils.getModel())
                json.put("phoneBrand", SystemUtils.getBrand())
                json.put("osVersion", SystemUtils.getOSVerstion())
                json.put("sdkVersion", SystemUtils.getOSVerstion())
                json.put("cpVersion", SystemUtils.getOSVerstion())
                return json.toString()
            }

        /**
         * Serializes params only. For example, put("a", 1).put("b", true) yields {"a":1,"b":true}.
         */
        fun build(): RequestBody {
            val paramsStr = params.toString()
            // toMediaTypeOrNull returns null for an unparseable string, but this string is a valid
            // media type, so the body carries it.
            return paramsStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

    }
}
