/*
 * Parses a Retrofit response body into the Type requested by the service method, using the shared
 * Gson. The whole body is first read into a string and then handed to fromJson.
 */
package unnamed

import com.talledor.common.util.GsonHolder
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

class ResponseBodyConverter(private val javaType: Type) : Converter<ResponseBody, Any> {
    override fun convert(value: ResponseBody): Any? {
        return parseBody(value)
    }

    /**
     * 解析body
     */
    private fun parseBody(responseBody: ResponseBody): Any? {
        //返回的数据json
        var jsonString = responseBody.string();
        val gson = GsonHolder.getSingletonGson();
        try {
            // An empty body string makes Gson return null, so convert can yield null.
            return gson.fromJson(jsonString, javaType)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse failure is passed on to the caller with its original cause.
            throw e
        } finally {
            // Runs on success and on a rethrown parse error, so the body is released either way.
            responseBody.close();
        }
    }
}
