/*
 * Binds the role category tabs, showing each label and image and marking the tab whose id equals
 * selectedId.
 */
package com.seltanix.weibu.ui.ai.role

import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.ai.AiRoleTab
import com.seltanix.weibu.databinding.AiRoleTabItemBinding
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class RoleTabAdapter : BindingQuickAdapter<AiRoleTab, AiRoleTabItemBinding>(R.layout.ai_role_tab_item) {
    /**
     * Changing it rebinds all tabs, and the default 0 matches only a tab with id 0.
     */
    var selectedId = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindItemView(viewHolder: BindingViewHolder<AiRoleTabItemBinding>): AiRoleTabItemBinding {
        return AiRoleTabItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<AiRoleTabItemBinding>, item: AiRoleTab) {
        // Selection is shown through the view's activated state instead of a separate mark.
        holder.binding.root.isActivated = selectedId == item.id
        holder.binding.roleTypeName.text = item.label
        GlideUtils.loadImage(holder.binding.roleTypeImg, item.image)
    }
}
