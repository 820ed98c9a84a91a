/*
 * Serializable voice-message record; Gson maps the capitalized JSON keys Url, Size, Second, UUID
 * and Download_Flag onto these properties, and the downloadFlag default applies only to Kotlin
 * constructor calls.
 */
package com.seltanix.weibu.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BottleVoiceBean(
    @SerializedName("Url") val url: String,
    @SerializedName("Size") val size: Long,
    @SerializedName("Second") val second: Long,
    @SerializedName("UUID") val uuid: String,
    @SerializedName("Download_Flag") val downloadFlag: Int = 0x2
): Serializable
