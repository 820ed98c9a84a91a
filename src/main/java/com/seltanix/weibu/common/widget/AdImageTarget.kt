package com.seltanix.weibu.common.widget

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target of a feed ad's picture: shows it across the ad at the given height (cropped to
 * fit) in place of the media container, unless the screen is already gone.
 */
class AdImageTarget(
    private val adView: View,
    private val imageView: ImageView,
    private val height: Int,
    private val activity: Activity,
    private val mediaContainer: FrameLayout,
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val params = imageView.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = height
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageDrawable(resource)
        imageView.visibility = View.VISIBLE
        mediaContainer.visibility = View.GONE
        adView.requestLayout()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
