/*
 * Shows the AI role tabs as a horizontal list above a ViewPager2, with one RoleGroupFragment page
 * per tab, an unread badge, and a button that opens the AI conversation list. initData asks the
 * view model for the tab list. Each emission replaces the cached tabs, the tab adapter's data and
 * the pager adapter. Tab taps set the pager page, and page changes update the tab selection and
 * scroll the row, so tabs and pages stay matched by index.
 */
package com.seltanix.weibu.ui.ai

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.base.kotlin.BaseFragment
import com.seltanix.weibu.common.bean.ai.AiRoleTab
import com.seltanix.weibu.databinding.AiHomeAtyBinding
import com.seltanix.weibu.ui.ai.role.RoleGroupFragment
import com.seltanix.weibu.ui.ai.role.RoleTabAdapter
import com.seltanix.weibu.widget.formatBadgeCount
import me.hgj.jetpackmvvm.ext.view.clickItemNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * AI 首页：顶部为角色标签，下方每个标签一页角色组（[RoleGroupFragment]），右上角进入 AI 会话列表。
 * 作为首页 "Ai" 子页签时没有返回键；由 [AiHomeAty] 承载时返回键关闭页面。
 */
class AiHomeFragment : BaseFragment<AiRoleViewModel, AiHomeAtyBinding>() {

    private val tabAdapter by lazy { RoleTabAdapter() }

    /**
     * Holds the last emitted tab list so onPageSelected can map a page index back to a tab id.
     */
    private var tabs: List<AiRoleTab> = emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        // The back button is shown only when AiHomeAty hosts this fragment; as a home sub-tab
        // there is nothing to close.
        binding.vBack.visibility = if (activity is AiHomeAty) View.VISIBLE else View.GONE
        binding.vBack.clickNoRepeat { requireActivity().finish() }

        binding.roleRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.roleRv.adapter = tabAdapter
        tabAdapter.clickItemNoRepeat { _, _, position ->
            binding.vp.currentItem = position
        }

        // Each role group pages its roles sideways, so the tabs are switched only from the tab row.
        binding.vp.isUserInputEnabled = false
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull skips a position that has no matching tab, which leaves the selection
                // unchanged.
                val tab = tabs.getOrNull(position) ?: return
                tabAdapter.selectedId = tab.id
                binding.roleRv.smoothScrollToPosition(position)
            }
        })

        binding.rMsg.clickNoRepeat {
            startActivity(Intent(requireContext(), AiConversationActivity::class.java))
        }
    }

    override fun createObserver() {
        mViewModel.roleTabData.observe(viewLifecycleOwner) { list ->
            tabs = list
            tabAdapter.setList(list)
            // A new adapter is built for each emission so the pages follow the new list;
            // FragmentStateAdapter(this) ties the pages to this fragment's lifecycle.
            binding.vp.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = list.size

                override fun createFragment(position: Int): Fragment =
                    RoleGroupFragment.newInstance(list[position].id)
            }
            // A new adapter starts on page 0, which reports no page change, so the first tab is
            // marked here.
            list.firstOrNull()?.let { tabAdapter.selectedId = it.id }
        }
        getImViewModel().aiUserUnreadCountLiveData.observe(viewLifecycleOwner) { count ->
            binding.tvMsgRed.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding.tvMsgRed.text = formatBadgeCount(count)
        }
    }

    override fun initData() {
        mViewModel.getAiRoleTabList()
    }

    override fun lazyLoadData() {
    }
}
