package com.seltanix.weibu.event

/**
 * 设备连接状态，由 AppViewModel.deviceConnectStatus 发布
 */
enum class DeviceStatus {
    CONNECT_SUCCESS
}
