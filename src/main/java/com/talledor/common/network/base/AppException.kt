/*
 * An exception carrying an error code, a user-facing message and a log message. It is built either
 * from raw values or from an ErrorType plus the causing Throwable.
 */
package com.talledor.common.network.base

import network.ErrorType

class AppException : Exception {

        public var errorMsg: String  //错误消息
        public var errCode: Int  //错误码
        var errorLog: String? //错误消息

    constructor(errCode: Int, error: String?, errorLog: String? = "") : super(error) {
        this.errorMsg = error ?: "请求失败，请稍后再试"
        this.errCode = errCode
        // A null errorLog falls back to the message; the default empty string is kept as it is.
        this.errorLog = errorLog ?: this.errorMsg
    }

    constructor(error: ErrorType, e: Throwable?) : super() {
        errCode = error.code()
        errorMsg = error.message()
        // Null when e is null or has no message; the Throwable is not passed on to super as the
        // cause.
        errorLog = e?.message
    }

}
