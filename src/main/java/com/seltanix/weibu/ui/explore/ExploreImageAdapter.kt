/*
 * Binds image URL strings to tiles, each with a set height in dp and a 2dp margin on every side,
 * and reports taps by adapter position. The host sets height and callback through the setters,
 * which are read at bind and tap time. Until setItemHeight is called, itemHeight is 0 and tiles
 * bind with zero height.
 */
package com.seltanix.weibu.ui.explore

import android.view.View
import android.view.ViewGroup
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.ExploreImageItemBinding
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class ExploreImageAdapter : BindingQuickAdapter<String, ExploreImageItemBinding>(R.layout.explore_image_item) {
    private var itemHeight: Float = 0f
    /**
     * Starts as a no-op, so taps before setItemClickListener is called are ignored.
     */
    private var itemClickListener: (Int) -> Unit = ::noopItemClick

    override fun bindItemView(viewHolder: BindingViewHolder<ExploreImageItemBinding>): ExploreImageItemBinding {
        return ExploreImageItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<ExploreImageItemBinding>, item: String) {
        // 2dp margin
        val margin = 2f.dp2px()
        // The cast needs the parent to supply MarginLayoutParams, or it throws.
        val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        params.height = itemHeight.dp2px()
        params.setMargins(margin, margin, margin, margin)
        // Setting the params back makes the view lay out again with the new height and margins.
        holder.binding.root.layoutParams = params
        GlideUtils.loadMultiTransform(item, holder.binding.root, 16)
        holder.binding.root.clickNoRepeat {
            handleItemClick(holder, it)
        }
    }

    fun setItemHeight(height: Float) {
        itemHeight = height
    }

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    private fun handleItemClick(
        holder: BindingViewHolder<ExploreImageItemBinding>,
        @Suppress("unused") view: View,
    ) {
        // The position is read at tap time, so it follows moves made since binding; it is
        // RecyclerView.NO_POSITION (-1) if the item was removed.
        itemClickListener(holder.bindingAdapterPosition)
    }

    private fun noopItemClick(@Suppress("unused") position: Int) {
    }
}
