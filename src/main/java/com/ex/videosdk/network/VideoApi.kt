/*
 * Wraps the Retrofit service for the SDK server. Each public method builds a body map, enqueues
 * the call, and routes the reply through one shared callback that turns the ApiResponse envelope
 * into onSuccess or onError. Every request carries the current TokenManager token in a header
 * added by an OkHttp interceptor. BCApplication caches one instance per base URL, so the client
 * and service built here are reused while that URL stays the same.
 */
package com.ex.videosdk.network

import android.os.Handler
import android.os.Looper
import com.ex.videosdk.base.SDKContext
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.talledor.common.network.base.ApiResponse
import com.talledor.common.network.base.AppException
import network.ErrorType
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import token.TokenManager
import unnamed.GsonConverterFactory2

/**
 * SDK 接口客户端：结果在主线程交给监听；code 0 为成功，其余（及网络错误）交给 onError
 */
class VideoApi(val baseUrl: String) {

    /**
     * Serves as Retrofit's callback executor, so every listener method runs on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The interceptor reads TokenManager.token on each request rather than once, so a token set
     * after this client was built is still sent. Callbacks are posted to mainHandler.
     */
    private val service: VideoApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", TokenManager.token).build())
        }.build())
        .addConverterFactory(GsonConverterFactory2.create())
        .callbackExecutor { mainHandler.post(it) }
        .build()
        .create(VideoApiService::class.java)

    /**
     * Sends the given app id and user id. The token string only goes to the listener, because
     * nothing in this class stores it. This request also passes through the interceptor with
     * whatever token TokenManager holds at that moment.
     */
    fun getToken(appId: String, userId: String, listener: OnApiCallbackListener<String>) =
        service.getToken(mapOf("app_id" to appId, "user_id" to userId)).enqueue(callback(listener))

    /**
     * 成功时先把配置写进 SDKContext，再交给监听
     */
    fun getSDKConfig(listener: OnApiCallbackListener<SDKConfig>) =
        service.getSDKConfig(emptyMap()).enqueue(callback(listener) { SDKContext.getInstance().config.value = it })

    fun getUserInfo(listener: OnApiCallbackListener<UserInfoBean>) =
        service.getUserInfo(emptyMap()).enqueue(callback(listener))

    fun getAppGoodsList(listener: OnApiCallbackListener<List<GoodsListBean>>) =
        service.getAppGoodsList(emptyMap()).enqueue(callback(listener))

    /**
     * The page number is sent as an Int map, matching the Map<String, Int> body the service
     * declares; the other paged lists below do the same.
     */
    fun getFavoriteList(page: Int, listener: OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>>) =
        service.getFavoriteList(mapOf("page" to page)).enqueue(callback(listener))

    fun getOrderList(page: Int, listener: OnApiCallbackListener<PageListBean<OrderListItemBean>>) =
        service.getOrderList(mapOf("page" to page)).enqueue(callback(listener))

    fun getVideoHistoryList(page: Int, listener: OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>>) =
        service.getVideoHistoryList(mapOf("page" to page)).enqueue(callback(listener))

    fun getVideoUnlockList(page: Int, listener: OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>>) =
        service.getVideoUnlockList(mapOf("page" to page)).enqueue(callback(listener))

    fun createOrder(goodsId: Int, listener: OnApiCallbackListener<CreateBean>) =
        service.createOrder(mapOf("goods_id" to goodsId)).enqueue(callback(listener))

    fun checkOrder(orderSn: String, listener: OnApiCallbackListener<CheckBean>) =
        service.checkOrder(mapOf("order_sn" to orderSn)).enqueue(callback(listener))

    /**
     * params pass through unchanged as the request body.
     */
    fun postAdExposure(params: Map<String, String>, listener: OnApiCallbackListener<Any>) =
        service.postAdExposure(params).enqueue(callback(listener))

    /**
     * before defaults to doing nothing; of the methods here, only getSDKConfig passes one.
     */
    private fun <T> callback(listener: OnApiCallbackListener<T>, before: (T) -> Unit = {}) =
        object : Callback<ApiResponse<T>> {
            override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                // Retrofit gives a null body for non-2xx responses and when there is nothing to
                // parse.
                val body = response.body()
                when {
                    // For example, an HTTP 404 is reported as code 404 with its status message.
                    body == null -> listener.onError(AppException(response.code(), response.message()))
                    // Success is decided by the envelope, not by the HTTP status, so a 200 reply
                    // can still reach onError with the server's code and msg.
                    body.isSuccess() -> {
                        // For getSDKConfig this writes SDKContext.config before onSuccess runs, so
                        // observers already see the new config. Setting a LiveData value directly
                        // is allowed here because callbacks run on the main thread.
                        before(body.data)
                        listener.onSuccess(body.data)
                    }
                    else -> listener.onError(AppException(body.code, body.msg))
                }
            }

            override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
                // Connection failures, timeouts and failures to convert the body end up here, and
                // all are reported as NETWORK_ERROR with the cause attached.
                listener.onError(AppException(ErrorType.NETWORK_ERROR, t))
            }
        }
}
