/*
 * Holds quota and cost settings parsed from JSON, with each snake_case key mapped to its camelCase
 * field through SerializedName.
 */
package com.seltanix.weibu.common.bean.ai

import com.google.gson.annotations.SerializedName

data class AiConfig(
    @SerializedName("free_ai_hosting_num")
    var freeAiHostingNum: Int,
    @SerializedName("free_msg_num")
    val freeMsgNum: Int,
    @SerializedName("free_voice_time")
    val freeVoiceTime: Long,
    @SerializedName("give_ai_hosting_num")
    val giveAiHostingNum: Int,
    @SerializedName("given_msg_num")
    val givenMsgNum: Int,
    @SerializedName("given_voice_time")
    val givenVoiceTime: Int,
    @SerializedName("hosting_cost")
    val hostingCost: Int,
    @SerializedName("msg_num")
    val msgNum: Int,
    @SerializedName("voice_time")
    val voiceTime: Int,
    @SerializedName("free_gift_num")
    var freeGiftNum: Int
)
