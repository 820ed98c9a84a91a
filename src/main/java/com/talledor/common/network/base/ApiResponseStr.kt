package com.talledor.common.network.base

import network.BaseResponse

/**
 * A response envelope whose data is a string. Success means code 200. getResponseMsg returns
 * message, while msg and errMsg are only exposed as properties.
 */
data class ApiResponseStr(
    val code: Int =-1,
    val message: String = "",
    val errMsg: String = "",
    val msg: String = "",
    val data: String = "",
    val result: Boolean=false
) : BaseResponse() {

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return message
    }

    override fun getResponseData(): String {
        return data
    }

    override fun isSuccess(): Boolean {
        return code == 200
    }

}
