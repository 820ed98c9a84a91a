/*
 * Shows a user's posts as a list of cards, with a year title row before each new year other than
 * the current one. The companion's buildItems turns raw DynamicBean objects into header and card
 * rows. Type 0 header rows and type 1 card rows each map to their own layout and binding class. A
 * full bind fills the date, city, text, media and action bar of a card, while a "like" payload
 * rebinds only the like counter. Like and more clicks go to listener fields that can be swapped at
 * any time, because each click reads the field when it fires.
 */
package com.seltanix.weibu.tool.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.ItemMyDynamicBinding
import com.seltanix.weibu.databinding.ItemMyDynamicHeaderBinding
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity
import com.seltanix.weibu.sociable.mine.activity.VideoPlayActivity
import com.seltanix.weibu.tool.mine.bean.MyDynamicsBean
import com.seltanix.weibu.ui.home.bindImageGrid
import com.seltanix.weibu.utils.DynamicUtils
import com.seltanix.weibu.widget.Direction
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.widget.BindingMultiItemQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder
import java.util.ArrayList
import java.util.Calendar

/**
 * "我的动态"列表多类型适配器：
 *  - [MyDynamicsBean.YearHeader]：年份分隔标题
 *  - [MyDynamicsBean.DynamicItem]：一条动态卡片
 *
 * 动态卡片绑定动态 bean：左侧「日 + 年.月」、城市、内容、图片网格 / 视频封面、点赞 / 评论 / 更多。
 * 点赞与「更多」的点击回调默认为空实现，可通过 [addOnLike]/[addOnMore] 替换。
 */
class MyDynamicsAdapter : BindingMultiItemQuickAdapter<MyDynamicsBean>() {

    companion object {
        /** 点赞回调的默认空实现。 */
        private val noopLikeListener: (DynamicBean) -> Unit = {}

        /** 「更多」回调的默认空实现。 */
        private val noopMoreListener: (DynamicBean) -> Unit = {}

        /**
         * 把一批动态 bean 展开成「标题 + 卡片」列表：
         * - 每条计算出所属年份（[formatYear]），年份与上一个不同时视为新年份；
         * - 当前年份不插入标题，其余年份插入 [MyDynamicsBean.YearHeader]。
         * - [shown]：列表里已有的行（加载更多时），分组接着它们最后的年份，同一年不再插入标题。
         */
        fun buildItems(list: List<DynamicBean>, shown: List<MyDynamicsBean> = emptyList()): List<MyDynamicsBean> {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            val result = ArrayList<MyDynamicsBean>()
            // Carries on the grouping from the last dated card already shown, so a page loaded
            // later in the same year gets no duplicate title; with nothing shown this is "".
            var lastYear = shown.filterIsInstance<MyDynamicsBean.DynamicItem>()
                .map { formatYear(it.bean.createTime) }.lastOrNull { it.isNotEmpty() } ?: ""
            list.forEach { bean ->
                val year = formatYear(bean.createTime)
                // Posts without a valid time get no title and leave lastYear as it is. A title
                // appears on each change of year, so a year that shows up again later gets a
                // second title.
                if (year.isNotEmpty() && year != lastYear) {
                    // The current year still updates lastYear but never gets a title row. For
                    // example, with current year 2024, lastYear "" and posts from 2024, 2024 and
                    // 2023, the result is card, card, YearHeader("2023"), card.
                    if (year != currentYear) result.add(MyDynamicsBean.YearHeader(year))
                    lastYear = year
                }
                result.add(MyDynamicsBean.DynamicItem(bean))
            }
            return result
        }

        /** 取动态发布的年份（yyyy），兼容秒/毫秒时间戳；非正数返回 ""。 */
        private fun formatYear(timeStamp: Long): String {
            if (timeStamp <= 0) return ""
            // Values up to 10^12 are taken as seconds and scaled to millis. For example,
            // 1_600_000_000 becomes 1_600_000_000_000, while a value already in millis is kept as
            // it is.
            val timeInMillis = if (timeStamp > 1000_000_000_000L) timeStamp else timeStamp * 1000L
            return Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
                .get(Calendar.YEAR).toString()
        }
    }

