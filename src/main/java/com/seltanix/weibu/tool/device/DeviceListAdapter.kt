/*
 * Binds each device row with its image, title, barcode label and a selection marker that is active
 * when the row's barcode equals BaseCacheUtil.barcode. Binding a marked row records its position
 * in selectPosition. Taps on the row, the remove icon and the marker are passed as current adapter
 * positions to three callbacks; each callback does nothing until its setter replaces it. setSelect
 * moves the marker with Boolean payloads, which the payload convert overload handles by updating
 * only the marker view.
 */
package com.seltanix.weibu.tool.device

import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.databinding.ItemDeviceListBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class DeviceListAdapter(data: MutableList<DeviceBean>) :
    BindingQuickAdapter<DeviceBean, ItemDeviceListBinding>(R.layout.item_device_list, data) {
    /**
     * Starts at 0 and changes when a marked row binds or when setSelect runs.
     */
    var selectPosition = 0
    private var itemClickListener: (Int) -> Unit = ::ignoreItemClick
    private var removeListener: (Int) -> Unit = ::ignoreRemove
    private var selectListener: (Int) -> Unit = ::ignoreSelect

    override fun bindItemView(viewHolder: BindingViewHolder<ItemDeviceListBinding>): ItemDeviceListBinding {
        return ItemDeviceListBinding.bind(viewHolder.itemView)
    }

    override fun convert(
        holder: BindingViewHolder<ItemDeviceListBinding>,
        item: DeviceBean
    ) {
        // Rows without a picture URL skip the image load.
        if (!item.pics.isNullOrBlank()) {
            ImageLoaderUtil.getInstance().displayFromNet(
                context, item.pics, holder.binding.ivDeviceImg
            )
        }
        holder.binding.tvName.text = item.title
        holder.binding.tvDeviceCode.text = "设备码: ${item.barCode}"
        holder.binding.ivSelect.isActivated = item.barCode == BaseCacheUtil.barcode
        if (holder.binding.ivSelect.isActivated) {
            // Recorded at bind time, so this tracks whichever marked row was bound last.
            selectPosition = holder.bindingAdapterPosition
        }

        holder.binding.rlDevice.clickNoRepeat {
            // The position is read when the click happens, so it stays current after rows above
            // have been removed.
            itemClickListener(holder.bindingAdapterPosition)
        }

        holder.binding.ivRemove.clickNoRepeat {
            removeListener(holder.bindingAdapterPosition)
        }

        holder.binding.ivSelect.clickNoRepeat {
            // Tapping the marker of the row that is already selected sends nothing.
            if (selectPosition != holder.bindingAdapterPosition) {
                selectListener(holder.bindingAdapterPosition)
            }
        }
    }


    /**
     * 进行有效负载的效验
     */
    override fun convert(
        holder: BindingViewHolder<ItemDeviceListBinding>,
        item: DeviceBean,
        payloads: List<Any>
    ) {
        // Only a Boolean first payload, which setSelect sends, gets the partial update. Any other
        // payload, or none, rebinds the whole row.
        if (payloads.isEmpty() || payloads[0] !is Boolean) {
            //当有效负载为空，进行全局更新
            super.convert(holder, item, payloads)
        } else {
            //否则只对有效负载中的数据进行更新
            holder.binding.ivSelect.isActivated = payloads[0] as Boolean
        }
    }

    fun setOnRemoveListener(listener: (Int) -> Unit) {
        removeListener = listener
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        selectListener = listener
    }

    fun setSelect(index: Int) {
        // For example, with selectPosition 2 and index 0, row 2 is rebound with false and row 0
        // with true. If index equals the old position, only true is sent.
        if (data.isNotEmpty() && index in 0..<data.size) {
            val beforePost = selectPosition
            selectPosition = index
            // 原先勾选项与当前不同时取消其勾选
            if (beforePost != index) {
                notifyItemChanged(beforePost, false)
            }
            notifyItemChanged(index, true)
        }
    }

    companion object {
        /**
         * No-op defaults let clicks be handled safely before any listener is set.
         */
        private fun ignoreItemClick(x: Int) {}
        private fun ignoreRemove(x: Int) {}
        private fun ignoreSelect(x: Int) {}
    }
}
