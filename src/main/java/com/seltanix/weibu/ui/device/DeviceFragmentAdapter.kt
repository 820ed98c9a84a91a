/*
 * Binds a list of DeviceBean rows showing an icon, title, bar code and a selection marker, and
 * passes settings and use taps to caller-set listeners as adapter positions. The selected row is
 * tracked by bar code rather than position. setSelectedBarCode sends a payload to the affected
 * rows only, and the payload overload of convert then updates just the marker.
 */
package com.seltanix.weibu.ui.device

import android.text.TextUtils
import androidx.core.view.isVisible
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DeviceFragmentItemBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class DeviceFragmentAdapter(data: MutableList<DeviceBean>) :
    BindingQuickAdapter<DeviceBean, DeviceFragmentItemBinding>(R.layout.device_fragment_item, data) {

    /**
     * Null means nothing is selected; a row whose bar code is null or empty never shows the
     * marker.
     */
    private var selectedBarCode: String? = null
    private var onSettingClickListener: (Int) -> Unit = { _ -> }
    private var onUseClickListener: (Int) -> Unit = { _ -> }

    companion object {
        const val PAYLOAD_SELECTED = "payload_selected"
    }

    override fun bindItemView(viewHolder: BindingViewHolder<DeviceFragmentItemBinding>): DeviceFragmentItemBinding {
        return DeviceFragmentItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<DeviceFragmentItemBinding>, item: DeviceBean) {
        // A remote picture wins over the local resource; if neither applies, the icon view is left
        // unchanged.
        if (!TextUtils.isEmpty(item.pics)) {
            GlideUtils.loadCircle(item.pics, holder.binding.ivIcon)
        } else if (item.imageId > 0) {
            holder.binding.ivIcon.setImageResource(item.imageId)
        }
        holder.binding.ivSelected.isVisible = !item.barCode.isNullOrEmpty() && item.barCode == selectedBarCode
        holder.binding.ivSetting.clickNoRepeat {
            // The position is read at click time, not bind time, so it follows later list moves.
            onSettingClickListener(holder.bindingAdapterPosition)
        }
        holder.binding.tvUse.clickNoRepeat(1500) {
            onUseClickListener(holder.bindingAdapterPosition)
        }
        holder.binding.tvTitle.text = item.title
        holder.binding.tvCode.text = item.barCode
    }

    override fun convert(
        holder: BindingViewHolder<DeviceFragmentItemBinding>,
        item: DeviceBean,
        payloads: List<Any>
    ) {
        // Partial refresh: only the selection marker changes
        if (payloads.contains(PAYLOAD_SELECTED)) {
            holder.binding.ivSelected.isVisible = !item.barCode.isNullOrEmpty() && item.barCode == selectedBarCode
            return
        }
        // An empty payload list or any other payload is handed to the base class.
        super.convert(holder, item, payloads)
    }

    fun setSelectedBarCode(barCode: String?) {
        val oldBarCode = selectedBarCode
        // Returning early here skips all notifications when the code is unchanged.
        if (oldBarCode == barCode) return
        selectedBarCode = barCode
        // Going from "A" to "B" refreshes every row coded "A" or "B", duplicates included.
        data.forEachIndexed { index, deviceBean ->
            if (deviceBean.barCode == oldBarCode || deviceBean.barCode == barCode) {
                notifyItemChanged(index, PAYLOAD_SELECTED)
            }
        }
    }

    fun setOnSettingClickListener(listener: (Int) -> Unit) {
        onSettingClickListener = listener
    }

    fun setOnUseClickListener(listener: (Int) -> Unit) {
        onUseClickListener = listener
    }
}
