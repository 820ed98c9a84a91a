/*
 * Runs a multi-step profile completion flow in a ViewPager2, with one page per profile tag, plus a
 * gender page and a basic-info page for new users. Tag metadata and, for existing users, prior
 * selections are loaded through UserViewModel. Page selections live in the activity-scoped
 * ProfileCompleteViewModel. Every button tap validates the current page before paging forward or
 * submitting. A new user's finish is a chain of LiveData callbacks: avatar upload, then basic
 * info, then tag submission, and each step fires only after the one before it succeeds.
 */
package com.seltanix.weibu.tool.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.ProfileCompleteActivityBinding
import com.seltanix.weibu.tool.home.activity.MainActivity
import com.seltanix.weibu.tool.user.bean.ProfileTagBean
import java.io.File
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.util.LogObj
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**完善资料 FlowActivity（支持新老用户双入口）*/
class ProfileCompleteActivity : BaseActivity<UserViewModel, ProfileCompleteActivityBinding>() {

    /**
     * Extra keys written by start and read back in initData; both values default to false when
     * missing.
     */
    companion object {
        const val IS_BACK_EXTRA = "isBack"
        const val IS_NEW_USER_EXTRA = "isNewUser"

        /**
         * 启动入口
         * 配置为新版时直接跳首页，否则进入完善资料页；isBack 为 false 时关闭来源页
         */
        fun start(context: Context, isBack: Boolean = false, isNewUser: Boolean = false) {
            LogObj(getAppViewModel().appConfig.value)
            // When the app config's newApp equals 1, the profile flow is skipped entirely and
            // isBack is ignored, so an Activity caller is always finished.
            if ((getAppViewModel().appConfig.value)?.newApp==1){
                // 新版跳转到首页
                val bundle = Bundle()
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
                if (context is Activity) context.finish()
            }else {
                val bundle = Bundle()
                bundle.putBoolean(IS_BACK_EXTRA, isBack)
                bundle.putBoolean(IS_NEW_USER_EXTRA, isNewUser)
                val intent = Intent(context, ProfileCompleteActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
                // With isBack false the caller is closed, leaving this flow with nothing behind
                // it; goBack relies on that to block leaving from the first page.
                if (!isBack && context is Activity) context.finish()
            }
        }
    }

    /**
     * Holds selections and new-user input separately from mViewModel, which does the requests. It
     * is scoped to this activity.
     */
    private val viewModel: ProfileCompleteViewModel by viewModels()

    private var isBack = false
    private var isNewUser = false
    private var tagMetas: List<ProfileTagBean.TagMetaBean> = emptyList()
    /**
     * Lambdas rather than fragments, so the FragmentStateAdapter can build a fresh fragment each
     * time it asks for a position.
     */
    private var pageFactories: List<() -> Fragment> = emptyList()
    /**
     * Kept in sync only by the page-change callback; every validation and index mapping reads it.
     */
    private var currentStep = 0

    override fun initData() {
        isBack = intent.getBooleanExtra(IS_BACK_EXTRA, false)
        isNewUser = intent.getBooleanExtra(IS_NEW_USER_EXTRA, false)

        // 同时请求配置和已有数据
        mViewModel.getProfileTag()
        // Only existing users fetch prior tags; new users start with empty selections.
        if (!isNewUser) {
            // 老用户：需已有数据用于预选，新用户没有已有数据
            mViewModel.getMyProfileTags()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 不为状态栏留出内边距，使用 ImmersionBar 适配
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        binding.titleBar.tvTitle.text = "完善资料"

        // 返回上一步
        binding.titleBar.ivBack.clickNoRepeat {
            goBack()
        }

        // 下一步/完成
        binding.btnNext.clickNoRepeat { attemptNext() }
    }

    override fun createObserver() {
        super.createObserver()

        // Steps are built only once metadata arrives. If the list is empty, no pages appear.
        mViewModel.profileTagLiveData.observe(this) { metas ->
            tagMetas = metas.sortedBy { it.sort }
            if (tagMetas.isNotEmpty()) setupSteps()
        }

        // Null optionCodes become an empty list, so a tag with no saved options is still passed to
        // preSelect.
        mViewModel.myProfileTagsLiveData.observe(this) { myTags ->
            myTags?.forEach { myTag ->
                viewModel.preSelect(myTag.tagCode, myTag.optionCodes ?: emptyList())
            }
            // 预选完成后刷新"下一步"按钮状态
            refreshNextButton()
        }

        // Final step of both flows. After success, MainActivity opens only when isBack is false,
        // and this screen always closes.
        mViewModel.submitProfileTagsLiveData.observe(this) { success ->
            if (success == true) {
                ToastUtil.toastLongMessage("提交成功")
                if (!isBack) {
                    val bundle = Bundle()
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                finish()
            }
        }

        // Second link of the new-user chain; a null upload result falls back to the default avatar
        // URL.
        mViewModel.uploadAvatarLiveData.observe(this) { newAvatar ->
            // 头像上传成功后继续提交用户基础信息
            if (isNewUser) {
                // A missing or non-numeric gender falls back to 1; for example "2" gives 2 and "x"
                // gives 1.
                val sex = viewModel.selectedGender?.toIntOrNull() ?: 1
                mViewModel.editUserInfo(
                    sex,
                    newAvatar ?: viewModel.defaultNewUserAvatarUrl(),
                    viewModel.newUserNickname,
                    viewModel.newUserBirthday
                )
            }
        }

        // Third link of the chain: tags are submitted only after the basic info saves.
        mViewModel.editUserInfoLiveData.observe(this) { success ->
            if (isNewUser && success == true) {
                // 基础信息保存成功 → 提交标签选择
                mViewModel.submitProfileTags(viewModel.getSelectedBeans())
            }
        }

        // 监听标签选择变化
        viewModel.selectionChangedEvent.observe(this) {
            refreshNextButton()
        }

        // 新用户信息变更
        viewModel.newUserInfoChangedEvent.observe(this) {
            refreshNextButton()
        }
    }

    /**
     * The order matters. isNewUser and genderTagCode must be set on the shared ViewModel before
     * the adapter creates any fragment.
     */
    private fun setupSteps() {
        // 注入新用户标记
        viewModel.isNewUser = isNewUser

        // 1. 预构建所有页面的工厂函数（新用户在最前面插入身份选择页与基础信息页）
        pageFactories = buildPageFactories()

        // 2. 新用户将第一个标签作为性别标签同步到 ViewModel
        if (isNewUser && tagMetas.isNotEmpty()) {
            viewModel.genderTagCode = tagMetas[0].tagCode
        }

        // 3. 设置 Adapter
        binding.vpSteps.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pageFactories.size
            override fun createFragment(position: Int): Fragment = pageFactories[position].invoke()
        }
        // Swiping is disabled so that pages change only through attemptNext and goBack, which
        // keeps validation from being skipped.
        binding.vpSteps.isUserInputEnabled = false
        binding.vpSteps.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentStep = position
                updateProgress(position)
                refreshNextButton()
            }
        })

