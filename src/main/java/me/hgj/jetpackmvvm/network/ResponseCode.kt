package me.hgj.jetpackmvvm.network

/**
 * 接口错误码
 */
object ResponseCode {
    /** 贝壳余额不足 */
    const val NO_COIN = 10886
}
