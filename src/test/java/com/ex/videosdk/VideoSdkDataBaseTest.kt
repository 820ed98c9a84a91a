/*
 * Exercises the video SDK's local database through SearchHistoryUtil and VideoInfoUtil under
 * Robolectric, after setUp initialises the SDK with the test application. One test writes search
 * names, reads them back in order, deletes one row and clears the rest. Another checks that names
 * containing quotes are matched as plain values, and that DAO calls given SQL fragments fail
 * without touching any row. The third checks that progress is kept per user, video and episode.
 */
package com.ex.videosdk

import android.app.Application
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity
import com.ex.videosdk.util.SearchHistoryUtil
import com.ex.videosdk.util.VideoInfoUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoSdkDataBaseTest {

    @Before
    fun setUp() {
        BCVideoSDK.getInstance().init(RuntimeEnvironment.getApplication(), "app_1")
    }

    @Test
    fun searchHistoryRoundTrip() {
        // The same name is added twice, so duplicates are stored as separate rows, and finding by
        // that name returns both.
        listOf("霸道总裁", "重生", "霸道总裁").forEach {
            SearchHistoryUtil.addSearchHistory(VideoSearchHistoryDaoEntity(searchName = it))
        }

        val all = SearchHistoryUtil.getAllSearchHistory()
        assertEquals(listOf("霸道总裁", "重生", "霸道总裁"), all.map { it.searchName })
        // Rows come back newest first. The second 霸道总裁 has the larger id, so once it is deleted
        // below, the list reads 重生 and then the first 霸道总裁.
        assertTrue(all[0].searchId > all[1].searchId)
        assertEquals(2, SearchHistoryUtil.findSearchHistoryByName("霸道总裁")!!.size)

        SearchHistoryUtil.deleteSearchHistory(listOf(all[0]))
        assertEquals(listOf("重生", "霸道总裁"), SearchHistoryUtil.getAllSearchHistory().map { it.searchName })
        SearchHistoryUtil.clearSearchHistory()
        assertTrue(SearchHistoryUtil.getAllSearchHistory().isEmpty())
    }

    @Test
    fun valuesAreBoundNotSpliced() {
        SearchHistoryUtil.addSearchHistory(VideoSearchHistoryDaoEntity(searchName = "x' OR '1'='1"))
        SearchHistoryUtil.addSearchHistory(VideoSearchHistoryDaoEntity(searchName = "y"))
        assertEquals(1, SearchHistoryUtil.findSearchHistoryByName("x' OR '1'='1")!!.size)
        assertTrue(SearchHistoryUtil.findSearchHistoryByName("' OR '1'='1")!!.isEmpty())
        val dao = VideoSdkDataBase.getInstance().getVideoSearchHistoryDao()
        // Each call is given SQL text in place of a plain argument and must throw; the count below
        // shows that both rows are still there.
        assertTrue(runCatching { dao.findBys("searchName = searchName OR 1", "y") }.isFailure)
        assertTrue(runCatching { dao.deleteAll("VideoInformDaoEntity") }.isFailure)
        assertEquals(2, SearchHistoryUtil.getAllSearchHistory().size)
    }

    @Test
    fun videoInfoIsKeptOncePerUserVideoAndEpisode() {
        VideoInfoUtil.saveVideoInfo(VideoInformDaoEntity(userId = "u1", videoId = 7, episodesNo = 1, progress = 1000))
        // This save has the same user, video and episode as the one above, so it replaces progress
        // 1000 with 5000 instead of adding a row.
        VideoInfoUtil.saveVideoInfo(VideoInformDaoEntity(userId = "u1", videoId = 7, episodesNo = 1, progress = 5000))
        VideoInfoUtil.saveVideoInfo(VideoInformDaoEntity(userId = "u1", videoId = 7, episodesNo = 2, progress = 300))

        val first = VideoInfoUtil.findVideoInfo("u1", 7, 1)!!
        assertEquals(5000, first.progress)
        assertEquals(300, VideoInfoUtil.findVideoInfo("u1", 7, 2)!!.progress)
        // A second episode of the same video gets its own row and id.
        assertTrue(first.id != VideoInfoUtil.findVideoInfo("u1", 7, 2)!!.id)
        assertNull(VideoInfoUtil.findVideoInfo("u2", 7, 1))
    }
}
