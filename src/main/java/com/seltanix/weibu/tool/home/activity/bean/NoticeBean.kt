/*
 * Wraps the home.bean NoticeBean under data, fully qualified because names clash.
 */
package com.seltanix.weibu.tool.home.activity.bean

data class NoticeBean(
    val data: com.seltanix.weibu.tool.home.bean.NoticeBean
)
