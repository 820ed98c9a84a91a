/*
 * A multi-type chat list binds messages from an AI role conversation. Type 0 is a text reply, 130
 * a gift, 32 an image, and 1 an "AI托管" notice with four level buttons. Text, gift and image rows
 * align by sender and show a date label only when the day differs from the previous item. The
 * adapter keeps one background alpha for every row. updateAlpha stores a new value and asks for a
 * partial rebind tagged with ALPHA_PAYLOAD. The payload overload then resets only the background
 * alpha instead of rebinding the whole row.
 */
package com.seltanix.weibu.ui.ai

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.common.tencent.ImageUtil
import com.seltanix.weibu.common.tencent.MessageInfo
import com.seltanix.weibu.common.utils.Utils
import java.util.regex.Pattern
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.LogObj
import me.hgj.jetpackmvvm.util.GlideUtils
import me.hgj.jetpackmvvm.util.TimeUtils

/**
 * aiRole is used only for its name in the title of type 1 rows.
 */
class AiMessageAdapter(val aiRole: AiRole): BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder>(null) {
    /**
     * The alpha ranges from 0 to 1 and is turned into a drawable alpha from 0 to 255. For example,
     * 0.4 gives 102.
     */
    private var alpha: Float = 1f
    companion object{
        const val  ALPHA_PAYLOAD = "alpha"
    }
    init {
        // Each MessageInfo.itemType value maps to its own layout. The when branches in convert
        // must use the same numbers.
        addItemType(130, R.layout.ai_message_gift_item)
        addItemType(0, R.layout.ai_message_item)
        addItemType(32, R.layout.ai_message_img_item)
        addItemType(1, R.layout.ai_message_auto_control_item)

        // These ids are registered so the host's child-click listener receives taps on expand,
        // content and the four level views.
        addChildClickViewIds(R.id.btn_expand, R.id.tv_content)
        addChildClickViewIds(R.id.v_stronger_level, R.id.v_strongest_level, R.id.v_weaker_level, R.id.v_weakest_level)
    }
    override fun convert(holder: BaseViewHolder, item: MessageInfo) {
        when(item.itemType){
            0, 130 -> {
                if (item.isSelf) {
                    holder.getView<LinearLayout>(R.id.container).gravity = Gravity.END
                    holder.setBackgroundResource(R.id.llItem, R.drawable.bg_ff5c73f4_ff6a51ee_round_16)
                    holder.setTextColor(R.id.tv_content, context.getColor(R.color.white))
                } else {
                    holder.getView<LinearLayout>(R.id.container).gravity = Gravity.START
                    holder.setBackgroundResource(R.id.llItem, R.drawable.bg_ffffff_round_16)
                    holder.setTextColor(R.id.tv_content, context.getColor(R.color.black))
                }
                // Subtracting the header count gives the index into the data. The first message
                // always shows its date label.
                if (holder.absoluteAdapterPosition - headerLayoutCount == 0) {
                    holder.setGone(R.id.tv_date, false)
                    holder.setText(R.id.tv_date, formatMsgDate(item.msgTime * 1000L))
                } else {
                    // msgTime is in seconds and is multiplied by 1000 to get milliseconds. If the
                    // previous message was at 23:50 and this one is at 00:10 on the next day, the
                    // date label is shown.
                    if (TimeUtils.isSameDay(getItem(holder.absoluteAdapterPosition - headerLayoutCount - 1).msgTime * 1000L, item.msgTime * 1000L)) {
                        holder.setGone(R.id.tv_date, true)
                    } else {
                        holder.setGone(R.id.tv_date, false)
                        holder.setText(R.id.tv_date, formatMsgDate(item.msgTime * 1000L))
                    }
                }
                holder.setGone(R.id.tv_time, false)
                holder.setText(R.id.tv_time, Utils.getTime(item.msgTime * 1000L, "HH:mm"))
                if (item.itemType == 0) {
                    holder.setGone(R.id.llItem, false)
                    if (!TextUtils.isEmpty(item.extra.toString())) {
                        holder.setGone(R.id.thinking_container, true)
                        holder.setGone(R.id.tv_content, false)
                        // ASCII parentheses are turned into full-width ones so that
                        // setHighlightedText, which matches only full-width brackets, styles both
                        // kinds.
                        setHighlightedText(holder.getView<TextView>(R.id.tv_content), item.extra.toString().replace("(", "（").replace(")", "）"))
                    } else if (holder.absoluteAdapterPosition == itemCount - 1) {
                        holder.setGone(R.id.tv_content, true)
                        holder.setGone(R.id.thinking_container, false)
                    } else {
                        holder.setGone(R.id.thinking_container, true)
                        holder.setGone(R.id.tv_content, false)
                        holder.setText(R.id.tv_content, "")
                        holder.setGone(R.id.llItem, true)
                    }
                } else {
                    holder.setText(R.id.tv_content, item.extra.toString())
                    GlideUtils.loadImage(holder.getView<ImageView>(R.id.gift_img), item.dataPath)
                }
                // The alpha is applied again on every full bind so that recycled rows match the
                // current setting.
                holder.getView<View>(R.id.llItem).background.setAlpha((alpha*255).toInt())
            }
            1 -> {
                holder.getView<View>(R.id.v_stronger_level).background.setAlpha((alpha*255).toInt())
                holder.getView<View>(R.id.v_strongest_level).background.setAlpha((alpha*255).toInt())
                holder.getView<View>(R.id.v_weaker_level).background.setAlpha((alpha*255).toInt())
                holder.getView<View>(R.id.v_weakest_level).background.setAlpha((alpha*255).toInt())
                holder.setText(R.id.title, "已开启“AI托管”，你也可以和“${aiRole.name}”说")
            }
            32 -> {
                LogObj(item)
                if (item.isSelf) holder.getView<LinearLayout>(R.id.container).gravity = Gravity.END
                else holder.getView<LinearLayout>(R.id.container).gravity = Gravity.START
                if (holder.absoluteAdapterPosition - headerLayoutCount == 0) {
                    holder.setGone(R.id.tv_date, false)
                    holder.setText(R.id.tv_date, formatMsgDate(item.msgTime * 1000L))
                } else {
                    if (TimeUtils.isSameDay(getItem(holder.absoluteAdapterPosition - headerLayoutCount - 1).msgTime * 1000L, item.msgTime * 1000L)) {
                        holder.setGone(R.id.tv_date, true)
                    } else {
                        holder.setGone(R.id.tv_date, false)
                        holder.setText(R.id.tv_date, formatMsgDate(item.msgTime * 1000L))
                    }
                }
                holder.setGone(R.id.tv_time, false)
                holder.setText(R.id.tv_time, Utils.getTime(item.msgTime * 1000L, "HH:mm"))
                // The original image path from ImageUtil is tried first, then dataPath, and then
                // the first non-empty url in the message's image list.
                var realPath = item.dataPath
                var originImgPath = ImageUtil.getOriginImagePath(item)
                if (!TextUtils.isEmpty(originImgPath)) {
                    realPath = originImgPath
                }
                LogD("img: "+realPath)
                if (!realPath.isNullOrEmpty()) {
                    GlideUtils.loadImage(holder.getView<ImageView>(R.id.img), realPath)
                } else {
                    // load the first image that has a url
                    item.timMessage.imageElem.imageList.forEach {
                        if (!it.url.isNullOrEmpty()) {
                            GlideUtils.loadImage(holder.getView<ImageView>(R.id.img), it.url)
                            // This return leaves convert itself, which stops after the first image
                            // is loaded. Nothing else follows in this branch.
                            return
                        }
                    }
                }
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: MessageInfo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only partial updates are handled here. An empty payload list leaves this method without
        // changing the row.
        if (payloads.isEmpty()) return

        // Only ALPHA_PAYLOAD is acted on, and only for types 0, 130 and 1. Other payloads leave the row
        // as it is.
        for (payload in payloads) {
            if (payload == ALPHA_PAYLOAD) {

                 when(item.itemType){
                    0, 130 -> {
                        holder.getView<View>(R.id.llItem).background.setAlpha((alpha*255).toInt())
                    }
                    1 -> {
                        holder.getView<View>(R.id.v_stronger_level).background.setAlpha((alpha*255).toInt())
                        holder.getView<View>(R.id.v_strongest_level).background.setAlpha((alpha*255).toInt())
                        holder.getView<View>(R.id.v_weaker_level).background.setAlpha((alpha*255).toInt())
                        holder.getView<View>(R.id.v_weakest_level).background.setAlpha((alpha*255).toInt())
                    }
                }
            }
        }

    }

    /**
     * 格式化消息日期
     * @param msgTime Long
     * @return String
     */
    fun formatMsgDate(msgTime:Long):String{
        // msgTime is in milliseconds here. Today and yesterday get fixed labels, and any other day
        // is shown as a zero-padded month and day.
        return if (TimeUtils.isToday(msgTime)){
             "今天"
        }else if (TimeUtils.isYesterday(msgTime)){
             "昨天"
        }else{
            DateFormat.format("MM月dd日", msgTime).toString()
        }
    }

    fun setHighlightedText(contentView: TextView, msgText: String) {
        // Both full-width brackets must be present, but not necessarily as a matched pair. Text
        // without them is set as plain text.
        if (msgText.contains("（") && msgText.contains("）")) {
            val spannableString = SpannableStringBuilder(msgText)
            // The lazy quantifier ends each match at the first closing bracket, so "好（笑）啊（点头）"
            // gives two separate ranges. The dot does not match line breaks, so a bracket pair
            // split across lines is not styled.
            val pattern = Pattern.compile("\\（.*?\\）")
            val matcher = pattern.matcher(msgText)
            var startIndex: Int
            var stopIndex: Int
            while (matcher.find()) {
                startIndex = matcher.start()
                stopIndex = matcher.end()
                // The grey colour and the 0.9 size span cover the brackets themselves as well as
                // the text between them.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF999DA0")),
                    startIndex,
                    stopIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    RelativeSizeSpan(0.9f),
                    startIndex,
                    stopIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            contentView.text = spannableString
        } else {
            contentView.text = msgText
        }
    }

    /**
     * Every position is notified with ALPHA_PAYLOAD, so bound rows only update their background
     * alpha and their views are not inflated or rebound from scratch.
     */
    fun updateAlpha(value: Float) {
        alpha = value
        notifyItemRangeChanged(0, itemCount,  ALPHA_PAYLOAD)
    }

}
