/*
 * Holds two nullable dynamic lists, so either one may be absent.
 */
package com.seltanix.weibu.tool.community.bean

import com.seltanix.weibu.sociable.community.bean.DynamicBean

data class DynamicsBean(
    val dynamicsList: List<DynamicBean>?,
    val list: List<DynamicBean>?
)
