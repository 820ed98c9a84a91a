/*
 * Holds a nullable list of UpdateAppBean entries under data.
 */
package com.seltanix.weibu.tool.home.activity.bean

import com.seltanix.weibu.tool.home.bean.UpdateAppBean

data class AppUpdatesBean(
    val data: List<UpdateAppBean>?
)
