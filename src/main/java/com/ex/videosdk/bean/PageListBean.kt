package com.ex.videosdk.bean

/**
 * 分页列表：page 为当前页（从 1 起），total 为总条数，has_more 表示还有下一页
 */
data class PageListBean<T>(
    val list: ArrayList<T> = arrayListOf(),
    val page: Int = 1,
    val total: Int = 0,
    val has_more: Boolean = false
)
