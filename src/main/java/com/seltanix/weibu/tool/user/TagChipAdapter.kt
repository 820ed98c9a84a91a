/*
 * Binds tag options to chip views. Each chip's selected state comes from the caller's isSelected
 * callback rather than from the option itself, and clicks report the option's optionCode through
 * onOptionClick.
 */
package com.seltanix.weibu.tool.user

import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.ItemTagChipBinding
import com.seltanix.weibu.tool.user.bean.ProfileTagBean

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class TagChipAdapter(
    data: MutableList<ProfileTagBean.OptionBean> = mutableListOf(),
    private val isSelected: (String) -> Boolean,
    private val onOptionClick: (String) -> Unit
) : BindingQuickAdapter<ProfileTagBean.OptionBean, ItemTagChipBinding>(R.layout.item_tag_chip, data) {

    override fun bindItemView(viewHolder: BindingViewHolder<ItemTagChipBinding>): ItemTagChipBinding {
        return ItemTagChipBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<ItemTagChipBinding>, item: ProfileTagBean.OptionBean) {
        // Selection is read again on every bind, so chips change their look only after the adapter
        // is told to rebind.
        val selected = isSelected(item.optionCode)
        holder.binding.root.text = item.optionName
        holder.binding.root.isSelected = selected
        holder.binding.root.clickNoRepeat { onOptionClick(item.optionCode) }
    }
}
