/*
 * Single-layout adapter that attaches a typed binding to each holder. Once the base class has
 * built a holder from layoutResId, onItemViewHolderCreated stores on it the binding returned by
 * the subclass's bindItemView.
 */
package me.hgj.jetpackmvvm.widget

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

abstract class BindingQuickAdapter<T, VB : ViewBinding>(
  @LayoutRes private val layoutResId: Int,
  data: MutableList<T>? = null
) : BaseQuickAdapter<T, BindingViewHolder<VB>>(layoutResId, data) {

  public override fun onItemViewHolderCreated(viewHolder: BindingViewHolder<VB>, viewType: Int) {
    super.onItemViewHolderCreated(viewHolder, viewType)
    viewHolder.binding = bindItemView(viewHolder)
  }

  abstract fun bindItemView(viewHolder: BindingViewHolder<VB>): VB
}
