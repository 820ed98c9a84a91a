package com.seltanix.weibu.common.widget

import android.content.Context
import com.seltanix.weibu.common.adapter.DynamicPhotoAdapter
import com.seltanix.weibu.sociable.community.bean.DynamicBean

/**
 * Tap on a photo of a post's photo grid: opens the photo viewer on the post's photos at that one.
 */
class PhotoItemClickListener(
    private val holder: UserDynamicViewHolder,
    private val context: Context,
    private val item: DynamicBean,
) : DynamicPhotoAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        holder.findPhoto(context, position, item.img)
    }
}
