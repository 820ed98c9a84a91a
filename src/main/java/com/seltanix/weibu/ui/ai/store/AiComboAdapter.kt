/*
 * List adapter for AI combo packages that marks one combo as selected by id. Each row shows a text
 * or audio image by type, the package name and its price, with the feature view hidden.
 */
package com.seltanix.weibu.ui.ai.store

import android.view.View
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.ai.AICombo
import com.seltanix.weibu.databinding.AiComboItemBinding
import me.hgj.jetpackmvvm.widget.BindingQuickAdapter
import me.hgj.jetpackmvvm.widget.viewholder.BindingViewHolder

class AiComboAdapter() : BindingQuickAdapter<AICombo, AiComboItemBinding>(R.layout.ai_combo_item) {

    private var selectedId: Int = 0

    override fun bindItemView(viewHolder: BindingViewHolder<AiComboItemBinding>): AiComboItemBinding {
        return AiComboItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BindingViewHolder<AiComboItemBinding>, item: AICombo) {
        // Activated state on the row root lets state-based drawables show the selection; with
        // selectedId at its initial 0, no row is marked unless a combo has id 0.
        holder.binding.root.isActivated = (selectedId == item.id)
        holder.binding.comboImg.setImageResource(if(item.isTextType()) R.drawable.ai_combo_text_img else R.drawable.ai_combo_audio_img)
        holder.binding.comboTitle.text = item.packageName
        holder.binding.shellValue.text = item.price.toString()
        holder.binding.feature.visibility = View.GONE
    }

    fun getSelectedId(): Int {
        return selectedId
    }

    fun setSelectedId(id: Int) {
        selectedId = id
        // Rebinds every row, because both the old and the new selected row must change state.
        notifyDataSetChanged()
    }
}
