/*
 * Lists the exclusive emojis for the current user's level in a four-column grid and hands the
 * tapped Emoji to a listener the host sets. The adapter reports only a position, which initView
 * maps back to an Emoji through adapter.data.
 */
package com.seltanix.weibu.common.tencent.face

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import android.view.View
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.databinding.EmojiExclusiveFragmentBinding
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EmojiExclusiveFragment : BaseFragment<BaseViewModel, EmojiExclusiveFragmentBinding>() {

    private val adapter = EmojiExclusiveAdapter(mutableListOf())

    private var emojiClick: ((Emoji) -> Unit) = { }

    override fun initView(savedInstanceState: Bundle?) {
        adapter.setOnClickNoRepeat {
            emojiClick(adapter.data[it])
        }

        binding.rvEmojis.apply {
            layoutManager = GridLayoutManager(context, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Every cell takes exactly one of the four spans.
                    override fun getSpanSize(position: Int): Int = 1
                }
            }
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@EmojiExclusiveFragment.adapter
        }
        // With no user loaded, the level falls back to 1.
        val level = getAppViewModel().user.value?.level ?: 1
        adapter.setList(FaceManager.getEmojiExclusives(level))
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {

    }

    /**
     * emojiClick is read on each tap, so setting it after initView still takes effect.
     */
    fun setOnEmojiClickListener(emojiClick: ((Emoji) -> Unit)) {
        this.emojiClick = emojiClick
    }

}
