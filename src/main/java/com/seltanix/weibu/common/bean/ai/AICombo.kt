/*
 * Holds one purchasable package for Gson, with snake_case JSON keys mapped to camelCase fields
 * through SerializedName, and packageType compared against the two type constants.
 */
package com.seltanix.weibu.common.bean.ai

import com.google.gson.annotations.SerializedName

data class AICombo(
    @SerializedName("create_time")
    val createTime: Int,
    val id: Int,
    @SerializedName("msg_num")
    val msgNum: Int,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("package_type")
    val packageType: Int,
    val price: Int,
    @SerializedName("update_time")
    val updateTime: Int,
    @SerializedName("voice_time")
    val voiceTime: Int
) {
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_AUDIO = 2
    }

    /**
     * Any packageType other than 1, including audio's 2, returns false.
     */
    fun isTextType() = packageType == TYPE_TEXT
}
