/*
 * Holds the state of the profile-completion flow for one activity: selected option codes per tag,
 * the new-user fields and the chosen gender. Writers such as select, preSelect and
 * selectGenderForProfile update this state and then set a LiveData event, so that observing step
 * fragments redraw. These events are set through value, so the writers must be called on the main
 * thread. getSelectedBeans turns the stored selections into beans.
 */
package com.seltanix.weibu.tool.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltanix.weibu.tool.user.bean.ProfileMyTagsBean

class ProfileCompleteViewModel : ViewModel() {

    /**
     * Maps a tag code to its chosen option codes; a list toggled down to nothing stays in the map
     * empty, so readers treat empty and missing alike.
     */
    private val selectedMap = HashMap<String, MutableList<String>>()
    val selectionChangedEvent = MutableLiveData<String>()

    /** 是否新用户模式 */
    var isNewUser = false
    var newUserNickname = ""
    var newUserBirthday = ""

    /** 新用户头像路径 */
    var newUserAvatarPath: String? = null

    /** 新用户信息变更事件 */
    val newUserInfoChangedEvent = MutableLiveData<Unit>()

    /**
     * 性别标签 tagCode（选性别时用于触发 selectionChangedEvent）
     */
    var genderTagCode: String? = null

    /**
     * 当前已选性别（"1"/"2"/"3"），用于选择默认头像。
     */
    var selectedGender: String? = null

    /**
     * 性别选择事件。
     */
    val selectedGenderEvent = MutableLiveData<String>()

    companion object {
        /** 男默认头像 */
        const val DEFAULT_NEW_USER_AVATAR_MALE = "https://static.app.example/images/man_avatar.png"

        /** 女默认头像 */
        const val DEFAULT_NEW_USER_AVATAR_FEMALE = "https://static.app.example/images/woman_avatar.png"

        /** 性别选项 code 常量 */
        const val GENDER_MALE = "1"
        const val GENDER_FEMALE = "2"
        const val GENDER_OTHER = "3"
    }

    /** 通知新用户信息已变更 */
    fun notifyNewUserInfoChanged() {
        newUserInfoChangedEvent.value = Unit
    }

    fun isSelected(tagCode: String, optionCode: String): Boolean =
        selectedMap[tagCode]?.contains(optionCode) == true

    /** single 替换，multiple toggle（添加/移除） */
    fun select(tagCode: String, optionCode: String, isSingle: Boolean) {
        if (isSingle) {
            // Tapping "b" after "a" leaves just ["b"]; tapping "a" again keeps ["a"] rather than
            // clearing it.
            selectedMap[tagCode] = mutableListOf(optionCode)
        } else {
            val list = selectedMap.getOrPut(tagCode) { mutableListOf() }
            // With ["a"], selecting "a" gives [], and then selecting "b" gives ["b"].
            if (list.contains(optionCode)) list.remove(optionCode) else list.add(optionCode)
        }
        selectionChangedEvent.value = tagCode
    }

    /** 直接写入 tag 预选（整组覆写） */
    fun preSelect(tagCode: String, optionCodes: List<String>) {
        // An empty list is ignored, so this call can add or replace a selection but never clear
        // one.
        if (optionCodes.isEmpty()) return
        selectedMap[tagCode] = optionCodes.toMutableList()
        selectionChangedEvent.value = tagCode
    }

    fun hasSelection(tagCode: String): Boolean =
        selectedMap[tagCode]?.isNotEmpty() == true

    /**
     * Skips tags emptied by toggling; the result follows HashMap order, not the order in which the
     * steps were shown.
     */
    fun getSelectedBeans(): List<ProfileMyTagsBean.TagSelectedBean> =
        selectedMap.entries
            .filter { it.value.isNotEmpty() }
            .map { (code, ids) -> ProfileMyTagsBean.TagSelectedBean(code, ids) }
            .toMutableList()

    /**
     * Tests the raw strings without trimming, so a nickname of only spaces passes here.
     */
    fun isNewUserInfoValid(): Boolean =
        newUserNickname.isNotEmpty() && newUserBirthday.isNotEmpty()

    /** 是否已选性别。 */
    fun isGenderSelected(): Boolean = selectedGender != null

    /**
     * 选性别：更新 selectedGender，触发 selectedGenderEvent，
     * 并在已知性别标签时触发 selectionChangedEvent。
     *
     * @param optionCode 性别选项 code（"1"/"2"/"3"）
     */
    fun selectGenderForProfile(optionCode: String) {
        selectedGender = optionCode
        selectedGenderEvent.value = optionCode
        // Gender is not written to selectedMap; this event only lets the gender step redraw, and
        // it is skipped while genderTagCode is unset.
        genderTagCode?.let { gCode -> selectionChangedEvent.value = gCode }
    }

    /** 根据当前性别返回对应默认头像；非男性时返回女默认头像。 */
    fun defaultNewUserAvatarUrl(): String = when (selectedGender) {
        GENDER_MALE -> DEFAULT_NEW_USER_AVATAR_MALE
        else -> DEFAULT_NEW_USER_AVATAR_FEMALE
    }
}
