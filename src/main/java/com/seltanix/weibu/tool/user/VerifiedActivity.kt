/*
 * Real-name verification screen where the user enters an account and an 18-character code. Both
 * text watchers call updateSubmitState, which re-reads both fields, so the order of edits does not
 * matter. Submitting calls UserViewModel.realNameVerified. The screen shows a toast and closes
 * when realNameVerifiedLiveData emits true.
 */
package com.seltanix.weibu.tool.user

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.ActivityVerifiedBinding
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 实名认证页面
 */
class VerifiedActivity : BaseActivity<UserViewModel, ActivityVerifiedBinding>() {

    /**
     * 监听认证结果
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.realNameVerifiedLiveData.observe(this) {
            // A false result is ignored here, and the page stays open with no message.
            if (it) {
                ToastUtil.toastLongMessage("认证成功")
                finish()
            }
        }
    }

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Base status bar padding is turned off, and ImmersionBar sets a light status bar font
        // instead.
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // 返回点击
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        binding.titleBar.tvTitleName.text = "实名认证"
        
        // 输入框监听
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
        
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
        
        // 提交按钮点击
        binding.btnSubmit.clickNoRepeat {
            submitVerification()
        }
    }

    override fun initData() {}
    
    /**
     * The button is reset to the gray background first, and only a full pass re-enables it. For
     * example, account "abc" with a 17-character code stays gray and disabled, while the same
     * account with 18 characters gets btn_lv_radius and becomes enabled.
     */
    private fun updateSubmitState() {
        val account = binding.etAccount.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        
        // 先置为不可提交的样式
        binding.btnSubmit.setBackgroundResource(R.drawable.btn_default_gray_bg)
        
        if (TextUtils.isEmpty(account)) {
            binding.btnSubmit.isEnabled = false
            return
        }
        
        if (TextUtils.isEmpty(code)) {
            binding.btnSubmit.isEnabled = false
            return
        }
        
        // Length is checked after trim, so " " plus 18 characters still passes, but 17 characters
        // with padding does not.
        if (code.length != 18) {
            binding.btnSubmit.isEnabled = false
            return
        }
        
        binding.btnSubmit.setBackgroundResource(R.drawable.btn_lv_radius)
        binding.btnSubmit.isEnabled = true
    }
    
    private fun submitVerification() {
        // Both values are read and trimmed again at tap time, so they match the checks made in
        // updateSubmitState.
        val account = binding.etAccount.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        mViewModel.realNameVerified(account,code)
    }
}
