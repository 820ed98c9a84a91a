/*
 * Shows the user's friend list and opens either the new-friend screen or a one-to-one chat when a
 * row is tapped. Friends from the IM view model's friendsLiveData become ContactItemBean rows
 * behind a fixed top row. User ids parsed from those friends are then sent to UserViewModel to
 * fetch levels. When usersLevelLiveData answers, matching rows get level and title fields and the
 * list is drawn. The contacts list is shared state that is cleared and rebuilt on each friend
 * update.
 */
package com.seltanix.weibu.tool.msg

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.tencent.contact.ContactItemBean
import com.seltanix.weibu.common.tencent.contact.NewFriendActivity
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.databinding.ContactFragmentBinding
import com.seltanix.weibu.tool.user.UserViewModel
import com.seltanix.weibu.tool.user.bean.UsersLevelBean
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfo
import me.hgj.jetpackmvvm.base.fragment.BaseFragment

class ContactFragment : BaseFragment<MsgViewModel, ContactFragmentBinding>() {

    @get:JvmName("userViewModelDelegate")
    private val userViewModel: UserViewModel by activityViewModels()

    var contacts: MutableList<ContactItemBean> = mutableListOf()

    override fun lazyLoadData() {}

    override fun initView(savedInstanceState: Bundle?) {

        binding.contactLayout.getContactListView()
            .setOnItemClickListener { position, contact ->
                if (position == 0) {
                    val intent = Intent(
                        requireContext(),
                        NewFriendActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    val chatInfo = ChatInfo()
                    chatInfo.type = V2TIMConversation.V2TIM_C2C
                    chatInfo.groupType = ""
                    chatInfo.id = contact.id
                    // The chat title prefers the remark, then the nickname; if both are null or
                    // empty, chatName is left as ChatInfo's default.
                    if (!contact.remark.isNullOrEmpty()) {
                        chatInfo.chatName = contact.remark
                    } else if (!contact.nickname.isNullOrEmpty()) {
                        chatInfo.chatName = contact.nickname
                    }
                    PreferenceUtil.commitBoolean("isZxKf", false)

                    val intent = Intent(
                        requireContext(),
                        ToolChatActivity::class.java
                    )
                    intent.putExtra("isFriend", true)
                    // ChatInfo travels as a Gson JSON string, so the receiving activity has to
                    // parse it back from that form.
                    intent.putExtra("chatInfo", Gson().toJson(chatInfo))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
    }

    override fun createObserver() {
        // Reload the friend list whenever friend applications change
        getImViewModel().friendApplicationsLiveData.observe(viewLifecycleOwner) {
            getImViewModel().getFriendList()
        }

        getImViewModel().friendsLiveData.observe(viewLifecycleOwner) {
            updateFriends(it)
        }

        userViewModel.usersLevelLiveData.observe(viewLifecycleOwner, {
            applyUsersLevel(it)
        })
    }

    fun refreshData() {
    }

    private fun updateFriends(data: List<V2TIMFriendInfo>) {
        contacts.clear()
        val topTitle = resources.getString(R.string.new_friend)
        // Marked as a top row with an arrow index tag so it sits apart from the friend rows.
        contacts.add(ContactItemBean(topTitle).setTop(true).setBaseIndexTag("\u2191") as ContactItemBean)
        val mNewFriendItem: MutableList<ContactItemBean> = data.map {
            ContactItemBean().covertTIMFriend(it)
        }.toMutableList()
        contacts.addAll(mNewFriendItem)

        // With friends, drawing the list waits for applyUsersLevel, which runs through
        // usersLevelLiveData; with none, only the top row is shown at once.
        if (data.isNotEmpty()){
            getUserViewModel().getUsersLevel(ArrayList(data.map {
                parseUserId(it.userID)
            }))
        }else{
            binding.contactLayout.initDefault(contacts)
        }
    }

    private fun getUserViewModel(): UserViewModel {
        return userViewModel
    }

    /**
     * Takes the text after the last underscore, strips non-digits and parses the rest; e.g.
     * "u_ab12c3" gives "ab12c3", then "123", then 123. Null, digit-free text or a number too large
     * for Int gives 0.
     */
    fun parseUserId(id: String?): Int {
        return id?.split("_")?.last()?.replace(Regex("[^0-9]"), "")?.toIntOrNull() ?: 0
    }

    /**
     * Each level entry updates only the first contact whose parsed id matches; entries with no
     * match are ignored. The list is drawn even when the level list is empty.
     */
    fun applyUsersLevel(usersLevelBean: List<UsersLevelBean.UserLevelBean>) {
        if (usersLevelBean.isNotEmpty()) {
            usersLevelBean.forEach { levelBean ->
                contacts.find {

                    val mappedId = parseUserId(
                        it.id
                    )

                    mappedId == levelBean.userId
                }?.apply {
                    level = levelBean.level
                    titleType = levelBean.titleType
                    titleInfo = levelBean.titleInfo
                }
            }
        }

        binding.contactLayout.initDefault(contacts)
    }
}
