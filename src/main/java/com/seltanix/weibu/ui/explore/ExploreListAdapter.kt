/*
 * Renders a mixed feed in which each RecommendBean row is drawn from its details by one of eight
 * layouts, chosen by item view type. init pairs each type with a layout, bindItemView wraps the
 * inflated row in the matching binding, and convert casts that binding and hands it to a bind
 * method for that type. Click handlers ignore the position captured at bind time. They walk up
 * from the clicked view to the RecyclerView, read the row's current position and pass it to one of
 * the listener lambdas the host sets. Plot descriptions keep their expanded state in
 * expandedPositions, and like and desc-toggle changes use payloads so only part of a row is
 * redrawn.
 */
package com.seltanix.weibu.ui.explore

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.ExploreAiItemBinding
import com.seltanix.weibu.databinding.ExploreBottleItemBinding
import com.seltanix.weibu.databinding.ExploreDynamicItemBinding
import com.seltanix.weibu.databinding.ExploreMatchItemBinding
import com.seltanix.weibu.databinding.ExploreMerchantItemBinding
import com.seltanix.weibu.databinding.ExploreOfficialItemBinding
import com.seltanix.weibu.databinding.ExplorePlotItemBinding
import com.seltanix.weibu.databinding.ExploreTopicItemBinding
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity
import com.seltanix.weibu.ui.home.RecommendLabelAdapter
import com.seltanix.weibu.ui.home.bean.RecommendsBean
import com.seltanix.weibu.ui.home.bean.RecommendsBean.DetailsBean
import com.seltanix.weibu.ui.home.bean.RecommendsBean.RecommendBean
import com.seltanix.weibu.ui.home.bindExpandableDesc
import com.seltanix.weibu.ui.home.bindImageGrid
import com.seltanix.weibu.ui.home.bindVoteLayout
import com.seltanix.weibu.utils.DynamicUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingMultiItemQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

/**
 * 发现 Tab 列表适配器
 * * 支持 8 种类型：
 * dynamic / bottle / ai / match / plot / official / merchant / topic
 */
class ExploreListAdapter : BindingMultiItemQuickAdapter<RecommendBean>() {

    /** 操作按钮 / 评论点击事件回调 */
    private var actionListener: (position: Int) -> Unit = {}

    /** 密语按钮点击事件回调 */
    private var whisperListener: (position: Int) -> Unit = {}

    private var longClickListener: (position: Int) -> Unit = {}

    /** 点赞按钮点击事件回调 */
    private var likeListener: (position: Int) -> Unit = {}

    /**
     * 已展开 desc 的剧情 item key 集合。
     * key 为 id（> 0），否则用负值（位置偏移）。
     */
    val expandedPositions = mutableSetOf<Int>()

    /**
     * Each type registered here also needs a branch in bindItemView and in convert. A type missing
     * from bindItemView makes it throw, and a type missing from convert is left unbound.
     */
    init {
        addItemType(RecommendsBean.TYPE_DYNAMIC, R.layout.explore_dynamic_item)
        addItemType(RecommendsBean.TYPE_BOTTLE, R.layout.explore_bottle_item)
        addItemType(RecommendsBean.TYPE_AI, R.layout.explore_ai_item)
        addItemType(RecommendsBean.TYPE_MATCH, R.layout.explore_match_item)
        addItemType(RecommendsBean.TYPE_PLOT, R.layout.explore_plot_item)
        addItemType(RecommendsBean.TYPE_OFFICIAL, R.layout.explore_official_item)
        addItemType(RecommendsBean.TYPE_MERCHANT, R.layout.explore_merchant_item)
        addItemType(RecommendsBean.TYPE_TOPIC, R.layout.explore_topic_item)
    }

    /**
     * 设置操作按钮与评论的点击回调
     */
    fun setActionListener(listener: (Int) -> Unit) {
        this.actionListener = listener
    }

    /**
     * Each setter replaces the previous lambda. Until one is set, the default empty lambda
     * silently ignores clicks of that kind.
     */
    fun setLikeListener(listener: (Int) -> Unit) {
        this.likeListener = listener
    }

    fun setLongClickListener(listener: (Int) -> Unit) {
        this.longClickListener = listener
    }

    /**
     * The whisper button is only visible on dynamic rows with subType 1, so this listener fires
     * only from those rows.
     */
    fun setWhisperListener(listener: (Int) -> Unit) {
        this.whisperListener = listener
    }

