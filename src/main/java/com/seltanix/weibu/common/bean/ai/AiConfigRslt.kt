/*
 * Envelope whose data field carries one parsed AiConfig.
 */
package com.seltanix.weibu.common.bean.ai

data class AiConfigRslt(
    val data: AiConfig
)
