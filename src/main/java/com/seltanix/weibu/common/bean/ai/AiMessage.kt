/*
 * A chat message that Gson fills in, mapping snake_case JSON keys onto camelCase properties. It
 * also serves as an item in a multi-type list.
 */
package com.seltanix.weibu.common.bean.ai

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class AiMessage(
    var msg: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("to_user_id")
    val toUserId: Int,
    @SerializedName("create_time")
    val createTime: Long,
    val id: Int? = null,
    val audio: String? = null,
    val type: Int = 0,
    @SerializedName("update_time")
    val updateTime: Long? = null,
    val isAiThinking: Boolean = false
) : MultiItemEntity {
    /**
     * The adapter's view type is simply type, so messages with no type in the JSON use view type
     * 0.
     */
    override val itemType: Int
        get() = type
}
