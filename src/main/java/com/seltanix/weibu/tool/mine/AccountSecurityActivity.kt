/*
 * Shows the account and security screen: the user's phone number in masked form, the WeChat
 * binding status, and rows that open the password, real-name, wallet, invite and account deletion
 * screens. initData asks AccountViewModel for the binding state and shows the app-level user,
 * loading it only when none is cached. The observers set up in createObserver then update the
 * labels whenever either LiveData emits. The WeChat row decides what to do by reading its own
 * status label. If the account is not bound, it runs a WeChat authorization and passes the
 * returned openid to bindWechat.
 */
package com.seltanix.weibu.tool.mine

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.R
import com.seltanix.weibu.base.Constant
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.utils.LLog
import com.seltanix.weibu.common.utils.SharedPreferencesUtils
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.MineAccountSecurityActivityBinding
import com.seltanix.weibu.sociable.community.bean.UrlBean
import com.seltanix.weibu.sociable.mine.activity.CertificationActivity
import com.seltanix.weibu.sociable.mine.activity.MyPurseActivity
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.bottle.AccountViewModel
import com.seltanix.weibu.tool.user.DeleteAccountActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.maskPhone
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 账号与安全
 */
class AccountSecurityActivity :
    BaseActivity<BaseViewModel, MineAccountSecurityActivityBinding>() {

    /**
     * The viewModels delegate scopes AccountViewModel to this activity, and the accountViewModel
     * getter only reads it, so both names refer to one instance.
     */
    private val viewModelDelegate by viewModels<AccountViewModel>()
    private val accountViewModel: AccountViewModel
        get() = viewModelDelegate

    private var dialog: Dialog? = null

    override fun createObserver() {
        super.createObserver()
        // This fires on every user update, including the one triggered by loadUser in initData, so
        // the phone label fills in once the user arrives.
        getAppViewModel().user.observe(this) {
            showMaskedPhone(it)
        }
        accountViewModel.accountData.observe(this) {
            // Only is_wx_bind equal to 1 counts as bound; 0 or any other value shows the unbound
            // text. startWechatBinding compares against this exact label text, so the strings must
            // stay identical.
            if (it.is_wx_bind == 1) {
                binding.tvBindStatus.text = "已绑定"
            } else {
                binding.tvBindStatus.text = "未绑定"
            }
        }
    }

    override fun initData() {
        // 获取微信账号绑定信息
        accountViewModel.checkAccountIsBindWx()
        // 获取用户信息
        getAppViewModel().user.value?.let {
            // A cached user is shown at once; otherwise loadUser is called and the observer above
            // shows the result.
            showMaskedPhone(it)
        } ?: kotlin.run {
            getAppViewModel().loadUser()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        binding.titleBar.tvTitle.setText(R.string.account_security)
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        binding.tvPhone.clickNoRepeat {  }
        binding.tvChangePassword.clickNoRepeat {
            startPage(ChangePasswordActivity::class.java)
        }
        binding.tvDeleteAccount.clickNoRepeat {
            openDeleteAccount()
        }
        binding.tvBindStatus.clickNoRepeat {
            startWechatBinding()
        }
        binding.tvRealName.clickNoRepeat {
            startPage(CertificationActivity::class.java)
        }
        binding.tvInviteFriends.clickNoRepeat {
            openInviteLink()
        }
        binding.tvWallet.clickNoRepeat {
            startPage(MyPurseActivity::class.java)
        }
    }

    // 打开邀请页面
    private fun openInviteLink() {
        // If no UrlBean has been saved, bean is null and tapping the invite row does nothing.
        val bean = SharedPreferencesUtils.getInstance(this).let {
            it.loadObjectData(UrlBean::class.java)
        }
        bean?.let {
            Bundle().run {
                // The auth query parameters are appended directly to the invite URL, and the
                // result goes to ScanDetailActivity under the "result" key.
                putString("result", it.invite + Constant.getAuthQueryParams())
                startPage(ScanDetailActivity::class.java, this)
            }
        }
    }

    /**
     * A null user leaves the phone label unchanged.
     */
    private fun showMaskedPhone(userInfo: UserInfoBean?) {
        userInfo?.let {
            binding.tvPhone.text = it.username.maskPhone()
        }
    }

    /**
     * The default empty Bundle makes putExtras add nothing, so callers without arguments start a
     * plain activity.
     */
    private fun startPage(clz: Class<*>, bundle: Bundle = Bundle()) {
        Intent(this, clz).let {
            it.putExtras(bundle)
            startActivity(it)
        }
    }

    private fun startWechatBinding() {
        // The binding state comes from the displayed label, so it reflects the latest accountData
        // emission.
        val isBind = binding.tvBindStatus.text.toString().trim()
        if (isBind == "已绑定") {
            ToastUtil.toastLongMessage("暂时无法解绑，如有需要请通过意见反馈联系！")
            return
        }
        // Authorization starts only when WeChat is available and Utils.isFastClick(2000, "")
        // returns false. If WeChat is available but isFastClick returns true, nothing happens; the
        // toast below appears only when WeChat is missing.
        if (Utils.isWeixinAvilible(this) && !Utils.isFastClick(2000, "")) {
            val config = UMShareConfig()
            // The config is installed on UMShareAPI before getPlatformInfo so that this request
            // asks for authorization.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(this).setShareConfig(config)

            UMShareAPI.get(this)
                .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                    override fun onStart(share_media: SHARE_MEDIA?) {}
                    override fun onComplete(
                        share_media: SHARE_MEDIA?,
                        i: Int,
                        map: Map<String?, String?>
                    ) {
                        LLog.i("联网 微信授权成功 onComplete$map")
                        // The map values are nullable, so a missing "openid" key passes null to
                        // bindWechat.
                        accountViewModel.bindWechat(
                            map["openid"]
                        )
                    }

                    override fun onError(
                        share_media: SHARE_MEDIA?,
                        i: Int,
                        throwable: Throwable?
                    ) {
                        LLog.i("联网 " + share_media!!.name + "," + throwable!!.message)
                        ToastUtil.toastLongMessage("授权失败，请稍后重试")
                        // Both an authorization error and a cancel close this whole screen, not
                        // just the authorization flow.
                        finish()
                    }

                    override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
                        ToastUtil.toastLongMessage("授权取消，界面关闭")
                        finish()
                    }
                })
        } else if (!Utils.isWeixinAvilible(this)) {
            ToastUtil.toastLongMessage("您的手机上未安装微信哦！", this)
        }
    }

    // 打开注销账号页面
    private fun openDeleteAccount() {
        startPage(DeleteAccountActivity::class.java)
    }

}
