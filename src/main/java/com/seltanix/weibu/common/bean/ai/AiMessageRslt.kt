/*
 * A page of messages from Gson, with its page number and page_size.
 */
package com.seltanix.weibu.common.bean.ai

import com.google.gson.annotations.SerializedName

data class AiMessageRslt(
    val list: List<AiMessage>,
    val page: Int,
    @SerializedName("page_size")
    val pageSize: Int
)
