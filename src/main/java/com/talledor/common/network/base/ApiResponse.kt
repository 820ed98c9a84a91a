/*
 * A generic response envelope that maps code, msg and data onto BaseResponse's accessors. Success
 * means code 0, and code defaults to -1, so a missing code reads as a failure.
 */
package com.talledor.common.network.base

import network.BaseResponse

data class ApiResponse<T>(
        val code: Int=-1,
        val msg: String="",
        val data: T,
        val request_id: String="",
) : BaseResponse() {
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg
    }

    override fun getResponseData(): T {
        return data
    }
    fun getRequestId(): String {
        return request_id
    }

    override fun isSuccess(): Boolean {
        return code == 0
    }

}
