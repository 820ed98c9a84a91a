package com.ex.videosdk.ext.util

import com.talledor.common.util.GsonHolder

/**
 * json 字符串转对象，空串得 null
 */
fun <T> String.jsonToBean(clazz: Class<T>): T? = GsonHolder.getSingletonGson().fromJson(this, clazz)
