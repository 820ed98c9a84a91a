/*
 * Shows the IM blacklist taken from the shared IM view model and lets a tap remove an entry.
 * initData uses the cached blacklistLiveData value if there is one, otherwise it calls
 * getBlacklist. Each emission, whether from that call or from pull-to-refresh, ends the refresh
 * indicators and rebuilds the contact list. Tapping a row sends that contact's id to
 * removeBlacklist.
 */
package com.seltanix.weibu.tool.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.tencent.contact.ContactItemBean
import com.seltanix.weibu.databinding.BlacklistActivityBinding
import com.seltanix.weibu.databinding.EmptyViewIncludeBinding
import com.tencent.imsdk.v2.V2TIMFriendInfo
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 黑名单
 */
class BlacklistActivity :
    BaseActivity<BaseViewModel, BlacklistActivityBinding>() {

    private var adapter = BlacklistAdapter(arrayListOf())
    /**
     * These are the rows the adapter shows, and tap positions index into this list, so it must
     * match what was last passed to setList.
     */
    private var contacts = mutableListOf<ContactItemBean>()

    override fun createObserver() {
        super.createObserver()
        getImViewModel().blacklistLiveData.observe(this) {
            // Any emission ends both the refresh and the load-more indicators, whichever one
            // started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            showBlacklist(it)
        }
    }

    override fun initData() {
        // A cached blacklist is shown without a request; only an empty LiveData triggers
        // getBlacklist.
        getImViewModel().blacklistLiveData.value?.let {
            showBlacklist(it)
        } ?: kotlin.run {
            getImViewModel().getBlacklist()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        binding.titleBar.root.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.titleBar.tvTitle.text = "黑名单"
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@BlacklistActivity.adapter.apply {
                // getOrNull ignores a position outside the current list, and removal is requested
                // for one id at a time.
                setItemClickListener { it ->
                    contacts.getOrNull(it)?.let { bean -> getImViewModel().removeBlacklist(listOf(bean.id)) }
                }
            }
        }
        val emptyViewBinding = EmptyViewIncludeBinding.inflate(layoutInflater)
        emptyViewBinding.tvEmpty.text = "暂无记录~"
        // The adapter shows this view with the "no records" text when the list is empty.
        adapter.setEmptyView(emptyViewBinding.root)

        binding.refreshLayout.run {
            setOnRefreshListener { getImViewModel().getBlacklist() }
            setOnLoadMoreListener { }
        }
    }

    private fun showBlacklist(data: List<V2TIMFriendInfo>) {
        // The same list instance is cleared and refilled, so rows tapped later resolve against the
        // newest data.
        contacts.clear()
        for (item in data) {
            val bean = ContactItemBean().covertTIMFriend(item)
            // Each converted friend is flagged as blacklisted before it is shown.
            bean.setBlackList(true)
            contacts.add(bean)
        }
        adapter.setList(contacts)
    }


}
