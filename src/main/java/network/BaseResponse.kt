/*
 * Subclasses map their own fields onto these accessors, so callers handle every kind of reply the
 * same way.
 */
package network

/**
 * description: 服务器返回体的统一接口，子类按自己的字段给出状态码、消息、数据及是否成功
 */
abstract class BaseResponse {

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String

    abstract fun getResponseData(): Any?

    abstract fun isSuccess(): Boolean
}
