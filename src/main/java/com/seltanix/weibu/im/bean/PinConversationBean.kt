/*
 * Pairs a conversation ID with its pinned flag; both fields stay mutable.
 */
package com.seltanix.weibu.im.bean

data class PinConversationBean(
    var conversationId: String,
    var isPinned: Boolean
)
