/*
 * Applies a device picked in the selector by storing it as the view model's current device.
 */
package com.seltanix.weibu.ui.ai

import com.seltanix.weibu.tool.home.bean.DeviceBean

// region 回调类
internal class DeviceSelectorCallback(
    private val fragment: AiAudioChatFragment,
) : AiDeviceSelectorPop.Callback {
    override fun onDeviceSelected(device: DeviceBean) {
        val currentDevice = fragment.aiViewModel.currentDevice.value
        // Command "00" goes out only when the barcode differs and auto command is explicitly
        // false, since a null value fails the check; it is sent before the switch.
        if (currentDevice?.barCode != device.barCode) {
            if (fragment.aiViewModel.aiIsAutoCmd.value == false) {
                fragment.aiViewModel.sendCmd("00")
            }
        }
        fragment.aiViewModel.currentDevice.value = device
    }
}
