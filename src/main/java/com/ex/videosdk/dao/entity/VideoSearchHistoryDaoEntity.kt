package com.ex.videosdk.dao.entity

/**
 * 一条搜索记录，searchId 自增
 */
data class VideoSearchHistoryDaoEntity(
    var searchId: Long = 0,
    var searchName: String = ""
)
