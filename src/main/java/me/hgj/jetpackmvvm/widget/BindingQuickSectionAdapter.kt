/*
 * Section adapter built from a header layout and an item layout. When the base class reports a new
 * holder, the binding returned by the subclass's bindItemView is stored on it. Because VB is a
 * single type parameter, one binding class is declared for every holder passing through this hook.
 */
package me.hgj.jetpackmvvm.widget

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

abstract class BindingQuickSectionAdapter<T : SectionEntity, VB : ViewBinding>(
  @LayoutRes private val layoutHeaderResId: Int,
  @LayoutRes private val layoutResId: Int,
  data: MutableList<T>? = null
) : BaseSectionQuickAdapter<T, BindingViewHolder<VB>>(layoutHeaderResId, layoutResId, data) {

  public override fun onItemViewHolderCreated(viewHolder: BindingViewHolder<VB>, viewType: Int) {
    super.onItemViewHolderCreated(viewHolder, viewType)
    viewHolder.binding = bindItemView(viewHolder)
  }

  abstract fun bindItemView(viewHolder: BindingViewHolder<VB>): VB
}
