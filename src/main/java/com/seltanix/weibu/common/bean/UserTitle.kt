/*
 * Describes a user title by name, type and optional icon URL; Gson keys stay fixed if properties
 * are renamed.
 */
package com.seltanix.weibu.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserTitle(
    @SerializedName("titleName")
    val titleName: String,  // 头衔名称
    @SerializedName("titleType")
    val titleType: Int,     // 头衔类型
    @SerializedName("titleUrl")
    val titleUrl: String?   // 头衔图标 URL
) : Serializable
