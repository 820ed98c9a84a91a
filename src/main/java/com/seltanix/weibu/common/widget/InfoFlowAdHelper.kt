/*
 * Binds one NativeAd into an AdViewHolder by placing a fresh NativeAdView inside the holder's
 * flRoot. Express ads take one path: the SDK's own media view is dropped into that container and
 * prepared as is. Every other ad fills an inflated item_mix_native layout with its title,
 * description, call-to-action text, media or image, and logo. It then hands the close, click, CTA
 * and image views to the SDK through NativePrepareInfo. Each call empties flRoot first, so a
 * reused holder only ever shows the latest ad.
 */
package com.seltanix.weibu.common.widget

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.seltanix.weibu.R
import com.yd.saas.api.mixNative.NativeAd
import com.yd.saas.api.mixNative.NativeAdView
import com.yd.saas.api.mixNative.NativePrepareInfo
import com.yd.saas.common.util.Check
import com.yd.saas.common.util.ImageUtils
import com.yd.saas.common.util.ViewHelper
import com.yd.saas.config.utils.DeviceUtil
import com.yd.saas.config.utils.LogcatUtil
import kotlin.math.roundToInt

fun AdViewHolder.convert(activity: Activity, item: NativeAd) {
    // The inflated layout is used only on the non-express path; express ads never attach it.
    val adView = View.inflate(
        activity,
        com.seltanix.weibu.R.layout.item_mix_native,
        null
    )
    // Holders are reused, so without this each bind would stack another NativeAdView under flRoot.
    binding.flRoot.removeAllViews()
    val nativeAdView = NativeAdView(activity)
    binding.flRoot.addView(
        nativeAdView,
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    )
    // If an express ad has no adMediaView, the container is left empty and the ad is never
    // prepared.
    if (item.isNativeExpress) {
        val expressView = item.adMaterial.adMediaView
        if (expressView != null) {
            // A view can have only one parent, and addView throws if the child is still attached
            // elsewhere, such as to a previously bound holder.
            ViewHelper.removeParent(expressView)
            nativeAdView.addView(
                expressView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            // Null is passed as the custom layout because the SDK view is the entire ad here.
            item.renderAdContainer(nativeAdView, null)
            val nativePrepareInfo = NativePrepareInfo()
            nativePrepareInfo.setActivity(activity)
            item.prepare(nativePrepareInfo)
        }
        return
    }
    nativeAdView.addView(
        adView,
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    )
    // The container is rendered with the custom layout before that layout's children are filled
    // and finally passed to prepare.
    item.renderAdContainer(nativeAdView, adView)

    val tvTitle = adView.findViewById<TextView>(R.id.title)
    val tvSubTitle = adView.findViewById<TextView>(R.id.des)
    val ivPic = adView.findViewById<ImageView>(R.id.image)
    val mediaView = adView.findViewById<FrameLayout>(R.id.media_container)
    val ivLogo = adView.findViewById<ImageView>(R.id.iv_ad_logo)
    val ivClose = adView.findViewById<View>(R.id.iv_close)
    val tvCta = adView.findViewById<TextView>(R.id.btn_action)
    ivClose.setOnClickListener {

    }
    val adMaterial = item.adMaterial
    tvTitle.text = adMaterial.title
    tvSubTitle.text = adMaterial.description
    // A null or empty call-to-action falls back to a fixed label.
    if (TextUtils.isEmpty(adMaterial.callToAction)) {
        tvCta.text = "查看详情"
    } else {
        tvCta.text = adMaterial.callToAction
    }
    // 影音广告
    val mediaAdView = item.adMaterial.adMediaView
    // When adType is 3 and a media view exists, it goes into media_container and the static image
    // is hidden; otherwise a single image URL is loaded.
    if (adMaterial.adType == 3 && adMaterial.adMediaView != null) {
        // 移除父容器
        ViewHelper.removeParent(mediaAdView)
        ivPic.visibility = View.GONE
        mediaView.addView(
            mediaAdView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    } else {
        // The main image is preferred, then the first non-null entry of imageUrlList; if both are
        // empty, no image request is made.
        var picUrl = adMaterial.mainImageUrl
        if (TextUtils.isEmpty(picUrl)) {
            picUrl = Check.findFirstNonNull(adMaterial.imageUrlList)
        }
        LogcatUtil.d("TEST", picUrl)
        if (!TextUtils.isEmpty(picUrl)) {
            // Narrow width used only for portrait images: 40% of the screen width less two 12dp
            // margins. For example, 1080px at density 3 gives (1080 − 36×2) × 0.4 = 403.2, rounded
            // to 403.
            val imgWith =
                ((DeviceUtil.getMobileWidth() - DeviceUtil.dip2px(12f) * 2) * 0.4f).roundToInt()
            Glide.with(activity).load(picUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // 高于宽度，采用模糊填充视图
                        val width: Int = resource.getIntrinsicWidth()
                        val height: Int = resource.getIntrinsicHeight()
                        // Only images taller than wide, such as 600×900, get the narrowed
                        // ImageView and the blurred backdrop; square or landscape images just fill
                        // ivPic.
                        if (height > width) {
                            if (adView is ConstraintLayout) {
                                val lp = ivPic.layoutParams
                                lp.width = imgWith
                                ivPic.layoutParams = lp
                                val backView = ImageView(activity)
                                backView.scaleType = ImageView.ScaleType.CENTER_CROP
                                // Inserted at index 0 so it draws beneath the other children of
                                // media_container, keeping the sharp image on top.
                                mediaView.addView(
                                    backView,
                                    0,
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                )
                                ImageUtils.setBlurImage(backView, resource)
                            }
                        }
                        ivPic.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })

        }
    }
    // A ready bitmap logo takes precedence over a logo URL; with neither, ivLogo is left as it
    // was.
    if (adMaterial.adLogo != null) {
        ivLogo.setImageBitmap(adMaterial.adLogo)
    } else if (!TextUtils.isEmpty(adMaterial.adLogoUrl)) {
        Glide.with(activity).load(adMaterial.adLogoUrl).into(ivLogo);
    }

    // Runs after every view is filled; the whole inflated layout is registered as the click area,
    // alongside the separate close, CTA and image views.
    val np = NativePrepareInfo()
    np.setActivity(activity)
    np.setCloseView(ivClose)
    np.setClickView(adView)
    np.setCtaView(tvCta)
    np.setImageView(ivPic)
    item.prepare(np)
}
