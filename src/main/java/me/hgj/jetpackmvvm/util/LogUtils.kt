/*
 * Thin facade: d and json pass their arguments straight on to LogD and LogJson.
 */
package me.hgj.jetpackmvvm.util

import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.LogJson

/**
 * description: 日志工具，转给 LogExt
 */
object LogUtils {

    fun d(msg: String?) = LogD(msg)

    /**
     * 格式化输出 json
     */
    fun json(tag: String, json: String?) = LogJson(tag, json)
}
