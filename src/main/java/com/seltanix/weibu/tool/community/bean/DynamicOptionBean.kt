/*
 * Holds one option's text, its two ids and its selection state as immutable values.
 */
package com.seltanix.weibu.tool.community.bean

data class DynamicOptionBean(
    val dynamicId: Int,
    val id: Int,
    val isSelected: Boolean,
    val option: String
)
