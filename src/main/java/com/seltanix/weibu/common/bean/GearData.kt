/*
 * Record keyed by user_id and control_start_time that owns a mutable list of GearItem entries.
 */
package com.seltanix.weibu.common.bean

import com.google.gson.annotations.SerializedName

data class GearData(
        @SerializedName("control_start_time") var controlStartTime: Long,
        @SerializedName("user_id") var userId: Long,
        var data: MutableList<GearItem>
) {
    /**
     * Because they are declared in the body, duration and endTime are left out of the data class's
     * equals, hashCode, copy and toString.
     */
    var duration = 0L
    var endTime = 0L
}
