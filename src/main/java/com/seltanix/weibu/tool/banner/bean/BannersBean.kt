/*
 * Wraps a list of banner entries as a single data object.
 */
package com.seltanix.weibu.tool.banner.bean

import com.seltanix.weibu.common.bean.IbBannerBean

data class BannersBean(val list: List<IbBannerBean.BannerBean>)
