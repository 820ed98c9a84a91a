/*
 * Receives an API request's result: the data on success, or an AppException on failure.
 */
package com.ex.videosdk.service.listener

import com.talledor.common.network.base.AppException

/**
 * 接口请求结果
 */
interface OnApiCallbackListener<T> {

    fun onSuccess(data: T)

    fun onError(exception: AppException)
}
