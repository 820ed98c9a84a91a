/*
 * Binds a list of DeviceBean items to item_device rows and tracks a single selected row by adapter
 * position. convert picks the image from a network URL first, then a drawable resource id, and
 * otherwise clears it. It styles a row as selected when its position equals selectedPosition.
 * setSelect moves the selection and notifies the old and new rows with a Boolean payload, which
 * the payload overload of convert applies without rebinding the image or text. Taps and long
 * presses are forwarded by position to callbacks set through the two setters, and go to no-op
 * functions until then.
 */
package com.seltanix.weibu.tool.device

import android.text.TextUtils
import android.view.View
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.databinding.ItemDeviceBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class DeviceAdapter(data: MutableList<DeviceBean>) :
    BindingQuickAdapter<DeviceBean, ItemDeviceBinding>(R.layout.item_device, data) {
    /**
     * Starts at 0, so the first row renders as selected before any setSelect call; this field is
     * not range-checked when assigned directly.
     */
    var selectedPosition = 0
    /**
     * Defaults to a no-op so the row handlers can always invoke it without a null check.
     */
    private var itemClickListener: ((Int) -> Unit) = { ignoreItemClick(it) }
    private var itemLongClickListener: ((Int) -> Unit) = { ignoreItemLongClick(it) }

    override fun bindItemView(viewHolder: BindingViewHolder<ItemDeviceBinding>): ItemDeviceBinding {
        return ItemDeviceBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<ItemDeviceBinding>, item: DeviceBean) {
        if (!TextUtils.isEmpty(item.pics)) {
            ImageLoaderUtil.getInstance()
                .displayFromNet(context, item.pics, holder.binding.ivDeviceImg)
        } else if (item.imageId > 0) {
            holder.binding.ivDeviceImg.setImageResource(item.imageId)
        } else {
            holder.binding.ivDeviceImg.setImageDrawable(null)
        }
        holder.binding.tvDeviceName.text = item.title
        holder.binding.tvDeviceName.isActivated = holder.bindingAdapterPosition == selectedPosition
        holder.binding.ivSelect.visibility =
            if (holder.bindingAdapterPosition != selectedPosition) View.GONE else View.VISIBLE
        holder.binding.rlItem.isActivated = holder.bindingAdapterPosition == selectedPosition
        // Taps on the row that is already selected are dropped, so only a change of selection
        // reaches the click callback.
        holder.binding.rlItem.clickNoRepeat {
            if (selectedPosition != holder.bindingAdapterPosition) {
                itemClickListener(holder.bindingAdapterPosition)
            }
        }
        holder.binding.rlItem.setOnLongClickListener { view: View? ->
            itemLongClickListener(
                holder.bindingAdapterPosition
            );
            // Returning true consumes the long press, so no normal click fires on release.
            true
        }
    }

    override fun convert(
        holder: BindingViewHolder<ItemDeviceBinding>,
        item: DeviceBean,
        payloads: List<Any>
    ) {
        // Only a Boolean first payload, as sent by setSelect, takes this partial path; any other
        // payload list is handed to the superclass overload.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            val action = payloads[0] as Boolean
            holder.binding.tvDeviceName.isActivated = action
            holder.binding.rlItem.isActivated = action
            holder.binding.ivSelect.visibility = if (!action) View.GONE else View.VISIBLE
            return
        }
        super.convert(holder, item, payloads)
    }

    companion object {
        private fun ignoreItemClick(ignoredPosition: Int) {}
        private fun ignoreItemLongClick(ignoredPosition: Int) {}
    }

    fun setItemClickListener(callBack: (Int) -> Unit) {
        itemClickListener = callBack
    }

    fun setItemLongClickListener(callBack: (Int) -> Unit) {
        itemLongClickListener = callBack
    }

    fun setSelect(position: Int) {
        // An empty list or an out-of-range position is ignored, leaving selectedPosition
        // unchanged.
        if (data.isEmpty() || position < 0 || position >= data.size) {
            return
        }
        val prePosition = selectedPosition
        selectedPosition = position
        // Example: with the selection at 2, setSelect(5) sends false to row 2 and true to row 5,
        // while setSelect(2) skips the false and only re-sends true to row 2.
        if (prePosition != position) {
            notifyItemChanged(prePosition, false)
        }
        notifyItemChanged(position, true)
    }
}
