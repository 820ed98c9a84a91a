/*
 * Shows the user's one-to-one IM conversations, leaving out the service account, assistants,
 * blacklisted users, friends, AI users and id "0". Pages are requested through the activity-scoped
 * V2TIMManagerViewModel using nextSeq, and each page arrives through conversationResultLiveData.
 * Live new, changed, deleted and pinned events come from the shared IM view model and patch
 * adapter.data in place. Every filtered batch also asks mViewModel for same-city data, whose reply
 * attaches a BottleUser to rows and re-sorts them so KING rows lead. initData must fill the four
 * id sets before the first page request so that the filter can use them.
 */
package com.seltanix.weibu.tool.msg

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.seltanix.weibu.R
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.base.deviceViewModel
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.bean.BottleType
import com.seltanix.weibu.common.bean.BottleUser
import com.seltanix.weibu.common.bean.ConversationBean
import com.seltanix.weibu.common.tencent.MessageInfoUtil
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.databinding.ConversationActivityBinding
import com.seltanix.weibu.databinding.IncludeEmptyBinding
import com.seltanix.weibu.im.V2TIMManagerViewModel
import com.seltanix.weibu.im.bean.PinConversationBean
import com.seltanix.weibu.sociable.community.bean.ConfigBean
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * mViewModel is the MsgViewModel; only its sessionSameCity request and its sessionSameCityLiveData
 * reply are used here.
 */
class ConversationSocialActivity : BaseActivity<MsgViewModel, ConversationActivityBinding>() {

    /**
     * Each observer forwards to a companion handler that takes the activity explicitly; the friend
     * and blacklist observers replace the id sets that filterConversations reads.
     */
    override fun createObserver() {
        super.createObserver()
        getImViewModel().friendsLiveData.observe(this) { handleFriendsChanged(this, it) }
        getImViewModel().blacklistLiveData.observe(this) { handleBlacklistChanged(this, it) }
        viewModel.conversationResultLiveData.observe(this) { handleConversationResult(this, it) }
        getImViewModel().newConversationLiveData.observe(this) { handleNewConversations(this, it) }
        getImViewModel().changedConversationLiveData.observe(this) { handleChangedConversations(this, it) }
        getImViewModel().delConversationLiveData.observe(this) { handleDeletedConversation(this, it) }
        getImViewModel().pinConversationLiveData.observe(this) { handlePinConversation(this, it) }
        mViewModel.sessionSameCityLiveData.observe(this) { handleSessionSameCity(this, it) }
    }

    /**
     * Used only for paged loading; conversation events and friend or blacklist changes come from
     * getImViewModel() instead.
     */
    private val viewModel by viewModels<V2TIMManagerViewModel>()


    /**
     * Read once in initData; if it is null, serviceUserId is null and no conversation id can equal
     * it, so that filter rule drops nothing.
     */
    private var config: ConfigBean? = null
    /**
     * A value of 0 makes handleConversationResult replace the list; any other value makes it
     * append. It only changes when a result reports a positive nextSeq, so it otherwise keeps its
     * last value.
     */
    private var nextSeq = 0L

    /**
     * Each set keeps its previous contents, empty at first, when its source LiveData is null or
     * empty.
     */
    override fun initData() {
        config = appViewModel.appConfig.value

        val aiUserIds = appViewModel.aiUserIds.value
        if (!aiUserIds.isNullOrEmpty()) {
            // Converted to strings because filterConversations compares them with string
            // conversation ids.
            this.aiUserIds = aiUserIds.map { it.toString() }.toSet()
        }

        val assistantIds = deviceViewModel.assistantsLiveData.value
        if (!assistantIds.isNullOrEmpty()) {
            this.assistantIds = assistantIds.map { it.userID.toString() }.toSet()
        }

        val blacklistIds = getImViewModel().blacklistLiveData.value
        if (!blacklistIds.isNullOrEmpty()) {
            this.blacklistIds = blacklistIds.map { it.userID }.toSet()
        }

        val friendIds = getImViewModel().friendsLiveData.value
        if (!friendIds.isNullOrEmpty()) {
            this.friendIds = friendIds.map { it.userID }.toSet()
        }

        nextSeq = 0
        viewModel.getConversationList(nextSeq)
    }

