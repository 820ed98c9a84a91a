/*
 * Binds DeviceBean rows into the prepare list. Each row loads the device picture, or a fixed add
 * image when its bar code is blank. The row whose bar code matches the stored selection gets an
 * activated background, and callers change that selection through setSelectedDevice.
 */
package com.seltanix.weibu.ui.ai

import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiDevicePrepareItemBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class AiDevicePrepareAdapter() :
    BindingQuickAdapter<DeviceBean, AiDevicePrepareItemBinding>(R.layout.ai_device_prepare_item) {

    override fun bindItemView(viewHolder: BindingViewHolder<AiDevicePrepareItemBinding>): AiDevicePrepareItemBinding {
        return AiDevicePrepareItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<AiDevicePrepareItemBinding>, item: DeviceBean) {
        // Rows are compared by bar code, and the background state is set only while a selection
        // exists.
        selectedDevice?.also {
            holder.binding.bg.isActivated = item.barCode == selectedDevice?.barCode
        }

        if (item.barCode.isNullOrBlank()) {
            holder.binding.deviceImg.setImageResource(R.drawable.ai_device_prepare_add_img)
        } else {
            GlideUtils.loadImage(holder.binding.deviceImg, item.pics)
        }
    }

    private var selectedDevice: DeviceBean? = null

    fun getSelectedDevice(): DeviceBean? {
        return selectedDevice
    }

    fun setSelectedDevice(device: DeviceBean?) {
        selectedDevice = device
        notifyDataSetChanged()
    }
}
