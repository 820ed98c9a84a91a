/*
 * Wraps a single audio string as a one-field value object.
 */
package com.seltanix.weibu.common.bean.ai

data class AiAudio(
    val audio: String
)
