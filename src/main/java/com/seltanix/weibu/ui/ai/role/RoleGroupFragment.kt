/*
 * Shows the roles of one label as two linked views: a ViewPager2 with one RoleFragment per role
 * and a cover-flow RecyclerView of avatars. initData asks the view model for the label's roles,
 * and each emitted list rebuilds both adapters. Selecting a pager page moves the gallery, and a
 * gallery selection moves the pager and the selection mark. fromItemClick and targetPage filter
 * gallery callbacks during a jump, and the start-chat button opens AiAty with the current pager
 * role.
 */
package com.seltanix.weibu.ui.ai.role

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seltanix.weibu.base.kotlin.BaseFragment
import com.seltanix.weibu.common.bean.ai.AiRole
import com.seltanix.weibu.databinding.AiRoleGroupFragmentBinding
import com.seltanix.weibu.ui.ai.AiAty
import com.seltanix.weibu.ui.ai.AiRoleViewModel
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.view.clickItemNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 一组角色：同一类角色，画廊流滚动查看
 * 每个角色有 3 大块信息：个体描述、个体语音、个体属性
 */
class RoleGroupFragment : BaseFragment<AiRoleViewModel, AiRoleGroupFragmentBinding>() {

    private var labelId = 0

    companion object {
        fun newInstance(labelId: Int): RoleGroupFragment {
            val args = Bundle()
            args.putInt("label_id", labelId)
            val fragment = RoleGroupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createObserver() {
        mViewModel.roleData.observe(this) { list ->
            binding.groupEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.groupSelector.visibility = if (!list.isEmpty()) View.VISIBLE else View.GONE

            // Each new list replaces the pager adapter outright, so all pages are created again
            // from the new data.
            binding.vp.adapter = RoleVPAdapter(list, this)
            galleryAdapter.setList(list)

            lifecycleScope.launch {
                // With three or more roles the pager jumps to index 2, and the flag makes the
                // gallery ignore selections until it reports that index. With fewer roles, index 0
                // is kept and filtering is off.
                if (list.size >= 3) {
                    fromItemClick = true
                    targetPage = 2
                    binding.vp.setCurrentItem(targetPage)
                } else {
                    fromItemClick = false
                    targetPage = 0
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.getAiRoleList(labelId)
    }

    override fun lazyLoadData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            labelId = this.getInt("label_id")
        }

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogD("onPageSelected: $position")
                // Posted to run later, so the view check skips the call if the fragment's view has
                // been destroyed by then.
                binding.rv.post {
                    if (view == null) return@post
                    val coverFlowLayoutManager = binding.rv.layoutManager as CoverFlowLayoutManager
                    coverFlowLayoutManager.selectPosition(position)
                }
            }
        })
        binding.rv.apply {
            layoutManager = CoverFlowLayoutManager().also {
                it.onItemSelectedListener = object :
                    CoverFlowLayoutManager.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        LogD("onItemSelected: $position")
                        if (view == null) return
                        // While a jump is in progress, positions other than targetPage are
                        // dropped. Reaching targetPage clears the flag so normal syncing resumes.
                        if (fromItemClick && position != targetPage) {
                            return
                        } else {
                            fromItemClick = false
                        }
                        // Both checks stop the pager and the gallery from setting each other again
                        // when they already agree.
                        if (binding.vp.currentItem != position) {
                            binding.vp.setCurrentItem(position, true)
                        }
                        if (galleryAdapter.selectedPosition != position) {
                            galleryAdapter.selectedPosition = position
                        }
                    }
                }
            }
        }
        // An avatar tap starts a jump: the pager moves, and its page callback drives the gallery,
        // whose intermediate selections are filtered until targetPage.
        galleryAdapter.clickItemNoRepeat { adapter, view, position ->
            fromItemClick = true
            targetPage = position
            binding.vp.setCurrentItem(targetPage)
        }
        binding.rv.apply {
            // Snaps the gallery to a single item after scrolling.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = galleryAdapter
        }

        binding.vStartChat.clickNoRepeat {
            var roleData = mViewModel.roleData.value
            if (roleData == null || roleData.isEmpty()) {
                return@clickNoRepeat
            }
            // The pager index is checked against the view model's list, because the two are held
            // separately.
            if (binding.vp.currentItem >= roleData.size) {
                return@clickNoRepeat
            }

            startActivity(Intent(requireContext(), AiAty::class.java).apply {
                putExtra("aiChatRoleBean", roleData[binding.vp.currentItem])
            })
        }
    }

    var fromItemClick = false
    var targetPage = 0

    /**
     * Tied to this fragment, so each RoleFragment's parentFragmentManager is this fragment's child
     * manager.
     */
    class RoleVPAdapter(val data: List<AiRole>, fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return RoleFragment.newInstance(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    val galleryAdapter by lazy { RoleGalleryAdapter() }
}
