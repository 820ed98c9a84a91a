/*
 * Binds conversation rows for a RecyclerView and reports row, pin and delete taps as adapter
 * positions. A full bind in convert sets the avatar, title and swipe buttons, wires the clicks,
 * then calls updateItem. updateItem redraws the parts that change: the last message or draft, the
 * time, the unread badge and the bottle-user marks. The payload overload runs only updateItem when
 * the first payload is true, redraws nothing when it is false, and passes any other payload list
 * to the base adapter.
 */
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
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils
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
 * 消息页、社交消息、小助手的会话行：左滑出置顶和删除。payload 为 true 时只刷新未读数、最后一条消息和时间。
 */
class ConversationAdapter(data: MutableList<ConversationBean>) :
    BindingQuickAdapter<ConversationBean, MsgConversationItemBinding>(R.layout.msg_conversation_item, data) {

    /**
     * Each listener gets the tapped row's adapter position. Each starts as a no-op, so taps before
     * a setter is called are ignored.
     */
    private var itemClickListener: (position: Int) -> Unit = {}
    private var deleteClickListener: (position: Int) -> Unit = {}
    private var pinClickListener: (position: Int) -> Unit = {}

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Replaces the same row-tap listener as setOnItemClickListener, so whichever of the two is
     * called last wins.
     */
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
        val binding = holder.binding
        when {
            // The avatar source is chosen in order: a nonzero local resource first. Otherwise the
            // default head is used when the URL is null or blank. Otherwise the URL is loaded as a
            // circle, with the default head as placeholder.
            item.photoRes != 0 -> binding.conversationIcon.setImageResource(item.photoRes)
            item.photoUrl.isNullOrBlank() -> binding.conversationIcon.setImageResource(R.mipmap.icon_tool_head)
            else -> GlideUtils.loadCircle(item.photoUrl, binding.conversationIcon, R.mipmap.icon_tool_head)
        }
        // A null title falls back to the conversation id, and sensitive words in either are masked
        // with '*'.
        binding.conversationTitle.text = SensitiveWordsUtils.replaceSensitiveWord(item.title ?: item.id, '*')
        binding.gfIcon.isVisible = item.isXzs
        binding.checkbox.isGone = true
        binding.tvPin.isGone = item.isHidePin
        binding.tvDel.isGone = item.isHideDel
        binding.tvPin.text = if (item.isTop) "取消置顶" else "置顶"
        updateItem(binding, item)

        // 点击时再取位置：行移动过之后仍报它现在的位置
        binding.itemLeft.clickNoRepeat { dispatch(holder, itemClickListener) }
        binding.tvDel.clickNoRepeat { dispatch(holder, deleteClickListener) }
        binding.tvPin.clickNoRepeat { dispatch(holder, pinClickListener) }
    }

    override fun convert(
        holder: BindingViewHolder<MsgConversationItemBinding>,
        item: ConversationBean,
        payloads: List<Any>
    ) {
        // Only the first payload is examined, so a list such as [true, false] takes the partial
        // path.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            if (payloads[0] as Boolean) {
                updateItem(holder.binding, item)
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * bindingAdapterPosition is NO_POSITION when the holder no longer maps to an item, for example
     * after its row is removed. The tap is then dropped.
     */
    private fun dispatch(holder: BindingViewHolder<MsgConversationItemBinding>, listener: (Int) -> Unit) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            listener(position)
        }
    }

    /**
     * 每次先复位各个标记，漂流瓶用户再按它的类型、等级、称号点亮
     */
    private fun updateItem(binding: MsgConversationItemBinding, bean: ConversationBean) {
        // Rows are recycled, so every text, colour, gradient, mark and the swipe flag are reset
        // first. Without this, a row reused from a type-43 row would keep its gradient, background
        // and disabled swipe.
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
        // Pinned rows get a tinted background, and type 43 below replaces it with its own
        // drawable.
        binding.itemLeft.setBackgroundResource(if (bean.isTop) R.color.c_1a3366ff else R.color.transparent)
        binding.swipe.setSwipeEnable(true)

        bean.bottleUser?.let {
            binding.conversationTitle.setTextColor(UserUtils.getLevelColor(context, it.level))
            binding.ivLevel.setImageResource(UserUtils.getLevelTitleImage(it.level))
            binding.ivLevel.isVisible = true
            binding.tvTc.isVisible = it.isSameCity != 0
            // Only item types 41, 42 and 43 set a mark image; any other type leaves propImg hidden
            // from the reset.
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
                    // 置顶的漂流瓶王者不能左滑
                    binding.swipe.setSwipeEnable(false)
                    binding.propImg.isVisible = true
                    binding.propImg.setImageResource(R.drawable.bottle_conversation_mark_king)
                    binding.itemLeft.setBackgroundResource(R.drawable.bottle_conversation_bg_king)
                    binding.conversationTitle.textColorBuilder.setTextGradientColors(
                        Color.parseColor("#FFFADB7A"), Color.parseColor("#FFFFA339")
                    ).intoTextColor()
                    binding.conversationLastMsg.textColorBuilder.setTextGradientColors(
                        Color.parseColor("#FFFADB7A"), Color.parseColor("#FFFFA339")
                    ).intoTextColor()
                    binding.conversationTime.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
            // A title badge needs titleType above 0 and takes precedence over the platinum icon.
            // Level 5 with titleType 2 shows the badge, level 5 with no title or titleType 0 shows
            // platinum, and level 3 without a title shows neither.
            val title = it.titleInfo?.takeIf { title -> title.titleType > 0 }
            if (title != null) {
                binding.userTitleContainer.isVisible = true
                GlideUtils.loadImage(binding.userTitleImg, title.titleUrl)
                binding.userTitle.text = title.titleName
            } else if (it.level >= 4) {
                binding.ivPlatinum.isVisible = true
            }
        }

        // 275：消息已撤回
        bean.lastMessage?.takeIf { it.status == 275 }?.also {
            // The recall text is written into lastMessage.extra, changing the bean itself, so the
            // display branch below shows it like any other last message. In a group the sender is
            // the group name card, or fromUser when that is null or empty, converted to HTML.
            it.extra = when {
                it.isSelf -> context.getString(R.string.revoke_tips_you)
                it.isGroup -> TUIKitConstants.covert2HTMLString(
                    if (it.groupNameCard.isNullOrEmpty()) it.fromUser else it.groupNameCard
                ) + context.getString(R.string.revoke_tips)

                else -> context.getString(R.string.revoke_tips_other)
            }
        }
        // 有草稿时显示草稿和草稿的时间，否则显示最后一条消息
        if (bean.draft.isNullOrEmpty()) {
            bean.lastMessage?.let {
                // A null extra leaves the message text empty from the reset, while the time is
                // still set.
                it.extra?.let { extra ->
                    val text = Html.fromHtml(Utils.emojiJudge(extra.toString())).toString()
                    binding.conversationLastMsg.text = SensitiveWordsUtils.replaceSensitiveWord(text, '*')
                }
                // msgTime is in seconds and is multiplied by 1000 for Date's milliseconds.
                binding.conversationTime.text = DateTimeUtil.getTimeFormatText(Date(it.msgTime * 1000))
            }
        } else {
            binding.conversationLastMsg.text = SensitiveWordsUtils.replaceSensitiveWord(bean.draft, '*')
            // A draft is timed by the conversation's own time field, not by the last message's.
            binding.conversationTime.text = DateTimeUtil.getTimeFormatText(Date(bean.time * 1000))
        }
        // unCount 0 hides the badge, 7 shows "7", and 150 shows "99+".
        binding.conversationUnread.isVisible = bean.unCount > 0
        binding.conversationUnread.text = if (bean.unCount > 99) "99+" else bean.unCount.toString()
    }
}
