package unnamed

import b0.GsonHolder
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter() : Converter<Any, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        // "form-data" has no type/subtype slash, so parse returns null and no content type is set.
        val mediaType = MediaType.parse("form-data")
        val requestBody = RequestBody.create(mediaType, GsonHolder.getSingletonGson().toJson(value))
        return requestBody
    }

}
