/*
 * Shows module tiles from a list the caller supplies, each a drawable resource in the shared image
 * item layout. A tap runs that tile's own click lambda, so click behaviour lives in each
 * ModuleBean and not in the adapter.
 */
package com.seltanix.weibu.ui.explore

import android.view.View
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.ExploreImageItemBinding
import com.seltanix.weibu.ui.explore.bean.ModuleBean
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class ExploreModuleAdapter(
    data: MutableList<ModuleBean>,
) : BindingQuickAdapter<ModuleBean, ExploreImageItemBinding>(R.layout.explore_image_item, data) {

    override fun bindItemView(viewHolder: BindingViewHolder<ExploreImageItemBinding>): ExploreImageItemBinding {
        return ExploreImageItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<ExploreImageItemBinding>, item: ModuleBean) {
        holder.binding.root.setImageResource(item.src)
        holder.binding.root.clickNoRepeat {
            // The item is captured at bind time, so a tap runs the click of the bean last bound to
            // this holder.
            handleModuleClick(item, it)
        }
    }

    private fun handleModuleClick(
        bean: ModuleBean,
        @Suppress("unused") view: View,
    ) {
        bean.click.invoke()
    }
}
