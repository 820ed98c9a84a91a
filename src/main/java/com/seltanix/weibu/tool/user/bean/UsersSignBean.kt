/*
 * Wraps one integer sign status in an immutable data class.
 */
package com.seltanix.weibu.tool.user.bean

data class UsersSignBean(
    val signStatus: Int,
)
