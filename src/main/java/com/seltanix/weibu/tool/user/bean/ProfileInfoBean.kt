/*
 * Pairs a non-null data string with a URL string.
 */
package com.seltanix.weibu.tool.user.bean

data class ProfileInfoBean(
    val data: String,
    val url: String
)
