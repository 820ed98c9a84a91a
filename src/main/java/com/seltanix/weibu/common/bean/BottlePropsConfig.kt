/*
 * Maps JSON keys i41, i42 and i43 to three nullable prop settings; both it and
 * BottlePropItemConfig are Serializable.
 */
package com.seltanix.weibu.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BottlePropsConfig(
    @SerializedName("i41")
    val star: BottlePropItemConfig?,
    @SerializedName("i42")
    val voice: BottlePropItemConfig?,
    @SerializedName("i43")
    val king: BottlePropItemConfig?
):Serializable
