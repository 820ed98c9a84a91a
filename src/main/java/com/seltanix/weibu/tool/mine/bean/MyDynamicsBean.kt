/*
 * Defines the list rows for a user's own dynamics, mixing year headers with dynamic entries, and
 * each row reports its view type through itemType.
 */
package com.seltanix.weibu.tool.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.seltanix.weibu.sociable.community.bean.DynamicBean

sealed class MyDynamicsBean : MultiItemEntity {

    companion object {
        /**
         * These values are what itemType returns, so the adapter can choose a layout for each row
         * and they must stay different.
         */
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * item类型
     */
    data class DynamicItem(val bean: DynamicBean) :
        MyDynamicsBean() {
        override val itemType: Int
            get() = TYPE_ITEM

    }

    data class YearHeader(val year: String) : MyDynamicsBean() {
        override val itemType: Int
            get() = TYPE_HEADER
    }

}
