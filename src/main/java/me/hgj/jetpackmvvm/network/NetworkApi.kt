/*
 * Configures the OkHttp clients and Retrofit used by the app's API services through
 * BaseNetworkApi's builder hooks. The regular client gets a 10 MB disk cache, the shared
 * persistent cookie jar, four interceptors and short timeouts. A separate upload client reuses the
 * same cookie jar and interceptor order with 60-second timeouts and no cache. Both paths decode
 * JSON through a Gson with ApiResponseAdapterFactory registered.
 */
package me.hgj.jetpackmvvm.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.interceptor.EncryptDecryptInterceptor
import me.hgj.jetpackmvvm.network.interceptor.HeaderInterceptor
import me.hgj.jetpackmvvm.network.interceptor.ParamsInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class NetworkApi : BaseNetworkApi() {

    //请求头增加cookie 交换
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }


    /**
     * 请求访问quest
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        //设置 请求的缓存的大小跟位置
        val cacheFile = File(appContext.cacheDir, "cxk_cache")
        // 1024 * 1024 * 10 = 10,485,760 bytes, stored under the cache directory in "cxk_cache".
        val cache = Cache(cacheFile, 1024 * 1024 * 10L) //10Mb 缓存的大小

        builder.cache(cache)
        //添加 cookies持久化
        builder.cookieJar(cookieJar)
        // OkHttp runs application interceptors in the order added. Each one sees the request after
        // those added before it, and sees the response after those added after it.
        builder.addInterceptor(ParamsInterceptor())
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(LogInterceptor(LogInterceptor.Level.ALL))
        builder.addInterceptor(EncryptDecryptInterceptor())
        //超时时间
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    /**
     * 处理Gson
      */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // Registering the factory routes every ApiResponse<T> return type through
        // ApiResponseAdapter.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(ApiResponseAdapterFactory())
            .create()

        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }


    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }
    /**
     * Built from a fresh OkHttpClient.Builder rather than through setHttpClientBuilder, so it has
     * no disk cache and allows 60 s for slow, large transfers.
     */
    private val uploadOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.cookieJar(cookieJar)
        builder.addInterceptor(ParamsInterceptor())
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(LogInterceptor(LogInterceptor.Level.ALL))
        builder.addInterceptor(EncryptDecryptInterceptor())
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.build()
    }

    fun <T> getUploadApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(uploadOkHttpClient)
        // Goes through setRetrofitBuilder so upload responses get the same ApiResponse decoding. A
        // new Retrofit is built on every call, while the client is shared.
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }
}
