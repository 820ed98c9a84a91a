/*
 * Binds each String in the list to one tag row inflated from ai_role_tag_item, putting the string
 * into the row's tag view.
 */
package com.seltanix.weibu.ui.ai.role

import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiRoleTagItemBinding
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class RoleTagAdapter: BindingQuickAdapter<String, AiRoleTagItemBinding>(R.layout.ai_role_tag_item) {

    override fun bindItemView(viewHolder: BindingViewHolder<AiRoleTagItemBinding>): AiRoleTagItemBinding {
        // Binds to the item view the base adapter has already inflated instead of inflating a new
        // one.
        return AiRoleTagItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<AiRoleTagItemBinding>, item: String) {
        holder.binding.tag.setText(item)
    }
}
