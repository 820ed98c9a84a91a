/*
 * Binds a mixed feed of ad items, recommended user profiles and user posts, and inserts ads into
 * it as they load. onCreateViewHolder and getItemViewType pick the row type from the class of each
 * data item. The two-argument convert fills a whole row. The payload overload rebinds only the
 * like state of a post row. requestFlowAD loads an ad and inserts it into the shared data list.
 * setNativeEvent forwards that ad's impression and click events to onItemClickListener, which also
 * gets the clicks from user and post rows.
 */
package com.seltanix.weibu.common.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltanix.weibu.R
import com.seltanix.weibu.common.tencent.face.FaceManager
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.LLog
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.common.widget.AdViewHolder
import com.seltanix.weibu.common.widget.AdImageTarget
import com.seltanix.weibu.common.widget.CheckZkListener
import com.seltanix.weibu.common.widget.CloseAdClickListener
import com.seltanix.weibu.common.widget.ExpandTextRunnable
import com.seltanix.weibu.common.widget.PhotoClickListener
import com.seltanix.weibu.common.widget.PhotoItemClickListener
import com.seltanix.weibu.common.widget.StarUserViewHolder
import com.seltanix.weibu.common.widget.UserDynamicViewHolder
import com.seltanix.weibu.common.widget.VideoClickListener
import com.seltanix.weibu.databinding.ItemListAdGroupBinding
import com.seltanix.weibu.databinding.ItemUserDynamicBinding
import com.seltanix.weibu.databinding.ItemUserHomeBinding
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.sociable.home.bean.StarUserBean
import com.seltanix.weibu.utils.UserUtils
import com.seltanix.weibu.widget.Direction
import com.yd.saas.api.AdParams
import com.yd.saas.api.mixNative.NativeAd
import com.yd.saas.api.mixNative.NativeAdView
import com.yd.saas.api.mixNative.NativeEventListener
import com.yd.saas.api.mixNative.NativeLoadListener
import com.yd.saas.api.mixNative.NativeMaterial
import com.yd.saas.api.mixNative.NativePrepareInfo
import com.yd.saas.common.util.Check
import com.yd.saas.common.util.ViewHelper
import com.yd.saas.config.exception.YdError
import com.yd.saas.config.utils.DeviceUtil
import com.yd.saas.config.utils.LogcatUtil
import com.yd.saas.ydsdk.api.YdSDK
import me.hgj.jetpackmvvm.util.GlideUtils
import kotlin.math.roundToInt

/**
 * The layoutResId given to the base adapter only matters for rows whose item is not a NativeAd,
 * StarUserBean or DynamicBean, because those three classes are inflated from their own bindings in
 * onCreateViewHolder.
 */
