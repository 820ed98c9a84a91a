/*
 * Binds a list of GiftBean items into gift cards, highlighting one selected position and switching
 * the price display when the free-gift count is positive. Callers change the selection or the free
 * count through the setters, and each setter redraws the whole list so convert re-evaluates
 * activation, price text and the free label for every row.
 */
package com.seltanix.weibu.ui.ai.gift

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiGiftItemBinding
import com.seltanix.weibu.sociable.community.bean.GiftBean
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class AiGiftAdapter : BindingQuickAdapter<GiftBean, AiGiftItemBinding>(R.layout.ai_gift_item) {

    /**
     * Defaults to 0, so the first item appears selected before any tap; the dialog checks this
     * index against the data size before sending.
     */
    private var selectedPosition = 0

    /**
     * Any value above zero makes every row show the struck-through price and the free label, while
     * zero or a negative value shows the plain price.
     */
    private var freeGiftNum = 0

    override fun bindItemView(viewHolder: BindingViewHolder<AiGiftItemBinding>): AiGiftItemBinding {
        return AiGiftItemBinding.bind(viewHolder.itemView)
    }

    fun getSelectedPosition() = selectedPosition

    fun getFreeGiftNum() = freeGiftNum

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Every row is rebound because both the previously selected row and the newly selected row
        // must update their activated state.
        notifyDataSetChanged()
    }

    fun setFreeGiftNum(freeGiftNum: Int) {
        this.freeGiftNum = freeGiftNum
        notifyDataSetChanged()
    }

    override fun convert(holder: BindingViewHolder<AiGiftItemBinding>, item: GiftBean) {
        // The highlight is matched by adapter position rather than by item, so after the list is
        // replaced it stays on the same index.
        holder.binding.root.isActivated = holder.absoluteAdapterPosition == selectedPosition
        GlideUtils.loadImage(holder.binding.giftImg, item.img)
        holder.binding.giftName.text = item.name.toString()
        if (freeGiftNum > 0) {
            holder.binding.giftPrice.text = buildPriceText(item.shell_qty)
        } else {
            holder.binding.giftPrice.text = item.shell_qty.toString()
        }
        holder.binding.tvFree.visibility = if (freeGiftNum > 0) View.VISIBLE else View.GONE
    }

    /**
     * For price 50 the text is "0 50". Characters 0 to 2, the zero and the space, get the first
     * color. Characters 2 to 4, the price, get the strikethrough and the second color.
     */
    fun buildPriceText(price: Int): SpannableString {
        val text = "0 $price"
        val spannableString = SpannableString(text)

        // 设置前两个字符的颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF606AF3")),
            0,
            2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置删除线
        spannableString.setSpan(StrikethroughSpan(), 2, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置删除线部分的颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFC3C3C3")),
            2,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
}
