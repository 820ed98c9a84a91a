/*
 * Wraps a reassignable list of star users as one value.
 */
package com.seltanix.weibu.tool.community.bean

import com.seltanix.weibu.sociable.home.bean.StarUserBean

data class StarUsersBean(
    var list: List<StarUserBean>
)
