/*
 * Connects the Tencent IM SDK to LiveData. Three listeners are registered when the view model is
 * built and removed in onCleared, and each SDK event either sets a LiveData or refetches a whole
 * list. Fetch methods publish from their asynchronous SDK callbacks, turning a null success result
 * into an empty list. On failure they log, then post a fallback, keep the old value or post
 * nothing, depending on the method. Friend, application and blacklist data is replaced by a fresh
 * full list rather than patched with an event's delta. logoutIM empties those lists before the SDK
 * logout call.
 */
package com.seltanix.weibu.im

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.im.bean.IMConnectBean
import com.seltanix.weibu.im.bean.PinConversationBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.LogE

/**
 * 腾讯 IM 的会话、好友、黑名单。注册 SDK、会话、好友监听，把事件转成 LiveData；登录后的同步完成时
 * 取好友、好友申请、黑名单和未读总数。全局一个（MyBaseApp），会话页也各自建一个只取会话列表。
 */
class V2TIMManagerViewModel : BaseViewModel() {

    /** 连接状态 */
    val connectLiveData = MutableLiveData<IMConnectBean>()

    /** getConversations 取到的会话，取不到时为空列表 */
    val conversationsLiveData = MutableLiveData<List<V2TIMConversation>>()

    /** getConversationList 的一页，失败时为 null */
    val conversationResultLiveData = MutableLiveData<V2TIMConversationResult?>()

    // 会话事件只发给正在看的界面，不重放给后来的观察者
    val newConversationLiveData = UnPeekLiveData<List<V2TIMConversation>>()
    val changedConversationLiveData = UnPeekLiveData<List<V2TIMConversation>>()
    /**
     * Carries one conversation id at a time: onConversationDeleted sets it once for each id in the
     * SDK's list.
     */
    val delConversationLiveData = UnPeekLiveData<String>()
    /**
     * Set only after a pin or unpin succeeds on the server, with the conversation id and the
     * requested state.
     */
    val pinConversationLiveData = UnPeekLiveData<PinConversationBean>()

    /** 全部会话的未读总数 */
    val totalUnreadCountLiveData = MutableLiveData<Long>()

    /** AI 会话页、社交消息页列出的会话的未读数 */
    val aiUserUnreadCountLiveData = MutableLiveData<Int>()
    val socialUnreadCountLiveData = MutableLiveData<Int>()

    /**
     * These three are set from a full fetch or emptied by logoutIM, so observers always get the
     * whole list.
     */
    val friendsLiveData = MutableLiveData<List<V2TIMFriendInfo>>()
    val friendApplicationsLiveData = MutableLiveData<List<V2TIMFriendApplication>>()
    val blacklistLiveData = MutableLiveData<List<V2TIMFriendInfo>>()

    /** 拉黑的结果，只发给正在看的界面 */
    val addBlacklistLiveData = UnPeekLiveData<List<V2TIMFriendOperationResult>>()

    /** 删除好友的结果；会重放给后来的观察者，处理完的界面自己置空 */
    val deleteFriendLiveData = MutableLiveData<List<V2TIMFriendOperationResult>>()

