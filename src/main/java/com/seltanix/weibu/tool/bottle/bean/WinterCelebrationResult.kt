/*
 * Gson maps a JSON response onto these classes, whose nested data holds an activity's open flag,
 * start and end times, energy totalled against a target, and final-reward unlock state.
 */
package com.seltanix.weibu.tool.bottle.bean

import com.google.gson.annotations.SerializedName

data class WinterCelebrationResult(
    val data: WinterCelebrationBean
) {
    /**
     * Every field has a default value, so Kotlin also gives this class a no-argument constructor.
     */
    data class WinterCelebrationBean(
        @SerializedName("activity_end_time")
        val activityEndTime: Int = 0,
        @SerializedName("activity_open")
        val activityOpen: Boolean = false,

        @SerializedName("activity_start_time")
        val activityStartTime: Int = 0,

        @SerializedName("final_reward_unlocked")
        val finalRewardUnlocked: Boolean = false,

        @SerializedName("target_energy")
        val targetEnergy: Int = 0,
        @SerializedName("total_energy")
        val totalEnergy: Int = 0,
    )
}
