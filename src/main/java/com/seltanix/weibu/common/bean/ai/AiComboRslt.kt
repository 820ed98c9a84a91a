/*
 * Combo list plus remaining quota, which is read from the JSON key user.
 */
package com.seltanix.weibu.common.bean.ai

import com.google.gson.annotations.SerializedName

data class AiComboRslt(
    val list: List<AICombo>,
    @SerializedName("user")
    val remain: AiRemain
)
