package me.hgj.jetpackmvvm.data.entity

/**
 * description: 接口返回，data 为整个返回体解析成的 T，response 为其中的状态
 * （ApiResponseAdapter 从 "response" 或 "code" 读出）
 */
class ApiResponse<T>(
    val data: T,
    val response: Response
) {
    val responseMsg: String
        get() = response.msg

    val responseCode: Int
        get() = response.errorCode

    fun isSuccess(): Boolean = response.result
}
