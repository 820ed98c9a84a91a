/*
 * Binds a recommendation feed in which each RecommendsBean.RecommendBean is shown as one of eight
 * card kinds, chosen by its item view type. The init block registers a layout for each type.
 * bindItemView wraps a new holder's view in the matching view binding, and convert casts that
 * binding back and passes the item's details to a per-type bind method. Each bind method fills
 * text and visibility from the details and wires clicks to listener lambdas, passing the adapter
 * position read when the card was bound. Plot cards share expandedIds with the payload overload of
 * convert, so toggling a description rebinds only that card.
 */
package com.seltanix.weibu.ui.home

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.RecommendAiItemBinding
import com.seltanix.weibu.databinding.RecommendBottleItemBinding
import com.seltanix.weibu.databinding.RecommendDynamicItemBinding
import com.seltanix.weibu.databinding.RecommendMatchItemBinding
import com.seltanix.weibu.databinding.RecommendMerchantItemBinding
import com.seltanix.weibu.databinding.RecommendOfficialItemBinding
import com.seltanix.weibu.databinding.RecommendPlotItemBinding
import com.seltanix.weibu.databinding.RecommendTopicItemBinding
import com.seltanix.weibu.ui.home.bean.RecommendsBean
import me.hgj.jetpackmvvm.base.BaseEvent
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingMultiItemQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder
import org.greenrobot.eventbus.EventBus

class RecommendAdapter : BindingMultiItemQuickAdapter<RecommendsBean.RecommendBean>() {

    /**
     * Receives the bound position and whether the tap came from a comment area (true) or from the
     * card's main action (false); the default does nothing, so taps before a setter is called are
     * ignored.
     */
    var actionListener: (position: Int, isComment: Boolean) -> Unit = { _, _ -> }
    /**
     * Default is a no-op; the dynamic card fires it from both its root view and its image
     * carousel.
     */
    var longClickListener: (position: Int) -> Unit = { }

    // Keys of plot items whose description is expanded
    val expandedIds = mutableSetOf<Int>()

    /**
     * Only the whisper area of dynamic cards with subType 1 is made visible to fire this.
     */
    var whisperListener: (position: Int) -> Unit = { }
    /**
     * Fired by the enter button of dynamic, AI, plot and topic cards; bottle cards post an
     * EventBus event instead.
     */
    var enterListener: (position: Int) -> Unit = { }

    /**
     * Each type constant registered here must also appear in bindItemView and convert, or holders
     * of that type cannot be bound.
     */
    init {
        addItemType(RecommendsBean.TYPE_DYNAMIC, R.layout.recommend_dynamic_item)
        addItemType(RecommendsBean.TYPE_BOTTLE, R.layout.recommend_bottle_item)
        addItemType(RecommendsBean.TYPE_AI, R.layout.recommend_ai_item)
        addItemType(RecommendsBean.TYPE_MATCH, R.layout.recommend_match_item)
        addItemType(RecommendsBean.TYPE_PLOT, R.layout.recommend_plot_item)
        addItemType(RecommendsBean.TYPE_OFFICIAL, R.layout.recommend_official_item)
        addItemType(RecommendsBean.TYPE_MERCHANT, R.layout.recommend_merchant_item)
        addItemType(RecommendsBean.TYPE_TOPIC, R.layout.recommend_topic_item)
    }

    fun setOnActionListener(actionListener: (position: Int, isComment: Boolean) -> Unit) {
        this.actionListener = actionListener
    }

    fun setOnEnterListener(enterListener: (position: Int) -> Unit) {
        this.enterListener = enterListener
    }

    fun setOnLongClickListener(longClickListener: (position: Int) -> Unit) {
        this.longClickListener = longClickListener
    }

    fun setOnWhisperListener(whisperListener: (position: Int) -> Unit) {
        this.whisperListener = whisperListener
    }