    /**
     * Wraps the already inflated itemView in the generated binding for its type, and the casts in
     * convert rely on this pairing. An unregistered viewType throws here rather than returning a
     * mismatched binding.
     */
    override fun bindItemView(holder: BindingViewHolder<ViewBinding>, viewType: Int): ViewBinding {
        return when(viewType){
            RecommendsBean.TYPE_DYNAMIC-> ExploreDynamicItemBinding.bind(holder.itemView)
            RecommendsBean.TYPE_BOTTLE-> ExploreBottleItemBinding.bind(holder.itemView)
            RecommendsBean.TYPE_AI-> ExploreAiItemBinding.bind(holder.itemView)
            RecommendsBean.TYPE_MATCH-> ExploreMatchItemBinding.bind(holder.itemView)
            RecommendsBean.TYPE_PLOT-> ExplorePlotItemBinding.bind(holder.itemView)
            RecommendsBean.TYPE_OFFICIAL-> ExploreOfficialItemBinding.bind(holder.itemView)
            RecommendsBean.TYPE_MERCHANT-> ExploreMerchantItemBinding.bind(holder.itemView)
            RecommendsBean.TYPE_TOPIC-> ExploreTopicItemBinding.bind(holder.itemView)
            else-> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * Full bind: dispatches on the holder's view type, casts the binding created in bindItemView
     * and passes only the row's details to the bind method.
     */
    override fun convert(
        holder: BindingViewHolder<ViewBinding>,
        item: RecommendBean
    ) {
        // This position is captured once per bind. The click handlers below look up the row's
        // position at click time instead.
        val position = holder.absoluteAdapterPosition
        when (holder.itemViewType) {
            RecommendsBean.TYPE_DYNAMIC -> bindDynamicItem(holder.binding as ExploreDynamicItemBinding, item.details, position)
            RecommendsBean.TYPE_BOTTLE -> bindBottleItem(holder.binding as ExploreBottleItemBinding, item.details, position)
            RecommendsBean.TYPE_AI -> bindAiItem(holder.binding as ExploreAiItemBinding, item.details, position)
            RecommendsBean.TYPE_MATCH -> bindMatchItem(holder.binding as ExploreMatchItemBinding, item.details, position)
            RecommendsBean.TYPE_PLOT -> bindPlotItem(holder.binding as ExplorePlotItemBinding, item.details, position)
            RecommendsBean.TYPE_OFFICIAL -> bindOfficialItem(holder.binding as ExploreOfficialItemBinding, item.details, position)
            RecommendsBean.TYPE_MERCHANT -> bindMerchantItem(holder.binding as ExploreMerchantItemBinding, item.details, position)
            RecommendsBean.TYPE_TOPIC -> bindTopicItem(holder.binding as ExploreTopicItemBinding, item.details, position)
        }
    }

    /**
     * Partial bind for notifyItemChanged calls that carry payloads. A dynamic row refreshes only
     * its like views. A plot row is bound again in full so its description follows
     * expandedPositions. Every other case goes to the superclass.
     */
    override fun convert(
        holder: BindingViewHolder<ViewBinding>,
        item: RecommendBean,
        payloads: List<Any>
    ) {
        when {
            // Only the first payload is checked here. For example, ["like", "plot_desc_toggle"] on
            // a dynamic row takes this branch, while ["plot_desc_toggle", "like"] on the same row
            // falls through to super.convert.
            holder.itemViewType == RecommendsBean.TYPE_DYNAMIC && payloads.isNotEmpty() && payloads[0] == PAYLOAD_LIKE ->
                updateDynamicLikes(holder.binding as ExploreDynamicItemBinding, item.details, payloads)
            holder.itemViewType == RecommendsBean.TYPE_PLOT && payloads.any { it == PAYLOAD_DESC_TOGGLE } ->
                bindPlotItem(
                    holder.binding as ExplorePlotItemBinding,
                    item.details,
                    holder.absoluteAdapterPosition
                )
            else -> super.convert(holder, item, payloads)
        }
    }

    /**
     * 剧情 item 的 key：id > 0 时用 id，否则用负值位置区分。
     */
    private fun DetailsBean.plotDescKey(position: Int): Int {
        // Example: id 57 gives key 57. A null, zero or negative id gives -1 at position 0 and -4
        // at position 3. Position keys are always negative, so they cannot collide with positive
        // ids, and the -1 offset keeps position 0 off key 0.
        val pid = this.id ?: 0
        return if (pid > 0) pid else -position - 1
    }

    /**
     * 绑定剧情 item，描述区可展开 / 收起。
     */
    private fun bindPlotItem(
        binding: ExplorePlotItemBinding,
        data: DetailsBean,
        position: Int
    ) {
        binding.apply {
            GlideUtils.loadMultiTransform(data.avatar, ivAvatar, 16)
            bindImageGrid(data.image, rvImg)
            tvNickname.text = data.title
            // This key comes from the position captured at bind time and only decides the initial
            // expanded state. The toggle callback recomputes the key from the row's position at
            // click time.
            val key = data.plotDescKey(position)
            bindExpandableDesc(
                tvDesc = tvDesc,
                tvToggle = tvDescToggle,
                text = data.desc,
                expanded = key in expandedPositions,
                onToggle = { expanded ->
                    atPositionOf(tvDescToggle) { toggleDescExpanded(data.plotDescKey(it), it, expanded) }
                }
            )
            // 锁定图标：仅 plot.shell != 0 且未购买（plot.isBuy == 0）时显示
            ivLock.isVisible = data.plot?.let { it.shell != 0 && it.isBuy == 0 } ?: false
            tvAction.clickNoRepeat { dispatchPlotAction(this@ExploreListAdapter, position, it) }
        }
    }

    /**
     * The dispatch helpers forward the clicked row's current adapter position. Action,
     * comment and tvAction clicks on every type share actionListener, so the callback has to tell
     * item types apart by looking at the item at that position.
     */
    private fun dispatchPlotAction(adapter: ExploreListAdapter, position: Int, view: View) = atPositionOf(view, adapter.actionListener)

    /** Calls [action] with the current adapter position of the row holding [view], if it still has one. */
    private fun atPositionOf(view: View, action: (Int) -> Unit) {
        // The clicked view may sit several layouts deep inside the row. The loop climbs until the
        // parent is the RecyclerView, because only then is child the row root that
        // getChildAdapterPosition expects.
        var child = view
        while (true) {
            val parent = child.parent
            if (parent is RecyclerView) {
                val position = parent.getChildAdapterPosition(child)
                // When the row no longer maps to an adapter position, the click is dropped rather
                // than reported with a stale index.
                if (position != RecyclerView.NO_POSITION) action(position)
                return
            }
            // A null or non-View parent means the view is not inside a RecyclerView, so action is
            // never called.
            child = parent as? View ?: return
        }
    }

    /**
     * Updates the expanded set first, then notifies with PAYLOAD_DESC_TOGGLE so the payload branch
     * of convert rebinds just this plot row with the new state. Example: expanding a plot with id
     * 12 at position 4 adds 12 and calls notifyItemChanged(4, PAYLOAD_DESC_TOGGLE). Collapsing it
     * removes 12, and removing an absent key changes nothing.
     */
    private fun toggleDescExpanded(key: Int, position: Int, expanded: Boolean) {
        if (expanded) expandedPositions.add(key) else expandedPositions.remove(key)
        notifyItemChanged(position, PAYLOAD_DESC_TOGGLE)
    }

    /**
     * Topic rows show nickname rather than title and are the only type here that binds a vote
     * layout. Their comment area reports to actionListener.
     */
    private fun bindTopicItem(
        binding: ExploreTopicItemBinding,
        data: DetailsBean,
        position: Int
    ) {
        binding.apply {
            GlideUtils.loadMultiTransform(data.avatar, ivAvatar, 16)
            // The lambda receives the index that bindImageGrid supplies. The full image list and
            // that index go to PhotoFindActivity under "images" and "position". A null or empty
            // image list starts nothing.
            bindImageGrid(data.image, rvImg) {
                if (!data.image.isNullOrEmpty()) {
                    val bundle = Bundle().apply {
                        putStringArrayList("images", ArrayList(data.image ?: emptyList()))
                        putInt("position", it)
                    }
                    context.startActivity(
                        Intent(
                            context,
                            PhotoFindActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            }
            bindVoteLayout(layoutVote, rgVote, data)
            tvNickname.text = data.nickname
            tvDesc.text = data.desc
            // Every bind builds a fresh RecommendLabelAdapter and fills it through setList. The
            // label list is hidden when data.label is null or empty.
            labels.run {
                isVisible=!data.label.isNullOrEmpty()
                adapter = RecommendLabelAdapter(arrayListOf()).apply {
                    setList(data.label)
                }
            }
            // Comment clicks here share actionListener with the tvAction buttons of the other row
            // types.
            layoutComment.clickNoRepeat { dispatchTopicComment(this@ExploreListAdapter, position, it) }
        }
    }

    private fun dispatchTopicComment(adapter: ExploreListAdapter, position: Int, view: View) = atPositionOf(view, adapter.actionListener)

    /**
     * Merchant rows mirror official rows: title, description, labels and an image grid that opens
     * PhotoFindActivity, with tvAction routed to actionListener.
     */
    private fun bindMerchantItem(
        binding: ExploreMerchantItemBinding,
        data: DetailsBean,
        position: Int
    ) {
        binding.apply {
            GlideUtils.loadMultiTransform(data.avatar, ivAvatar, 16)
            bindImageGrid(data.image, rvImg) {
                if (!data.image.isNullOrEmpty()) {
                    val bundle = Bundle().apply {
                        putStringArrayList("images", ArrayList(data.image ?: emptyList()))
                        putInt("position", it)
                    }
                    context.startActivity(
                        Intent(
                            context,
                            PhotoFindActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            }
            tvNickname.text = data.title
            tvDesc.text = data.desc
            labels.run {
                isVisible=!data.label.isNullOrEmpty()
                adapter = RecommendLabelAdapter(arrayListOf()).apply {
                    setList(data.label)
                }
            }
            tvAction.clickNoRepeat { dispatchMerchantAction(this@ExploreListAdapter, position, it) }
        }
    }

    private fun dispatchMerchantAction(adapter: ExploreListAdapter, position: Int, view: View) = atPositionOf(view, adapter.actionListener)

    private fun bindOfficialItem(
        binding: ExploreOfficialItemBinding,
        data: DetailsBean,
        position: Int
    ) {
        binding.apply {
            GlideUtils.loadMultiTransform(data.avatar, ivAvatar, 16)
            bindImageGrid(data.image, rvImg) {
                if (!data.image.isNullOrEmpty()) {
                    val bundle = Bundle().apply {
                        putStringArrayList("images", ArrayList(data.image ?: emptyList()))
                        putInt("position", it)
                    }
                    context.startActivity(
                        Intent(
                            context,
                            PhotoFindActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            }
            tvNickname.text = data.title
            tvDesc.text = data.desc
            labels.run {
                isVisible=!data.label.isNullOrEmpty()
                adapter = RecommendLabelAdapter(arrayListOf()).apply {
                    setList(data.label)
                }
            }
            tvAction.clickNoRepeat { dispatchOfficialAction(this@ExploreListAdapter, position, it) }
        }
    }

    private fun dispatchOfficialAction(adapter: ExploreListAdapter, position: Int, view: View) = atPositionOf(view, adapter.actionListener)

    /**
     * Match rows bind only avatar, title and description, with no image grid or labels.
     */
    private fun bindMatchItem(
        binding: ExploreMatchItemBinding,
        data: DetailsBean,
        position: Int
    ) {
        binding.apply {
            GlideUtils.loadMultiTransform(data.avatar, ivAvatar, 16)
            tvNickname.text = data.title
            tvDesc.text = data.desc
            tvAction.clickNoRepeat { dispatchMatchAction(this@ExploreListAdapter, position, it) }
        }
    }

    private fun dispatchMatchAction(adapter: ExploreListAdapter, position: Int, view: View) = atPositionOf(view, adapter.actionListener)

    /**
     * With subType 1, tvLabel is shown and the action text offers AI chat. Any other subType hides
     * the label and offers voice chat. Both cases report to actionListener, so the two can only be
     * told apart through the item at the reported position.
     */
    private fun bindAiItem(
        binding: ExploreAiItemBinding,
        data: DetailsBean,
        position: Int
    ) {
        binding.apply {
            GlideUtils.loadMultiTransform(data.avatar, ivAvatar, 16)
            bindImageGrid(data.image, rvImg)
            tvNickname.text = data.title
            tvLabel.isVisible = data.subType == 1
            tvDesc.text = data.desc
            tvAction.text = if (data.subType == 1) {
                "进入 AI 聊天"
            } else {
                "开始语音聊天"
            }
            tvAction.clickNoRepeat { dispatchAiAction(this@ExploreListAdapter, position, it) }
        }
    }

    private fun dispatchAiAction(adapter: ExploreListAdapter, position: Int, view: View) = atPositionOf(view, adapter.actionListener)

    /**
     * Bottle rows bind no nickname or title, only avatar, images and description.
     */
    private fun bindBottleItem(
        binding: ExploreBottleItemBinding,
        data: DetailsBean,
        position: Int
    ) {
        binding.apply {
            GlideUtils.loadMultiTransform(data.avatar, ivAvatar, 16)
            bindImageGrid(data.image, rvImg)
            tvDesc.text = data.desc
            tvAction.clickNoRepeat { dispatchBottleAction(this@ExploreListAdapter, position, it) }
        }
    }

    private fun dispatchBottleAction(adapter: ExploreListAdapter, position: Int, view: View) = atPositionOf(view, adapter.actionListener)

    /**
     * This is the only type with three clickable areas. Likes go to likeListener, whispers to
     * whisperListener and comments to actionListener, each with the row's position at click time.
     */
    private fun bindDynamicItem(
        binding: ExploreDynamicItemBinding,
        data: DetailsBean,
        position: Int
    ) {
        binding.apply {
            bindImageGrid(data.image, rvImg) {
                if (!data.image.isNullOrEmpty()) {
                    val bundle = Bundle().apply {
                        putStringArrayList("images", ArrayList(data.image ?: emptyList()))
                        putInt("position", it)
                    }
                    context.startActivity(
                        Intent(
                            context,
                            PhotoFindActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            }
            GlideUtils.loadMultiTransform(data.avatar, ivAvatar, 16)
            tvNickname.text = data.nickname
            // Gender, age and star-sign views are written only when subType is 1, and other
            // subtypes leave them as they are. Example: sex 2 activates tvGender and shows 女,
            // while sex 1, 0 or any other value shows 男.
            if (data.subType == 1) {
                tvGender.isActivated = data.sex == 2
                tvGender.text = if (data.sex == 2) "女" else "男"
                tvAge.text = "${data.age}岁"
                tvStarSign.text = data.constellation
            }
            tvDesc.text = data.desc
            // Both like views become activated only when isLike is exactly 1. updateDynamicLikes
            // repeats these three like assignments, so the two places must stay in step.
            layoutLikes.isActivated = (data.isLike == 1)
            tvLikes.isActivated = (data.isLike == 1)
            tvLikes.text = DynamicUtils.formatCount(data.likeQty, "点赞")
            tvComment.text = DynamicUtils.formatCount(data.commentQty, "评论")
            // The lock icon needs subType 1 and isLock. The whisper button needs only subType 1.
            ivLock.isVisible=data.subType==1&&data.isLock
            layoutWhisper.isVisible=data.subType==1
            layoutLikes.clickNoRepeat { dispatchLikeClick(this@ExploreListAdapter, position, it) }
            layoutWhisper.clickNoRepeat {
                dispatchWhisperClick(this@ExploreListAdapter, position, it)
            }
            layoutComment.clickNoRepeat { dispatchCommentClick(this@ExploreListAdapter, position, it) }
        }
    }

    /**
     * Payload path for a like change. It refreshes only the like state and count, and leaves
     * images, text and click handlers from the last full bind in place. It reads isLike and
     * likeQty from the item, so they must already hold the new values when the payload is sent.
     */
    private fun updateDynamicLikes(
        binding: ExploreDynamicItemBinding,
        data: DetailsBean,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty() && payloads[0] is String && (payloads[0] as String) == PAYLOAD_LIKE) {
            binding.layoutLikes.isActivated = (data.isLike == 1)
            binding.tvLikes.isActivated = (data.isLike == 1)
            binding.tvLikes.text = DynamicUtils.formatCount(data.likeQty, "点赞")
        }
    }

    /**
     * The like, whisper and comment helpers differ only in which listener lambda they pass to
     * atPositionOf.
     */
    private fun dispatchLikeClick(adapter: ExploreListAdapter, position: Int, view: View) {
        atPositionOf(view, adapter.likeListener)
    }

    private fun dispatchWhisperClick(adapter: ExploreListAdapter, position: Int, view: View) {
        atPositionOf(view, adapter.whisperListener)
    }

    private fun dispatchCommentClick(adapter: ExploreListAdapter, position: Int, view: View) {
        atPositionOf(view, adapter.actionListener)
    }

    /**
     * Payload markers are matched by string equality in convert. Any payload equal to "like" or
     * "plot_desc_toggle" takes the matching path, whatever object sent it.
     */
    private companion object {
        const val PAYLOAD_LIKE = "like"
        const val PAYLOAD_DESC_TOGGLE = "plot_desc_toggle"
    }
}
