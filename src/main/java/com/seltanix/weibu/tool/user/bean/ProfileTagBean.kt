/*
 * Immutable holders for a list of profile tag definitions, where each tag carries its own ordering
 * value and a nested list of selectable options.
 */
package com.seltanix.weibu.tool.user.bean

data class ProfileTagBean(
        val list: List<TagMetaBean>,
) {
    data class TagMetaBean(
            val group: String,
            val options: List<OptionBean>?,
            val sort: Int,
            val tagCode: String,
            val tagName: String,
            val tagType: Int,
    )

    data class OptionBean(
            val optionCode: String,
            val optionName: String,
            val sort: Int,
    )
}