class InfoFlowAdAdapter(
    data: MutableList<Any>,
    var activity: Activity,
    var layoutResId: Int,
) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    /**
     * The view-type values are the ones that getItemViewType returns and onCreateViewHolder
     * switches on, so the two must change together.
     */
    companion object {
        const val TYPE_AD = 0
        const val TYPE_STAR_USER = 1
        const val TYPE_USER_DYNAMIC = 2
        /**
         * A private sentinel compared by identity in convert, so an out-of-range position is
         * skipped instead of being cast to a row bean.
         */
        private val EMPTY_ITEM = Any()
    }

    /**
     * Set this before rows are bound, because the post-row click handlers are attached only when
     * it is non-null at bind time.
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * This is the partial-refresh path: for a post row, only a first payload equal to the string
     * "like" does anything, and it updates just the like icon and count. Any other payload on a
     * post row leaves the row as it is, without a full rebind.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: Any,
        payloads: List<Any>,
    ) {
        if (holder is UserDynamicViewHolder) {
            item as DynamicBean
            if (payloads.isNotEmpty() && payloads[0] is String) {
                if (payloads[0] == "like") {
                    holder.setLike(
                        item.is_like == 1,
                        item.like_qty
                    )
                }
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * Each known view type gets a holder built from its own view binding, and all three are
     * inflated with attachToRoot false so the RecyclerView can attach them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_AD -> {
                val itemListAdGroupBinding = ItemListAdGroupBinding.inflate(
                    layoutInflater,
                    parent, false
                )
                return AdViewHolder(itemListAdGroupBinding)
            }
            TYPE_STAR_USER -> {
                val itemUserHomeBinding = ItemUserHomeBinding.inflate(
                    layoutInflater,
                    parent, false
                )
                return StarUserViewHolder(itemUserHomeBinding)
            }
            TYPE_USER_DYNAMIC -> {
                val itemUserDynamicBinding = ItemUserDynamicBinding.inflate(
                    layoutInflater,
                    parent, false
                )
                return UserDynamicViewHolder(itemUserDynamicBinding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Full bind. It dispatches on the holder class made by onCreateViewHolder and casts the item
     * to the bean type that getItemViewType matched to that holder.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        // getItem hands back EMPTY_ITEM when the position falls outside the data, and such a row
        // is left untouched.
        if (item === EMPTY_ITEM) return
        if (holder is AdViewHolder) {
            var adItem: NativeAd = item as NativeAd
            // The ad's event listener is set again on every bind, so impressions and clicks reach
            // whatever onItemClickListener is current at that moment.
            setNativeEvent(adItem)
            var h: AdViewHolder = holder
            // The native template is inflated on every bind. The express branch below does not use
            // it.
            var mView = View.inflate(activity, R.layout.item_mix_native, null)
            // Holders are recycled, so the previous ad's view is cleared first; otherwise ads
            // would stack up inside flRoot.
            h.binding.flRoot.removeAllViews()
            var adView = NativeAdView(activity)
            h.binding.flRoot.addView(adView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // Express ads supply their own rendered media view. Other ads are drawn into the
            // item_mix_native template from their material fields.
            if (adItem.isNativeExpress()) {
                var mediaView = adItem.adMaterial.getAdMediaView()
                if (mediaView != null) {
                    // An Android view can have only one parent, and adding one that is still
                    // attached throws IllegalStateException. So the media view is first removed
                    // from any row that showed it before.
                    ViewHelper.removeParent(mediaView)
                    adView.addView(
                        mediaView,
                        FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    )
                    // In the express case the container is rendered with no custom template, and
                    // prepare gets only the activity.
                    adItem.renderAdContainer(adView, null)
                    val renderInfo = NativePrepareInfo()
                    renderInfo.activity = activity
                    adItem.prepare(renderInfo)
                }
            } else {
                // The template fills the whole NativeAdView and is passed to renderAdContainer as
                // the view to render into.
                adView.addView(mView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                adItem.renderAdContainer(adView, mView)
                val nativeTitle: TextView = mView.findViewById(R.id.title)
                val nativeText: TextView = mView.findViewById(R.id.des)
                val nativeIcon: ImageView = mView.findViewById(R.id.image)
                val mediaContainer: FrameLayout = mView.findViewById(R.id.media_container)
                val adLogo: ImageView = mView.findViewById(R.id.iv_ad_logo)

                val btnAction: TextView = mView.findViewById(R.id.btn_action)
                val closeBtn: View = mView.findViewById(R.id.iv_close)
                // CloseAdClickListener is a shared object, so the close button needs no per-item
                // state.
                closeBtn.setOnClickListener(CloseAdClickListener)
                val adMaterial: NativeMaterial = adItem.adMaterial
                nativeTitle.text = adMaterial.title
                nativeText.text = adMaterial.description
                // If the ad has no call-to-action text, a fixed Chinese label is used instead, so
                // the button is never blank.
                if (!TextUtils.isEmpty(adMaterial.callToAction)) {
                    btnAction.text = adMaterial.callToAction
                } else {
                    btnAction.text = "查看详情"
                }
                val mediaView: View? = adItem.adMaterial.getAdMediaView()
                // Only when adType is 3 and a media view exists is the media placed in
                // mediaContainer and the icon hidden. Every other case falls back to a static
                // image.
                if (adMaterial.adType == 3 && adMaterial.getAdMediaView() != null) {
                    ViewHelper.removeParent(mediaView)
                    nativeIcon.visibility = View.GONE
                    mediaContainer.addView(mediaView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ))
                } else {
                    // The main image URL comes first. If it is empty, the first non-null entry of
                    // the image URL list is used. If both are empty, no image is loaded.
                    var imageUrl: String? = adMaterial.getMainImageUrl()
                    if (TextUtils.isEmpty(imageUrl)) {
                        imageUrl = Check.findFirstNonNull(adMaterial.getImageUrlList())
                    }
                    LogcatUtil.d("TEST", imageUrl)
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The target height is 40% of the screen width minus twice dip2px(12f).
                        // For example, if the width is 1080 and dip2px(12f) returns 36, then (1080
                        // - 72) × 0.4 = 403.2, which rounds to 403.
                        val height = ((DeviceUtil.getMobileWidth(
                        ) - DeviceUtil.dip2px(12f) * 2) * 0.4f).roundToInt()
                        Glide.with(activity)
                            .load(imageUrl)
                            .into(AdImageTarget(mView,
                                nativeIcon,
                                height,
                                activity,
                                mediaContainer))
                    }
                }

                // A logo bitmap takes priority over a logo URL. If neither is present, adLogo
                // keeps whatever it showed before.
                if (adMaterial.getAdLogo() != null) {
                    adLogo.setImageBitmap(adMaterial.getAdLogo())
                } else if (!TextUtils.isEmpty(adMaterial.getAdLogoUrl())) {
                    Glide.with(activity)
                        .load(adMaterial.getAdLogoUrl())
                        .into(adLogo)
                }
                // prepare runs last, after every view it is handed has been found and filled. It
                // maps the close, click, call-to-action and image views for this ad.
                val renderInfo: NativePrepareInfo = NativePrepareInfo()
                renderInfo.activity = activity
                renderInfo.closeView = closeBtn
                renderInfo.clickView = mView
                renderInfo.ctaView = btnAction
                renderInfo.imageView = nativeIcon
                adItem.prepare(renderInfo)
            }
        } else if (holder is StarUserViewHolder) {
            var h: StarUserViewHolder = holder
            var context = context
            var userBean = item as StarUserBean
            // The row's layout params are replaced so it spans the list width and wraps its
            // content height.
            h.itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT)
            // Without an avatar URL, the default head depends on sex: 1 and 2 have their own
            // images, and any other value gets the neutral one.
            if (!TextUtils.isEmpty(userBean.avatar)) {
                ImageLoaderUtil.getInstance()
                    .displayFromCircleNet(context, userBean.avatar, h.binding.ivHead)
            } else {
                when (userBean.sex) {
                    1 -> {
                        h.binding.ivHead.setImageResource(R.mipmap.icon_nan_default_head)
                    }
                    2 -> {
                        h.binding.ivHead.setImageResource(R.mipmap.icon_nv_default_head)
                    }
                    else -> {
                        h.binding.ivHead.setImageResource(R.mipmap.icon_user_default_head)
                    }
                }
            }
            h.binding.ivVip.visibility = if (userBean.is_vip == 1) View.VISIBLE else View.GONE
            // The sex icon is set only for 1 or 2, and the visibility line below hides it for
            // every other value. That keeps a recycled row from showing a stale icon.
            when (userBean.sex) {
                1 -> {
                    h.binding.ivSex.setImageResource(R.mipmap.icon_sex_m)
                }
                2 -> {
                    h.binding.ivSex.setImageResource(R.mipmap.icon_sex_n)
                }
                else -> {
                }
            }
            h.binding.ivSex.visibility =
                if (userBean.sex == 1 || userBean.sex == 2) View.VISIBLE else View.GONE
            h.binding.ivSmrz.visibility =
                if (userBean.is_real_user == 2) View.VISIBLE else View.GONE
            h.binding.tvName.text = userBean.nickname
            // The hint is shown until a boolean stored under "newSxTip" plus the current user id
            // becomes true. The flag is therefore per logged-in user.
            val isShow =
                PreferenceUtil.getBoolean("newSxTip" + PreferenceUtil.getString("userid", ""), false)
            h.binding.tvNewSx.visibility = if (isShow) View.GONE else View.VISIBLE
            // The parts are joined with "·". Age only counts when it is positive, and height and
            // star only when non-empty.
            val sb = StringBuffer()
            if (userBean.age > 0) {
                sb.append(userBean.age)
                sb.append("岁")
                sb.append("·")
            }
            if (!TextUtils.isEmpty(userBean.height)) {
                sb.append(userBean.height)
                sb.append("·")
            }
            if (!TextUtils.isEmpty(userBean.star)) {
                sb.append(userBean.star)
            }
            val infoStr = sb.toString().trim()
            // Only one trailing separator is dropped. For example, age 25 with height "170cm" and
            // no star builds "25岁·170cm·", which is shown as "25岁·170cm". An age alone becomes
            // "25岁".
            if (!TextUtils.isEmpty(infoStr) && infoStr.lastIndexOf("·") == (infoStr.length - 1)) {
                h.binding.tvUserInfoDetail.text = infoStr.dropLast(1)
            } else {
                h.binding.tvUserInfoDetail.text = infoStr
            }
            h.binding.tvSign.text = userBean.sign ?: ""
            // layoutPosition is read when the click happens, not at bind time, so the position
            // stays right after items are inserted above, such as by requestFlowAD.
            h.binding.rlUser.setOnClickListener {
                onItemClickListener?.onItemClick(false, holder.layoutPosition)
            }
        } else if (holder is UserDynamicViewHolder) {
            var h: UserDynamicViewHolder = holder
            var context = context
            var userBean = item as DynamicBean
            h.itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT)

            if (!TextUtils.isEmpty(userBean.avatar)) {
                ImageLoaderUtil.getInstance()
                    .displayFromCircleNet(context, userBean.avatar, h.binding.ivHead)
            } else {
                when (userBean.sex) {
                    1 -> {
                        h.binding.ivHead.setImageResource(R.mipmap.icon_nan_default_head)
                    }
                    2 -> {
                        h.binding.ivHead.setImageResource(R.mipmap.icon_nv_default_head)
                    }
                    else -> {
                        h.binding.ivHead.setImageResource(R.mipmap.icon_user_default_head)
                    }
                }
            }
            when (userBean.sex) {
                1 -> {
                    h.binding.ivSex.setImageResource(R.mipmap.icon_sex_m)
                }
                2 -> {
                    h.binding.ivSex.setImageResource(R.mipmap.icon_sex_n)
                }
                else -> {
                }
            }
            h.binding.ivSex.visibility =
                if (userBean.sex == 1 || userBean.sex == 2) View.VISIBLE else View.GONE
            h.binding.ivVip.visibility = if (userBean.is_vip == 1) View.VISIBLE else View.GONE
            h.binding.ivSmrz.visibility =
                if (userBean.is_real_user == 2) View.VISIBLE else View.GONE
            // The same setLike call is used by the payload overload, so a full bind and a "like"
            // refresh show the same state.
            h.setLike(userBean.is_like == 1, userBean.like_qty)
            // A comment count of zero or less shows a fixed label instead of the number.
            h.binding.tvDynamicPl.text =
                if (userBean.comment_qty > 0) userBean.comment_qty.toString() else "评论"

            // Blank parts are left out, so a missing address gives just the time, with no dangling
            // " · ".
            h.binding.tvTime.text = listOfNotNull(
                userBean.ctime?.takeIf { it.isNotBlank() },
                userBean.address?.takeIf { it.isNotBlank() }
            ).joinToString(" · ")
            // Type 0 colours the name by level and shows the level badge. Any other type uses a
            // fixed colour and the official tag instead.
            if (userBean.type == 0) {
                h.binding.tvName.setTextColor(UserUtils.getLevelColor(context, userBean.level))
            } else {
                h.binding.tvName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blackF2
                    )
                )
            }
            h.binding.tvName.text = userBean.nickname
            h.binding.ivLevel.setImageResource(
                UserUtils.getLevelTitleImage(
                    userBean.level
                )
            )
            h.binding.ivLevel.visibility = if (userBean.type == 0) View.VISIBLE else View.GONE
            h.binding.tvOfficial.visibility = if (userBean.type != 0) View.VISIBLE else View.GONE
            // A title with titleType above 0 replaces the platinum badge. Without one, the badge
            // is shown only for level 4 and above.
            userBean.titleInfo?.takeIf { it.titleType > 0 }?.let {
                h.binding.userTitleContainer.visibility = View.VISIBLE
                GlideUtils.loadImage(h.binding.userTitleImg,it.titleUrl)
                h.binding.userTitle.text = it.titleName
                h.binding.ivPlatinum.visibility = View.GONE
            } ?: let {
                h.binding.userTitleContainer.visibility = View.GONE
                h.binding.ivPlatinum.visibility =
                    if (userBean.level >= 4) View.VISIBLE else View.GONE
            }

            // 简介
            h.binding.tvUserInfoDetail.visibility =
                if (userBean.type == 0) View.VISIBLE else View.GONE
            // Here the parts are joined with " | ". For example, age 0, height "170" and star
            // "Leo" give "170 | Leo".
            h.binding.tvUserInfoDetail.text = listOfNotNull(
                userBean.age.takeIf { it > 0 }?.let { "${it}岁" },
                userBean.height?.takeIf { it.isNotBlank() },
                userBean.star?.takeIf { it.isNotBlank() }
            ).joinToString(" | ")
            val content = userBean.title
            // The expand checkbox starts hidden for every row. ExpandTextRunnable is only posted
            // for rows with content.
            h.binding.etvContent.visibility =
                if (content?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            h.binding.cbOpen.visibility = View.GONE
            if (!content.isNullOrEmpty()) {
                h.binding.etvContent.setText(
                    Html.fromHtml(
                        Utils.emojiJudge(
                            userBean.title
                        )
                    )
                )
                FaceManager.handlerEmojiText(
                    h.binding.etvContent,
                    userBean.title,
                    true
                )
                // The old listener is detached before isChecked is set. Otherwise a recycled row's
                // CheckZkListener for a previous item would fire on the new value.
                h.binding.cbOpen.setOnCheckedChangeListener(null)
                h.binding.cbOpen.isChecked =
                    userBean.isCheckZk
                h.binding.cbOpen.text = if (userBean.isCheckZk) "收起" else "展开"
                // An expanded item shows its stored lineCount lines, and a collapsed one shows 3.
                h.binding.etvContent.maxLines = if (userBean.isCheckZk) userBean.lineCount else 3
                h.binding.cbOpen.setOnCheckedChangeListener(
                    CheckZkListener(
                        userBean,
                        h
                    )
                )

                // Posted to the view's message queue, so it runs after this bind returns and the
                // new text and maxLines are in place.
                h.binding.etvContent.post(
                    ExpandTextRunnable(
                        userBean,
                        h
                    )
                )
            }
            var options = userBean.options

            //投票类型显示投票内容
            val isVote = userBean.type == 2 && !options.isNullOrEmpty()
            // The vote group appears only for type 2 with a non-empty options list. The
            // selected-option line below needs that and an existing selectOption.
            h.binding.rgVote.visibility = if (isVote) View.VISIBLE else View.GONE

            //是否已经投票
            val isAlreadyVote = !userBean.selectOption.isNullOrEmpty()

            h.binding.tvOption.visibility =
                if (isVote && isAlreadyVote) View.VISIBLE else View.GONE

            h.binding.tvOption.text = userBean.selectOption?.takeIf { it.isNotBlank() }?.let {
                "你已选择 $it"
            } ?: ""


            if (isVote) {
                // Option buttons are rebuilt on each bind because the group may still hold buttons
                // from another post.
                h.binding.rgVote.removeAllViews()
                // The !! holds because isVote is true only when options is non-null and non-empty.
                for (option in options!!) {
                    val radioButton = AppCompatRadioButton(context)
                    radioButton.setId(View.generateViewId())
                    radioButton.setLayoutParams(
                        RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // Background and default radio button are removed, so only the compound
                    // drawable set below marks the option.
                    radioButton.setBackground(null)
                    radioButton.setButtonDrawable(null)
                    // 10dp is converted to pixels for the current screen density. It is used as
                    // the gap between icon and text and as the top and bottom padding.
                    radioButton.setCompoundDrawablePadding(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            context.resources.displayMetrics
                        ).toInt()
                    )
                    radioButton.setPadding(
                        0, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            context.resources.displayMetrics
                        ).toInt(), 0, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            context.resources.displayMetrics
                        ).toInt()
                    )
                    radioButton.text = option.option
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    //图标
                    val iconDirection: Direction = Direction.LEFT

                    // iconDirection is fixed to LEFT, so only the LEFT branches take effect. After
                    // voting, a selector icon and a colour state list are used, so each button's
                    // checked state decides how it looks.
                    if (isAlreadyVote) {
                        when (iconDirection) {
                            Direction.LEFT -> radioButton.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.dynamic_vote_icon_selector, 0, 0, 0
                            )
                            Direction.TOP -> radioButton.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.dynamic_vote_icon_selector,
                                0,
                                0
                            )
                            Direction.RIGHT -> radioButton.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.dynamic_vote_icon_selector, 0
                            )
                            Direction.BOTTOM -> radioButton.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, R.drawable.dynamic_vote_icon_selector
                            )
                            Direction.NONE -> radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                        radioButton.setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.dynamic_vote_text_selector
                            )
                        )
                    } else {
                        when (iconDirection) {
                            Direction.LEFT -> radioButton.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.dynamic_vote_icon, 0, 0, 0
                            )
                            Direction.TOP -> radioButton.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.dynamic_vote_icon,
                                0,
                                0
                            )
                            Direction.RIGHT -> radioButton.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.dynamic_vote_icon, 0
                            )
                            Direction.BOTTOM -> radioButton.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, R.drawable.dynamic_vote_icon
                            )
                            Direction.NONE -> radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                        radioButton.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_4372ff
                            )
                        )
                    }

                    // The checked state comes from the option bean and sets which look the
                    // selectors apply.
                    radioButton.isChecked = option.isSelected

                    // The buttons only display the result, so they are not clickable and the group
                    // never changes selection from a tap.
                    radioButton.setClickable(false) //禁止点击
                    h.binding.rgVote.addView(radioButton)
                }
            }

            // A non-blank video URL wins. It shows the single video cell and hides both image
            // views, whatever img holds.
            h.binding.rlPhotoOne.visibility =
                if (userBean.video.isNullOrBlank()) View.GONE else View.VISIBLE

            // With no video, more than one image uses the grid, exactly one uses photoView, and
            // zero shows neither.
            h.binding.myGridView.visibility =
                if ((userBean.video.isNullOrBlank() && (userBean.img?.size ?: 0) > 1)) View.VISIBLE else View.GONE

            h.binding.photoView.visibility =
                if ((userBean.video.isNullOrBlank() && (userBean.img?.size ?: 0) == 1)) View.VISIBLE else View.GONE

            if (userBean.video.isNullOrBlank()) {
                if ((userBean.img?.size ?: 0) > 1) {
                    // A new grid adapter is created on each bind, because the grid may still hold
                    // another post's images.
                    var imgAdapter = DynamicPhotoAdapter(
                        context,
                        userBean.img,
                        R.layout.item_dynamic_photo
                    )

                    imgAdapter.setOnItemClickListener(PhotoItemClickListener(
                        h,
                        context,
                        userBean
                    ))
                    h.binding.myGridView.adapter = imgAdapter
                    h.binding.myGridView.selector = ColorDrawable(Color.TRANSPARENT)
                } else if ((userBean.img?.size ?: 0) == 1) {
                    // The rounded-corner radius comes from the dp_5 dimension.
                    ImageLoaderUtil.getInstance().displayFromRoundNet(
                        context, userBean.img!![0], h.binding.photoView,
                        context.resources.getDimensionPixelSize(R.dimen.dp_5)
                    )
                    h.binding.photoView.setOnClickListener(
                        PhotoClickListener(
                            h,
                            context,
                            userBean
                        )
                    )
                }
            } else {
                // The video URL is passed to the same image loader as the photos and shown in
                // videoView.
                ImageLoaderUtil.getInstance().displayFromRoundNet(
                    context, userBean.video, h.binding.videoView,
                    context.resources.getDimensionPixelSize(R.dimen.dp_5)
                )
                h.binding.rlPhotoOne.setOnClickListener(
                    VideoClickListener(
                        context,
                        userBean
                    )
                )
            }

            //事件
            if (onItemClickListener != null) {
                // The whole row and the content text report a plain click (isComment false). The
                // comment label reports isComment true. Like and head taps go to their own
                // callbacks.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(false, holder.layoutPosition)
                }
                h.binding.tvDynamicPl.setOnClickListener {
                    onItemClickListener?.onItemClick(true, holder.layoutPosition)
                }
                h.binding.tvDynamicLike.setOnClickListener {
                    onItemClickListener?.onItemClickLike(holder.layoutPosition)
                }
                h.binding.ivHead.setOnClickListener {
                    onItemClickListener?.clickHead(holder.layoutPosition)
                }
                h.binding.etvContent.setOnClickListener {
                    onItemClickListener?.onItemClick(false, holder.layoutPosition)
                }
            }
        }
    }

    /**
     * Only impression and click events are passed on to onItemClickListener. Close, failure and
     * video events are received and ignored.
     */
    private fun setNativeEvent(item: NativeAd) {
        item.setNativeEventListener(object : NativeEventListener {
            override fun onAdImpressed(p0: NativeAdView) {
                onItemClickListener?.onAdImpressed()
            }

            override fun onAdClicked(p0: NativeAdView) {
                onItemClickListener?.onAdClicked()
            }

            override fun onAdClose(p0: NativeAdView) {
            }

            override fun onAdFailed(p0: NativeAdView, p1: YdError) {
            }

            override fun onAdVideoStart(p0: NativeAdView) {
            }

            override fun onAdVideoEnd(p0: NativeAdView) {
            }

            override fun onAdVideoProgress(p0: NativeAdView, p1: Long) {
            }
        })
    }

    /**
     * Out-of-range positions return EMPTY_ITEM instead of throwing, and convert then skips the
     * row.
     */
    override fun getItem(position: Int): Any {
        return if (position >= 0 && position < data.size) data[position] else EMPTY_ITEM
    }

    /**
     * Positions are shifted by the header count before indexing data. For example, with one
     * header, position 3 reads data[2]. Headers, footers and unknown item classes fall back to the
     * base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        val hCount: Int = headerLayoutCount
        val count: Int = hCount + data.size
        return if (position >= hCount && position < count) {
            val item = data[position - hCount]
            if (item is NativeAd) TYPE_AD
            else if (item is StarUserBean) TYPE_STAR_USER
            else if (item is DynamicBean) TYPE_USER_DYNAMIC
            else super.getItemViewType(position)
        } else super.getItemViewType(position)
    }

    /**
     * The ad loads asynchronously for the given ad key. If it fails, only a log line is written
     * and the list is unchanged.
     */
    fun requestFlowAD(position: Int, key: String) {
        val authParams = AdParams.Builder(key).build()
        YdSDK.loadMixNative(context, authParams, object : NativeLoadListener {
            override fun onNativeAdLoaded(iNativeInfo: NativeAd?) {
                LLog.i("ADLOG", "onNativeAdLoaded")
                iNativeInfo?.let {
                    // The index is clamped to the list size. For example, position 8 with 5 items
                    // inserts at index 5, the end. A null ad is not inserted.
                    addData(minOf(position, data.size), iNativeInfo)
                }
            }

            override fun onAdFailed(error: YdError) {
                LLog.i("ADLOG", "onAdFailed: " + error.msg)
            }
        })
    }

    /**
     * Callbacks receive layoutPosition values taken at click time, which include any header rows.
     */
    interface OnItemClickListener {
        fun onItemClick(isComment: Boolean, pos: Int)
        fun clickHead(pos: Int)
        fun onItemHeadClick(pos: Int)
        fun onItemClickLike(pos: Int)
        fun onAdImpressed()
        fun onAdClicked()
    }

}
