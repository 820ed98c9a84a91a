/*
 * Plain holder of a mutable GiftBean list, not a data class.
 */
package com.seltanix.weibu.common.bean.ai

import com.seltanix.weibu.sociable.community.bean.GiftBean

class AiGiftListRslt(
    val list: ArrayList<GiftBean>
)
