package com.seltanix.weibu.tool.msg

import android.graphics.Color
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.ConversationBean
import com.seltanix.weibu.common.tencent.DateTimeUtil
import com.seltanix.weibu.common.tencent.TUIKitConstants
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.MsgConversationItemBinding
import com.seltanix.weibu.utils.UserUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder
import java.util.Date

/**
 * 工具模式会话列表（消息页、社交消息、设备助手）。A row slides open to pin and delete, unless the
 * bean hides them; a tap on the row opens the chat. Boolean payloads rebind only the changing parts.
 */
class ConversationAdapter(data: MutableList<ConversationBean>) :
    BindingQuickAdapter<ConversationBean, MsgConversationItemBinding>(R.layout.msg_conversation_item, data) {

    private var itemClickListener: (position: Int) -> Unit = {}
    private var deleteClickListener: (position: Int) -> Unit = {}
    private var pinClickListener: (position: Int) -> Unit = {}

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnConversationClick(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnDeleteClickListener(listener: (position: Int) -> Unit) {
        deleteClickListener = listener
    }

    fun setOnPinClickListener(listener: (position: Int) -> Unit) {
        pinClickListener = listener
    }

    override fun bindItemView(viewHolder: BindingViewHolder<MsgConversationItemBinding>): MsgConversationItemBinding {
        return MsgConversationItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<MsgConversationItemBinding>, item: ConversationBean) {
        val binding = holder.binding!!
        when {
            item.getPhotoRes() != 0 -> binding.conversationIcon.setImageResource(item.getPhotoRes())
            item.photoUrl.isNullOrBlank() -> binding.conversationIcon.setImageResource(R.mipmap.icon_tool_head)
            else -> GlideUtils.loadCircle(item.photoUrl, binding.conversationIcon, R.mipmap.icon_tool_head)
        }
        if (item.title.isNotEmpty()) {
            binding.conversationTitle.text = item.title
        }
        binding.gfIcon.isVisible = item.isXzs
        binding.tvPin.isGone = item.isHidePin
        binding.tvDel.isGone = item.isHideDel
        updateItem(binding, item)

        // Positions are read at click time, so a row that moved since binding reports where it is now.
        binding.itemLeft.clickNoRepeat { dispatch(holder, itemClickListener) }
        binding.tvPin.clickNoRepeat { dispatch(holder, pinClickListener) }
        binding.tvDel.clickNoRepeat { dispatch(holder, deleteClickListener) }
    }

    override fun convert(
        holder: BindingViewHolder<MsgConversationItemBinding>,
        item: ConversationBean,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            if (payloads[0] as Boolean) {
                updateItem(holder.binding!!, item)
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * Every badge and colour is reset first, because the bottle-user branch only turns things on
     * and rows are recycled.
     */
    fun updateItem(binding: MsgConversationItemBinding, bean: ConversationBean) {
        binding.conversationLastMsg.text = ""
        binding.conversationLastMsg.textColorBuilder.clearTextGradientColors()
        binding.conversationTime.text = ""
        binding.conversationTime.setTextColor(ContextCompat.getColor(context, R.color.black99))
        binding.conversationTitle.textColorBuilder.clearTextGradientColors()
        binding.conversationTitle.setTextColor(ContextCompat.getColor(context, R.color.black33))
        binding.propImg.isGone = true
        binding.tvTc.isGone = true
        binding.ivLevel.isGone = true
        binding.ivPlatinum.isGone = true
        binding.userTitleContainer.isGone = true
        binding.tvPin.text = if (bean.isTop) "取消置顶" else "置顶"
        binding.itemLeft.setBackgroundResource(if (bean.isTop) R.color.c_1a3366ff else R.color.transparent)
        binding.swipe.setSwipeEnable(!(bean.isHidePin && bean.isHideDel))

        bean.bottleUser?.let {
            binding.conversationTitle.setTextColor(UserUtils.getLevelColor(context, it.level))
            binding.ivLevel.setImageResource(UserUtils.getLevelTitleImage(it.level))
            binding.ivLevel.isVisible = true
            if (it.isSameCity != 0) { // 是同城
                binding.tvTc.isVisible = true
            }
            when (it.itemType) {
                41 -> {
                    binding.propImg.isVisible = true
                    binding.propImg.setImageResource(R.drawable.bottle_conversation_mark_star)
                }

                42 -> {
                    binding.propImg.isVisible = true
                    binding.propImg.setImageResource(R.drawable.bottle_conversation_mark_voice)
                }

                43 -> {
                    // 瓶王会话固定在前，不能滑动删除
                    binding.swipe.setSwipeEnable(false)
                    binding.propImg.isVisible = true
                    binding.propImg.setImageResource(R.drawable.bottle_conversation_mark_king)
                    binding.itemLeft.setBackgroundResource(R.drawable.bottle_conversation_bg_king)
                    binding.conversationTitle.textColorBuilder.setTextGradientColors(
                        Color.parseColor("#FFFADB7A"),
                        Color.parseColor("#FFFFA339")
                    ).intoTextColor()
                    binding.conversationLastMsg.textColorBuilder.setTextGradientColors(
                        Color.parseColor("#FFFADB7A"),
                        Color.parseColor("#FFFFA339")
                    ).intoTextColor()
                    binding.conversationTime.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
            val enableUserTitle = it.titleInfo?.takeIf { it.titleType > 0 }?.let { title ->
                binding.userTitleContainer.isVisible = true
                GlideUtils.loadImage(binding.userTitleImg, title.titleUrl)
                binding.userTitle.text = title.titleName
                true
            } ?: false
            if (!enableUserTitle && it.level >= 4) {
                binding.ivPlatinum.isVisible = true
            }
        }
        // 275: 消息已撤回
        bean.lastMessage?.takeIf { it.status == 275 }?.also {
            it.extra = when {
                it.isSelf -> context.getString(R.string.revoke_tips_you)
                it.isGroup -> TUIKitConstants.covert2HTMLString(
                    if (it.groupNameCard.isNullOrEmpty()) it.fromUser else it.groupNameCard
                ) + context.getString(R.string.revoke_tips)
                else -> context.getString(R.string.revoke_tips_other)
            }
        }
        // 草稿优先于最后一条消息
        if (bean.draft.isNullOrEmpty()) {
            bean.lastMessage?.let {
                it.getExtra()?.let { extra ->
                    binding.conversationLastMsg.text = Html.fromHtml(Utils.emojiJudge(extra.toString())).toString()
                }
                // msgTime is in seconds.
                binding.conversationTime.text = DateTimeUtil.getTimeFormatText(Date(it.msgTime * 1000))
            }
        } else {
            binding.conversationLastMsg.text = bean.draft
            binding.conversationTime.text = DateTimeUtil.getTimeFormatText(Date(bean.time * 1000))
        }
        binding.conversationUnread.isVisible = bean.unCount > 0
        binding.conversationUnread.text = if (bean.unCount > 99) "99+" else bean.unCount.toString()
    }

    private fun dispatch(holder: BindingViewHolder<MsgConversationItemBinding>, listener: (Int) -> Unit) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION: the row is being removed or a layout is pending.
        if (position != RecyclerView.NO_POSITION) {
            listener.invoke(position)
        }
    }
}
