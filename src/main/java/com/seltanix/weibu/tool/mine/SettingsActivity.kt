/*
 * Builds a settings screen whose rows open other activities, flip a per-account notification flag,
 * clear the cache, or log the account out. initData fills the cache-size label and the
 * notification button from storage, and the click handlers set up in initView then change both
 * storage and views. Logout runs only after the user confirms in a dialog. It shuts down the IM
 * session and heartbeat, wipes the stored userid, token, user info and user data, and then
 * restarts the app at WelcomeActivity.
 */
package com.seltanix.weibu.tool.mine

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.WelcomeActivity
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.utils.DateclearManager
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.SharedPreferencesUtils
import com.seltanix.weibu.databinding.MineSettingsActivityBinding
import com.seltanix.weibu.sociable.mine.activity.HelpAndFeedbackActivity
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.BaseCacheUtil

class SettingsActivity : BaseActivity<BaseViewModel, MineSettingsActivityBinding>() {

    /**
     * Kept in a field so the confirm callback can dismiss the dialog that invoked it; every logout
     * tap replaces it with a new dialog.
     */
    private var logoutDialog: Dialog? = null


    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        binding.titleBar.tvTitle.setText(R.string.settings)
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        binding.tvFunctionSetting.clickNoRepeat { navigateTo(FunctionSettingActivity::class.java) }
        binding.tvPermissionSetting.clickNoRepeat { navigateTo(PermissionSettingActivity::class.java) }
        binding.tvBlacklists.clickNoRepeat { navigateTo(BlacklistActivity::class.java) }
        // The key is "isNotification" plus the stored userid, so each account has its own flag,
        // and a missing flag counts as true. Example: a stored true makes the tap deactivate the
        // button and write false.
        binding.ibPushStatus.clickNoRepeat {
            val status: Boolean =
                PreferenceUtil.getBoolean(
                    "isNotification" + PreferenceUtil.getString("userid", ""),
                    true
                )
            // The view takes the inverted value before it is written back, so the button and the
            // stored flag stay in step.
            binding.ibPushStatus.isActivated = !status
            PreferenceUtil.commitBoolean(
                "isNotification" + PreferenceUtil.getString("userid", ""),
                !status
            )
        }
        binding.tvCache.clickNoRepeat {
            DateclearManager.clearAllCache(this)
            // The label is set to a fixed "0KB" after clearing rather than measured again.
            binding.tvCache.text = "0KB"
        }
        binding.tvAbout.clickNoRepeat { navigateTo(AboutUsActivity::class.java) }
        binding.tvFeedback.clickNoRepeat { navigateTo(CommonProblemActivity::class.java) }
        binding.tvFqa.clickNoRepeat { navigateTo(HelpAndFeedbackActivity::class.java) }
        binding.tvLogout.clickNoRepeat {
            logoutDialog = DialogUtil.dialogToolTips(
                this,
                "提示",
                "确定是否退出该账号？",
                "确定"
            ) {
                logoutDialog?.dismiss()
                getImViewModel().logoutIM()
                getAppViewModel().stopHeartbeat()
                // With userid blank, later notification lookups use the bare "isNotification" key.
                PreferenceUtil.commitString("userid", "")
                PreferenceUtil.commitString("token", "")
                SharedPreferencesUtils.getInstance(this)
                    .deleteAppointObjectData(UserInfoBean::class.java)
                //清空业务数据
                BaseCacheUtil.clearUserData()
                // The restart comes last so the app starts again only after the session data has
                // been cleared.
                MuSeApplication.restartApp(WelcomeActivity::class.java)
            }

        }

    }


    override fun initData() {
        // The cache size comes back already formatted as display text.
        binding.tvCache.text = DateclearManager.getTotalCacheSize(this)
        val status: Boolean = PreferenceUtil.getBoolean(
            "isNotification" + PreferenceUtil.getString(
                "userid",
                ""
            ), true
        )
        // The button is activated when notifications are on, matching the toggle logic in
        // initView.
        binding.ibPushStatus.isActivated = status
    }


    /**
     * The default empty Bundle lets callers that pass no extras use the same call.
     */
    private fun navigateTo(clazz: Class<*>, bundle: Bundle = Bundle()) {
        val intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
