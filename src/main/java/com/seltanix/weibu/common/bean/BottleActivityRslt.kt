/*
 * Response holding the bottle activity settings; giftDuration, isShowDuration and isNew have no
 * @SerializedName and match keys by their own names. Every parameter has a default, which missing
 * keys keep.
 */
package com.seltanix.weibu.common.bean

import com.google.gson.annotations.SerializedName

data class BottleActivityRslt(val data: BottleActivityConfig) {
    class BottleActivityConfig(
        @SerializedName("activity")
        var activity: ActivityBean? = null,
        @SerializedName("gift_end_time")
        var giftEndTime: Long = 0,
        var giftDuration: Long = 0,
        @SerializedName("isBuy")
        var isBuy: Boolean = false,
        @SerializedName("isShow")
        var isShow: Boolean = false,
        var isShowDuration: Boolean = false,
        var isNew: Boolean = false,
    )
}
