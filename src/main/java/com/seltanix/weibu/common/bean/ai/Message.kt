/*
 * Pairs a message's text content with a role string.
 */
package com.seltanix.weibu.common.bean.ai

data class Message(
    val content: String,
    val role: String
)
