package com.talledor.common.util


/**
 * 对象转 json 字符串
 */
fun Any?.toJson(): String = GsonHolder.getSingletonGson().toJson(this)
