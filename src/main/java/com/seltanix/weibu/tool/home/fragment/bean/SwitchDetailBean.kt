/*
 * Holds one SwitchDetailsBean in a single field named data.
 */
package com.seltanix.weibu.tool.home.fragment.bean

import com.seltanix.weibu.tool.home.bean.SwitchDetailsBean

data class SwitchDetailBean(
    val data: SwitchDetailsBean
)
