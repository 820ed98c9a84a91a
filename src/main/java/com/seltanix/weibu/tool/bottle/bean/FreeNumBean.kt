/*
 * Holds a pricing and quota snapshot parsed with Gson: top-level counts and prices, a nested
 * bottle section, and that section's item config. Every level implements Serializable, so the
 * whole tree can be serialized as one object.
 */
package com.seltanix.weibu.tool.bottle.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreeNumBean(
    val amount: Int,
    val bottle: BottleBean,
    val heartBeatNumber: Int,
    val heartBeatPrice: Int,
    val pearl: Int,
    val unlockNumber: Int,
    val unlockPrice: Int
) : Serializable {
    /**
     * Bottle limits and prices; itemConfig links it to the per-item settings.
     */
    data class BottleBean(
        val fishingAdCount: Int,
        val fishingBottleFreeLeftCount: Int,
        val fishingBottlePrice: Int,
        val fishingSameCityBottlePrice: Int,
        val itemConfig: BottlePropsBean,
        val remainingSameCityBottleCount: Int,
        val selectionAgePrice: Int,
        val selectionBindDevicePrice: Int,
        val throwAdCount: Int,
        val throwBottleFreeLeftCount: Int,
        val throwBottlePrice: Int,
        val kingItemNumber: Int,
        val starItemNumber: Int,
    ) : Serializable

    data class BottlePropsBean(
        @SerializedName("i41")
        val star: BottlePropBean,
        @SerializedName("i42")
        val voice: BottlePropBean,
        @SerializedName("i43")
        val king: BottlePropBean
    ) : Serializable {
    }

    /**
     * Gson maps the capitalized keys IsOpen and Price onto these lowercase properties.
     */
    data class BottlePropBean(
        @SerializedName("IsOpen")
        val isOpen: Boolean,
        @SerializedName("Price")
        val price: Int,
    ) : Serializable {
    }
}
