/*
 * Builds one Gson on first use and returns it on every call.
 */
package com.talledor.common.util

import com.google.gson.Gson

/**
 * 全局共用的 Gson
 */
object GsonHolder {

    private val gson: Gson by lazy { Gson() }

    fun getSingletonGson(): Gson = gson
}
