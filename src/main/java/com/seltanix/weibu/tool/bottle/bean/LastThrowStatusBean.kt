/*
 * Carries one integer throw status that the code leaves uninterpreted.
 */
package com.seltanix.weibu.tool.bottle.bean

data class LastThrowStatusBean(
    val status: Int
)
