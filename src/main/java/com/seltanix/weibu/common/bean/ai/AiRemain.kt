/*
 * Two integer counts that Gson reads from the msg_num and voice_time keys.
 */
package com.seltanix.weibu.common.bean.ai

import com.google.gson.annotations.SerializedName

data class AiRemain(
    @SerializedName("msg_num")
    val msgNum: Int,
    @SerializedName("voice_time")
    val voiceTime: Int
)
