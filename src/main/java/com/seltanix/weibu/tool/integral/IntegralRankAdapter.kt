/*
 * Fills each integral_rank_item row of a ranking list from one RankItem. bindItemView creates the
 * view binding from the holder's item view, and convert then fills that binding with the avatar,
 * the score and day fields, a masked nickname, a rank badge or number, and an optional title
 * block. Each branch sets the visibility of its views both ways, so a recycled row never keeps
 * views from its earlier item.
 */
package com.seltanix.weibu.tool.integral

import android.graphics.Color
import android.view.View

import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.RankItem
import com.seltanix.weibu.databinding.IntegralRankItemBinding

import me.hgj.jetpackmvvm.ext.util.LogJson
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class IntegralRankAdapter : BindingQuickAdapter<RankItem, IntegralRankItemBinding>(R.layout.integral_rank_item){

    override fun bindItemView(viewHolder: BindingViewHolder<IntegralRankItemBinding>): IntegralRankItemBinding {
       return IntegralRankItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<IntegralRankItemBinding>, item: RankItem) {
        GlideUtils.loadImage(holder.binding.avatar, item.avatar)
        // The integral and days values are shown after an asterisk, e.g. integral 120 shows as
        // *120.
        holder.binding.integral.text = "*" + item.integral
        holder.binding.totalScore.text = item.totalScore.toString()
        holder.binding.days.text = "*" + item.day + "天"
        // Only the first character is kept and six asterisks are added, so an empty nickname shows
        // just the asterisks.
        holder.binding.nickname.text = item.nickName.take(1)+"******"
        // Ranks 1 to 3 swap the number for a medal image, and any other value, including 0 or a
        // negative one, shows the plain number.
        when (item.rank) {
            1 -> {
                holder.binding. rankImg.visibility = View.VISIBLE
                holder.binding.rank.visibility = View.GONE
                holder.binding.rankImg.setImageResource(R.drawable.integral_rank_1)
                // First place gets a two-colour gradient name, while the other ranks get a single
                // colour.
                holder.binding.nickname.textColorBuilder.setTextGradientColors(Color.parseColor("#FFFCDA6D"),Color.parseColor("#FFFD66C1"))
                    .intoTextColor()
            }
            2 -> {
                holder.binding. rankImg.visibility = View.VISIBLE
                holder.binding.rank.visibility = View.GONE
                holder.binding.rankImg.setImageResource(R.drawable.integral_rank_2)
                holder.binding.nickname.textColorBuilder.setTextColor(Color.parseColor("#FFFF8364"))
                    .intoTextColor()
            }
            3 -> {
                holder.binding. rankImg.visibility = View.VISIBLE
                holder.binding.rank.visibility = View.GONE
                holder.binding.rankImg.setImageResource(R.drawable.integral_rank_3)
                holder.binding.nickname.textColorBuilder.setTextColor(Color.parseColor("#FF8C56ED"))
                    .intoTextColor()

            }
            else -> {
                holder.binding.rankImg.visibility = View.GONE
                holder.binding.rank.visibility = View.VISIBLE
                holder.binding.rank.text = item.rank.toString()
                holder.binding.nickname.textColorBuilder.setTextColor(Color.parseColor("#FF656565"))
                    .intoTextColor()
            }
        }

        LogJson("titleInfo",item.titleInfo.toString())
        //显示称号信息
        if (item.titleInfo != null && item.titleInfo.titleType > 0) {
            holder.binding.userTitleContainer.visibility = View.VISIBLE
            GlideUtils.loadImage(holder.binding.userTitleImg, item.titleInfo.titleUrl)
            holder.binding.userTitle.text = item.titleInfo.titleName.toString()

        } else {
            // A recycled row may come from an item that had a title, so the container is hidden
            // here.
            holder.binding.userTitleContainer.visibility = View.GONE

        }
    }

}
