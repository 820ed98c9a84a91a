package com.seltanix.weibu.common.bean

/**
 * 事件上报数据
 */
data class ReportEventBean(
    var eventName: String,
    var page: String,
    var sessionId: String,
    var requestId: String,
    var cardType: String,
    var cardSubType: String = "",
    var cardId: String = "",
    var stayMs: Long = 0L,
    var clientTs: Long = System.currentTimeMillis(),
)
