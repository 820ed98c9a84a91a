/*
 * Renders tag options as list rows whose selected state is asked of the owner through
 * isSelectedCallback on every bind. Taps pass only the option code to optionClickCallback. The
 * adapter stores no selection itself, so a row only shows a new state after the owner has it
 * rebound.
 */
package com.seltanix.weibu.tool.user

import android.view.View
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.ItemTagOptionBinding
import com.seltanix.weibu.tool.user.bean.ProfileTagBean
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class TagOptionAdapter(
    data: MutableList<ProfileTagBean.OptionBean> = mutableListOf(),
    private val isSelectedCallback: (optionCode: String) -> Boolean,
    private val optionClickCallback: (optionCode: String) -> Unit,
    private val showCheck: Boolean = true
) :
    BindingQuickAdapter<ProfileTagBean.OptionBean, ItemTagOptionBinding>(
        R.layout.item_tag_option, data
    ) {

    override fun bindItemView(viewHolder: BindingViewHolder<ItemTagOptionBinding>): ItemTagOptionBinding {
        return ItemTagOptionBinding.bind(viewHolder.itemView)
    }

    override fun convert(
        holder: BindingViewHolder<ItemTagOptionBinding>, item: ProfileTagBean.OptionBean
    ) {
        // The state is read once per bind and set on both the icon and the root, so their selector
        // styles always agree.
        val isSelected = isSelectedCallback.invoke(item.optionCode)
        holder.binding.tvOptionName.text = item.optionName
        holder.binding.ivCheck.visibility = if (showCheck) View.VISIBLE else View.GONE
        holder.binding.ivCheck.isSelected = isSelected
        holder.binding.root.isSelected = isSelected
        
        // The listener is set again on each bind, so a recycled holder reports the item it now
        // shows.
        holder.binding.root.clickNoRepeat { 
            handleOptionClick(item, it) 
        }
    }
    
    private fun handleOptionClick(item: ProfileTagBean.OptionBean, view: View) {
        // Only the option code leaves the adapter, not the bean.
        optionClickCallback.invoke(item.optionCode)
    }
}
