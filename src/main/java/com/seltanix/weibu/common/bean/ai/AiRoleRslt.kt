/*
 * Wraps a list of AiRole entries under a data field.
 */
package com.seltanix.weibu.common.bean.ai

data class AiRoleRslt(
    val data: List<com.seltanix.weibu.common.bean.ai.AiRole>,
)
