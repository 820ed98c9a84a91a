/*
 * Tells Gson how to decode ApiResponse. For a parameterized ApiResponse type, it looks up Gson's
 * adapter for the first type argument and the adapter for Response, and wraps both in
 * ApiResponseAdapter. Any other type gets null, so Gson falls back to its other factories.
 */
package me.hgj.jetpackmvvm.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import me.hgj.jetpackmvvm.data.entity.ApiResponse
import me.hgj.jetpackmvvm.data.entity.Response

class ApiResponseAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        if (typeToken.rawType != ApiResponse::class.java) {
            return null
        }

        val type = typeToken.type
        // A raw ApiResponse has no type argument to supply a data type, so it also falls through.
        if (type !is ParameterizedType) return null

        val actualTypeArgument = type.actualTypeArguments[0]
        val dataAdapter = gson.getAdapter(TypeToken.get(actualTypeArgument)) as TypeAdapter<T>
        val statusAdapter = gson.getAdapter(Response::class.java)

        val result = ApiResponseAdapter(dataAdapter, statusAdapter)

        return result as TypeAdapter<T>
    }
}
