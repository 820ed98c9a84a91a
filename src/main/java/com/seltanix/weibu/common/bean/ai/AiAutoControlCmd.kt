/*
 * Holds one timed command; getCmd returns frequency and leaves duration and content unused.
 */
package com.seltanix.weibu.common.bean.ai

data class AiAutoControlCmd(
    val duration: Int,
    val frequency: String,
    val content: String
) {
    fun getCmd(): String {
        return frequency
    }
}
