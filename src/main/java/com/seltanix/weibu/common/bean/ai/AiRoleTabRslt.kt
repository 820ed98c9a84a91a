/*
 * Wraps a list of AiRoleTab entries under a data field.
 */
package com.seltanix.weibu.common.bean.ai

data class AiRoleTabRslt(
    val data: List<AiRoleTab>,
)
