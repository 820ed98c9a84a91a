/*
 * Multi-item adapter whose holders carry a ViewBinding. After the base class creates a holder,
 * onItemViewHolderCreated asks the subclass for a binding for that view type and stores it on the
 * holder, so the binding class can differ per view type.
 */
package me.hgj.jetpackmvvm.widget

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

abstract class BindingMultiItemQuickAdapter<T : MultiItemEntity>(
  data: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, BindingViewHolder<ViewBinding>>(data) {


  public override fun onItemViewHolderCreated(viewHolder: BindingViewHolder<ViewBinding>, viewType: Int) {
    super.onItemViewHolderCreated(viewHolder, viewType)
    viewHolder.binding = bindItemView(viewHolder, viewType)
  }

  abstract fun bindItemView(viewHolder: BindingViewHolder<ViewBinding>, viewType: Int): ViewBinding
}
