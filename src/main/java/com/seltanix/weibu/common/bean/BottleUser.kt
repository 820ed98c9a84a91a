/*
 * Serializable user record; Gson maps the snake-case keys fishing_user_city and is_same_city onto
 * camel-case properties, whose defaults apply only to Kotlin constructor calls.
 */
package com.seltanix.weibu.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottleUser(
    val account: Int,
    var level: Int,
    var titleType: Int,
    var titleInfo: UserTitle?,
    var itemType: Int = 0,
    @SerializedName("fishing_user_city") val fishingUserCity: String = "",
    @SerializedName("is_same_city") var isSameCity: Int = 0
) : Serializable
