/*
 * Wraps one recharge entry in a data field; the nested class holds its timing integers, image and
 * web URLs, and show/delete flags.
 */
package com.seltanix.weibu.common.bean

data class BottleRechargeBean(val data: RechargeBean) {
    data class RechargeBean(
        val duration: Int, val endTime: Int, val id: Int, val imageUrl: String, val isDel: Int,
        val isShow: Boolean, val name: String, val startTime: Int, val type: Int, val webUrl: String
    )
}
