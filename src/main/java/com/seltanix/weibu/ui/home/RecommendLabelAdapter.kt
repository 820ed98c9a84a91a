/*
 * Shows each recommend label string in tvLabel, using a view binding made over
 * recommend_label_item.
 */
package com.seltanix.weibu.ui.home

import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.RecommendLabelItemBinding
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

/**
 * 首页推荐 标签适配器
 */
class RecommendLabelAdapter(data: MutableList<String>) : BindingQuickAdapter<String, RecommendLabelItemBinding>(R.layout.recommend_label_item, data) {

    override fun bindItemView(viewHolder: BindingViewHolder<RecommendLabelItemBinding>): RecommendLabelItemBinding {
        // Creates the binding from the holder's item view, which was already inflated from
        // R.layout.recommend_label_item.
        return RecommendLabelItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<RecommendLabelItemBinding>, item: String) {
        holder.binding.tvLabel.text = item
    }
}
