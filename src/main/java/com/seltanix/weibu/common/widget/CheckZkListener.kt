package com.seltanix.weibu.common.widget

import android.widget.CompoundButton
import com.seltanix.weibu.sociable.community.bean.DynamicBean

/**
 * 全文展开/收起: the toggle under a post's text. The state is kept on the post, so a recycled row
 * shows its own; collapsed shows at most 3 lines, expanded the line count ExpandTextRunnable saved.
 */
class CheckZkListener(private val item: DynamicBean, private val holder: UserDynamicViewHolder) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        item.isCheckZk = isChecked
        holder.binding.cbOpen.text = if (isChecked) "收起" else "展开"
        holder.binding.etvContent.maxLines = if (isChecked) item.lineCount else 3
        holder.binding.etvContent.postInvalidate()
    }
}
