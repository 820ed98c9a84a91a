/*
 * Exposes one process-wide instance of the library's NetworkApi, created lazily under synchronized
 * initialization.
 */
package com.seltanix.weibu.network.kotlin

import kotlin.LazyThreadSafetyMode

class NetworkApi : me.hgj.jetpackmvvm.network.NetworkApi() {

    companion object {
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }
}
