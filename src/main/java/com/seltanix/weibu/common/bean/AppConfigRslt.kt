/*
 * Response wrapper holding the app configuration in its data field.
 */
package com.seltanix.weibu.common.bean

import com.seltanix.weibu.sociable.community.bean.ConfigBean

data class AppConfigRslt(val data: ConfigBean)
