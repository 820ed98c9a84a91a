/*
 * Robolectric tests for native express ads. The adapter service is fed SDKConfig placements built
 * here, AdvFragment is added to real activities to see whether it asks for an ad, and
 * AlternateAdvService's rotation is checked directly. tearDown clears the config that one test
 * writes into SDKContext.
 */
package com.ex.videosdk

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ex.videosdk.base.SDKContext
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SDKConfigAdv
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig
import com.ex.videosdk.service.impl.AlternateAdvService
import com.ex.videosdk.service.impl.NativeExpressAdvAdapterServiceImpl
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.fragment.AdvFragment
import exception.AdvException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.ex.videosdk.service.NativeExpressAdv

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeExpressAdvTest {

    /**
     * Medium 1001; SDKConfigAdv entries below are matched by the placement names rec and play.
     */
    private val medium = SDKConfigMedium(1001, "rec", "play")

    private fun initConfig(advList: List<SDKConfigAdv>, recommend: Boolean): NativeExpressAdvInitConfig {
        // Each config gets a freshly set-up Activity and a FrameLayout in it as the ad container;
        // recommend chooses which placement's platforms are used.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return NativeExpressAdvInitConfig(SDKConfig(medium, 1, advList), activity, FrameLayout(activity), recommend)
    }

    @Test
    fun noFillFromEveryPlatformReachesTheFailurePath() {
        val service = NativeExpressAdvAdapterServiceImpl()
        // With recommend true only the rec entries count, platform 9 and MG, and none of them
        // fills.
        service.initConfig(initConfig(listOf(
            SDKConfigAdv("rec", 9, "a", "p"),
            SDKConfigAdv("rec", NativeExpressAdvAdapterServiceImpl.PLATFORM_MG, "mg_app", "mg_pos"),
            SDKConfigAdv("play", NativeExpressAdvAdapterServiceImpl.PLATFORM_MG, "mg_app", "other")
        ), recommend = true))
        var loaded: NativeExpressAdv? = null
        var error: AdvException? = null
        service.loadAdv(object : OnCallbackListener<NativeExpressAdv> {
            override fun onSuccess(result: NativeExpressAdv?) {
                loaded = result
            }

            override fun onError(e: AdvException?) {
                error = e
            }
        })
        // Lets work queued on the main looper run before the outcome is checked.
        ShadowLooper.idleMainLooper()

        assertEquals(null, loaded)
        // Code 2 with the message no ad fill is what reaches onError when every platform comes
        // back empty.
        assertEquals(2, error!!.code())
        assertEquals("no ad fill", error!!.message)
    }

    @Test
    fun aPlacementWithoutPlatformsIsRefusedAtInit() {
        val service = NativeExpressAdvAdapterServiceImpl()
        // With recommend false the play placement is needed, but the only entry is for rec, so
        // initConfig throws AdvException.
        val e = runCatching { service.initConfig(initConfig(listOf(SDKConfigAdv("rec", 4, "a", "p")), recommend = false)) }
        assertTrue(e.exceptionOrNull() is AdvException)
        // After the failed init, loadAdv also throws instead of calling back.
        assertTrue(runCatching { service.loadAdv(object : OnCallbackListener<NativeExpressAdv> {
            override fun onSuccess(result: NativeExpressAdv?) {}
            override fun onError(e: AdvException?) {}
        }) }.exceptionOrNull() is AdvException)
    }

    @After
    fun tearDown() {
        // The third test writes into SDKContext's config; clearing it keeps that value out of
        // other tests.
        SDKContext.getInstance().config.value = null
    }

    @Test
    fun aLaterAdCardLoadsForItsOwnPlacementOnceTheFirstCardIsGone() {
        BCVideoSDK.getInstance().init(RuntimeEnvironment.getApplication(), "app_1")
        // only the recommend feed's placement has an ad platform (MG, which has no fill)
        SDKContext.getInstance().config.value = SDKConfig(medium, 1, listOf(
            SDKConfigAdv("rec", NativeExpressAdvAdapterServiceImpl.PLATFORM_MG, "mg_app", "mg_pos")))
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        first.get().supportFragmentManager.beginTransaction().add(android.R.id.content,
            AdvFragment.newInstance(VideoDetailBean(video_id = 7, isAdv = true, isRecommend = true))).commitNow()
        ShadowLooper.idleMainLooper()
        // The first card's request for rec shows exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount())
        // The first activity is torn down before the second card is added.
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        second.get().supportFragmentManager.beginTransaction().add(android.R.id.content,
            AdvFragment.newInstance(VideoDetailBean(video_id = 8, isAdv = true))).commitNow()
        // The count is still one after the second card, so that card raised no toast of its own.
        ShadowLooper.idleMainLooper()
        // the play page's placement has no platform: nothing is asked in the first card's activity and layout
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun alternateStrategyStartsEachRequestWithTheNextPlatform() {
        // Entries with only a placement and a platform; the strategy is expected to rotate by one
        // on every order call.
        val platforms = listOf(SDKConfigAdv("p", 4), SDKConfigAdv("p", 5), SDKConfigAdv("p", 6))
        val strategy = AlternateAdvService()
        // One strategy instance keeps its position across calls: the starting platform goes 4, 5,
        // 6 and wraps back to 4 on the fourth call.
        assertEquals(listOf(4, 5, 6), strategy.order(platforms).map { it.platform })
        assertEquals(listOf(5, 6, 4), strategy.order(platforms).map { it.platform })
        assertEquals(listOf(6, 4, 5), strategy.order(platforms).map { it.platform })
        assertEquals(listOf(4, 5, 6), strategy.order(platforms).map { it.platform })
    }
}
