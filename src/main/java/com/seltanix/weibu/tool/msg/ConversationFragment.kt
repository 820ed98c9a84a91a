package com.seltanix.weibu.tool.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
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
 * 消息页的会话列表：好友的单聊会话（陌生人的会话在社交消息里，ConversationSocialActivity）。
 * Newest message first; a tap opens ToolChatActivity as a friend chat.
 */
class ConversationFragment : BaseFragment<MsgViewModel, ConversationFragmentBinding>() {

    private val conversationViewModel by viewModels<V2TIMManagerViewModel>()
    private val adapter = ConversationAdapter(ArrayList())
    private var friendIds: Set<String> = emptySet()
    private var nextSeq = 0L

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
        getImViewModel().newConversationLiveData.observe(viewLifecycleOwner) { merge(it) }
        getImViewModel().changedConversationLiveData.observe(viewLifecycleOwner) { merge(it) }
        getImViewModel().delConversationLiveData.observe(viewLifecycleOwner) { id ->
            val index = adapter.data.indexOfFirst { it.conversationID == id }
            if (index >= 0) adapter.removeAt(index)
        }
    }

    override fun lazyLoadData() {
        getImViewModel().friendsLiveData.value?.let { friends ->
            friendIds = friends.map { it.userID }.toSet()
        }
        getImViewModel().getFriendList()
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
            adapter.setList(friendConversations(result.conversationList))
        } else {
            adapter.addData(friendConversations(result.conversationList))
        }
        if (result.nextSeq > 0) nextSeq = result.nextSeq
    }

    /** New or changed conversations of friends move to the top, or are added there. */
    private fun merge(list: List<V2TIMConversation>) {
        if (!isAdded) return
        friendConversations(list).forEach { bean ->
            val index = adapter.data.indexOfFirst { it.id == bean.id }
            if (index >= 0) adapter.removeAt(index)
            adapter.addData(0, bean)
        }
    }

    private fun openChat(conversation: ConversationBean) {
        val chatInfo = ChatInfo()
        chatInfo.isTopChat = conversation.isTop
        chatInfo.type = V2TIMConversation.V2TIM_C2C
        chatInfo.groupType = ""
        chatInfo.id = conversation.id
        chatInfo.chatName = conversation.title
        PreferenceUtil.commitBoolean("isZxKf", false)
        val intent = Intent(requireContext(), ToolChatActivity::class.java)
        intent.putExtra("isFriend", true)
        intent.putExtra("chatInfo", Gson().toJson(chatInfo))
        startActivity(intent)
    }
}
