/*
 * Result wrapper holding a single ExtInfoBean in its extInfo property.
 */
package com.seltanix.weibu.common.bean

import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean

data class ExtInfoRslt(val extInfo: ExtInfoBean)
