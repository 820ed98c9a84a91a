/*
 * Wraps the user-related server calls: each public method builds request parameters, runs one call
 * through the request extension on BaseViewModel, and writes the unpacked result into its own
 * UnPeekLiveData field for the UI to observe. The methods share no state besides these fields, so
 * they can be called in any order. Most calls send key/value parameters through apiService, while
 * the avatar upload sends multipart parts through uploadApiService. Only clickFollow posts
 * anything on failure; the other methods leave their LiveData untouched when a call fails.
 */
package com.seltanix.weibu.tool.user

import android.text.TextUtils
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.network.kotlin.uploadApiService
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.user.bean.ProfileMyTagsBean
import com.seltanix.weibu.tool.user.bean.ProfileTagBean
import com.seltanix.weibu.tool.user.bean.UsersLevelBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils.RequestBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UserViewModel : BaseViewModel() {

    var userInfoLiveData = UnPeekLiveData<UserInfoBean>()

    fun getUserInfo(userId: Int) {
        val builder = RequestBuilder()
        // The id is sent as its decimal string, so 42 goes out as "42".
        builder.put("user_id", userId.toString())
        request({ apiService.getOtherInfo(builder.build()) }, {
            userInfoLiveData.value = it.data
        }, showLoading = false)
    }


    var clickFollowLiveData = UnPeekLiveData<Boolean>()

    fun clickFollow(followingId: Int, type: Int) {
        val builder = RequestBuilder()
        builder.put("following_id", followingId)
        builder.put("type", type)
        // This is the one call here with a failure callback: success posts true and failure posts
        // false, so observers learn about both outcomes.
        request({ apiService.clickFollow(builder.build()) }, {
            clickFollowLiveData.value = true
        }, {
            clickFollowLiveData.value = false
        }, showLoading = false)
    }

    var usersLevelLiveData = UnPeekLiveData<List<UsersLevelBean.UserLevelBean>>()
    fun getUsersLevel(userIds: List<Int>) {
        val builder = RequestBuilder()
        // Gson turns the list into a JSON array element, so [3, 7] is sent as the array [3,7]
        // rather than as a string.
        builder.put("userIds", Gson().toJsonTree(userIds))
        request({ apiService.getUsersLevel(builder.build()) }, {
            // A missing list becomes an empty list, so observers never receive null.
            usersLevelLiveData.value = it.data.data ?: ArrayList()
        }, showLoading = false)
    }

    /***
     * 签到
     */
    var usersSignLiveData = UnPeekLiveData<Int>()

    fun usersSign() {
        val builder = RequestBuilder()
        request({ apiService.usersSign(builder.build()) }, {
            usersSignLiveData.value = it.data.signStatus
        }, showLoading = false)
    }

    var realNameVerifiedLiveData = UnPeekLiveData<Boolean>()

    fun realNameVerified(realName: String, idCard: String) {
        val builder = RequestBuilder()
        builder.put("realname", realName)
        builder.put("idcard", idCard)

        // Unlike most calls here, this one does not pass showLoading = false and instead supplies
        // its own loadingMessage while verification runs.
        request({ apiService.realNameVerified(builder.build()) }, {
            realNameVerifiedLiveData.value = true
        }, loadingMessage = "认证中，请耐心等候...")
    }

    val deleteAccountLiveData = UnPeekLiveData<String>()

    fun deleteAccount() {
        val builder = RequestBuilder()
        request({ apiService.deleteAccount(builder.build()) }, {
            // Posts the message text from the response envelope rather than a data payload.
            deleteAccountLiveData.value = it.response.msg
        })
    }

    /**
     * The value type is nullable because the server's data field may be missing and is posted as
     * is.
     */
    val randomNicknameLiveData = UnPeekLiveData<String?>()

    fun getRandomNickname(gender: String) {
        val builder = RequestBuilder()
        builder.put("sex", gender)
        request({ apiService.getRandomNickname(builder.build()) }, {
            randomNicknameLiveData.value = it.data.data
        }, showLoading = false)

    }

    val uploadAvatarLiveData = UnPeekLiveData<String>()

    fun uploadAvatar(file: File) {
        val builder: MultipartBody.Builder =
            MultipartBody.Builder().setType(MultipartBody.FORM)
        // The file becomes a generic binary body, and the part carries file.name as its filename.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        builder.addFormDataPart(
            "file",
            file.name, requestFile
        )
        // Only the built parts go to the upload service, not the whole multipart body; success
        // posts the returned URL.
        request({ uploadApiService.uploadAvatar(builder.build().parts) }, {
            uploadAvatarLiveData.value = it.data.url
        })
    }

    val editUserInfoLiveData = UnPeekLiveData<Boolean>()

    fun editUserInfo(sex: Int, avatarUrl: String, nickname: String, birthday: String) {
        val builder = RequestBuilder()
        builder.put("sex", sex)
        builder.put("avatarMuse", avatarUrl)
        builder.put("nickname", nickname)
        builder.put("birthday", birthday)
        // is_set is sent as 1 on every edit.
        builder.put("is_set", 1)
        // TextUtils.isEmpty treats null and "" alike, so an empty nickname sends is_nickname_edit
        // 2, while "abc" sends 1.
        if (TextUtils.isEmpty(nickname)) {
            builder.put("is_nickname_edit", 2)
        } else {
            builder.put("is_nickname_edit", 1)
        }
        request({ apiService.editUserInfo(builder.build()) }, {
            editUserInfoLiveData.value = true
        }, showLoading = false)
    }

    val profileTagLiveData = UnPeekLiveData<List<ProfileTagBean.TagMetaBean>>()

    fun getProfileTag() {
        val builder = RequestBuilder()
        request({ apiService.getProfileTag(builder.build()) }, {
            // Unlike getMyProfileTags, a missing list is posted as is, with no empty-list
            // fallback.
            profileTagLiveData.value = it.data.list
        })
    }

    val myProfileTagsLiveData = UnPeekLiveData<List<ProfileMyTagsBean.TagSelectedBean>>()

    fun getMyProfileTags() {
        val builder = RequestBuilder()
        request({ apiService.getMyProfileTags(builder.build()) }, {
            myProfileTagsLiveData.value = it.data.list ?: ArrayList()
        }, showLoading = false)
    }

    val submitProfileTagsLiveData = UnPeekLiveData<Boolean>()

    fun submitProfileTags(tags: List<ProfileMyTagsBean.TagSelectedBean>) {
        val builder = RequestBuilder()
        // Gson serializes the beans into a JSON array of objects carrying their fields.
        builder.put("tags", Gson().toJsonTree(tags))
        request({ apiService.submitProfileTags(builder.build()) }, {
            submitProfileTagsLiveData.value = true
        })
    }
}
