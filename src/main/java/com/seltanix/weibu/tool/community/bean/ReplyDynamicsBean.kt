/*
 * Wraps a reassignable list of replies as a single value object.
 */
package com.seltanix.weibu.tool.community.bean

import com.seltanix.weibu.sociable.community.bean.ReplyBean

data class ReplyDynamicsBean(
    var list: List<ReplyBean>
)
