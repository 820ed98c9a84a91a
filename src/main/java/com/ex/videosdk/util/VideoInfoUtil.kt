/*
 * Keeps one stored record per user, video and episode. saveVideoInfo looks that triple up and
 * inserts when nothing is found; otherwise it reuses the found row's id and updates.
 */
package com.ex.videosdk.util

import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase

object VideoInfoUtil {

    fun saveVideoInfo(data: VideoInformDaoEntity) {
        val info = findVideoInfo(data.userId, data.videoId, data.episodesNo)
        if(info == null){
            VideoSdkDataBase.getInstance().getVideoDao().insert(data)
        }else{
            // Copying the stored id makes the update hit the existing row.
            data.id = info.id
            updateVideoInfo(data)
        }
    }

    fun findVideoInfo(userId: String, videoId: Long, episodesNo: Int): VideoInformDaoEntity? {
        return VideoSdkDataBase.getInstance().getVideoDao().findByVideoIdAndEpisodeNo(userId, videoId, episodesNo)
    }

    fun updateVideoInfo(data: VideoInformDaoEntity) {
        VideoSdkDataBase.getInstance().getVideoDao().update(data)
    }

}
