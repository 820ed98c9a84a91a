/*
 * Collects a new user's avatar, nickname and birthday into the activity-scoped
 * ProfileCompleteViewModel and calls notifyNewUserInfoChanged after each edit, so other screens
 * sharing that view model see the current draft. initView first restores whatever the view model
 * already holds, so recreating the fragment keeps earlier input. createObserver reacts to gender
 * changes and to random nicknames delivered by UserViewModel. Picking an avatar runs from the
 * permission check to the GetContent launcher, then a cache-file copy, then a circle-cropped Glide
 * load.
 */
package com.seltanix.weibu.tool.user

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.ProfileInfoFragmentBinding
import com.seltanix.weibu.utils.PermissionCheckUtil
import com.seltanix.weibu.utils.UserUtils

import java.io.File

import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class ProfileInfoFragment : BaseFragment<BaseViewModel, ProfileInfoFragmentBinding>() {

    private val profileViewModel: ProfileCompleteViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    companion object {
        fun newInstance(): ProfileInfoFragment = ProfileInfoFragment()
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment starts; a null uri means the picker was dismissed without a choice.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri == null) {
                return@registerForActivityResult
            }

            // The image is copied into a cache file so the view model holds a plain file path that
            // loadAvatar can later check with File.exists; on a failed copy the previous avatar
            // stays in place.
            val cacheFile = UserUtils.copyUriToCacheFile(requireContext(), uri)
            if (cacheFile == null) {
                ToastUtil.toastLongMessage("读取图片失败，请重试")
                return@registerForActivityResult
            }

            profileViewModel.newUserAvatarPath = cacheFile.absolutePath
            Glide.with(this)
                .load(cacheFile)
                .transform(CircleCrop())
                .into(binding.ivAvatar)
            profileViewModel.notifyNewUserInfoChanged()
        }

    override fun createObserver() {
        // A gender change reloads only the default avatar; an avatar the user picked is kept.
        profileViewModel.selectedGenderEvent.observe(viewLifecycleOwner) {
            val avatarPath = profileViewModel.newUserAvatarPath
            if (avatarPath.isNullOrBlank()) {
                loadAvatar()
            }
        }
        userViewModel.randomNicknameLiveData.observe(viewLifecycleOwner) {
            // Null values are skipped. Setting the text also fires the TextWatcher, so the
            // nickname is written twice, once trimmed.
            it ?: return@observe
            binding.etNickname.setText(it)
            binding.etNickname.setSelection(it.length)
            profileViewModel.newUserNickname = it
            profileViewModel.notifyNewUserInfoChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Restoring existing values here keeps the draft after the view is recreated.
        if (profileViewModel.newUserNickname.isNotEmpty()) {
            binding.etNickname.setText(profileViewModel.newUserNickname)
            binding.etNickname.setSelection(profileViewModel.newUserNickname.length)
        }

        if (profileViewModel.newUserBirthday.isNotEmpty()) {
            binding.tvBirthday.text = profileViewModel.newUserBirthday
        }

        loadAvatar()



        binding.ivAvatar.clickNoRepeat {
            pickAvatar()
        }

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The stored nickname is trimmed, so typing "  Ann " saves "Ann" while the field
                // keeps its spaces.
                profileViewModel.newUserNickname = s?.toString()?.trim().orEmpty()
                profileViewModel.notifyNewUserInfoChanged()
            }
        })

        binding.ivRandomNickname.clickNoRepeat {
            // Falls back to "1" as the gender when none has been selected.
            userViewModel.getRandomNickname(profileViewModel.selectedGender ?: "1")
        }

        binding.tvBirthday.clickNoRepeat { showBirthdayDialog() }
    }

    fun loadAvatar() {
        val avatarPath = profileViewModel.newUserAvatarPath
        // A stored path is used only if it points to an existing, non-empty file; a null path, a
        // deleted file or a zero-byte file falls through to the default URL.
        if (avatarPath != null) {
            val file = File(avatarPath)
            if (file.exists() && file.length() > 0) {
                Glide.with(this).load(file).transform(CircleCrop()).into(binding.ivAvatar)
                return
            }
        }
        val defaultUrl = profileViewModel.defaultNewUserAvatarUrl()
        Glide.with(this).load(defaultUrl).transform(CircleCrop()).into(binding.ivAvatar)
    }

    fun pickAvatar() {
        // The picker opens only when permission is granted; a denial does nothing.
        PermissionCheckUtil.requestImageStorage(requireActivity()) { granted ->
            if (granted) {
                pickImageLauncher.launch("image/*")
            }
        }
    }

    fun showBirthdayDialog() {
        DialogUtil.dialogSelectDate(requireActivity(), { date ->
            profileViewModel.newUserBirthday = date
            binding.tvBirthday.text = date
            profileViewModel.notifyNewUserInfoChanged()
        }, false)
    }

    /**
     * Nothing loads lazily, because all data comes from the shared view models.
     */
    override fun lazyLoadData() = Unit
}
