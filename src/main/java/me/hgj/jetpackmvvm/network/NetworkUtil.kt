package me.hgj.jetpackmvvm.network

import me.hgj.jetpackmvvm.util.BaseCacheUtil

object NetworkUtil {

    /**
     * System properties holding the server addresses ("http://host:port/"). The start command and
     * the tests set both to the local stand-in server; without them the production address is
     * DEFAULT_URL and the test address falls back to the production one.
     */
    const val SERVICE_URL = "weibu.service.url"
    const val TEST_SERVICE_URL = "weibu.service.test.url"
    private const val DEFAULT_URL = "http://127.0.0.1:8080/"

    /**
     * 服务器地址：test is the test-server switch (BaseCacheUtil.isTestMode, kept equal to the
     * app's "isSelectHttp" pref).
     */
    @JvmStatic
    @JvmOverloads
    fun getServiceUrl(test: Boolean = BaseCacheUtil.isTestMode): String =
        if (test) System.getProperty(TEST_SERVICE_URL) ?: getServiceUrl(false)
        else System.getProperty(SERVICE_URL) ?: DEFAULT_URL
}
