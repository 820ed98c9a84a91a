package com.seltanix.weibu.common.widget

import android.content.Context
import android.view.View
import com.seltanix.weibu.sociable.community.bean.DynamicBean

/**
 * Tap on a post's single photo: opens the photo viewer on it.
 */
class PhotoClickListener(
    private val holder: UserDynamicViewHolder,
    private val context: Context,
    private val item: DynamicBean,
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.findPhoto(context, 0, item.img)
    }
}