    /** 点赞点击回调（由 [addOnLike] 注入，默认空实现）。 */
    private var likeListener: (DynamicBean) -> Unit = noopLikeListener

    /** 「更多」点击回调（由 [addOnMore] 注入，默认空实现）。 */
    private var moreListener: (DynamicBean) -> Unit = noopMoreListener

    init {
        // These view type numbers must match the cases in bindItemView; any other number throws
        // there.
        addItemType(0, R.layout.item_my_dynamic_header)
        addItemType(1, R.layout.item_my_dynamic)
    }

    override fun bindItemView(
        viewHolder: BindingViewHolder<ViewBinding>,
        viewType: Int
    ): ViewBinding {
        return when (viewType) {
            0 -> ItemMyDynamicHeaderBinding.bind(viewHolder.itemView)
            1 -> ItemMyDynamicBinding.bind(viewHolder.itemView)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * Each cast assumes the row's view type matches its subclass: headers are bound with the type
     * 0 binding and cards with the type 1 binding.
     */
    override fun convert(holder: BindingViewHolder<ViewBinding>, item: MyDynamicsBean) {
        when (item) {
            is MyDynamicsBean.YearHeader ->
                (holder.binding as ItemMyDynamicHeaderBinding).tvYear.text = item.year

            is MyDynamicsBean.DynamicItem ->
                bindDynamic(holder.binding as ItemMyDynamicBinding, item.bean)
        }
    }

    override fun convert(
        holder: BindingViewHolder<ViewBinding>,
        item: MyDynamicsBean,
        payloads: List<Any>
    ) {
        // For a card, any non-empty payload leads only to updateLike, and a payload other than
        // "like" leaves the card unchanged. Header rows fall back to the base handling.
        if (item is MyDynamicsBean.DynamicItem) {
            updateLike(holder.binding as ItemMyDynamicBinding, item.bean, payloads)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * 绑定动态卡片：文案 + 媒体（视频封面 / 图片网格）+ 操作栏（点赞 / 评论 / 更多）。
     */
    private fun bindDynamic(binding: ItemMyDynamicBinding, bean: DynamicBean) {
        val (day, yearMonth) = splitDate(bean.createTime)
        binding.tvDay.text = day
        binding.tvYearMonth.text = yearMonth
        // Blank or null city and text hide their views, so a recycled card never keeps an old
        // value.
        binding.tvCity.text = bean.address ?: ""
        binding.tvCity.visibility = if (bean.address.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvContent.text = bean.title ?: ""
        binding.tvContent.visibility =
            if (bean.title.isNullOrBlank()) View.GONE else View.VISIBLE

        bindMedia(binding, bean)

        // Resizes the icon before the text is set, on every bind.
        binding.tvLikes.setDrawableLeftMedium()
        binding.tvLikes.text = DynamicUtils.formatCount(bean.like_qty, "点赞")
        // The like view is activated only when is_like equals 1, and updateLike keeps the same
        // rule.
        binding.tvLikes.isActivated = bean.is_like == 1
        // The lambda reads likeListener when the click fires, so a listener set later through
        // addOnLike also applies to cards that are already bound.
        binding.tvLikes.clickNoRepeat { likeListener.invoke(bean) }

        binding.tvComment.setDrawableLeftMedium()
        binding.tvComment.text = DynamicUtils.formatCount(bean.comment_qty, "评论")
        // Opens the post's detail screen, passing true.
        binding.tvComment.clickNoRepeat { DynamicUtils.openDynamicDetail(it.context, bean.id, true) }

        binding.ivMore.clickNoRepeat { moreListener.invoke(bean) }
    }

    /** 把左侧图标的尺寸设为 20dp × 20dp。 */
    private fun TextView.setDrawableLeftMedium() {
        val s = dp2px(context, 20)
        // Index 0 of the relative drawables is the start drawable. Passing the drawables back
        // through setCompoundDrawablesRelative applies the new bounds.
        val d = compoundDrawablesRelative
        when (Direction.LEFT) {
            Direction.LEFT -> d[0]?.setBounds(0, 0, s, s)
            else -> {}
        }
        setCompoundDrawablesRelative(d[0], d[1], d[2], d[3])
    }

    /**
     * 绑定媒体区：有视频时显示视频封面与播放按钮，点击进入视频播放页；
     * 否则在有图片时显示图片网格，点击图片进入大图预览。
     */
    private fun bindMedia(binding: ItemMyDynamicBinding, bean: DynamicBean) {
        // A video takes priority: the image grid is shown only when there is no video and the
        // image list is non-empty.
        val hasVideo = !bean.video.isNullOrBlank()
        binding.ivVideoCover.visibility = if (hasVideo) View.VISIBLE else View.GONE
        binding.ivVideoPlay.visibility = if (hasVideo) View.VISIBLE else View.GONE
        binding.rvImages.visibility =
            if (!hasVideo && !bean.img.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (hasVideo) {
            // The cover is loaded from the video URL itself, with corners rounded by the dp_5
            // size.
            ImageLoaderUtil.getInstance().displayFromRoundNet(
                binding.root.context, bean.video, binding.ivVideoCover,
                binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_5)
            )
            binding.ivVideoCover.clickNoRepeat {
                // The play screen reads the URL under the "videoUrl" key, both here and in the
                // play button's handler.
                val bundle = Bundle().apply { putString("videoUrl", bean.video) }
                IntentUtil.gotoActivity(
                    binding.root.context,
                    VideoPlayActivity::class.java,
                    bundle
                )
            }
            // 播放按钮同样进入视频播放页。
            binding.ivVideoPlay.clickNoRepeat {
                val bundle = Bundle().apply { putString("videoUrl", bean.video) }
                IntentUtil.gotoActivity(
                    binding.root.context,
                    VideoPlayActivity::class.java,
                    bundle
                )
            }
        } else {
            // Passes this adapter in, so its context starts the preview for the tapped index.
            bindImageGrid(bean.img, binding.rvImages) { position ->
                openPhotoPreview(this, bean, position)
            }
        }
    }

    /**
     * 按 payload 局部刷新单条动态的点赞状态（避免整卡重绑）。
     */
    private fun updateLike(binding: ItemMyDynamicBinding, bean: DynamicBean, payloads: List<Any>) {
        // Only the first payload is checked, and it must be the string "like".
        if (payloads.isNotEmpty() && payloads[0] is String && payloads[0] == "like") {
            // 仅刷新点赞相关部分：选中状态 + 文案。
            binding.tvLikes.isActivated = bean.is_like == 1
            binding.tvLikes.text = DynamicUtils.formatCount(bean.like_qty, "点赞")
        }
    }

    private fun openPhotoPreview(adapter: MyDynamicsAdapter, bean: DynamicBean, position: Int) {
        val bundle = Bundle().apply {
            // The image list is copied into an ArrayList because putStringArrayList needs one.
            putStringArrayList("images", ArrayList(bean.img))
            putInt("position", position)
        }
        adapter.context.startActivity(
            Intent(adapter.context, PhotoFindActivity::class.java).apply {
                putExtras(bundle)
            }
        )
    }

    /**
     * 把 createTime 拆成左侧日期的两部分：日（"18"）与 年.月（"2019.01"）。
     * 兼容秒/毫秒时间戳；非正数返回两个空串。
     */
    private fun splitDate(timeStamp: Long): Pair<String, String> {
        if (timeStamp <= 0) return "" to ""
        // For example, 1_547_769_600 seconds becomes millis and, when the default zone is UTC,
        // gives day "18" and "2019.01".
        val ms = if (timeStamp > 1000_000_000_000L) timeStamp else timeStamp * 1000
        val c = Calendar.getInstance().apply { timeInMillis = ms }
        val day = c.get(Calendar.DAY_OF_MONTH).toString()
        // Calendar months start at 0, so 1 is added, and the result is padded to two digits while
        // the day is not.
        val month = String.format("%02d", c.get(Calendar.MONTH) + 1)
        val year = c.get(Calendar.YEAR)
        return day to "$year.$month"
    }

    /**
     * 设置（替换）「更多」点击回调。
     */
    fun addOnMore(listener: (DynamicBean) -> Unit) {
        // Keeps a single listener: each call replaces the one before.
        moreListener = listener
    }

    /**
     * 设置（替换）点赞点击回调。
     */
    fun addOnLike(listener: (DynamicBean) -> Unit) {
        likeListener = listener
    }
}
