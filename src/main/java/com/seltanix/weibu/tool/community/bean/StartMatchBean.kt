/*
 * Holds a numeric matching id together with a string request id.
 */
package com.seltanix.weibu.tool.community.bean

data class StartMatchBean(
    val matchingId: Int,
    val requestId: String
)
