/*
 * Holds a balance amount, a pearl count and a recharge flag.
 */
package com.seltanix.weibu.tool.user.bean

data class BalanceBean (
      // 余额
      val amount : Int,
    // 珍珠
    val pearl : Int,
    // 充值状态
    val isRecharge : Boolean
)
