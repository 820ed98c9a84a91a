/*
 * Adds a binding slot to BaseViewHolder; it must be assigned before it is read.
 */
package me.hgj.jetpackmvvm.widget.viewholder

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BindingViewHolder<T : ViewBinding>(itemView: View) : BaseViewHolder(itemView) {

    lateinit var binding: T
}
