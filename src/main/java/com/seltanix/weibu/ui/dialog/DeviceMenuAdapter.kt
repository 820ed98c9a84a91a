/*
 * Lists devices with an icon and their bar code, and marks one row as selected with a drawable at
 * the right of its title. The full bind draws everything. setSelect sends Boolean payloads, so the
 * payload bind only swaps that marker on the old and new rows.
 */
package com.seltanix.weibu.ui.dialog

import android.text.TextUtils
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.DeviceMenuItemBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class DeviceMenuAdapter(data: MutableList<DeviceBean>) : BindingQuickAdapter<DeviceBean, DeviceMenuItemBinding>(R.layout.device_menu_item, data) {
    var selectedPosition = 0
    var selectedIconRes = R.drawable.device_menu_selected_icon

    override fun bindItemView(viewHolder: BindingViewHolder<DeviceMenuItemBinding>): DeviceMenuItemBinding {
        return DeviceMenuItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(
        holder: BindingViewHolder<DeviceMenuItemBinding>,
        item: DeviceBean
    ) {
        // A non-empty picture URL wins and is loaded as a circle; a positive imageId is the
        // fallback, and with neither the icon view is left as it is.
        if (!TextUtils.isEmpty(item.pics)) {
            GlideUtils.loadCircle(item.pics, holder.binding.ivIcon)
        } else if (item.imageId > 0) {
            holder.binding.ivIcon.setImageResource(item.imageId)
        }
        val isSelected = holder.bindingAdapterPosition == selectedPosition
        holder.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (isSelected) selectedIconRes else 0, 0
        )
        holder.binding.tvTitle.text = item.barCode
    }

    override fun convert(
        holder: BindingViewHolder<DeviceMenuItemBinding>,
        item: DeviceBean,
        payloads: List<Any>
    ) {
        // Only the first payload is checked; anything else goes to the base class.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            val flag = payloads[0] as Boolean
            val left = 0
            val top = 0
            val right = if (flag) selectedIconRes else 0
            val bottom = 0
            holder.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    fun setSelect(position: Int) {
        // Empty lists and out-of-range positions are ignored. For example, with row 2 selected,
        // setSelect(5) sends false to row 2 and true to row 5, while setSelect(2) sends only true
        // to row 2.
        if (data.isEmpty() || position < 0 || position >= data.size) {
            return
        }
        val oldPosition: Int = selectedPosition
        selectedPosition = position
        if (oldPosition != position) {
            notifyItemChanged(oldPosition, false)
        }
        notifyItemChanged(position, true)
    }
}
