/*
 * Lists the conversations of the device assistants. The assistant list from the device view model
 * gives user IDs, and from them "c2c_" conversation IDs, which are requested from the IM view
 * model. The returned conversations are kept only for those users, sorted newest first and given
 * the assistant picture and title. Assistants without a conversation get a placeholder row. New
 * and changed conversation events from the shared IM view model are merged into the adapter.
 * Tapping a row stores avatar and flags in preferences and opens the chat screen.
 */
package com.seltanix.weibu.tool.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.bean.ConversationBean
import com.seltanix.weibu.common.tencent.MessageInfoUtil
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.databinding.ConversationActivityBinding
import com.seltanix.weibu.databinding.IncludeEmptyBinding
import com.seltanix.weibu.im.V2TIMManagerViewModel
import com.seltanix.weibu.tool.home.bean.AssistantBean
import com.tencent.imsdk.v2.V2TIMConversation
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class ConversationAssistantActivity : BaseActivity<MsgViewModel, ConversationActivityBinding>() {

    var adapter: ConversationAdapter = ConversationAdapter(ArrayList())
    private val imViewModelLazy: V2TIMManagerViewModel by viewModels()
    private var assistants: MutableList<AssistantBean> = mutableListOf()
    /**
     * String forms of the assistant userIDs. buildAssistantConversations keeps only conversations
     * whose id is in this set, so while it is empty every incoming conversation is dropped.
     */
    private var userIds: Set<String> = emptySet()
    /**
     * Conversation IDs sent on each pull-to-refresh. While this is empty, a refresh only stops the
     * spinner.
     */
    private var conversationIds: List<String> = emptyList()
    override fun createObserver() {
        super.createObserver()


        getDeviceViewModel().assistantsLiveData.observe(this) {
            // A null or empty assistant list keeps the rows already shown and only ends the
            // refresh.
            if (!it.isNullOrEmpty()) {
                updateAssistants(it)
            } else {
                binding.refreshLayout.finishRefresh()
            }
        }
        // A fetched conversation list replaces the whole adapter list, while the new and changed
        // events below are merged into it.
        imViewModelLazy.conversationsLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            showConversations(it)
        }
        getImViewModel().newConversationLiveData.observe(this) {
            mergeConversations(it)
        }
        getImViewModel().changedConversationLiveData.observe(this) {
            mergeConversations(it)
        }
    }

    override fun initData() {
        // Requests conversations at once when the assistant list already holds data.
        getDeviceViewModel().assistantsLiveData.value?.let {
            if (it.isNotEmpty()) {
                updateAssistants(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        shouldPaddingStatusBar = false
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding.titleBar.root.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.titleBar.tvTitle.setText(R.string.msg_device_assistant)
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            if (conversationIds.isNotEmpty()) {
                imViewModelLazy.getConversations(conversationIds)
            } else {
                binding.refreshLayout.finishRefresh()
            }
        }
        binding.conversations.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = linearLayoutManager
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@ConversationAssistantActivity.adapter
        }

        this@ConversationAssistantActivity.adapter.setOnConversationClick { position ->
            openChat(this@ConversationAssistantActivity.adapter.data[position])
        }
        val info = IncludeEmptyBinding.inflate(layoutInflater)
        info.tvTipMsg.text = "暂无小助手消息~"
        adapter.setEmptyView(info.root)
    }

    fun updateAssistants(items: List<AssistantBean>) {
        assistants.clear()
        assistants.addAll(items)
        // For example, userID 42 gives the id "42" here and the conversation ID "c2c_42" below.
        userIds = items.map { it.userID.toString() }.toSet()
        conversationIds = items.map { "c2c_${it.userID}" }
        imViewModelLazy.getConversations(conversationIds)
    }

    fun showConversations(items: List<V2TIMConversation>) {
        // Placeholder rows are appended after the sorted real conversations. Their id is the plain
        // userID, so later merges can find and replace them.
        val base = buildAssistantConversations(items).toMutableList()
        val existingIds = base.map { it.id }.toSet()
        for (assistant in assistants) {
            val id = assistant.userID.toString()
            if (!existingIds.contains(id)) {
                val bean = ConversationBean()
                bean.id = id
                bean.conversationID = "c2c_${assistant.userID}"
                bean.photoUrl = assistant.pic
                bean.title = assistant.title
                bean.isXzs = true
                // Assistant rows hide the pin and delete actions.
                bean.isHidePin = true
                bean.isHideDel = true
                base.add(bean)
            }
        }
        adapter.setList(base)
    }

    fun openChat(conversationBean: ConversationBean) {
        val chatInfo = ChatInfo()
        chatInfo.isTopChat = conversationBean.isTop
        chatInfo.type = V2TIMConversation.V2TIM_C2C
        chatInfo.groupType = ""
        chatInfo.id = conversationBean.id
        chatInfo.chatName = conversationBean.title
        // Rows that are not assistants clear the stored avatar, so the chat screen does not reuse
        // a value from an earlier assistant chat.
        if (conversationBean.isXzs){
            PreferenceUtil.commitString("kfAvatarUrl", conversationBean.photoUrl)
        }else{
            PreferenceUtil.commitString("kfAvatarUrl", "")
        }
        PreferenceUtil.commitBoolean("isZxKf", conversationBean.isXzs)

        val intent = Intent(this@ConversationAssistantActivity, ToolChatActivity::class.java)
        // The chat screen receives ChatInfo as a JSON string rather than as a parcelable.
        intent.putExtra("chatInfo", Gson().toJson(chatInfo))
        intent.putExtra("isFriend", true)
        intent.putExtra("isKf", conversationBean.isXzs)
        startActivity(intent)
    }

    private fun buildAssistantConversations(items: List<V2TIMConversation>): List<ConversationBean> {
        val target = items.map { MessageInfoUtil.TIMConversation2ConversationInfo(this, it) }
        // The converted id is compared with userIDs, not with the "c2c_" form.
        val filtered = target.filter { userIds.contains(it.id) }
        // Conversations with no last message fall back to Long.MIN_VALUE and so sort last. For
        // example, times 300, none and 100 come out as 300, 100, none.
        val sorted = filtered.sortedByDescending { it.lastMessage?.msgTime ?: Long.MIN_VALUE }
        sorted.forEach { bean ->
            assistants.firstOrNull { it.userID.toString() == bean.id }?.let { assistant ->
                bean.photoUrl = assistant.pic
                bean.title = assistant.title
                bean.isXzs = true
                bean.isHidePin = true
                bean.isHideDel = true
            }
        }
        return sorted.toList()
    }

    fun mergeConversations(items: List<V2TIMConversation>) {
        // Conversation events can still arrive after the activity starts finishing, so no adapter
        // changes are made then.
        if (isFinishing || isDestroyed) {
            return
        }
        val incomingBeans = buildAssistantConversations(items)
        val dataList = adapter.data
        for (bean in incomingBeans) {
            val index = dataList.indexOfFirst { it.id == bean.id }
            // Incoming conversations that match no row go to the else branch and are inserted at
            // the top.
            if (index >= 0 && index < adapter.data.size) {
                val existing = dataList[index]
                // A placeholder row has no last message, so oldTime becomes 0.
                val oldTime = existing.lastMessage?.msgTime ?: 0L
                existing.unCount = bean.unCount
                existing.lastMessage = bean.lastMessage
                // A newer last message moves the conversation to the top
                if (bean.lastMessage != null && bean.lastMessage?.msgTime != oldTime && index != 0) {
                    // For example, a placeholder at index 2 gets a message at time 500. Since 500
                    // differs from 0, the placeholder is removed and the new bean is inserted at
                    // index 0.
                    adapter.removeAt(index)
                    adapter.addData(0, bean)
                } else {
                    // The row is updated in place when it is already first or its time is
                    // unchanged. The payload asks for a partial rebind.
                    adapter.notifyItemChanged(index, true)
                }
            } else {
                adapter.addData(0, bean)
            }
        }
    }
}
