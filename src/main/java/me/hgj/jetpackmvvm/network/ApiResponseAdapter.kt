/*
 * Turns a JSON object into an ApiResponse by reading a status from it and, separately, decoding
 * the same whole object into the data type. The status comes from a nested "response" object when
 * present, otherwise from a top-level integer "code", otherwise from a fixed failure value.
 * Writing throws, so this adapter only decodes.
 */
package me.hgj.jetpackmvvm.network

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import me.hgj.jetpackmvvm.data.entity.ApiResponse
import me.hgj.jetpackmvvm.data.entity.Response

class ApiResponseAdapter<T>(
    private val dataAdapter: TypeAdapter<T>,
    private val statusAdapter: TypeAdapter<Response>
) : TypeAdapter<ApiResponse<T>>() {

    override fun read(reader: JsonReader): ApiResponse<T> {
        // The root must be a JSON object; asJsonObject throws IllegalStateException for arrays or
        // primitives.
        val jsonObject = JsonParser.parseReader(reader).asJsonObject
        // 读取 `response` 的状态
        val response: Response = if (jsonObject.has("response")) {
            val statusElement = jsonObject.get("response")
            statusAdapter.fromJsonTree(statusElement)
        } else {
            if (jsonObject.has("code")) {
                val statusElement = jsonObject["code"].asInt
                // Only code 0 counts as success: {"code":0} gives a success flag of true, and
                // {"code":3} gives false with code 3.
                val statusResponse = statusElement == 0
                Response("", statusElement, statusResponse)
            } else {
                Response("No response code", -1, false)
            }
        }
        // 通过 Gson 将整个 JsonObject 解析成 T 类型
        val data: T = dataAdapter.fromJsonTree(jsonObject)
        return ApiResponse(data, response)
    }

    override fun write(out: JsonWriter, response: ApiResponse<T>?) {
        throw UnsupportedOperationException()
    }

}
