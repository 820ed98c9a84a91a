/*
 * A send result whose raw command string is cut down to a two-digit code.
 */
package com.seltanix.weibu.common.bean.ai

import com.google.gson.annotations.SerializedName

data class AiMsgSenderRslt(
    @SerializedName("command")
    val tempCommand: String?,
    val msg: String,
    @SerializedName("msg_id")
    val msgId: Int? = null
) {
    val command: String
        get() {
            // Returns only the first two adjacent digits, so "cmd07x12" gives "07"; a null command
            // or no match gives "".
            val regex = Regex("\\d{2}")

            return tempCommand?.let { task ->
                regex.find(task)
            }?.value ?: ""
        }
}
