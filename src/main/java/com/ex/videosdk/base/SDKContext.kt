/*
 * Shares LiveData across SDK screens through one lazily created instance: the user type starting
 * at 0, the SDK config once it has been fetched, and the recommended item currently selected.
 * getInstance and get return the same object.
 */
package com.ex.videosdk.base

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean

/**
 * SDK 运行时共享的数据
 */
class SDKContext private constructor() {

    /**
     * 用户类型：0 普通，1 VIP
     */
    val userType = MutableLiveData(0)

    /**
     * SDK 配置，getSDKConfig 成功后写入
     */
    val config = MutableLiveData<SDKConfig>()

    private val selectRecommendVideoDetail = MutableLiveData<VideoDetailBean>()

    /**
     * 推荐流当前选中的一项
     */
    fun getSelectRecommendVideoDetail(): MutableLiveData<VideoDetailBean> = selectRecommendVideoDetail

    companion object {
        /**
         * SYNCHRONIZED lazy creation builds the instance once, even when several threads reach it
         * first at the same time.
         */
        private val sdkContext: SDKContext by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SDKContext() }

        fun getInstance(): SDKContext = sdkContext

        fun get(): SDKContext = sdkContext
    }
}
