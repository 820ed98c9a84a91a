/*
 * Pairs a drawable resource id with a click action, which does nothing by default.
 */
package com.seltanix.weibu.ui.explore.bean

data class ModuleBean(
    val src: Int,
    val click: () -> Unit = {},
)
