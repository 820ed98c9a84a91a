/*
 * Opens video_sdk.db at version 1 and owns one DAO per table, creating both tables when the file
 * is first created. getInstance keeps a single helper tied to BCApplication.context, so
 * BCApplication.init must have run first. If that context object changes, the old helper is closed
 * and a new one replaces it.
 */
package com.ex.videosdk.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ex.videosdk.base.BCApplication

/**
 * SDK 的本地数据库：观看记录与搜索记录
 */
class VideoSdkDataBase private constructor(private val appContext: Context) : SQLiteOpenHelper(appContext, NAME, null, VERSION) {

    /**
     * Both DAOs are built on this helper, so they share its database connection.
     */
    private val videoDao = VideoDao(this)
    private val videoSearchHistoryDao = VideoSearchHistoryDao(this)

    fun getVideoDao(): VideoDao = videoDao

    fun getVideoSearchHistoryDao(): VideoSearchHistoryDao = videoSearchHistoryDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(VideoDao.CREATE)
        db.execSQL(VideoSearchHistoryDao.CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val NAME = "video_sdk.db"
        private const val VERSION = 1

        @Volatile
        private var dataBase: VideoSdkDataBase? = null

        /**
         * 一个应用一个实例（BCApplication.context 换了就换新的）
         */
        @Synchronized
        fun getInstance(): VideoSdkDataBase {
            val context = BCApplication.context
            // The context is compared by identity, so only a different context object causes a
            // rebuild.
            return dataBase?.takeIf { it.appContext === context } ?: VideoSdkDataBase(context).also {
                dataBase?.close()
                dataBase = it
            }
        }
    }
}
