/*
 * Tests the Kotlin apiService call for the app config against AppServer. The server config is
 * changed before the call, and the test then checks that the change comes back decoded in
 * ApiResponse<ConfigBean>.
 */
package com.seltanix.weibu.network.kotlin

import appserver.AppServer
import com.seltanix.weibu.sociable.community.bean.ConfigBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.data.entity.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServer.start()
        }
    }

    @Before
    fun setUp() {
        AppServer.reset()
    }

    @Test
    fun getConfigComesThroughTheEncryptedKotlinStack() {
        // The switch is set on the server's config before the call, so the reply can only show
        // true if it was read from this server.
        AppServer.settings.config().getAsJsonObject("functionSwitch").addProperty("splashAd", true)
        var result: Result<ApiResponse<ConfigBean>>? = null
        // Dispatchers.Unconfined starts the coroutine on the test thread. runCatching stores a
        // failure as well as a success, so result is always set once the call ends.
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Unconfined) { result = runCatching { apiService.getAppConfig() } }
        // The call completes asynchronously, so idleUntil runs pending work until result is
        // assigned.
        AppServer.idleUntil { result != null }

        // getOrThrow rethrows any failure caught by runCatching, so an error fails the test here
        // with its own cause.
        val reply = result!!.getOrThrow()
        assertTrue(reply.response.result)
        assertTrue(reply.data.functionSwitch.splashAd)
        // The config seeded here has an empty splash ad address, and the reply keeps it empty.
        assertEquals("", reply.data.ad.androidSplashAd)
    }
}
