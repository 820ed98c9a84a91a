/*
 * Shows each Emoji's bitmap in a grid cell and reports taps by adapter position to one callback,
 * which the owner sets through setOnClickNoRepeat; until then taps do nothing.
 */
package com.seltanix.weibu.common.tencent.face

import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.EmojiExclusiveItemBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class EmojiExclusiveAdapter(data: MutableList<Emoji>) :
    BindingQuickAdapter<Emoji, EmojiExclusiveItemBinding>(
        R.layout.emoji_exclusive_item,
        data
    ) {

    private var onClickNoRepeat: (position: Int) -> Unit = { }

    override fun bindItemView(viewHolder: BindingViewHolder<EmojiExclusiveItemBinding>) =
        EmojiExclusiveItemBinding.bind(viewHolder.itemView)

    override fun convert(holder: BindingViewHolder<EmojiExclusiveItemBinding>, item: Emoji) {
        holder.binding.ivEmoji.clickNoRepeat {
            // The position is read when the tap happens rather than captured at bind time, so it
            // stays right after items shift.
            onClickNoRepeat(holder.bindingAdapterPosition)
        }
        holder.binding.ivEmoji.setImageBitmap(item.icon)
    }

    fun setOnClickNoRepeat(onClickNoRepeat: (position: Int) -> Unit) {
        this.onClickNoRepeat = onClickNoRepeat
    }
}
