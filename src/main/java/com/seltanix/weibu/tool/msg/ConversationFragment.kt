package com.seltanix.weibu.tool.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.bean.ConversationBean
import com.seltanix.weibu.common.tencent.MessageInfoUtil
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.databinding.ConversationFragmentBinding
import com.seltanix.weibu.databinding.IncludeEmptyBinding
import com.seltanix.weibu.im.V2TIMManagerViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import me.hgj.jetpackmvvm.base.fragment.BaseFragment

/**
 * 消息页的会话列表：头部是社交消息（陌生人的会话，ConversationSocialActivity）、设备小助手、小助手和
 * 在线客服（id "-3"）四个入口，下面是好友的单聊会话。
 * Newest message first; a tap opens ToolChatActivity as a friend chat, or the customer-service chat.
 */
class ConversationFragment : BaseFragment<MsgViewModel, ConversationFragmentBinding>() {

    private val conversationViewModel by viewModels<V2TIMManagerViewModel>()
    private val adapter = ConversationAdapter(ArrayList())
    private var friendIds: Set<String> = emptySet()
    private var nextSeq = 0L
    /** 陌生人会话（社交消息页列出的）的未读数，按用户 id */
    private val strangerUnread = HashMap<String, Int>()

    /** 固定在头部的入口，不能置顶或删除；社交消息显示陌生人会话的未读数 */
    private val entries: List<ConversationBean> by lazy {
        listOf(
            entry(SOCIAL_ID, getString(R.string.msg_social_message), R.mipmap.icon_msg),
            entry(ASSISTANT_ID, getString(R.string.msg_device_assistant), R.mipmap.app_icon),
            entry(HELPER_ID, getString(R.string.little_helper), R.mipmap.app_icon),
            entry(SERVICE_ID, "在线客服", R.mipmap.icon_sj_kf)
        )
    }

    private fun entry(id: String, title: String, icon: Int) = ConversationBean().apply {
        this.id = id
        this.title = title
        photoRes = icon
        isHidePin = true
        isHideDel = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener { reload() }
        binding.refreshLayout.setOnLoadMoreListener {
            conversationViewModel.getConversationList(nextSeq)
        }
        binding.conversations.layoutManager = LinearLayoutManager(context)
        binding.conversations.overScrollMode = View.OVER_SCROLL_NEVER
        binding.conversations.adapter = adapter
        adapter.setOnItemClickListener { openChat(adapter.data[it]) }
        adapter.setOnDeleteClickListener {
            adapter.notifyItemChanged(it)
            getImViewModel().delConversation(adapter.data[it].conversationID)
        }
        adapter.setOnPinClickListener {
            adapter.notifyItemChanged(it)
            getImViewModel().pinConversation(adapter.data[it].conversationID, !adapter.data[it].isTop)
        }
        val empty = IncludeEmptyBinding.inflate(layoutInflater)
        empty.tvTipMsg.text = "暂无消息~"
        adapter.setEmptyView(empty.root)
    }

    override fun createObserver() {
        getImViewModel().friendsLiveData.observe(viewLifecycleOwner) { friends ->
            friendIds = friends.map { it.userID }.toSet()
            reload()
        }
        conversationViewModel.conversationResultLiveData.observe(viewLifecycleOwner) { showResult(it) }
        getImViewModel().socialUnreadCountLiveData.observe(viewLifecycleOwner) { count ->
            entries[0].unCount = count
            if (adapter.data.firstOrNull() === entries[0]) adapter.notifyItemChanged(0, true)
        }
        getImViewModel().newConversationLiveData.observe(viewLifecycleOwner) { merge(it) }
        getImViewModel().changedConversationLiveData.observe(viewLifecycleOwner) { merge(it) }
        getImViewModel().delConversationLiveData.observe(viewLifecycleOwner) { id ->
            val index = adapter.data.indexOfFirst { it.conversationID == id }
            if (index >= 0) adapter.removeAt(index)
            strangerUnread.remove(id.removePrefix("c2c_"))
        }
    }

