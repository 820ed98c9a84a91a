/*
 * Backs a RecyclerView with one mutable list and one view type. Subclasses build the row View and
 * bind an item to it. submitList replaces the whole list with a full refresh, and addAll appends
 * with a range notification.
 */
package com.ex.videosdk.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 单一条目类型的列表适配器：子类给出条目 View 并绑定数据
 */
abstract class BaseQuickAdapter<T : Any> : RecyclerView.Adapter<BaseQuickAdapter.ViewHolder>() {

    /**
     * getItems returns this list itself, so changing it directly skips the notify calls that
     * submitList and addAll make.
     */
    private val items = mutableListOf<T>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    protected abstract fun onCreateItemView(parent: ViewGroup): View

    protected abstract fun onBindItem(view: View, item: T, position: Int)

    fun getItems(): MutableList<T> = items

    /**
     * 换成 list 的内容
     */
    fun submitList(list: List<T>?) {
        // The items are copied in, so later changes to the caller's list do not reach the adapter;
        // a null list leaves the adapter empty.
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * 追加到末尾
     */
    fun addAll(list: Collection<T>) {
        // start is the old size. For example, 10 rows plus 3 new ones notifies an insert at
        // positions 10 to 12.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(onCreateItemView(parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = onBindItem(holder.itemView, items[position], position)
}
