/*
 * Wraps a single AiRole under a data field.
 */
package com.seltanix.weibu.common.bean.ai

data class AiRoleDetail(
    val data: com.seltanix.weibu.common.bean.ai.AiRole,
)
