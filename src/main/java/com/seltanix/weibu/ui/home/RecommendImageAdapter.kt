/*
 * Supplies images to a ViewPager2 so that it seems to scroll without end. With two or more URLs,
 * getItemCount returns Int.MAX_VALUE and every position wraps to a real index by modulo. With one
 * URL, there is exactly one page and no looping. The click and long-click callbacks are shared by
 * all pages and receive no index.
 */
package com.seltanix.weibu.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltanix.weibu.databinding.RecommendImageItemBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils

/**
 * 首页推荐文章 图片适配器
 */

class RecommendImageAdapter : RecyclerView.Adapter<RecommendImageAdapter.ImageViewHolder>() {

    private var imageUrls: List<String> = emptyList()
    private var clickListener: (() -> Unit) = {}
    private var longClickListener: (() -> Unit) = {}

    class ImageViewHolder(val binding: RecommendImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = RecommendImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // With no URLs the count is 0, so binding is skipped.
        if (getRealCount() == 0) return

        val realPosition = getRealPosition(position)
        GlideUtils.loadImage(holder.binding.ivImage, imageUrls[realPosition])
        // 设置整个item的点击事件
        holder.binding.ivImage.clickNoRepeat { clickListener() }
        // 设置整个item的长点击事件
        holder.binding.ivImage.setOnLongClickListener {
            longClickListener()
            // Returning true consumes the long press, so the click callback does not fire after
            // it.
            return@setOnLongClickListener true
        }
    }

    override fun getItemCount(): Int {
        return if (getRealCount() > 1) Int.MAX_VALUE else getRealCount()
    }

    fun setOnItemClickListener(listener: (() -> Unit) = {}) {
        this.clickListener = listener
    }

    fun setImageUrls(urls: List<String>) {
        imageUrls = urls
        notifyDataSetChanged()
    }

    fun setOnItemLongClickListener(listener: (() -> Unit) = {}) {
        this.longClickListener = listener
    }

    fun getRealCount(): Int = imageUrls.size

    val isLooping: Boolean
        get() = getRealCount() > 1

    /**
     * An empty list maps every position to 0, which avoids a modulo by zero.
     */
    fun getRealPosition(position: Int): Int = if (getRealCount() == 0) 0 else (position % getRealCount())
}
