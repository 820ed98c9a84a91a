/*
 * Thin wrapper over the search-history DAO of the shared VideoSdkDataBase instance: each call
 * fetches the singleton, gets the DAO and forwards one insert, lookup, delete or list request,
 * with no caching or threading of its own.
 */
package com.ex.videosdk.util

import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

object SearchHistoryUtil {

    fun addSearchHistory(data: VideoSearchHistoryDaoEntity) {
        VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().insert(data)
    }

    fun findSearchHistoryByName(searchName: String): List<VideoSearchHistoryDaoEntity>? {
        return VideoSdkDataBase.getInstance().getVideoSearchHistoryDao()
            .findBys("searchName", searchName)
    }

    fun clearSearchHistory() {
        VideoSdkDataBase.getInstance().getVideoSearchHistoryDao()
            .deleteAll(VideoSearchHistoryDaoEntity::class.java.simpleName)
    }

    fun deleteSearchHistory(bean: List<VideoSearchHistoryDaoEntity>) {
        VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().delete(bean)
    }

    /**
     * The list comes back ordered by the searchId column, in whichever direction the DAO applies.
     */
    fun getAllSearchHistory(): MutableList<VideoSearchHistoryDaoEntity> {
        return VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().findAllOrderByParams(
            "searchId"
        )
    }

}
