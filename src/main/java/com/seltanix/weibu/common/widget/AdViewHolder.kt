/*
 * Wraps the ad-group item binding as a list view holder so callers can reach its views.
 */
package com.seltanix.weibu.common.widget

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltanix.weibu.databinding.ItemListAdGroupBinding

class AdViewHolder(val binding: ItemListAdGroupBinding) : BaseViewHolder(binding.root)
