/*
 * Serializes any request value to JSON with the shared Gson and wraps it as an OkHttp body.
 */
package unnamed

import com.talledor.common.util.GsonHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class RequestBodyConverter() : Converter<Any, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        // "form-data" has no type/subtype slash, so this yields null and the body carries no
        // Content-Type.
        val mediaType = "form-data".toMediaTypeOrNull()
        return GsonHolder.getSingletonGson().toJson(value).toRequestBody(mediaType)
    }

}
