package com.seltanix.weibu.common.widget

import android.view.View
import com.seltanix.weibu.sociable.community.bean.DynamicBean

/**
 * Posted to a post's text view after it is bound: once laid out, saves the text's line count on
 * the post (for expanding it later) and shows the 展开/收起 toggle only for more than 3 lines.
 */
class ExpandTextRunnable(private val item: DynamicBean, private val holder: UserDynamicViewHolder) : Runnable {

    override fun run() {
        item.lineCount = holder.binding.etvContent.lineCount
        holder.binding.cbOpen.visibility = if (holder.binding.etvContent.lineCount > 3) View.VISIBLE else View.GONE
    }
}
