/*
 * Fills a StarUserViewHolder row from a StarUserBean. The avatar comes from the network when
 * present, otherwise from a default picked by sex. VIP, sex and real-name badges are shown or
 * hidden from numeric flags. A new-item tip stays visible until a per-user preference flag is set.
 * A one-line summary joins age, height and star sign with "·" separators.
 */
package com.seltanix.weibu.common.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.sociable.home.bean.StarUserBean

fun StarUserViewHolder.convert(context:Context,item:StarUserBean) {
    // The item view's layout params are replaced on every bind, so it always spans the list width.
    itemView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Sex 1 and 2 each pick their own default head; any other value, or null, uses the generic
    // one.
    if (!TextUtils.isEmpty(item?.avatar)) {
        ImageLoaderUtil.getInstance().displayFromCircleNet(
            context,
            item?.avatar, binding.ivHead
        )
    } else {
        when (item?.sex) {
            1 -> binding.ivHead.setImageResource(R.mipmap.icon_nan_default_head)
            2 -> binding.ivHead.setImageResource(R.mipmap.icon_nv_default_head)
            else -> binding.ivHead.setImageResource(R.mipmap.icon_user_default_head)
        }
    }
    binding.ivVip.visibility = if (item?.is_vip == 1) View.VISIBLE else View.GONE
    when (item?.sex) {
        1 -> {
            binding.ivSex.setImageResource(R.mipmap.icon_sex_m)
        }

        2 -> {
            binding.ivSex.setImageResource(R.mipmap.icon_sex_n)
        }
    }
    // The sex icon is only set for 1 or 2 and is hidden otherwise, so a recycled row never keeps a
    // stale icon visible.
    binding.ivSex.visibility =
        if (item?.sex == 1 || item?.sex == 2) View.VISIBLE else View.GONE
    binding.ivSmrz.visibility = if (item?.is_real_user == 2) View.VISIBLE else View.GONE
    binding.tvName.text = item?.nickname
    // The preference key is "newSxTip" followed by the stored user id, so each logged-in user has
    // their own flag; a missing flag counts as false and the tip stays visible.
    val isNew = PreferenceUtil.getBoolean(
        "newSxTip" + PreferenceUtil.getString("userid", ""), false
    )
    binding.tvNewSx.visibility = if (isNew == true) View.GONE else View.VISIBLE
    val sb = StringBuffer()
    // A null age counts as 0 and is skipped.
    if (item?.age ?: 0 > 0) {
        sb.append(item?.age)
        sb.append("岁·")
    }
    if (!TextUtils.isEmpty(item?.height)) {
        sb.append(item?.height)
        sb.append("·")
    }
    if (!TextUtils.isEmpty(item?.star)) {
        sb.append(item?.star)
    }
    var informations = sb.toString().trim()
    // Drops a trailing separator. For example, age 25 and height "170" with no star give
    // "25岁·170·", which becomes "25岁·170".
    if (!TextUtils.isEmpty(informations) && informations.lastIndexOf("·") == informations.length - 1) {
        binding.tvUserInfoDetail.text = informations.dropLast(1)
    } else {
        binding.tvUserInfoDetail.text = informations
    }
    binding.tvSign.text = item?.sign ?: ""
}
