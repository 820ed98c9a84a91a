package com.seltanix.weibu.ui.ai

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.bean.ConversationBean
import com.seltanix.weibu.common.tencent.MessageInfoUtil
import com.seltanix.weibu.databinding.AiConversationActivityBinding
import com.seltanix.weibu.databinding.EmptyViewIncludeBinding
import com.seltanix.weibu.im.V2TIMManagerViewModel
import com.seltanix.weibu.im.bean.PinConversationBean
import com.tencent.imsdk.v2.V2TIMConversation
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class AiConversationActivity :
    BaseActivity<AiViewModel, AiConversationActivityBinding>() {
    private val conversationViewModel: V2TIMManagerViewModel by viewModels()
    private val adapter = AiConversationAdapter(arrayListOf())
    private var c2cConversationIds = listOf<String>()
    private var aiUserIds = setOf<String>()

    private fun removeConversation(conversationId: String) {
        val removeIndex = adapter.data.indexOfFirst { it.conversationID == conversationId }
        if (removeIndex < 0 || removeIndex >= adapter.data.size) return
        adapter.removeAt(removeIndex)
    }

    /**
     * Only conversations with a known AI user survive, newest message first; ones without a last
     * message sort last.
     */
    private fun buildSortedConversations(list: List<V2TIMConversation>): List<ConversationBean> {
        val conversations = list
            .map { MessageInfoUtil.TIMConversation2ConversationInfo(this, it) }
            .filter { aiUserIds.contains(it.id) }
            .sortedByDescending { it.lastMessage?.msgTime ?: Long.MIN_VALUE }
        return conversations
    }

    /**
     * Payload true requests a partial rebind of the row instead of a full one.
     */
    private fun moveConversation(oldIndex: Int, newIndex: Int, bean: ConversationBean) {
        LogD("oldIndex: $oldIndex, newIndex: $newIndex")
        if (oldIndex == newIndex) {
            adapter.notifyItemChanged(oldIndex, true)
        } else {
            adapter.removeAt(oldIndex)
            adapter.addData(newIndex, bean)
        }
    }

    private fun updatePinnedState(bean: PinConversationBean) {
        val data = adapter.data
        val oldIndex = data.indexOfFirst { it.conversationID == bean.conversationId }
        if (oldIndex == -1) return

        val conversation = data[oldIndex]
        conversation.isTop = bean.isPinned

        // Pinned items go to the top; unpinned ones right after the last pinned item.
        val lastTopIndex = data.indexOfLast { it.isTop }
        // Example: pinned, pinned, plain, plain. Unpinning index 0 leaves lastTopIndex 1. Since 0
        // < 1 the item moves to index 1, giving pinned, plain, plain, plain.
        val newIndex = if (bean.isPinned || lastTopIndex == -1) {
            0
        } else {
            if (oldIndex < lastTopIndex) lastTopIndex else lastTopIndex + 1
        }
        moveConversation(oldIndex, newIndex, conversation)
    }

    private fun setConversations(list: List<V2TIMConversation>) {
        adapter.setList(buildSortedConversations(list))
        getImViewModel().updateAiUserUnreadCount(adapter.data.sumOf { it.unCount })
    }

    private fun mergeConversations(list: List<V2TIMConversation>) {
        // Stops touching the adapter once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return

        val data = adapter.data
        // Conversations not yet shown are inserted at the top. Known ones get their unread count
        // and last message updated in place.
        buildSortedConversations(list).forEach { newConversation ->
            val existingIndex = data.indexOfFirst { it.id == newConversation.id }
            if (existingIndex < 0 || existingIndex >= adapter.data.size) {
                adapter.addData(0, newConversation)
                return@forEach
            }

            val existingConversation = data[existingIndex]
            val oldLastMessage = existingConversation.lastMessage
            // A missing previous message counts as time 0, so any timed new message moves the row.
            val oldMsgTime = oldLastMessage?.msgTime ?: 0L
            existingConversation.unCount = newConversation.unCount
            existingConversation.lastMessage = newConversation.lastMessage

            // The row only redraws in place when there is no new message, the time is unchanged,
            // or it is already first. Otherwise it jumps to the top.
            if (newConversation.lastMessage == null ||
                newConversation.lastMessage?.msgTime == oldMsgTime ||
                existingIndex == 0
            ) {
                adapter.notifyItemChanged(existingIndex, true)
            } else {
                adapter.removeAt(existingIndex)
                adapter.addData(0, newConversation)
            }
        }
        getImViewModel().updateAiUserUnreadCount(adapter.data.sumOf { it.unCount })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.aiRoleDetail.observe(this) { roleBean ->
            val intent = Intent(this, AiAty::class.java)
            intent.putExtra("aiChatRoleBean", roleBean)
            startActivity(intent)
        }
        getAppViewModel().aiUserIds.observe(this) { ids ->
            aiUserIds = ids.map { it.toString() }.toSet()
            // IM conversation ids for one-to-one chats are the user id prefixed with "c2c_".
            c2cConversationIds = ids.map { "c2c_$it" }
            conversationViewModel.getConversations(c2cConversationIds)
        }
        conversationViewModel.conversationsLiveData.observe(this) { list ->
            binding.refreshLayout.finishRefresh()
            setConversations(list)
        }
        getImViewModel().newConversationLiveData.observe(this) { list ->
            mergeConversations(list)
        }
        getImViewModel().changedConversationLiveData.observe(this) { list ->
            mergeConversations(list)
        }
        getImViewModel().delConversationLiveData.observe(this) { id ->
            removeConversation(id)
        }
        getImViewModel().pinConversationLiveData.observe(this) { value ->
            updatePinnedState(value)
        }
    }

    override fun initData() {
        // Cached ids are used directly. Otherwise the aiUserIds observer fills them and fetches
        // once loading finishes.
        getAppViewModel().aiUserIds.value?.let { ids ->
            aiUserIds = ids.map { it.toString() }.toSet()
            c2cConversationIds = ids.map { "c2c_$it" }
        } ?: run {
            getAppViewModel().loadAiUserIds()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        binding.titleBar.root.setBackgroundColor(Color.TRANSPARENT)
        binding.titleBar.tvTitleName.setText(R.string.ai_conversation)
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            if (c2cConversationIds.isNotEmpty()) {
                conversationViewModel.getConversations(c2cConversationIds)
            } else {
                getAppViewModel().loadAiUserIds()
            }
        }
        with(binding.conversations) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            overScrollMode = View.OVER_SCROLL_NEVER

            adapter = this@AiConversationActivity.adapter.apply {
                setRoundRadius(8)
                setItemClickListener { position ->
                    val id = data[position].id
                    mViewModel.getAiRoleDetail(id.toInt())
                }
                setDeleteClickListener { position ->
                    notifyItemChanged(position)
                    getImViewModel().delConversation(data[position].conversationID)
                }
                setItemLongClickListener { position ->
                    notifyItemChanged(position)
                    val conversation = data[position]
                    getImViewModel().pinConversation(conversation.conversationID, !conversation.isTop)
                }
                setEmptyView(EmptyViewIncludeBinding.inflate(layoutInflater).apply {
                    tvBtn.visibility = View.VISIBLE
                    tvBtn.clickNoRepeat {
                        finish()
                    }
                }.root)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. Before the ids have arrived, the list passed may still be
        // empty.
        conversationViewModel.getConversations(c2cConversationIds)
    }
}