    /**
     * Turns each connection callback into an IMConnectBean status. The code and message of
     * onConnectFailed are not passed on, and only onUserStatusChanged adds a payload.
     */
    private val sdkListener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            // The listeners and callbacks here write with LiveData.value, the main-thread setter,
            // so these calls must arrive on the main thread or LiveData throws.
            connectLiveData.value = IMConnectBean(IMConnectBean.ConnectStatus.Connecting)
        }

        override fun onConnectSuccess() {
            connectLiveData.value = IMConnectBean(IMConnectBean.ConnectStatus.ConnectSuccess)
        }

        override fun onConnectFailed(code: Int, error: String?) {
            connectLiveData.value = IMConnectBean(IMConnectBean.ConnectStatus.ConnectFailed)
        }

        override fun onKickedOffline() {
            connectLiveData.value = IMConnectBean(IMConnectBean.ConnectStatus.KickedOffline)
        }

        override fun onUserSigExpired() {
            connectLiveData.value = IMConnectBean(IMConnectBean.ConnectStatus.SigExpired)
        }

        override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus>?) {
            connectLiveData.value =
                IMConnectBean(IMConnectBean.ConnectStatus.UserStatusChanged, userStatusList)
        }
    }

    /**
     * Routes conversation events to the UnPeekLiveData fields and the unread total. Only the
     * sync-finished event starts fetches.
     */
    private val conversationListener = object : V2TIMConversationListener() {
        override fun onSyncServerFinish() {
            // 登录后的同步完成：取这个账号的好友、好友申请、黑名单和未读数
            getFriendList()
            getFriendApplications()
            getBlacklist()
            getTotalUnreadCount()
        }

        override fun onNewConversation(conversationList: List<V2TIMConversation>) {
            newConversationLiveData.value = conversationList
        }

        override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
            changedConversationLiveData.value = conversationList
        }

        override fun onConversationDeleted(conversationIDList: List<String>) {
            // Sets one value per id, in the order the SDK lists them.
            conversationIDList.forEach { delConversationLiveData.value = it }
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            // Pushes from the SDK keep the total current between explicit getTotalUnreadCount
            // calls, and both write the same field.
            totalUnreadCountLiveData.value = totalUnreadCount
        }
    }

    /**
     * Ignores the payload of every event and refetches the affected list, so each event in a burst
     * costs one request.
     */
    private val friendshipListener = object : V2TIMFriendshipListener() {
        override fun onFriendListAdded(users: List<V2TIMFriendInfo>) {
            getFriendList()
        }

        override fun onFriendListDeleted(userList: List<String>) {
            getFriendList()
        }

        override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo>) {
            getFriendList()
        }

        override fun onBlackListAdd(infoList: List<V2TIMFriendInfo>) {
            getBlacklist()
        }

        override fun onBlackListDeleted(userList: List<String>) {
            getBlacklist()
        }

        override fun onFriendApplicationListAdded(applicationList: List<V2TIMFriendApplication>) {
            getFriendApplications()
        }

        override fun onFriendApplicationListDeleted(userIDList: List<String>) {
            getFriendApplications()
        }
    }

    /**
     * Each instance registers its own listener objects, so when several view models are alive at
     * once, each receives every event.
     */
    init {
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipListener)
    }

    /**
     * Removes the same instances that init added. Without this, the SDK would keep calling into a
     * cleared model and its LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener)
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        V2TIMManager.getFriendshipManager().removeFriendListener(friendshipListener)
    }

    /**
     * 按会话 id（"c2c_" + 用户 id）取会话，只返回已有的会话。
     */
    fun getConversations(conversationIds: List<String>) {
        V2TIMManager.getConversationManager().getConversationList(conversationIds,
            object : V2TIMValueCallback<List<V2TIMConversation>> {
                override fun onSuccess(list: List<V2TIMConversation>?) {
                    // A null list counts as no conversations found.
                    conversationsLiveData.value = list ?: emptyList()
                }

                override fun onError(code: Int, desc: String?) {
                    LogE("getConversations $code $desc")
                    // Failure posts an empty list too, so observers always hear back but cannot
                    // tell an error from no matches.
                    conversationsLiveData.value = emptyList()
                }
            })
    }

    /**
     * 从 nextSeq 起取一页会话（置顶的在前，再按最近消息）。
     */
    fun getConversationList(nextSeq: Long) {
        // Requests up to PAGE_SIZE (100) conversations per call.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult?) {
                    conversationResultLiveData.value = result
                }

                override fun onError(code: Int, desc: String?) {
                    LogE("getConversationList $code $desc")
                    // null marks the failure, so observers must handle a null page.
                    conversationResultLiveData.value = null
                }
            })
    }

    /**
     * 删除会话和它的消息；界面在 delConversationLiveData 收到 id 时移除这一行。
     */
    fun delConversation(conversationId: String) {
        // Posts nothing itself: success and failure only reach logOnError, which logs failures.
        V2TIMManager.getConversationManager().deleteConversation(conversationId, logOnError("delConversation"))
    }

    fun pinConversation(conversationId: String, isPinned: Boolean) {
        V2TIMManager.getConversationManager().pinConversation(conversationId, isPinned, object : V2TIMCallback {
            override fun onSuccess() {
                pinConversationLiveData.value = PinConversationBean(conversationId, isPinned)
            }

            // A failed pin posts nothing, so the UI keeps its current pin state.
            override fun onError(code: Int, desc: String?) {
                LogE("pinConversation $code $desc")
            }
        })
    }

    fun getTotalUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long?) {
                // A null count is published as 0.
                totalUnreadCountLiveData.value = count ?: 0L
            }

            // On error the last total stays as it was.
            override fun onError(code: Int, desc: String?) {
                LogE("getTotalUnreadCount $code $desc")
            }
        })
    }

    /**
     * Stores a count worked out by the caller; nothing here recomputes it.
     */
    fun updateAiUserUnreadCount(count: Int) {
        aiUserUnreadCountLiveData.value = count
    }

    fun updateSocialUnreadCount(count: Int) {
        socialUnreadCountLiveData.value = count
    }

    fun getFriendList() {
        V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(list: List<V2TIMFriendInfo>?) {
                // A null list is published as empty.
                friendsLiveData.value = list ?: emptyList()
            }

            override fun onError(code: Int, desc: String?) {
                LogE("getFriendList $code $desc")
                // 再发一次已知的列表，界面的刷新也能结束
                friendsLiveData.value = friendsLiveData.value ?: emptyList()
            }
        })
    }

    fun getFriendApplications() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(
            object : V2TIMValueCallback<V2TIMFriendApplicationResult> {
                override fun onSuccess(result: V2TIMFriendApplicationResult?) {
                    // Takes the application list out of the result; a null result or a null list
                    // becomes empty.
                    friendApplicationsLiveData.value = result?.friendApplicationList ?: emptyList()
                }

                // No value is posted on error, so observers keep the previous list and get no
                // callback.
                override fun onError(code: Int, desc: String?) {
                    LogE("getFriendApplications $code $desc")
                }
            })
    }

    fun getBlacklist() {
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(list: List<V2TIMFriendInfo>?) {
                blacklistLiveData.value = list ?: emptyList()
            }

            override fun onError(code: Int, desc: String?) {
                LogE("getBlacklist $code $desc")
                // Same fallback as getFriendList: the known list, or an empty one if there is
                // none, is posted again.
                blacklistLiveData.value = blacklistLiveData.value ?: emptyList()
            }
        })
    }

    /**
     * 拉黑也解除好友关系；好友和黑名单由监听重新取。
     */
    fun addBlacklist(userIds: List<String>) {
        V2TIMManager.getFriendshipManager().addToBlackList(userIds,
            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                    // One result per requested user, delivered only to current observers; null
                    // becomes empty.
                    addBlacklistLiveData.value = results ?: emptyList()
                }

                override fun onError(code: Int, desc: String?) {
                    LogE("addBlacklist $code $desc")
                }
            })
    }

    fun removeBlacklist(userIds: List<String>) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIds,
            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                // Nothing is posted on success. blacklistLiveData changes only when a later
                // getBlacklist runs, for example from onBlackListDeleted.
                override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                }

                override fun onError(code: Int, desc: String?) {
                    LogE("removeBlacklist $code $desc")
                }
            })
    }

    /**
     * deleteType 1 只从自己的好友里删，2 双向删除。
     */
    fun deleteFriend(userIds: List<String>, deleteType: Int) {
        // deleteType is passed to the SDK unchanged.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userIds, deleteType,
            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                    deleteFriendLiveData.value = results ?: emptyList()
                }

                override fun onError(code: Int, desc: String?) {
                    LogE("deleteFriend $code $desc")
                }
            })
    }

    /**
     * 退出 IM；上一个账号的好友、申请、黑名单不留给下一个账号。
     */
    fun logoutIM() {
        // The lists are emptied before the logout request, so they stay empty even if the logout
        // then fails.
        friendsLiveData.value = emptyList()
        friendApplicationsLiveData.value = emptyList()
        blacklistLiveData.value = emptyList()
        // The unread total is reset along with them; the AI and social counts are left as they
        // are.
        totalUnreadCountLiveData.value = 0L
        V2TIMManager.getInstance().logout(logOnError("logoutIM"))
    }

    /**
     * Builds a new callback on each call and tags its log line with what. Success is ignored.
     */
    private fun logOnError(what: String) = object : V2TIMCallback {
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String?) {
            LogE("$what $code $desc")
        }
    }

    companion object {
        /**
         * Page size for getConversationList.
         */
        private const val PAGE_SIZE = 100
    }
}
