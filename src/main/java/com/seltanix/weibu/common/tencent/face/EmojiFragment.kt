/*
 * Holds two emoji pages, the standard faces and the level-gated exclusive set, in a ViewPager2
 * that changes page only through the two tab icons. Click listeners are passed straight to the
 * child fragments. The children are built together with this fragment, so setExclusiveListener and
 * setFaceListener work before its view exists.
 */
package com.seltanix.weibu.common.tencent.face

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.databinding.EmojiFragmentBinding
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class EmojiFragment : BaseFragment<BaseViewModel, EmojiFragmentBinding>() {

    private var faceFragment = FaceFragment()
    private var exclusiveFragment = EmojiExclusiveFragment()
    private var fragments: List<Fragment> = listOf(faceFragment, exclusiveFragment)

    override fun initView(savedInstanceState: Bundle?) {
        val level = getAppViewModel().user.value?.level ?: 1
        // The tab indicator shows only above level 1, so with no user loaded it stays hidden.
        binding.indicator.visibility = if (level > 1) View.VISIBLE else View.GONE
        binding.ivEmojiFace.clickNoRepeat {
            binding.viewPager.currentItem = 0
        }
        binding.ivEmojiExclusive.clickNoRepeat {
            binding.viewPager.currentItem = 1
        }
        binding.viewPager.apply {
            // Swiping is off, so pages change only through the icon clicks above.
            isUserInputEnabled = false
            registerRecyclerViewOnTouchListener()
            adapter = object : FragmentStateAdapter(this@EmojiFragment) {
                // Returns the held instances rather than new ones, so the listeners set on them
                // stay attached.
                override fun createFragment(position: Int): Fragment = fragments[position]

                override fun getItemCount(): Int = fragments.size
            }
            // Keeps both pages alive offscreen, so switching tabs does not rebuild them.
            offscreenPageLimit = fragments.size
        }
    }

    // Doubles the touch slop of the pager's inner RecyclerView via reflection.
    private fun ViewPager2.registerRecyclerViewOnTouchListener() {
        val recyclerView =
            ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
                isAccessible = true
            }.get(this) as RecyclerView
        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
            isAccessible = true
        }
        // For example, a slop of 8 pixels becomes 16, so a drag must go twice as far before it
        // counts as a scroll.
        val slop = touchSlop.get(recyclerView) as Int
        touchSlop.set(recyclerView, slop * 2)
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {

    }

    fun setExclusiveListener(emojiClick: ((Emoji) -> Unit)) {
        exclusiveFragment.setOnEmojiClickListener(emojiClick)
    }

    fun setFaceListener(listener: FaceFragment.OnEmojiClickListener?) {
        faceFragment.setListener(listener)
    }

}
