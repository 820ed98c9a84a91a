/*
 * Stores each user's playback progress per video episode in the table named after
 * VideoInformDaoEntity. It maps the five columns to and from entities for BaseDao and adds a
 * lookup by user, video and episode. VideoSdkDataBase runs CREATE when the database file is first
 * created.
 */
package com.ex.videosdk.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper

class VideoDao(helper: SQLiteOpenHelper) : BaseDao<VideoInformDaoEntity>(
    helper, TABLE, "id", listOf("id", "userId", "videoId", "episodesNo", "progress")
) {

    /**
     * If several rows match, ordering by id returns the oldest one; if none matches, the result is
     * null.
     */
    fun findByVideoIdAndEpisodeNo(userId: String, videoId: Long, episodesNo: Int): VideoInformDaoEntity? =
        query("userId = ? AND videoId = ? AND episodesNo = ?", arrayOf(userId, videoId.toString(), episodesNo.toString()), "id")
            .firstOrNull()

    override fun toValues(item: VideoInformDaoEntity) = ContentValues().apply {
        // id is written so that update sets it to its own value; BaseDao.insert removes it before
        // inserting.
        put("id", item.id)
        put("userId", item.userId)
        put("videoId", item.videoId)
        put("episodesNo", item.episodesNo)
        put("progress", item.progress)
    }

    /**
     * Each column index is looked up by name, so column order in the table does not matter; a
     * missing column throws.
     */
    override fun fromCursor(cursor: Cursor) = VideoInformDaoEntity(
        cursor.getLong(cursor.getColumnIndexOrThrow("id")),
        cursor.getString(cursor.getColumnIndexOrThrow("userId")),
        cursor.getLong(cursor.getColumnIndexOrThrow("videoId")),
        cursor.getInt(cursor.getColumnIndexOrThrow("episodesNo")),
        cursor.getLong(cursor.getColumnIndexOrThrow("progress"))
    )

    override fun keyOf(item: VideoInformDaoEntity) = item.id

    override fun setKey(item: VideoInformDaoEntity, key: Long) {
        item.id = key
    }

    companion object {
        /**
         * The simple class name is both the table name and the name BaseDao.deleteAll expects.
         */
        val TABLE: String = VideoInformDaoEntity::class.java.simpleName
        val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "userId TEXT NOT NULL, videoId INTEGER NOT NULL, episodesNo INTEGER NOT NULL, progress INTEGER NOT NULL)"
    }
}
