/*
 * Pairs a list of AiAutoControlCmd entries with one AiKeyConfig.
 */
package com.seltanix.weibu.common.bean.ai

data class AiAutoControlRslt(
    val frequencies: List<AiAutoControlCmd>,
    val aiConfig: AiKeyConfig
)
