/*
 * Declares the SDK server endpoints for Retrofit. Each is a POST whose body map is serialized by
 * the converter VideoApi installs, and whose reply is an ApiResponse envelope around the typed
 * data. Paths are relative, so they resolve against VideoApi's base URL, which Retrofit requires
 * to end in a slash. Endpoints with no parameters receive an empty map from VideoApi.
 */
package com.ex.videosdk.network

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
import com.talledor.common.network.base.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * SDK 服务器接口，请求体为 JSON，除 token 外都在请求头 token 里带上 token
 */
interface VideoApiService {

    /**
     * Called with app_id and user_id; the data is the token as a plain string.
     */
    @POST("api/sdk/token")
    fun getToken(@Body body: Map<String, String>): Call<ApiResponse<String>>

    /**
     * Its data is written into SDKContext by VideoApi before the listener sees it.
     */
    @POST("api/sdk/config")
    fun getSDKConfig(@Body body: Map<String, String>): Call<ApiResponse<SDKConfig>>

    @POST("api/sdk/user/info")
    fun getUserInfo(@Body body: Map<String, String>): Call<ApiResponse<UserInfoBean>>

    @POST("api/sdk/goods/list")
    fun getAppGoodsList(@Body body: Map<String, String>): Call<ApiResponse<List<GoodsListBean>>>

    /**
     * The four paged lists take a map holding page and return a PageListBean of their item type.
     */
    @POST("api/sdk/favorite/list")
    fun getFavoriteList(@Body body: Map<String, Int>): Call<ApiResponse<PageListBean<BaseListBean.BaseVideoBean>>>

    @POST("api/sdk/order/list")
    fun getOrderList(@Body body: Map<String, Int>): Call<ApiResponse<PageListBean<OrderListItemBean>>>

    @POST("api/sdk/video/history")
    fun getVideoHistoryList(@Body body: Map<String, Int>): Call<ApiResponse<PageListBean<VideoHistoryListItemBean>>>

    @POST("api/sdk/video/unlock")
    fun getVideoUnlockList(@Body body: Map<String, Int>): Call<ApiResponse<PageListBean<VideoUnlockListItemBean>>>

    /**
     * The body carries goods_id, and the returned order_sn is the value checkOrder sends back.
     */
    @POST("api/sdk/order/create")
    fun createOrder(@Body body: Map<String, Int>): Call<ApiResponse<CreateBean>>

    /**
     * Takes order_sn as a string map.
     */
    @POST("api/sdk/order/check")
    fun checkOrder(@Body body: Map<String, String>): Call<ApiResponse<CheckBean>>

    /**
     * Unlike the others, the data is typed Any, so whatever the server returns is passed on
     * without a fixed shape.
     */
    @POST("api/sdk/adv/exposure")
    fun postAdExposure(@Body body: Map<String, String>): Call<ApiResponse<Any>>
}
