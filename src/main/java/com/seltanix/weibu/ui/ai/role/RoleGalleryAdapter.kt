/*
 * Binds the role thumbnails in the cover-flow gallery, loading each avatar and marking only the
 * item at selectedPosition.
 */
package com.seltanix.weibu.ui.ai.role

import android.view.View
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.databinding.AiRoleGalleryItemBinding
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class RoleGalleryAdapter :
    BindingQuickAdapter<AiRole, AiRoleGalleryItemBinding>(R.layout.ai_role_gallery_item) {
    /**
     * Changing it rebinds every item, so the old mark hides and the new one shows. It starts at 0,
     * so the first item is marked before any selection.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindItemView(viewHolder: BindingViewHolder<AiRoleGalleryItemBinding>): AiRoleGalleryItemBinding {
        return AiRoleGalleryItemBinding.bind(
            viewHolder.itemView
        )
    }

    override fun convert(holder: BindingViewHolder<AiRoleGalleryItemBinding>, item: AiRole) {
        GlideUtils.loadImage(holder.binding.aiAvatar, item.avatar)
        // INVISIBLE keeps the mark's layout space, unlike GONE.
        holder.binding.vSelectedMark.visibility = if (selectedPosition == holder.layoutPosition) View.VISIBLE else View.INVISIBLE
    }
}
