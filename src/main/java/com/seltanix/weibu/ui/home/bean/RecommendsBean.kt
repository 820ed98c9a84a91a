/*
 * Holds a paged list of recommendation entries read from JSON, with Gson's SerializedName mapping
 * snake_case keys. Each RecommendBean reports its type as the MultiItemEntity itemType, so a
 * multi-type adapter can pick a layout for each entry. The companion constants name the type
 * values, and SUPPORTED_TYPES gathers them. DetailsBean carries one flat field set for every entry
 * kind, and its var fields can be changed in place after parsing.
 */
package com.seltanix.weibu.ui.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.seltanix.weibu.common.bean.PlotDataBean
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.tool.community.bean.DynamicOptionBean

data class RecommendsBean(
    val data: List<RecommendBean>,
    val page: Int,
) {
    data class RecommendBean(
        val details: DetailsBean,
        val tag: String,
        val avatar: String,
        val type: Int,
        val id: Int
    ): MultiItemEntity {
        /**
         * Read fresh from type on every access, so whatever number the server sent becomes the
         * view type unchanged.
         */
        override val itemType: Int
            get() = type

    }

    /**
     * Only image, label, plot, options and selectOption are nullable; isLock, selectOption,
     * likeQty and isLike are var so likes, lock and choice update on the same object.
     */
    data class DetailsBean(
        val age: Int,
        val aiData: AiRole,
        val avatar: String,
        val barCodes: String,
        val content: String,
        val desc: String,
        val deviceName: List<String>,
        val dynamicId: Int,
        val id: Int,
        val image: List<String>?,
        val isBuy: Int,
        var isLock: Boolean,
        val label: List<String>?,
        val nickname: String,
        val remake: String,
        val scene: String,
        val sellerId: Int,
        val sex: Int,
        val shell: Int,
        val source: Int,
        val status: Int,
        val subType: Int,
        val thumbImg: String,
        val constellation: String,
        val title: String,
        val url: String,
        val commentNum: Int,
        val plot: PlotDataBean.Plot?,
        val options: List<DynamicOptionBean>?,
        var selectOption: String?,
        val userId: Int,
        //评论数
        @SerializedName("comment_qty") val commentQty: Int,
        @SerializedName("like_qty") var likeQty: Int,
        //是否点赞
        @SerializedName("is_like") var isLike: Int
    )

    /**
     * The type values run 1 to 8, one per kind of entry.
     */
    companion object {
        //动态
        const val TYPE_DYNAMIC = 1

        //漂流瓶
        const val TYPE_BOTTLE = 2

        //AI聊天
        const val TYPE_AI = 3

        //匹配
        const val TYPE_MATCH = 4

        //剧情
        const val TYPE_PLOT = 5

        //官方代理
        const val TYPE_OFFICIAL = 6

        //商户代理
        const val TYPE_MERCHANT = 7

        //话题
        const val TYPE_TOPIC = 8

        /**
         * Holds all eight type constants, so contains() tells known types apart; a type of 9 would
         * return false.
         */
        val SUPPORTED_TYPES: Set<Int> = setOf(
            TYPE_DYNAMIC,
            TYPE_BOTTLE,
            TYPE_AI,
            TYPE_MATCH,
            TYPE_PLOT,
            TYPE_OFFICIAL,
            TYPE_MERCHANT,
            TYPE_TOPIC
        )
    }
}
