/*
 * Wraps a list of AssistantBean items; the list may be null.
 */
package com.seltanix.weibu.tool.msg.bean

import com.seltanix.weibu.tool.home.bean.AssistantBean

data class AssistantsBean(val list: List<AssistantBean>?)
