/*
 * Binds blacklisted contacts into rows showing avatar, nickname and gender, with a remove button
 * per row. Clicks on that button are forwarded, as the row's adapter position, to a single
 * listener that the owner installs through setItemClickListener, so removal itself happens outside
 * this adapter.
 */
package com.seltanix.weibu.tool.mine

import com.bumptech.glide.Glide
import com.seltanix.weibu.R
import com.seltanix.weibu.common.tencent.contact.ContactItemBean
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.databinding.BlacklistItemBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class BlacklistAdapter(data: MutableList<ContactItemBean>) :
    BindingQuickAdapter<ContactItemBean, BlacklistItemBinding>(R.layout.blacklist_item, data) {
    /**
     * Starts as a no-op, so remove clicks before setItemClickListener is called do nothing.
     */
    private var itemClickListener = { i: Int -> }
    override fun convert(holder: BindingViewHolder<BlacklistItemBinding>, item: ContactItemBean) {
        // True only for a non-null, non-blank URL: for null the safe call gives null, and null ==
        // false is false, so the placeholder branch runs.
        if (item.avatarurl?.isBlank() == false) {
            ImageLoaderUtil.getInstance()
                .displayFromCircleNet(context, item.avatarurl, holder.binding.ivAvatar)
        } else {
            // Cancels any load left on this recycled view so an earlier avatar can't land over the
            // placeholder.
            Glide.with(context).clear(holder.binding.ivAvatar)
            holder.binding.ivAvatar.setImageResource(R.mipmap.icon_tool_head)
        }
        holder.binding.tvNickname.text = item.nickname
        // Only gender 2 counts as female; every other value, including 0 or unknown codes, is
        // shown as male.
        holder.binding.tvGender.text = if (item.gender == 2) "女" else "男"
        holder.binding.tvGender.isActivated = item.gender == 2

        holder.binding.tvRemove.clickNoRepeat {
            // The position is read at click time, not bind time, so it stays correct after inserts
            // or removals above this row.
            itemClickListener.invoke(holder.bindingAdapterPosition)
        }
    }

    fun setItemClickListener(listener: (Int) -> Unit) {
        this.itemClickListener = listener
    }

    override fun bindItemView(viewHolder: BindingViewHolder<BlacklistItemBinding>): BlacklistItemBinding {
        return BlacklistItemBinding.bind(viewHolder.itemView)
    }
}
