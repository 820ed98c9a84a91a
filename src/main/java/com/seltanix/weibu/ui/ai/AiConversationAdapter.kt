package com.seltanix.weibu.ui.ai

import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.bean.ConversationBean
import com.seltanix.weibu.common.tencent.DateTimeUtil
import com.seltanix.weibu.common.tencent.TUIKitConstants
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.AiConversationItemBinding
import com.seltanix.weibu.utils.UserUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder
import java.util.Date

/**
 * Rows are recycled, so the binding code resets every view it styles. The same update path serves
 * full binds and Boolean-payload partial refreshes.
 */
class AiConversationAdapter(data: MutableList<ConversationBean>) :
    BindingQuickAdapter<ConversationBean, AiConversationItemBinding>(R.layout.ai_conversation_item, data) {

    override fun bindItemView(viewHolder: BindingViewHolder<AiConversationItemBinding>): AiConversationItemBinding {
        return AiConversationItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<AiConversationItemBinding>, item: ConversationBean) {
        // The service userId is compared in its "c2c_"-prefixed form. Without a configured service
        // userId the fallback is an empty string.
        val serviceUid =
            getAppViewModel().appConfig.value?.serviceConfig?.userId?.let { "c2c_$it" }
                ?: ""
        if (item.conversationID == serviceUid) {
            holder.binding.gfIcon.text = "示例客服"
        } else {
            holder.binding.gfIcon.text = "商家"
        }
        when {
            // 本地资源头像
            item.getPhotoRes() != 0 -> holder.binding.ivAvatar.setImageResource(item.getPhotoRes())
            // 无头像地址时使用默认头像
            item.photoUrl.isNullOrBlank() -> holder.binding.ivAvatar.setImageResource(R.mipmap.icon_tool_head)
            // 显示圆角
            roundRadius > 0 -> GlideUtils.loadMultiTransform(
                item.photoUrl,
                holder.binding.ivAvatar,
                roundRadius,
                R.mipmap.icon_tool_head
            )
            // 显示圆形
            else -> GlideUtils.loadCircle(item.photoUrl, holder.binding.ivAvatar, R.mipmap.icon_tool_head)
        }
        if (item.title.isNotEmpty()) {
            holder.binding.conversationTitle.text = item.title
        }
        // The service conversation shows no time; every other conversation does.
        holder.binding.conversationTime.isVisible = item.conversationID != serviceUid
        holder.binding.gfIcon.isVisible = item.isXzs
        updateItem(holder.binding!!, item)

        // Listeners read the adapter position at click time, not at bind time, so a row that has
        // moved since binding still reports its current position.
        holder.binding.itemLeft.clickNoRepeat {
            dispatchItemClick(
                holder,
                this@AiConversationAdapter,
                it
            )
        }
        holder.binding.ibDel.clickNoRepeat {
            dispatchDeleteClick(
                holder,
                this@AiConversationAdapter,
                it
            )
        }

    }

    /**
     * A Boolean first payload means a partial refresh. When it is true, only text, colours, badges
     * and the unread count are rebound, leaving the avatar and title alone. When it is false,
     * nothing is rebound. Any other payload goes to the superclass.
     */
    override fun convert(
        holder: BindingViewHolder<AiConversationItemBinding>,
        item: ConversationBean,
        payloads: List<Any>
    ) {
        var full = false
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            full = payloads[0] as Boolean
            if (full) {
                updateItem(holder.binding!!, item)
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * A value above 0 gives avatars rounded corners of that radius, and 0 gives a circle. Rows
     * already bound keep their old shape until they are rebound.
     */
    private var roundRadius: Int = 0


    fun setRoundRadius(radius: Int) {
        this.roundRadius = radius
    }

    /**
     * No-op defaults let dispatch call the listener without a null check.
     */
    private var deleteClickListener: (position: Int) -> Unit =
        ::noopDeleteClick

    fun setDeleteClickListener(listener: (position: Int) -> Unit) {
        deleteClickListener = listener
    }

    private var itemClickListener: (position: Int) -> Unit =
        ::noopItemClick

    fun setItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    private var itemLongClickListener: (position: Int) -> Unit =
        ::noopItemLongClick

    fun setItemLongClickListener(listener: (position: Int) -> Unit) {
        itemLongClickListener = listener
    }


    /**
     * Every flag and colour is reset first because the bottleUser branch below only turns things
     * on. Without the reset, a recycled row would keep the badges of its previous item.
     */
    fun updateItem(binding: AiConversationItemBinding, bean: ConversationBean) {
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
        binding.itemLeft.setBackgroundResource(if (bean.isTop) R.color.c_1a3366ff else R.color.transparent)
        // Swipe is re-enabled on every bind because item type 43 switches it off.
        binding.swipe.setSwipeEnable(true)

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
                    binding.propImg.setImageResource(R.drawable.bottle_conversation_mark_voice)
                }

                43 -> {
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

                else -> {
                    binding.propImg.isVisible = false
                }
            }

            // A user title is shown only when titleInfo exists and titleType is above 0. Otherwise
            // a level of 4 or more shows the platinum badge instead, so the two never appear
            // together.
            val enableUserTitle = it.titleInfo?.takeIf { it.titleType > 0 }?.let { title ->
                binding.userTitleContainer.isVisible = true
                GlideUtils.loadImage(binding.userTitleImg, title.titleUrl)
                binding.userTitle.text = title.titleName
                true
            } ?: false
            if (!enableUserTitle) {
                if (it.level >= 4) {
                    binding.ivPlatinum.isVisible = true
                }
            }
        }
        // 275: 消息已撤回
        bean.lastMessage?.takeIf {
            it.status == 275
        }?.also {
            if (it.isSelf) {
                it.extra = context.getString(R.string.revoke_tips_you)
            } else {
                if (it.isGroup) {
                    // The sender name is HTML-escaped because extra is later parsed with
                    // Html.fromHtml. It falls back to fromUser when there is no group name card.
                    it.extra = TUIKitConstants.covert2HTMLString(
                        if (it.groupNameCard.isNullOrEmpty()) it.fromUser else it.groupNameCard
                    ) + context.getString(R.string.revoke_tips)
                } else {
                    it.extra = context.getString(R.string.revoke_tips_other)
                }
            }
        }
        // A non-empty draft takes precedence over the last message, and its time comes from
        // bean.time.
        if (bean.draft.isNullOrEmpty()) {
            bean.lastMessage?.let {
                it.getExtra()?.let { extra ->
                    if (binding.conversationLastMsg.text.isNullOrEmpty()) {
                        val contentString = Utils.emojiJudge(extra.toString())
                        // Html.fromHtml turns entities and tags into plain text before display.
                        binding.conversationLastMsg.text = Html.fromHtml(contentString).toString()
                    }
                }
                // msgTime is in seconds and Date takes milliseconds, for example 1700000000
                // becomes 1700000000000.
                binding.conversationTime.text =
                    DateTimeUtil.getTimeFormatText(Date(it.msgTime * 1000))
            }
        } else {
            if (binding.conversationLastMsg.text.isNullOrEmpty()) {
                binding.conversationLastMsg.text = bean.draft
            }
            binding.conversationTime.text = DateTimeUtil.getTimeFormatText(Date(bean.time * 1000))
        }
        binding.conversationUnread.isVisible = bean.unCount > 0

        // Counts above 99 are capped, for example 150 shows "99+". A count of 0 or less hides the
        // badge.
        binding.conversationUnread.text = if (bean.unCount > 99) "99+" else bean.unCount.toString()
    }

    private fun noopItemClick(position: Int) {}
    private fun noopItemLongClick(position: Int) {}
    private fun noopDeleteClick(position: Int) {}

    companion object {

        fun dispatchItemClick(
            holder: BindingViewHolder<AiConversationItemBinding>,
            adapter: AiConversationAdapter,
            v: View
        ) {
            val position = holder.bindingAdapterPosition
            // NO_POSITION occurs while the item is being removed or a layout is pending, so the
            // click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            adapter.itemClickListener.invoke(position)
        }

        fun dispatchDeleteClick(
            holder: BindingViewHolder<AiConversationItemBinding>,
            adapter: AiConversationAdapter,
            v: View
        ) {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            adapter.deleteClickListener.invoke(position)
        }

    }
}
