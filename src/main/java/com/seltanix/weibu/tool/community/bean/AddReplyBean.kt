/*
 * Immutable value that holds a message id, a reply count and a first-reply flag.
 */
package com.seltanix.weibu.tool.community.bean

data class AddReplyBean(
    val messageId: Int,
    val replyCount: Int,
    val isFirst: Boolean
)