    override fun lazyLoadData() {
        getImViewModel().friendsLiveData.value?.let { friends ->
            friendIds = friends.map { it.userID }.toSet()
        }
        getImViewModel().getFriendList()
    }

    override fun onResume() {
        super.onResume()
        // 盖住时会话变化只收到最后一次：回来时从会话列表重数
        reload()
    }

    private fun reload() {
        nextSeq = 0
        conversationViewModel.getConversationList(nextSeq)
    }

    private fun friendConversations(list: List<V2TIMConversation>): List<ConversationBean> =
        list.map { MessageInfoUtil.TIMConversation2ConversationInfo(requireContext(), it) }
            .filter { friendIds.contains(it.id) }
            .sortedByDescending { it.lastMessage?.msgTime ?: Long.MIN_VALUE }

    private fun showResult(result: V2TIMConversationResult?) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (result == null) return
        // A cursor of 0 means the first page, which replaces the list; later pages are appended.
        if (nextSeq == 0L) {
            strangerUnread.clear()
            adapter.setList(entries + friendConversations(result.conversationList))
        } else {
            adapter.addData(friendConversations(result.conversationList))
        }
        countStrangers(result.conversationList)
        if (result.nextSeq > 0) nextSeq = result.nextSeq
    }

    /** 社交消息一行显示陌生人会话的未读总数；社交消息页不列的（好友、客服、助手、AI、黑名单、"0"）不算 */
    private fun countStrangers(list: List<V2TIMConversation>) {
        val hidden = friendIds + "0" + listOfNotNull(getAppViewModel().appConfig.value?.serviceConfig?.userId) +
            getAppViewModel().aiUserIds.value.orEmpty().map { it.toString() } +
            getDeviceViewModel().assistantsLiveData.value.orEmpty().map { it.userID.toString() } +
            getImViewModel().blacklistLiveData.value.orEmpty().map { it.userID }
        list.filter { !hidden.contains(it.userID) }.forEach { strangerUnread[it.userID] = it.unreadCount }
        getImViewModel().updateSocialUnreadCount(strangerUnread.values.sum())
    }

    /** New or changed conversations of friends move to the top under the entries, or are added there. */
    private fun merge(list: List<V2TIMConversation>) {
        if (!isAdded) return
        countStrangers(list)
        friendConversations(list).forEach { bean ->
            val index = adapter.data.indexOfFirst { it.id == bean.id }
            if (index >= 0) adapter.removeAt(index)
            adapter.addData(minOf(entries.size, adapter.data.size), bean)
        }
    }

    private fun openChat(conversation: ConversationBean) {
        val page = when (conversation.id) {
            SOCIAL_ID -> ConversationSocialActivity::class.java
            ASSISTANT_ID -> ConversationAssistantActivity::class.java
            HELPER_ID -> LittleHelperActivity::class.java
            else -> null
        }
        if (page != null) {
            startActivity(Intent(requireContext(), page))
            return
        }
        // 好友的聊天，或在线客服：和配置里的客服账号聊天
        val isKf = conversation.id == SERVICE_ID
        val chatInfo = ChatInfo()
        chatInfo.isTopChat = conversation.isTop
        chatInfo.type = V2TIMConversation.V2TIM_C2C
        chatInfo.groupType = ""
        chatInfo.id = if (isKf) getAppViewModel().appConfig.value?.serviceConfig?.userId ?: return else conversation.id
        chatInfo.chatName = conversation.title
        PreferenceUtil.commitBoolean("isZxKf", isKf)
        val intent = Intent(requireContext(), ToolChatActivity::class.java)
        intent.putExtra("isFriend", true)
        intent.putExtra("isKf", isKf)
        intent.putExtra("chatInfo", Gson().toJson(chatInfo))
        startActivity(intent)
    }

    companion object {
        private const val HELPER_ID = "-1"
        private const val SERVICE_ID = "-3"
        private const val SOCIAL_ID = "-4"
        private const val ASSISTANT_ID = "-5"
    }
}
