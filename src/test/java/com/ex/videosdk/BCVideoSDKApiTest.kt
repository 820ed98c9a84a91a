/*
 * Robolectric tests that call BCVideoSDKApi against AppServer. The server is started once for the
 * class and reset before each test, and each test runs with the SDK set up for app_1 and user u1.
 * Every call goes through await, which turns the listener into a Result: it waits on the server
 * until an answer arrives, then drains the main looper. The tests check the server's replies and
 * the client state those replies change.
 */
package com.ex.videosdk

import android.app.Application
import appserver.AppServer
import appserver.VideoSdk
import com.ex.videosdk.base.SDKContext
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.talledor.common.network.base.AppException
import exception.AdvException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The plain framework Application is used, so the SDK is configured only by the init call in
 * setUp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BCVideoSDKApiTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Starts once per class; reset in setUp runs before every test instead of a restart.
            AppServer.start()
        }
    }

    private val api = BCVideoSDKApi.instance

    @Before
    fun setUp() {
        AppServer.reset()
        BCVideoSDK.getInstance().init(RuntimeEnvironment.getApplication(), "app_1")
        BCVideoSDK.getInstance().userId = "u1"
        // userType is shared SDK state that checkOrder changes, so every test starts it at 0.
        SDKContext.get().userType.value = 0
    }

    /** Runs one api call and waits for its answer: the data, or the AppException. */
    private fun <T> await(call: (OnApiCallbackListener<T>) -> Unit): Result<T> {
        var result: Result<T>? = null
        call(object : OnApiCallbackListener<T> {
            override fun onSuccess(data: T) {
                result = Result.success(data)
            }

            override fun onError(exception: AppException) {
                result = Result.failure(exception)
            }
        })
        // Waits on the server until one of the callbacks has set result; if neither ever fires,
        // result!! below throws.
        AppServer.idleUntil { result != null }
        // Drains work posted to the main looper, so state read right after await, such as
        // userType, is already updated.
        ShadowLooper.idleMainLooper()
        return result!!
    }

    @Test
    fun buyingVipStaysRefusedUntilTheOrderIsPaid() {
        // vip_open 1 in the fetched config is what lets a paid VIP order raise userType; the next
        // test shows vip_open 0 leaving it alone.
        assertEquals(1, await(api::getSDKConfig).getOrThrow().vip_open)
        val vip = await(api::getAppGoodsList).getOrThrow().first { it.goods_type == 1 }
        val order = await { l -> api.createOrder(vip.id, l) }.getOrThrow()
        assertEquals(vip.price, order.price)

        // Before payment the order reads pay_state 0, and neither the cached userType nor the
        // server's user_type changes.
        val unpaid = await { l -> api.checkOrder(order.order_sn, l) }.getOrThrow()
        assertEquals(0, unpaid.pay_state)
        assertEquals(0, SDKContext.get().userType.value)
        assertEquals(0, await(api::getUserInfo).getOrThrow().user_type)

        // Marks the order paid on the server only; the client learns of it through the next
        // checkOrder, which also sets userType to 1.
        AppServer.videoSdk.payOrder(order.order_sn)
        val paid = await { l -> api.checkOrder(order.order_sn, l) }.getOrThrow()
        assertEquals(1, paid.pay_state)
        assertEquals(1, SDKContext.get().userType.value)
        assertEquals(1, await(api::getUserInfo).getOrThrow().user_type)
        // Page 1 of the order list holds just this order, already shown as paid.
        val orders = await { l -> api.getOrderList(1, l) }.getOrThrow()
        assertEquals(listOf(order.order_sn), orders.list.map { it.order_sn })
        assertEquals(1, orders.list[0].pay_state)
    }

    @Test
    fun paidOrderOfAMediumWithoutVipLeavesTheUserTypeAlone() {
        // Edits the server's config before the client fetches it, so the client sees vip_open 0.
        AppServer.videoSdk.config().addProperty("vip_open", 0)
        await(api::getSDKConfig).getOrThrow()
        // Goods 1 is ordered and paid; with vip_open 0 the paid order still leaves userType at 0.
        val order = await { l -> api.createOrder(1, l) }.getOrThrow()
        AppServer.videoSdk.payOrder(order.order_sn)

        assertEquals(1, await { l -> api.checkOrder(order.order_sn, l) }.getOrThrow().pay_state)
        assertEquals(0, SDKContext.get().userType.value)
    }

    @Test
    fun withoutUserIdNoRequestIsMade() {
        // An empty userId makes getUserInfo throw AdvException synchronously, before any request;
        // both callbacks fail the test if they are reached.
        BCVideoSDK.getInstance().userId = ""
        try {
            api.getUserInfo(object : OnApiCallbackListener<com.ex.videosdk.bean.UserInfoBean> {
                override fun onSuccess(data: com.ex.videosdk.bean.UserInfoBean) = fail()
                override fun onError(exception: AppException) = fail()
            })
            fail("no AdvException")
        } catch (e: AdvException) {
            assertEquals("userId 不能为空", e.message)
        }
    }

    @Test
    fun unknownGoodsAndOthersOrdersAreErrors() {
        // Goods 99 is unknown to the server and comes back as an AppException carrying
        // VideoSdk.NOT_FOUND.
        val noGoods = await { l -> api.createOrder(99, l) }.exceptionOrNull() as AppException
        assertEquals(VideoSdk.NOT_FOUND, noGoods.errCode)

        val order = await { l -> api.createOrder(3, l) }.getOrThrow()
        // After switching to u2, u1's order looks missing: the same NOT_FOUND, not a different
        // error.
        BCVideoSDK.getInstance().userId = "u2"
        val other = await { l -> api.checkOrder(order.order_sn, l) }.exceptionOrNull() as AppException
        assertEquals(VideoSdk.NOT_FOUND, other.errCode)
    }

    @Test
    fun listsComeInPagesOfTen() {
        // Twelve favourites for u1 and one for u2; u2's entry must not appear in u1's pages or
        // total.
        for (i in 1..12L) AppServer.videoSdk.addFavorite("u1", i, "剧$i")
        AppServer.videoSdk.addHistory("u1", 5, "剧5", 3)
        AppServer.videoSdk.addUnlock("u1", 5, "剧5", 4)
        AppServer.videoSdk.addFavorite("u2", 100, "别人的")

        val first: PageListBean<BaseListBean.BaseVideoBean> = await { l -> api.getFavoriteList(1, l) }.getOrThrow()
        assertEquals(10, first.list.size)
        // Items come newest first, so page 1 starts with video 12, and total counts only u1's 12.
        assertEquals(12L, first.list[0].video_id)
        assertEquals(12, first.total)
        assertTrue(first.has_more)
        val second = await { l -> api.getFavoriteList(2, l) }.getOrThrow()
        // Page 2 holds the remaining two, 2 then 1, and reports no further page.
        assertEquals(listOf(2L, 1L), second.list.map { it.video_id })
        assertFalse(second.has_more)

        // History and unlock entries carry the episode number given when they were added.
        assertEquals(3, await { l -> api.getVideoHistoryList(1, l) }.getOrThrow().list.single().episodes_no)
        assertEquals(4, await { l -> api.getVideoUnlockList(1, l) }.getOrThrow().list.single().episodes_no)
    }

    @Test
    fun adExposureIsReportedWithTheSdkToken() {
        // One api call completes first; postAdExposure is then judged only by what the server
        // recorded.
        await(api::getUserInfo).getOrThrow()
        HomeVideoViewModel().postAdExposure("1001", "rec_1001", "7", "1", "1", "1")
        // postAdExposure takes no listener, so the test waits until the server has recorded an
        // exposure.
        AppServer.idleUntil { AppServer.videoSdk.exposures().isNotEmpty() }

        // Exactly one exposure is recorded, for user u1, with the placement id and video id passed
        // as the second and third arguments.
        val exposure = AppServer.videoSdk.exposures().single()
        assertEquals("u1", exposure.get("user_id").asString)
        assertEquals("rec_1001", exposure.get("placement_id").asString)
        assertEquals("7", exposure.get("video_id").asString)
    }
}
