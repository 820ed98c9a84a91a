/*
 * Wraps the user-home item binding as a list view holder so callers can reach its views.
 */
package com.seltanix.weibu.common.widget

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltanix.weibu.databinding.ItemUserHomeBinding

class StarUserViewHolder(var binding: ItemUserHomeBinding) : BaseViewHolder(binding.root)
