/*
 * Binds bottom-menu entries. Each row shows a name with its own gravity and an optional icon on
 * the side named by the entry's direction. Taps are reported by adapter position to the listener
 * set through setClickListener.
 */
package com.seltanix.weibu.ui.dialog

import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.MenuBottomItemBinding
import com.seltanix.weibu.ui.dialog.bean.MenuBottomBean
import com.seltanix.weibu.widget.Direction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

/**
 * The caller's list is copied into a new mutable list, so later changes to the original don't
 * reach the adapter.
 */
class MenuBottomAdapter(data: List<MenuBottomBean>) : BindingQuickAdapter<MenuBottomBean, MenuBottomItemBinding>(R.layout.menu_bottom_item, data.toMutableList()) {
    override fun bindItemView(viewHolder: BindingViewHolder<MenuBottomItemBinding>): MenuBottomItemBinding {
        return MenuBottomItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(
        holder: BindingViewHolder<MenuBottomItemBinding>,
        item: MenuBottomBean
    ) {
        holder.binding.tvName.text = item.name
        holder.binding.tvName.gravity = item.gravity
        with (item) {
                // Slots follow the left, top, right, bottom order of
                // setCompoundDrawablesWithIntrinsicBounds, and 0 means no drawable; RIGHT with
                // icon X gives [0, 0, X, 0].
                when (this.direction) {
                    Direction.LEFT   -> intArrayOf(icon, 0,    0,    0   )
                    Direction.TOP    -> intArrayOf(0,    icon, 0,    0   )
                    Direction.RIGHT  -> intArrayOf(0,    0,    icon, 0   )
                    Direction.BOTTOM -> intArrayOf(0,    0,    0,    icon)
                    Direction.NONE   -> intArrayOf(0,    0,    0,    0   )
                }
            }.let { holder.binding.tvName.setCompoundDrawablesWithIntrinsicBounds(it[0], it[1], it[2], it[3]) }

        holder.binding.root.clickNoRepeat {
            clickListener(holder.bindingAdapterPosition)
        }
    }

    /**
     * Must be set before any row is tapped, since reading an unset lateinit property throws.
     */
    private lateinit var clickListener: (position: Int) -> Unit

    fun setClickListener(function: (position: Int) -> Unit) {
        clickListener = function
    }
}
