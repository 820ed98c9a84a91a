/*
 * Pairs gear_level with stay_seconds from JSON as two immutable integers.
 */
package com.seltanix.weibu.common.bean

import com.google.gson.annotations.SerializedName

data class GearItem(
        @SerializedName("gear_level") val gearLevel: Int,
        @SerializedName("stay_seconds") val staySeconds: Int
)