        // 4. 初始化进度
        updateProgress(0)
        refreshNextButton()
    }

    /**
     * For example, with 5 pages, position 0 shows "1 / 5" and progress 1 of 5, and position 4
     * switches the button text to 完成.
     */
    private fun updateProgress(position: Int) {
        val total = pageFactories.size
        binding.progressBar.max = total
        binding.progressBar.progress = position + 1
        binding.tvStepCounter.text = "${position + 1} / $total"
        binding.btnNext.text = if (position == total - 1) "完成" else "下一步"

        // 第一页在非 isBack 时隐藏返回按钮；
        // 其余页面显示，以支持上一页导航。
        binding.titleBar.ivBack.visibility =
            if (position > 0 || isBack) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }

    /** 判断"下一步"按钮是否处于可点击状态，更新 isSelected drawable */
    private fun refreshNextButton() {
        // Only changes the button's look; attemptNext repeats these checks and blocks paging on
        // its own.
        binding.btnNext.isSelected = when {
            isOnGenderStep() -> viewModel.isGenderSelected()
            isOnNewUserInfoStep() -> viewModel.isNewUserInfoValid()
            else -> {
                val meta = getCurrentTagMeta()
                meta != null && viewModel.hasSelection(meta.tagCode)
            }
        }
    }

    /** 新用户且当前页为身份选择页（位置 0） */
    private fun isOnGenderStep(): Boolean = isNewUser && currentStep == 0

    /** 新用户且当前页为基础信息页（位置 1） */
    private fun isOnNewUserInfoStep(): Boolean = isNewUser && currentStep == 1

    /** 根据模式构建所有页面的 Fragment 工厂函数 */
    private fun buildPageFactories(): List<() -> Fragment> {
        // For a new user with 3 tags this gives 5 pages: gender, info, then one page per tag,
        // including the first tag that also drives the gender page.
        return if (isNewUser && tagMetas.isNotEmpty()) {
            val list = mutableListOf<() -> Fragment>()
            list.add { ProfileGenderFragment.newInstance() }
            list.add { ProfileInfoFragment.newInstance() }
            tagMetas.forEach { meta ->
                list.add { ProfileCompleteFragment.newInstance(meta) }
            }
            list
        } else {
            tagMetas.map { meta -> { ProfileCompleteFragment.newInstance(meta) } }
        }
    }

    /** 当前标签页实际对应的 TagMetaBean（新用户需校正 index），新用户信息页返回 null */
    private fun getCurrentTagMeta(): ProfileTagBean.TagMetaBean? {
        // New-user pages after the info page are offset by two; for example, step 3 maps to
        // tagMetas[1].
        return if (!isNewUser) tagMetas.getOrNull(currentStep)
        else when (currentStep) {
            0 -> tagMetas.getOrNull(0)   // 身份选择
            1 -> null                     // 基础信息页不是标签页
            else -> tagMetas.getOrNull(currentStep - 2)
        }
    }

    /** 尝试下一步，校验失败时提示，通过后翻页或提交 */
    private fun attemptNext() {
        when {
            isOnNewUserInfoStep() -> {
                if (!viewModel.isNewUserInfoValid()) {
                    ToastUtil.toastLongMessage("请填写昵称和出生日期")
                    return
                }
            }
            isOnGenderStep() -> {
                if (!viewModel.isGenderSelected()) {
                    ToastUtil.toastLongMessage("请先选择性别")
                    return
                }
            }
            else -> {
                // A null meta, such as on the info page or past the end of the list, passes
                // without a check.
                val meta = getCurrentTagMeta()
                if (meta != null && !viewModel.hasSelection(meta.tagCode)) {
                    ToastUtil.toastLongMessage("请先选择${meta.tagName}")
                    return
                }
            }
        }
        // With no pages, the limit is -1, so a tap goes straight to submitOnFinish.
        if (currentStep < pageFactories.size - 1) {
            binding.vpSteps.setCurrentItem(currentStep + 1, true)
        } else {
            submitOnFinish()
        }
    }

    /** 完成时：老用户调提交接口，新用户有头像时先上传头像再更新基础信息 */
    private fun submitOnFinish() {
        // A new user's finish first uploads a chosen avatar, or calls editUserInfo directly with
        // the default avatar; the observers carry the rest of the chain.
        if (isNewUser) {
            val tempPath = viewModel.newUserAvatarPath
            if (tempPath.isNullOrBlank()) {
                val sex = viewModel.selectedGender?.toIntOrNull() ?: 1
                mViewModel.editUserInfo(
                    sex,
                    viewModel.defaultNewUserAvatarUrl(),
                    viewModel.newUserNickname,
                    viewModel.newUserBirthday
                )
            } else {
                val avatarFile = java.io.File(tempPath)
                // A missing or empty file stops the submit with a toast, so the user must pick the
                // image again.
                if (avatarFile.exists() && avatarFile.length() > 0) {
                    mViewModel.uploadAvatar(avatarFile)
                } else {
                    ToastUtil.toastLongMessage("头像文件已失效，请重新选择图片")
                }
            }
        } else {
            mViewModel.submitProfileTags(viewModel.getSelectedBeans())
        }
    }

    /** 返回键逻辑：current=0 且非 isBack 时禁止返回 */
    private fun goBack() {
        // At step 0 without isBack nothing happens, so the user cannot leave until the flow is
        // submitted.
        if (currentStep > 0) {
            binding.vpSteps.setCurrentItem(currentStep - 1, true)
        } else {
            if (isBack) finish()
            // 第一页且非 isBack：禁止返回，强制完成
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goBack()
    }
}
