/*
 * Holds two user signature strings; it is Serializable so Java serialization can carry it.
 */
package com.seltanix.weibu.im.bean

import java.io.Serializable

data class IMSignBean(
    val toolUserSig: String,
    val userSig: String
) : Serializable
