/*
 * Binds one DynamicBean feed entry to the views of a UserDynamicViewHolder through two extension
 * functions. The full convert rebuilds every part on each call, because a recycled holder still
 * shows the previous entry's state: avatar, badges, name, title with expand and collapse, vote
 * options and media. Expand state is stored on the item in isCheckZk and lineCount, so it is kept
 * when the row scrolls out and back. The payload overload skips all of that and refreshes only the
 * like state when the first payload is the string "like".
 */
package com.seltanix.weibu.common.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.seltanix.weibu.R
import com.seltanix.weibu.common.adapter.DynamicPhotoAdapter
import com.seltanix.weibu.common.tencent.face.FaceManager
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.sociable.mine.activity.VideoPlayActivity
import com.seltanix.weibu.utils.UserUtils
import com.seltanix.weibu.widget.Direction
import me.hgj.jetpackmvvm.util.GlideUtils

/**
 * Each visibility below is set in both branches, so no view keeps a state from an earlier bind.
 * The root is first reset to full width and wrap-content height.
 */
fun UserDynamicViewHolder.convert(context: Context, item: DynamicBean) {
    itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // 头像
    if (!TextUtils.isEmpty(item.avatar)) {
        ImageLoaderUtil.getInstance().displayFromCircleNet(context, item.avatar, binding.ivHead)
    } else {
        // With no avatar URL, the default head is chosen by sex: 1 gives the nan image, 2 the nv
        // image, and any other value the generic one.
        when (item.sex) {
            1 -> binding.ivHead.setImageResource(R.mipmap.icon_nan_default_head)
            2 -> binding.ivHead.setImageResource(R.mipmap.icon_nv_default_head)
            else -> binding.ivHead.setImageResource(R.mipmap.icon_user_default_head)
        }
    }
    // 性别
    when (item.sex) {
        1 -> binding.ivSex.setImageResource(R.mipmap.icon_sex_m)
        2 -> binding.ivSex.setImageResource(R.mipmap.icon_sex_n)
    }
    // The sex icon is only assigned for 1 or 2. Hiding the view for any other value keeps an icon
    // left over from a recycled row from showing.
    binding.ivSex.visibility = if (item.sex == 1 || item.sex == 2) View.VISIBLE else View.GONE
    // VIP & 实名认证
    binding.ivVip.visibility = if (item.is_vip == 1) View.VISIBLE else View.GONE
    // The real-name badge needs is_real_user to equal 2, so a value of 1 still hides it.
    binding.ivSmrz.visibility = if (item.is_real_user == 2) View.VISIBLE else View.GONE
    // 点赞
    setLike(item.is_like == 1, item.like_qty)
    // 评论
    binding.tvDynamicPl.text = (item.comment_qty.takeIf { it > 0 } ?: "评论").toString()
    // 时间/地址
    binding.tvTime.text = listOfNotNull(item.ctime?.takeIf { it.isNotBlank() }, item.address?.takeIf { it.isNotBlank() }).joinToString(" · ")
    // 名称颜色
    if (item.type == 0) {
        // For type 0 the name colour comes from the user level. Every other type gets the fixed
        // blackF2 colour.
        binding.tvName.setTextColor(UserUtils.getLevelColor(context, item.level))
    } else {
        binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.blackF2))
    }
    binding.tvName.text = item.nickname
    // 等级图标
    binding.ivLevel.setImageResource(UserUtils.getLevelTitleImage(item.level))
    // The level icon and the official tag switch on the same test, so exactly one of them is
    // visible.
    binding.ivLevel.visibility = if (item.type == 0) View.VISIBLE else View.GONE
    binding.tvOfficial.visibility = if (item.type == 0) View.GONE else View.VISIBLE
    // ivPlatinum vs userTitleContainer 互斥（titleInfo.titleType > 0 时用称号容器）
    val titleInfo = item.titleInfo?.takeIf { it.titleType > 0 }
    // titleInfo is null both when it is missing and when titleType is 0 or less. In either case
    // the else branch runs and falls back to the level-based platinum icon.
    if (titleInfo != null) {
        binding.userTitleContainer.visibility = View.VISIBLE
        GlideUtils.loadImage(binding.userTitleImg, titleInfo.titleUrl)
        binding.userTitle.text = titleInfo.titleName
        binding.ivPlatinum.visibility = View.GONE
    } else {
        binding.userTitleContainer.visibility = View.GONE
        // 无称号时，等级 >=4 才显示 ivPlatinum
        binding.ivPlatinum.visibility = if (item.level >= 4) View.VISIBLE else View.GONE
    }
    // 用户信息（年龄/身高/星座）
    binding.tvUserInfoDetail.visibility = if (item.type == 0) View.VISIBLE else View.GONE
    // Empty parts are dropped before joining. For example, age 25, height "170cm" and a blank star
    // give "25岁 | 170cm", and age 0 leaves out the age part.
    binding.tvUserInfoDetail.text = listOfNotNull(
        "${item.age}岁".takeIf { item.age > 0 },
        item.height?.takeIf { it.isNotBlank() },
        item.star?.takeIf { it.isNotBlank() }
    ).joinToString(" | ")

    // 标题（带表情解析 + 全文展开/收起）
    binding.etvContent.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE

    // cbOpen 默认隐藏
    binding.cbOpen.visibility = View.GONE
    // 有标题内容才设置
    if (!item.title.isNullOrEmpty()) {
        binding.etvContent.text = Html.fromHtml(Utils.emojiJudge(item.title))
        FaceManager.handlerEmojiText(binding.etvContent, item.title, true)
        // The old listener is removed before isChecked is restored. Otherwise setting it would
        // fire the listener from the previous bind and write into the item that listener captured.
        binding.cbOpen.setOnCheckedChangeListener(null)
        binding.cbOpen.isChecked = item.isCheckZk
        binding.cbOpen.text = if (item.isCheckZk) "收起" else "展开"
        // A collapsed row shows 3 lines and an expanded row shows item.lineCount. That value is
        // the count recorded by an earlier post on this item.
        binding.etvContent.maxLines = if (item.isCheckZk) item.lineCount else 3
        binding.cbOpen.setOnCheckedChangeListener { _, isChecked ->
            item.isCheckZk = isChecked
            binding.cbOpen.text = if (isChecked) "收起" else "展开"
            binding.etvContent.maxLines = if (isChecked) {
                item.lineCount
            } else {
                3
            }
            // Changing maxLines inside the listener then asks the view to redraw through
            // postInvalidate.
            binding.etvContent.postInvalidate()
        }

        // The line count is only known after the text has been laid out, so it is read in a posted
        // runnable. It is saved on the item so the expand branch above can use it later.
        binding.etvContent.post {
            item.lineCount = binding.etvContent.lineCount
            // 超过3行时展示展开/收起
            binding.cbOpen.visibility = if (binding.etvContent.lineCount > 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
    // 投票
    // RadioGroup 状态（投过票时仅勾选已选项 + 显示“你已选择 XXX”）
    val hasVote = item.type == 2 && !item.options.isNullOrEmpty()
    // The vote group shows only for type 2 entries that have at least one option.
    binding.rgVote.visibility = if (hasVote) View.VISIBLE else View.GONE

    val hasSelect = !item.selectOption.isNullOrEmpty()
    // The "你已选择" label needs both a vote group and a non-empty selectOption.
    binding.tvOption.visibility = if (hasVote && hasSelect) View.VISIBLE else View.GONE
    binding.tvOption.text = item.selectOption?.takeIf { it.isNotBlank() }?.let { "你已选择 $it" } ?: ""

    // 构建投票选项
    if (hasVote) {
        // The old buttons are cleared first, so rebinding the same holder does not add the options
        // a second time.
        binding.rgVote.removeAllViews()
        item.options?.forEach { option ->
            val radioButton = AppCompatRadioButton(context).apply {
                // RadioButton 单选按钮
                id = View.generateViewId()
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                // 去除背景
                background = null
                // 去除自带圆圈
                buttonDrawable = null
                // 设置图标
                val iconPadding =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        context.getResources().getDisplayMetrics()
                    ).toInt()
                // 10dp is converted to pixels and used both as the gap between icon and text and
                // as the top and bottom padding. At density 3 this is 30px.
                compoundDrawablePadding = iconPadding
                setPadding(0, iconPadding, 0, iconPadding)

                text = option.option
                textSize = 13f
                val direction = Direction.LEFT
                // Once the user has voted, selector resources let the checked option draw a
                // different icon and text colour. Before a vote, every option gets the same static
                // icon and the colour color_4372ff.
                if (hasSelect) {
                    // 已投票：设置左侧图标为选择器（自动切换 checked/unchecked）
                    setCompoundDrawablesWithIntrinsicBounds(
                        when (direction) {
                            Direction.LEFT -> R.drawable.dynamic_vote_icon_selector
                            Direction.TOP -> 0
                            Direction.RIGHT -> 0
                            Direction.BOTTOM -> 0
                            Direction.NONE -> 0
                        },
                        when (direction) {
                            Direction.LEFT -> 0
                            Direction.TOP -> R.drawable.dynamic_vote_icon_selector
                            Direction.RIGHT -> 0
                            Direction.BOTTOM -> 0
                            Direction.NONE -> 0
                        },
                        when (direction) {
                            Direction.LEFT -> 0
                            Direction.TOP -> 0
                            Direction.RIGHT -> R.drawable.dynamic_vote_icon_selector
                            Direction.BOTTOM -> 0
                            Direction.NONE -> 0
                        },
                        when (direction) {
                            Direction.LEFT -> 0
                            Direction.TOP -> 0
                            Direction.RIGHT -> 0
                            Direction.BOTTOM -> R.drawable.dynamic_vote_icon_selector
                            Direction.NONE -> 0
                        }
                    )
                    // 设置文字颜色为选择器（自动切换）
                    setTextColor(ContextCompat.getColorStateList(context, R.color.dynamic_vote_text_selector))
                } else {
                    // 未投票：默认图标 + 普通颜色
                    setCompoundDrawablesWithIntrinsicBounds(
                        when (direction) {
                            Direction.LEFT -> R.drawable.dynamic_vote_icon
                            Direction.TOP -> 0
                            Direction.RIGHT -> 0
                            Direction.BOTTOM -> 0
                            Direction.NONE -> 0
                        },
                        when (direction) {
                            Direction.LEFT -> 0
                            Direction.TOP -> R.drawable.dynamic_vote_icon
                            Direction.RIGHT -> 0
                            Direction.BOTTOM -> 0
                            Direction.NONE -> 0
                        },
                        when (direction) {
                            Direction.LEFT -> 0
                            Direction.TOP -> 0
                            Direction.RIGHT -> R.drawable.dynamic_vote_icon
                            Direction.BOTTOM -> 0
                            Direction.NONE -> 0
                        },
                        when (direction) {
                            Direction.LEFT -> 0
                            Direction.TOP -> 0
                            Direction.RIGHT -> 0
                            Direction.BOTTOM -> R.drawable.dynamic_vote_icon
                            Direction.NONE -> 0
                        }
                    )

                    // A plain colour is used here, so option text does not change with the checked
                    // state before a vote.
                    setTextColor(ContextCompat.getColor(context, R.color.color_4372ff))
                }
                // 设置勾选状态
                isChecked = option.isSelected
                // 禁用交互
                isClickable = false
            }
            binding.rgVote.addView(radioButton)
        }
    }
    // 图片/视频
    binding.rlPhotoOne.visibility = if (!item.video.isNullOrBlank()) {
        View.VISIBLE
    } else {
        View.GONE
    }

    // The grid is for two or more images and photoView for exactly one. A null or empty img list
    // hides all three media views.
    binding.myGridView.visibility = if (item.video.isNullOrBlank() && item.img != null && item.img.size > 1) {
        View.VISIBLE
    } else {
        View.GONE
    }
    binding.photoView.visibility = if (item.video.isNullOrBlank() && item.img != null && item.img.size == 1) {
        View.VISIBLE
    } else {
        View.GONE
    }
    if (!item.video.isNullOrBlank()) {
        // 视频链接
        ImageLoaderUtil.getInstance().displayFromRoundNet(context, item.video, binding.videoView, context.resources.getDimensionPixelSize(R.dimen.dp_5))
        binding.rlPhotoOne.setOnClickListener {
            val data = Bundle()
            // The URL is handed to VideoPlayActivity in the Bundle under the key "videoUrl".
            data.putString("videoUrl", item.video)
            IntentUtil.gotoActivity(context, VideoPlayActivity::class.java, data);
        }
    } else {
        if (item.img != null && item.img.size > 1) {
            // A new adapter is made on every bind. Its click handler passes the tapped position
            // and the full image list to findPhoto.
            val adapter = DynamicPhotoAdapter(context, item.img, R.layout.item_dynamic_photo).apply {
                setOnItemClickListener { position ->
                    findPhoto(context, position, item.img)
                }
            }
            binding.myGridView.adapter = adapter
            // A transparent ColorDrawable replaces the grid's default selector, so cells show no
            // press highlight.
            binding.myGridView.selector = ColorDrawable(0)
        } else if (item.img != null && item.img.size == 1) {
            ImageLoaderUtil.getInstance().displayFromRoundNet(context, item.img[0], binding.photoView, context.resources.getDimensionPixelSize(R.dimen.dp_5))
            binding.photoView.setOnClickListener {
                // The single photo always opens findPhoto at index 0 of its one-element list.
                findPhoto(context, 0, item.img)
            }
        }
    }

}

fun UserDynamicViewHolder.convert(item: DynamicBean, payloads: List<Any>) {
    // Only the first payload is checked. A non-String payload, or any String other than "like",
    // leaves the row unchanged.
    if (payloads.isNotEmpty() && payloads[0] is String) {
        val payLoad = payloads[0] as String
        if ("like" == payLoad) {
            setLike(item.is_like == 1, item.like_qty)
        }
    }
}
