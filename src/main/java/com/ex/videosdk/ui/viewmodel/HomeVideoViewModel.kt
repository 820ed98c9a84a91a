/*
 * Reports ad exposures to the server: postAdExposure packs its six string arguments into a
 * parameter map and posts it through the application API, and it only logs failures.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.utils.SdkLogger
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.talledor.common.network.base.AppException

/**
 * 视频页的 ViewModel
 */
class HomeVideoViewModel : ViewModel() {

    /**
     * 上报一次广告曝光：scene 1 推荐流、2 播放页；advType 1 模板广告
     */
    fun postAdExposure(
        mediumId: String,
        placementId: String,
        videoId: String,
        playNumber: String,
        scene: String,
        advType: String
    ) {
        // The keys are the server's field names and every value is a string, so callers convert
        // numbers such as playNumber before the call.
        val params = mapOf(
            "medium_id" to mediumId,
            "placement_id" to placementId,
            "video_id" to videoId,
            "play_number" to playNumber,
            "scene" to scene,
            "adv_type" to advType
        )
        // Fire and forget: success is ignored, and an error is logged with its code and message
        // without a retry.
        BCApplication.api().postAdExposure(params, object : OnApiCallbackListener<Any> {
            override fun onSuccess(data: Any) {
            }

            override fun onError(exception: AppException) {
                SdkLogger.warn("postAdExposure fail, code: ${exception.errCode}, message: ${exception.errorMsg}")
            }
        })
    }
}
