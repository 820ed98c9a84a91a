/*
 * Plugs into Retrofit as a converter factory that routes every request and response type to the
 * JSON converters, which work through the shared Gson from GsonHolder. The constructor is private,
 * so instances come only from create, and the stored gson field is the singleton rather than the
 * argument.
 */
package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.talledor.common.util.GsonHolder

class GsonConverterFactory2 private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        // The passed Gson is only checked for null; the shared singleton is always used
        fun create(gson: Gson? = Gson()): GsonConverterFactory2 {
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            return GsonConverterFactory2(gson = GsonHolder.getSingletonGson())
        }

    }

    /**
     * The type and annotations are not inspected, so this factory accepts every response type and
     * Retrofit never asks converter factories added after it.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return ResponseBodyConverter(type)
    }

    /**
     * The target type is ignored here too, because the request converter serializes the value by
     * its runtime class.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return RequestBodyConverter()
    }

}