    /**
     * adapter.data is the only list of rows; every handler, updateConversations, applyPin and
     * onDestroy read or change it by index.
     */
    var adapter = ConversationAdapter(ArrayList())


    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        binding.titleBar.root.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.titleBar.tvTitle.setText(R.string.msg_social_message)
        binding.titleBar.ivBack.clickNoRepeat { finish() }

        // Refresh resets nextSeq so the reply replaces the list, while load-more reuses the stored
        // nextSeq so the reply is appended.
        binding.refreshLayout.setOnRefreshListener {
            nextSeq = 0
            viewModel.getConversationList(nextSeq)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getConversationList(nextSeq)
        }

        adapter.apply {
            setOnItemClickListener {
                openChat(data[it])
            }

            setOnDeleteClickListener {
                // This only rebinds the row; it disappears when delConversationLiveData reports
                // the id and removeConversation runs.
                adapter.notifyItemChanged(it)
                getImViewModel().delConversation(data[it].conversationID)
            }

            setOnPinClickListener {
                adapter.notifyItemChanged(it)
                val item = data[it]
                // Requests the opposite of the current isTop; the list is reordered only later,
                // when applyPin handles pinConversationLiveData.
                getImViewModel().pinConversation(item.conversationID, !item.isTop)
            }
        }

        val includeEmptyBinding = IncludeEmptyBinding.inflate(layoutInflater)
        with(includeEmptyBinding) {
            tvTipMsg.text = "暂无社交消息~"
            adapter.setEmptyView(this.root)
        }

