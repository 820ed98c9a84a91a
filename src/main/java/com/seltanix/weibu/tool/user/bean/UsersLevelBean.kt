/*
 * Holds a nullable list of per-user level and title entries, and each entry's titleInfo may also
 * be null.
 */
package com.seltanix.weibu.tool.user.bean

import com.seltanix.weibu.common.bean.UserTitle

data class UsersLevelBean(
        var data: List<UserLevelBean>?,
) {
    data class UserLevelBean(
            val userId: Int,
            val level: Int,
            val titleType: Int,
            val titleInfo: UserTitle?
    )
}
