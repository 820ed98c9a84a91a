/*
 * Holds a mutable list of DeviceBean entries that can be replaced or edited in place.
 */
package com.seltanix.weibu.tool.device.bean

import com.seltanix.weibu.tool.home.bean.DeviceBean

data class DeviceListBean(var deviceList: MutableList<DeviceBean>)
