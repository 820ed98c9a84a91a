/*
 * Bundles the key, identifiers, token, model and cluster strings into one immutable value.
 */
package com.seltanix.weibu.common.bean.ai

data class AiKeyConfig(
    val apiKey: String,
    val appId: String,
    val token: String,
    val model: String,
    val rid: String,
    val asrRid: String,
    val cluster: String
)
