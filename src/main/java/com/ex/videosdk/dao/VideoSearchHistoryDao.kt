/*
 * Maps search history entries to the table named after VideoSearchHistoryDaoEntity. searchId is
 * the autoincrement key and searchName is the only other column, while insert, delete and queries
 * come from BaseDao. CREATE runs from VideoSdkDataBase.onCreate.
 */
package com.ex.videosdk.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

class VideoSearchHistoryDao(helper: SQLiteOpenHelper) : BaseDao<VideoSearchHistoryDaoEntity>(
    helper, TABLE, "searchId", listOf("searchId", "searchName")
) {

    override fun toValues(item: VideoSearchHistoryDaoEntity) = ContentValues().apply {
        // searchId is written here, but BaseDao.insert drops it, so each inserted row gets a new
        // id from SQLite.
        put("searchId", item.searchId)
        put("searchName", item.searchName)
    }

    /**
     * Both columns are read by name, which works because BaseDao.query selects every column.
     */
    override fun fromCursor(cursor: Cursor) = VideoSearchHistoryDaoEntity(
        cursor.getLong(cursor.getColumnIndexOrThrow("searchId")),
        cursor.getString(cursor.getColumnIndexOrThrow("searchName"))
    )

    override fun keyOf(item: VideoSearchHistoryDaoEntity) = item.searchId

    override fun setKey(item: VideoSearchHistoryDaoEntity, key: Long) {
        item.searchId = key
    }

    companion object {
        val TABLE: String = VideoSearchHistoryDaoEntity::class.java.simpleName
        val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE (searchId INTEGER PRIMARY KEY AUTOINCREMENT, searchName TEXT NOT NULL)"
    }
}
