/*
 * Holds a Key with its Id, Desc and Int IsOpen; Serializable.
 */
package com.seltanix.weibu.sociable.community.bean

import java.io.Serializable

data class DataBean(
        val Desc: String,
        val Id: Int,
        val IsOpen: Int,
        val Key: String
) : Serializable
