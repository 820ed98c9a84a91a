/*
 * Binds one user-dynamic list item through its view binding and handles two actions on it: opening
 * the photo viewer for an image list, and showing the like state and count.
 */
package com.seltanix.weibu.common.widget

import android.content.Context
import android.os.Bundle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.databinding.ItemUserDynamicBinding
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity
import com.seltanix.weibu.widget.Direction

class UserDynamicViewHolder(val binding: ItemUserDynamicBinding) : BaseViewHolder(binding.root) {

    /**
     * Sends the whole image list with the tapped index under the keys images and position, so the
     * viewer can start on that image.
     */
    fun findPhoto(context: Context, position: Int, list: ArrayList<String>) {
        val bundle = Bundle()
        bundle.putStringArrayList("images", list)
        bundle.putInt("position", position)
        IntentUtil.gotoActivity(context, PhotoFindActivity::class.java, bundle)
    }

    fun setLike(isPraise: Boolean, praiseNum: Int?) {
        val tvDynamicLike = binding.tvDynamicLike
        val drawableRes = if (isPraise) {
            R.mipmap.icon_dt_dz
        } else {
            R.mipmap.icon_dt_no_dz
        }
        // Place the like icon on the left side of the text
        when (Direction.LEFT) {
            // The when subject is the constant LEFT, so only this branch runs, and passing 0
            // clears the other three icon slots.
            Direction.LEFT -> tvDynamicLike.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
            Direction.TOP -> tvDynamicLike.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
            Direction.RIGHT -> tvDynamicLike.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
            Direction.BOTTOM -> tvDynamicLike.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableRes)
            Direction.NONE -> tvDynamicLike.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Elvis binds tighter than the comparison, so a null count counts as 0. For example, null
        // or 0 shows the fixed label, while 12 shows "12".
        binding.tvDynamicLike.text = if (praiseNum ?: 0 > 0) {
            "$praiseNum"
        } else {
            "点赞"
        }
    }
}
