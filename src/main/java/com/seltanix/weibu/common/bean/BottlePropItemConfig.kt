/*
 * Open flag and price for one bottle prop, read from capitalized keys.
 */
package com.seltanix.weibu.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BottlePropItemConfig(
    @SerializedName("IsOpen")
    val isOpen: Boolean,
    @SerializedName("Price")
    val price: Int
):Serializable
