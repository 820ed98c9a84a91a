/*
 * Maps each tag code to its chosen option codes, and both lists are nullable.
 */
package com.seltanix.weibu.tool.user.bean

data class ProfileMyTagsBean(
    val list: List<TagSelectedBean>?
) {
    data class TagSelectedBean(
        val tagCode: String,
        val optionCodes: List<String>?
    )
}
