/*
 * Binds each PermissionSettingBean to one row of mine_permission_setting_item through view
 * binding. The activity owns the list, sets isOpen and asks for the redraw.
 */
package com.seltanix.weibu.tool.mine

import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.MinePermissionSettingItemBinding
import com.seltanix.weibu.tool.mine.bean.PermissionSettingBean
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

/**
 * 一行一个权限：图标、名称、用途、是否已开启
 */
class PermissionSettingAdapter(data: MutableList<PermissionSettingBean>) :
    BindingQuickAdapter<PermissionSettingBean, MinePermissionSettingItemBinding>(R.layout.mine_permission_setting_item, data) {

    override fun bindItemView(viewHolder: BindingViewHolder<MinePermissionSettingItemBinding>): MinePermissionSettingItemBinding {
        // Binds to the row's existing item view.
        return MinePermissionSettingItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<MinePermissionSettingItemBinding>, item: PermissionSettingBean) {
        holder.binding.ivIcon.setImageResource(item.icon)
        holder.binding.tvTitle.setText(item.title)
        holder.binding.tvDesc.setText(item.desc)
        // The status text and the activated state both follow isOpen, so activated styling applies
        // only to granted rows.
        holder.binding.tvStatus.setText(if (item.isOpen) R.string.permission_status_open else R.string.permission_status_closed)
        holder.binding.tvStatus.isActivated = item.isOpen
    }
}
