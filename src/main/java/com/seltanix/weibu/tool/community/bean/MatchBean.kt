/*
 * Holds the matched user, which Gson reads from the JSON key matching_user.
 */
package com.seltanix.weibu.tool.community.bean

import com.google.gson.annotations.SerializedName
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean

data class MatchBean(
    @SerializedName("matching_user")
    var matchingUser: UserInfoBean,
)