    /**
     * Called for a new holder to choose its binding class; the casts in convert depend on this
     * returning the class that matches the same view type.
     */
    override fun bindItemView(
        viewHolder: BindingViewHolder<ViewBinding>,
        viewType: Int
    ): ViewBinding {
        // A view type with no branch here throws, so a new type needs a layout in init and a
        // branch in this block.
        return when (viewType) {
            RecommendsBean.TYPE_DYNAMIC -> RecommendDynamicItemBinding.bind(viewHolder.itemView)
            RecommendsBean.TYPE_BOTTLE -> RecommendBottleItemBinding.bind(viewHolder.itemView)
            RecommendsBean.TYPE_AI -> RecommendAiItemBinding.bind(viewHolder.itemView)
            RecommendsBean.TYPE_MATCH -> RecommendMatchItemBinding.bind(viewHolder.itemView)
            RecommendsBean.TYPE_PLOT -> RecommendPlotItemBinding.bind(viewHolder.itemView)
            RecommendsBean.TYPE_OFFICIAL -> RecommendOfficialItemBinding.bind(viewHolder.itemView)
            RecommendsBean.TYPE_MERCHANT -> RecommendMerchantItemBinding.bind(viewHolder.itemView)
            RecommendsBean.TYPE_TOPIC -> RecommendTopicItemBinding.bind(viewHolder.itemView)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun convert(
        holder: BindingViewHolder<ViewBinding>,
        item: RecommendsBean.RecommendBean
    ) {
        // Read at bind time and captured by every click lambda below, so callbacks report the
        // position the card had when it was last bound.
        val createPosition = holder.absoluteAdapterPosition

        // Each cast below is valid only because bindItemView created the binding for the same
        // itemViewType.
        when (holder.itemViewType) {
            RecommendsBean.TYPE_DYNAMIC -> bindDynamicItem(
                holder.binding as RecommendDynamicItemBinding,
                item.details,
                createPosition
            )

            RecommendsBean.TYPE_BOTTLE -> bindBottleItem(
                holder.binding as RecommendBottleItemBinding,
                item.details,
                createPosition
            )

            RecommendsBean.TYPE_AI -> bindAiItem(
                holder.binding as RecommendAiItemBinding,
                item.details,
                createPosition
            )

            RecommendsBean.TYPE_MATCH -> bindMatchItem(
                holder.binding as RecommendMatchItemBinding,
                item.details,
                createPosition
            )

            RecommendsBean.TYPE_PLOT -> bindPlotItem(
                holder.binding as RecommendPlotItemBinding,
                item.details,
                createPosition
            )

            RecommendsBean.TYPE_OFFICIAL -> bindOfficialItem(
                holder.binding as RecommendOfficialItemBinding,
                item.details,
                createPosition
            )

            RecommendsBean.TYPE_MERCHANT -> bindMerchantItem(
                holder.binding as RecommendMerchantItemBinding,
                item.details,
                createPosition
            )

            RecommendsBean.TYPE_TOPIC -> bindTopicItem(
                holder.binding as RecommendTopicItemBinding,
                item.details,
                createPosition
            )
        }
    }

    override fun convert(
        holder: BindingViewHolder<ViewBinding>,
        item: RecommendsBean.RecommendBean,
        payloads: List<Any>,
    ) {
        // Only a plot card with the plot_desc_toggle payload takes this path; other payloads and
        // types go to the superclass handling.
        if (holder.itemViewType == RecommendsBean.TYPE_PLOT && payloads.any { it == "plot_desc_toggle" }) {
            val createPosition = holder.absoluteAdapterPosition
            // Rebinding the whole plot card reads expandedIds again, so the description shows the
            // state the toggle callback just stored.
            bindPlotItem(
                holder.binding as RecommendPlotItemBinding,
                item.details,
                createPosition
            )
            // Returning here stops the superclass from also handling this payload.
            return
        }
        super.convert(holder, item, payloads)
    }

    private fun bindDynamicItem(
        binding: RecommendDynamicItemBinding,
        item: RecommendsBean.DetailsBean,
        createPosition: Int,
    ) {
        // The dynamic card is the only one that hands the carousel tap and long-press callbacks; a
        // tap reports a non-comment action.
        bindCarousel(
            binding.vpImages,
            binding.nestedVp,
            binding.layoutIndicator,
            item.image,
            { actionListener(createPosition, false) },
            { longClickListener(createPosition) },
        )

        // Returning true marks the long press as handled.
        binding.root.setOnLongClickListener {
            longClickListener.invoke(createPosition)
            true
        }

        //昵称
        binding.tvNickname.text = item.nickname

        //标签图标
        binding.tvTag.isVisible = item.subType == 2

        // 聊天（悄悄话）匿名
        binding.layoutLabel.isVisible = item.subType == 1
        // Gender, age and star sign are filled only for subType 1; for other subtypes the label
        // layout is hidden and may keep text from an earlier binding.
        if (item.subType == 1) {
            // sex 2 sets the activated state and the first text; any other value, including 0,
            // shows the second.
            binding.tvGender.isActivated = item.sex == 2
            //性别
            binding.tvGender.text = if (item.sex == 2) "女" else "男"
            //年龄
            binding.tvAge.text = "${item.age}岁"
            //星座（聊天）
            binding.tvStarSign.text = item.constellation
        }

        //个性化标签
        val visibleLabel = item.label?.isNotEmpty() ?: false
        // A null label list counts as empty, so the label list is hidden.
        binding.labels.isVisible = visibleLabel
        // A fresh label adapter is built on every bind and given the item's label list.
        val adapter = RecommendLabelAdapter(ArrayList())
        adapter.setList(item.label)
        binding.labels.adapter = adapter

        // Without images the description goes to the remark text with its icon; with images it
        // goes to tvDesc. Both views get the text, and only their visibility differs.
        val visibleRemark = item.image.isNullOrEmpty()
        binding.ivIcon.isVisible = visibleRemark
        binding.tvRemake.isVisible = visibleRemark
        binding.tvRemake.text = item.desc

        val visibleDesc = item.image.isNullOrEmpty().not()
        binding.tvDesc.isVisible = visibleDesc
        binding.tvDesc.text = item.desc

        //评论
        binding.tvComment.text = if (item.commentQty > 0) item.commentQty.toString() else "评论"
        // The lock shows only for subType 1 items with isLock set.
        binding.ivLock.isVisible = item.subType == 1 && item.isLock

        // The whisper entry exists only for subType 1, matching the label layout above.
        binding.layoutWhisper.isVisible = item.subType == 1
        binding.layoutWhisper.clickNoRepeat { whisperListener.invoke(createPosition) }
        binding.layoutComment.clickNoRepeat { actionListener(createPosition, true) }
        binding.tvEnter.clickNoRepeat { enterListener.invoke(createPosition) }
    }

    private fun bindBottleItem(
        binding: RecommendBottleItemBinding,
        item: RecommendsBean.DetailsBean,
        createPosition: Int,
    ) {
        bindCarousel(binding.vpImages, binding.nestedVp, binding.layoutIndicator, item.image)
        // The enter button posts a view-switch event on the default EventBus rather than calling
        // enterListener with the position.
        binding.tvEnter.clickNoRepeat {
            EventBus.getDefault().post(BaseEvent("EVENT_SWITCH_VIEW", "漂流瓶"))
        }
        binding.tvTitle.text = item.title
        binding.tvRemake.text = item.remake
        binding.tvDesc.text = item.desc
        // subType 3 and 4 get their own action labels; every other subtype falls back to the third
        // label.
        binding.tvAction.text = when (item.subType) {
            3 -> "去扔文字瓶" // 3=漂流瓶文字
            4 -> "去扔语音瓶" // 4=漂流瓶语音
            else -> "捞这个瓶子"
        }
        //捞瓶子（固定去瓶子捞瓶子）
        binding.tvAction.clickNoRepeat { actionListener(createPosition, false) }
    }

    private fun bindAiItem(
        binding: RecommendAiItemBinding,
        item: RecommendsBean.DetailsBean,
        createPosition: Int,
    ) {
        bindCarousel(binding.vpImages, binding.nestedVp, binding.layoutIndicator, item.image)
        binding.tvTitle.text = item.title
        binding.tvRemake.text = item.remake
        binding.tvDesc.text = item.desc
        binding.tvEnter.clickNoRepeat { enterListener.invoke(createPosition) }
        // subType 1 picks the first action label; any other subtype, including 0, gets the second.
        binding.tvAction.text = if (item.subType == 1) "进入 AI 聊天" else "开始语音聊天"
        binding.tvAction.clickNoRepeat { actionListener(createPosition, false) }
    }

    /**
     * Binds title, remark and description; the action button is the only click that is wired.
     */
    private fun bindMatchItem(
        binding: RecommendMatchItemBinding,
        item: RecommendsBean.DetailsBean,
        createPosition: Int,
    ) {
        bindCarousel(binding.vpImages, binding.nestedVp, binding.layoutIndicator, item.image)
        binding.tvTitle.text = item.title
        binding.tvRemake.text = item.remake
        binding.tvDesc.text = item.desc
        binding.tvAction.clickNoRepeat { actionListener(createPosition, false) }
    }

    private fun bindPlotItem(
        binding: RecommendPlotItemBinding,
        item: RecommendsBean.DetailsBean,
        createPosition: Int,
    ) {
        bindCarousel(binding.vpImages, binding.nestedVp, binding.layoutIndicator, item.image)
        binding.tvTitle.text = item.title
        binding.tvRemake.text = item.remake
        // Items with a positive id are keyed by id; others use -(position + 1), so position 0
        // gives -1 and position 3 gives -4. These keys are negative, so they never match a
        // positive id.
        val descItemKey = if (item.id > 0) item.id else -(createPosition + 1)
        // The last argument is the stored expanded state; the trailing lambda receives the new
        // state.
        bindExpandableDesc(
            binding.tvDesc,
            binding.tvDescToggle,
            item.desc,
            expandedIds.contains(descItemKey),
        ) {
            // true adds the key and false removes it, so toggling twice leaves the set as it was.
            if (it) {
                expandedIds.add(descItemKey)
            } else {
                expandedIds.remove(descItemKey)
            }
            // The payload sends this change through the payload overload of convert, which rebinds
            // only this plot card.
            notifyItemChanged(createPosition, "plot_desc_toggle")
        }
        // The lock shows only when plot exists, shell is non-zero and isBuy is 0; a null plot
        // hides it.
        binding.ivLock.isVisible = item.plot?.let { it.shell != 0 && it.isBuy == 0 } == true
        binding.tvEnter.clickNoRepeat { enterListener.invoke(createPosition) }
        binding.tvAction.clickNoRepeat { actionListener(createPosition, false) }
    }

    /**
     * Binds title, labels, remark and description, with a single action tap.
     */
    private fun bindOfficialItem(
        binding: RecommendOfficialItemBinding,
        item: RecommendsBean.DetailsBean,
        createPosition: Int,
    ) {
        bindCarousel(binding.vpImages, binding.nestedVp, binding.layoutIndicator, item.image)
        binding.tvTitle.text = item.title

        //个性化标签
        val visibleLabel = item.label?.isNotEmpty() ?: false
        binding.labels.isVisible = visibleLabel
        val adapter = RecommendLabelAdapter(ArrayList())
        adapter.setList(item.label)
        binding.labels.adapter = adapter

        binding.tvRemake.text = item.remake
        binding.tvDesc.text = item.desc
        binding.tvAction.clickNoRepeat { actionListener(createPosition, false) }
    }

    /**
     * Fills the same fields as the official card, using the merchant binding.
     */
    private fun bindMerchantItem(
        binding: RecommendMerchantItemBinding,
        item: RecommendsBean.DetailsBean,
        createPosition: Int,
    ) {
        bindCarousel(binding.vpImages, binding.nestedVp, binding.layoutIndicator, item.image)
        binding.tvTitle.text = item.title

        //个性化标签
        val visibleLabel = item.label?.isNotEmpty() ?: false
        binding.labels.isVisible = visibleLabel
        val adapter = RecommendLabelAdapter(ArrayList())
        adapter.setList(item.label)
        binding.labels.adapter = adapter

        binding.tvRemake.text = item.remake
        binding.tvDesc.text = item.desc
        binding.tvAction.clickNoRepeat { actionListener(createPosition, false) }
    }

    private fun bindTopicItem(
        binding: RecommendTopicItemBinding,
        item: RecommendsBean.DetailsBean,
        createPosition: Int,
    ) {
        bindCarousel(binding.vpImages, binding.nestedVp, binding.layoutIndicator, item.image)
        // Receives the icon, remark view, vote group and whole item.
        bindVoteDetails(binding.ivIcon, binding.tvRemake, binding.rgVote, item)
        binding.tvNickname.text = item.nickname

        //个性化标签
        val visibleLabel = item.label?.isNotEmpty() ?: false
        binding.labels.isVisible = visibleLabel
        val adapter = RecommendLabelAdapter(ArrayList())
        adapter.setList(item.label)
        binding.labels.adapter = adapter

        // The description shows only for subType 1, although its text is set for every subtype.
        binding.tvDesc.isVisible = item.subType == 1
        binding.tvDesc.text = item.desc

        // A count above zero is shown as a number; zero or a negative count shows the placeholder
        // text.
        binding.tvComment.text = if (item.commentQty > 0) item.commentQty.toString() else "评论"
        binding.tvEnter.clickNoRepeat { enterListener.invoke(createPosition) }
        // A tap anywhere on the card reports a non-comment action, while the comment area reports
        // true.
        binding.root.clickNoRepeat { actionListener(createPosition, false) }
        binding.layoutComment.clickNoRepeat { actionListener(createPosition, true) }
    }
}