        with(binding) {
            conversations.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                overScrollMode = View.OVER_SCROLL_NEVER

            }
            conversations.adapter = adapter
        }
    }


    override fun onDestroy() {
        // Sums unCount over loaded rows only, for example 2, 0 and 5 give 7; rows from pages never
        // loaded are not counted.
        getImViewModel().updateSocialUnreadCount(adapter.data.sumOf { it.unCount })
        super.onDestroy()
    }

    private fun openChat(conversation: ConversationBean) {
        // isTc falls back to 0 when the same-city reply has not yet attached a bottleUser to this
        // row.
        val chat = ChatInfo().apply {
            topChat = conversation.isTop
            type = V2TIMConversation.V2TIM_C2C
            groupType = ""
            id = conversation.id
            chatName = conversation.title
            isTc = conversation.bottleUser?.isSameCity ?: 0
        }
        // Reuses this activity's own intent, so any extras it already carries go to
        // ToolChatActivity along with chatInfo.
        intent.setClass(this, ToolChatActivity::class.java)
        intent.putExtra("chatInfo", Gson().toJson(chat))
        startActivity(intent)
    }

    /**
     * Matched against conversation ids with "c2c_" removed; replaced by initData and by the friend
     * and blacklist handlers.
     */
    private var aiUserIds: Set<String> = emptySet()
    private var assistantIds: Set<String> = emptySet()
    private var blacklistIds: Set<String> = emptySet()
    private var friendIds: Set<String> = emptySet()

    /**
     * Both indices are measured once, before any row in the batch moves or is inserted.
     */
    private fun updateConversations(conversations: List<V2TIMConversation>) {
        if (isFinishing || isDestroyed) return
        val pairs = filterConversations(conversations)
        if (pairs.isEmpty()) return

        val data = adapter.data
        val lastBottleIndex = data.indexOfLast { it.bottleUser?.itemType == BottleType.KING }
        val lastTopIndex = data.indexOfLast { it.isTop }

        for (new in pairs) {
            val origin = data.indexOfFirst { it.id == new.id }
            // Bottle users (item type 43) go to the head of the list
            val pinnedIndex = if (new.bottleUser?.itemType == BottleType.KING) {
                0
            } else if (!new.isTop && lastTopIndex != -1) {
                if (origin in 0 until lastTopIndex) lastTopIndex else lastTopIndex + 1
            } else {
                // Reached for pinned rows or when nothing is pinned; with no KING rows,
                // lastBottleIndex is -1 and the target is 0.
                lastBottleIndex + 1
            }

            // An existing row has its unread count and last message updated in place first, so the
            // rebind path still shows the new values.
            if (origin > -1) {
                val originConversation = data[origin]
                val lastModifyTime = originConversation.lastMessage?.msgTime ?: 0L
                originConversation.unCount = new.unCount
                originConversation.lastMessage = new.lastMessage
                // Example: stored msgTime 100 and incoming 100 only rebinds; incoming 120 moves
                // the row, and the moved row becomes the new bean rather than the old object.
                if (new.lastMessage != null && new.lastMessage?.msgTime != lastModifyTime) {
                    moveConversation(origin, pinnedIndex, new)
                } else {
                    adapter.notifyItemChanged(origin, true)
                }
            } else {
                adapter.addData(pinnedIndex, new)
            }
        }
    }
    fun sortConversations(conversations: MutableList<ConversationBean>) {
        // Kotlin's sortWith is stable, so KING rows move ahead while all other rows keep their
        // relative order.
        conversations.sortWith { o1, o2 -> compareBottleFirst(o1, o2) }
    }

    private fun removeConversation(conversationId: String) {
        // Matches the full conversationID and removes only the first match; an unknown id does
        // nothing.
        val index = adapter.data.indexOfFirst { it.conversationID == conversationId }
        if (index >= 0) {
            adapter.removeAt(index)
        }
    }

    /**
     * Every call, including calls for live updates, sends a same-city request for the surviving
     * ids, and the reply later reorders the list through handleSessionSameCity.
     */
    private fun filterConversations(conversations: List<V2TIMConversation>): List<ConversationBean> {
        val serviceUserId = config?.serviceConfig?.userId
        val pairs = conversations.map {
            MessageInfoUtil.TIMConversation2ConversationInfo(
                this,
                it
            )
        }.filter {
            val conversationId = it.conversationID.replace("c2c_", "")
            return@filter conversationId != serviceUserId
                    && !assistantIds.contains(conversationId)
                    && !blacklistIds.contains(conversationId)
                    && !friendIds.contains(conversationId)
                    && conversationId != "0"
                    && !aiUserIds.contains(conversationId)
        }
        if (pairs.isNotEmpty()) {
            val userIds = pairs.map {
                it.id.toString()
            }
            mViewModel.sessionSameCity(userIds)
        }
        return pairs
    }

    companion object {

        /** Orders bottle users (item type 43) before all other conversations. */
        fun compareBottleFirst(o1: ConversationBean, o2: ConversationBean): Int {
            // Two KING rows, or two non-KING rows, compare as 0, so the stable sort leaves their
            // order unchanged.
            val bottling1 = o1.bottleUser?.itemType == BottleType.KING
            val bottling2 = o2.bottleUser?.itemType == BottleType.KING

            if (bottling1 && !bottling2) {
                return -1
            }
            if (!bottling1 && bottling2) {
                return 1
            }
            return 0
        }


        /**
         * Replaces friendIds with the full list and removes the first row matching each friend; an
         * empty list clears the set but removes no rows.
         */
        private fun handleFriendsChanged(
            activity: ConversationSocialActivity, friends: List<V2TIMFriendInfo>
        ) {
            activity.friendIds = friends.map { it.userID }.toSet()
            friends.forEach { friend ->
                val index = activity.adapter.data.indexOfFirst { it.id == friend.userID }
                if (index >= 0) {
                    activity.adapter.removeAt(index)
                }
            }

        }

        private fun handleBlacklistChanged(
            activity: ConversationSocialActivity, blacklist: List<V2TIMFriendInfo>?
        ) {
            // A null list returns early, so blacklistIds keeps its previous contents.
            if (blacklist == null) return
            // Like the friends handler, this replaces the whole set and removes the first matching
            // row for each blacklisted user.
            activity.blacklistIds = blacklist.map { it.userID }.toSet()
            blacklist.forEach { friendInfo ->
                val index = activity.adapter.data.indexOfFirst { it.id == friendInfo.userID }
                if (index >= 0) {
                    activity.adapter.removeAt(index)
                }
            }
        }

        private fun handleConversationResult(
            activity: ConversationSocialActivity, result: V2TIMConversationResult?
        ) {
            // Both spinners stop whichever one started the request, including when the result is
            // null.
            activity.binding.refreshLayout.finishRefresh()
            activity.binding.refreshLayout.finishLoadMore()
            if (result == null) return
            if (activity.nextSeq == 0L) {
                activity.adapter.setList(activity.filterConversations(result.conversationList))
            } else {
                activity.adapter.addData(activity.filterConversations(result.conversationList))
            }
            if (result.nextSeq > 0) {
                activity.nextSeq = result.nextSeq
            }
        }

        private fun handleNewConversations(
            activity: ConversationSocialActivity, newConversations: List<V2TIMConversation>
        ) {
            // New and changed conversations take the same filter and placement path in
            // updateConversations.
            activity.updateConversations(newConversations)
        }

        private fun handleChangedConversations(
            activity: ConversationSocialActivity, changedConversations: List<V2TIMConversation>
        ) {
            activity.updateConversations(changedConversations)
        }

        private fun handleDeletedConversation(
            activity: ConversationSocialActivity, conversationId: String
        ) {
            activity.removeConversation(conversationId)
        }

        private fun handlePinConversation(
            activity: ConversationSocialActivity, pinConversationBean: PinConversationBean
        ) {
            activity.applyPin(pinConversationBean)
        }

        private fun handleSessionSameCity(
            activity: ConversationSocialActivity, bottleUsers: List<BottleUser>
        ) {
            // Each user is attached to the first row whose id equals its account as a string;
            // users with no matching row are ignored.
            val data = activity.adapter.data
            if (data.isEmpty()) return
            if (bottleUsers.isEmpty()) return
            bottleUsers.forEach { user ->
                val findUser = data.find { userInfo ->
                    userInfo.id == user.account.toString()
                }
                findUser?.bottleUser = user
            }
            activity.sortConversations(data)
            // A full refresh is needed because the sort may have moved any row.
            activity.adapter.notifyDataSetChanged()
        }
    }

    fun moveConversation(
        oldIndex: Int, newIndex: Int, newConversation: ConversationBean
    ) {
        LogD("oldIndex: $oldIndex, newIndex: $newIndex")
        // newIndex refers to the list after removal; for example, old 4 and new 1 removes row 4,
        // then inserts at 1.
        if (oldIndex == newIndex) {
            adapter.notifyItemChanged(oldIndex, true)
        } else {
            adapter.removeAt(oldIndex)
            adapter.addData(newIndex, newConversation)
        }
    }

    fun applyPin(pinConversationBean: PinConversationBean) {
        val data = adapter.data
        val originIndex = data.indexOfFirst {
            it.conversationID == pinConversationBean.conversationId
        }
        if (originIndex == -1) return
        val originConversation = data[originIndex]
        // isTop is set before lastTopIndex is measured, so a newly pinned row counts itself and an
        // unpinned one does not.
        originConversation.isTop = pinConversationBean.isPinned

        val lastBottleIndex = data.indexOfLast {
            it.bottleUser?.itemType == BottleType.KING
        }
        val lastTopIndex = data.indexOfLast { it.isTop }

        // Example: row 0 is KING and rows 1 and 2 are pinned; pinning row 5 moves it to 1, while
        // unpinning row 1 gives target 2, just after the remaining pinned row once it shifts up.
        val pinnedIndex = if (!pinConversationBean.isPinned && lastTopIndex != -1) {
            if (originIndex < lastTopIndex) lastTopIndex else lastTopIndex + 1
        } else {
            lastBottleIndex + 1
        }
        moveConversation(originIndex, pinnedIndex, originConversation)
    }
}
