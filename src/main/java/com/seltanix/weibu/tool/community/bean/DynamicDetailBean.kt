/*
 * Wraps one dynamic item in a reassignable field named list.
 */
package com.seltanix.weibu.tool.community.bean

import com.seltanix.weibu.sociable.community.bean.DynamicBean

data class DynamicDetailBean(
    var list: DynamicBean
)
