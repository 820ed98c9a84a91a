/*
 * Holds integer ids in a list that may itself be null.
 */
package com.seltanix.weibu.tool.msg.bean

data class AiUserIdsBean(val list: List<Int>?)
