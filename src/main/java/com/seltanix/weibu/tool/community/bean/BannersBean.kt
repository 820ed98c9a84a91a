/*
 * Wraps a list of banner entries as one immutable value object.
 */
package com.seltanix.weibu.tool.community.bean

import com.seltanix.weibu.sociable.community.bean.BannerBean

data class BannersBean(
    val list: List<BannerBean>
)
