/*
 * Holds one tab's id, label name, image address and sort value.
 */
package com.seltanix.weibu.common.bean.ai

data class AiRoleTab(
    val id: Int,
    // 标签图片地址
    val image: String,
    //标签名
    val label: String,
    val sort: Int,
)
