/*
 * Binds DeviceBean rows into the selector list. Each row loads the device picture and shows a
 * selected marker when its bar code equals that of the stored selection. setSelectedDevice
 * replaces the selection and redraws every row.
 */
package com.seltanix.weibu.ui.ai

import androidx.core.view.isVisible
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiDeviceSelectorItemBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class AiDeviceSelectorAdapter() :
    BindingQuickAdapter<DeviceBean, AiDeviceSelectorItemBinding>(R.layout.ai_device_selector_item) {

    override fun bindItemView(viewHolder: BindingViewHolder<AiDeviceSelectorItemBinding>): AiDeviceSelectorItemBinding {
        return AiDeviceSelectorItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<AiDeviceSelectorItemBinding>, item: DeviceBean) {
        // With no selection every marker is hidden; when the selection and an item both have a
        // null bar code, they count as a match.
        selectedDevice?.also {
            holder.binding.vSelected.isVisible = item.barCode == selectedDevice?.barCode
        } ?: run { holder.binding.vSelected.isVisible = false }
        GlideUtils.loadImage(holder.binding.deviceImg, item.pics)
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
