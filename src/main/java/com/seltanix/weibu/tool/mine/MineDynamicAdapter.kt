/*
 * Lists the user's own dynamic posts, each row showing either its first image or a text block,
 * never both. Tapping anywhere on a row opens the post's detail screen by id.
 */
package com.seltanix.weibu.tool.mine

import android.view.View
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.MineDynamicItemBinding
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.utils.DynamicUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class MineDynamicAdapter : BindingQuickAdapter<DynamicBean, MineDynamicItemBinding>(R.layout.mine_dynamic_item) {
    override fun convert(holder: BindingViewHolder<MineDynamicItemBinding>, item: DynamicBean) {

        // Text-only entries show the content block, entries with images show the picture
        holder.binding.layoutContent.visibility = if (item.img.isNullOrEmpty()) View.VISIBLE else View.GONE
        holder.binding.img.visibility = if (item.img.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The guard keeps img[0] from being read on a null or empty list.
        if(!item.img.isNullOrEmpty()){
            GlideUtils.loadMultiTransform(
                item.img[0],
                holder.binding.img,
                12
            )
        }

        // Both views get the title; which one is seen depends on the visibility chosen above.
        holder.binding.tvContent.text = item.title
        holder.binding.tvTitle.text = item.title
        holder.binding.root.clickNoRepeat {
            // The row's context is used so the detail screen starts from the list's own activity.
            DynamicUtils.openDynamicDetail(it.context, item.id, false)
        }
    }

    override fun bindItemView(viewHolder: BindingViewHolder<MineDynamicItemBinding>): MineDynamicItemBinding {
        return MineDynamicItemBinding.bind(viewHolder.itemView)
    }
}
