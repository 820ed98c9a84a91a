/*
 * Wraps the accounts list that sessionSameCity publishes; it is declared non-null.
 */
package com.seltanix.weibu.tool.msg.bean

import com.seltanix.weibu.common.bean.BottleUser

data class BottleUsersBean(
    var accounts: List<BottleUser>
)
