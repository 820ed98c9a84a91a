/*
 * Settings screen that shows the cache size, shows or hides the greeting and charges rows by the
 * user's unionId, and toggles a per-user notification flag. BaseActivity drives it through
 * setViewId, findView and init. Views are bound in findView, so init can already use them. Every
 * row click arrives in clickItemView, which either opens another screen or, for logout and cache
 * clearing, shows a confirmation dialog whose callback is logout or clearCache.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.DateclearManager;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.mine.BlacklistActivity;
import com.seltanix.weibu.tool.mine.FunctionSettingActivity;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

public class SettingActivity extends BaseActivity {
    /**
     * Holds the dialog last created by clickItemView. logout and clearCache dismiss it, so they
     * are meant to run only as that dialog's callback.
     */
    public Dialog tipDialog;

    @BindView(R.id.tvSize)
    TextView tvSize;

    @BindView(R.id.rlGreet)
    RelativeLayout rlGreet;

    @BindView(R.id.rlCharges)
    RelativeLayout rlCharges;

    @BindView(R.id.ivKg)
    ImageView ivKg;

    @BindView(R.id.rlSet)
    RelativeLayout rlSet;

    @Override
    public int setViewId() {
        return R.layout.activity_setting_ic;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true).init();
        setTvTitleName("设置");

        // If computing the cache size fails, the error is only logged and tvSize keeps its layout
        // text.
        try {
            tvSize.setText(DateclearManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both rows appear only for a positive unionId. For example, 0 or a negative value hides
        // both with GONE, so they take no space.
        if (userInfoBean.getUnionId() > 0) {
            rlCharges.setVisibility(View.VISIBLE);
            rlGreet.setVisibility(View.VISIBLE);
        } else {
            rlCharges.setVisibility(View.GONE);
            rlGreet.setVisibility(View.GONE);
        }

        // 通知开关，默认开启
        boolean isKg=PreferenceUtil.getBoolean("isNotification" + PreferenceUtil
                .getString("userid", ""), true);
        // The key is "isNotification" plus the stored userid, so each user has their own flag. For
        // example, userid "42" gives "isNotification42". With no stored user the key is just
        // "isNotification", and a missing key counts as on.
        if (isKg){
            ivKg.setImageResource(R.mipmap.icon_kg_ydk);
        }else {
            ivKg.setImageResource(R.mipmap.icon_kg_wdk);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * Ends the session: it dismisses the dialog, drops the current device, blanks the stored
     * userid and token, clears cached user data, then opens PhoneLoginActivity and finishes this
     * screen.
     */
    private void logout(View v) {
        tipDialog.dismiss();
        MuSeApplication.currentDevice = null;
        PreferenceUtil.commitString("userid", "");
        PreferenceUtil.commitString("token", "");
        BaseCacheUtil.Companion.clearUserData();
        IntentUtil.gotoActivityAndFinish(this, PhoneLoginActivity.class);
    }

    private void clearCache(View v) {
        tipDialog.dismiss();
        DateclearManager.clearAllCache(this);
        // After clearing, the label is set to a fixed "0kb" rather than being measured again.
        tvSize.setText("0kb");
    }

    @OnClick({R.id.rlAccountAndSecurity, R.id.tbLogout, R.id.rlBlacklist, R.id.rlAboutUs,
    R.id.rlGreet, R.id.rlCharges, R.id.ivKg, R.id.rlSet,R.id.rlClearCache})
    public void clickItemView(View v){
        switch (v.getId()) {
            //帐号与安全
            case R.id.rlAccountAndSecurity:
                IntentUtil.gotoActivity(this, AccountAndSecurityActivity.class);
            break;

            //退出
            case R.id.tbLogout:
                // The dialog is stored so that logout can dismiss it when confirmed.
                tipDialog = DialogUtil.dialogTips(this, "是否退出当前账号？", "提示", this::logout);
            break;

            //黑名单管理
            case R.id.rlBlacklist:
                IntentUtil.gotoActivity(this, BlacklistActivity.class);
                break;

            //招呼设置
            case R.id.rlGreet:
                IntentUtil.gotoActivity(this, GreetingSettingsActivity.class);
                break;

            //收费设置
            case R.id.rlCharges:
                IntentUtil.gotoActivity(this, ChargesActivity.class);
                break;

            //设置
            case R.id.rlSet:
                IntentUtil.gotoActivity(this, FunctionSettingActivity.class);
                break;

            case R.id.ivKg:
                // Reads the flag with the same key and default as init, shows the icon for the new
                // state, then stores the negation. For example, stored true (or missing) shows the
                // off icon and writes false.
                boolean isKg=PreferenceUtil.getBoolean("isNotification" + PreferenceUtil
                        .getString("userid", ""), true);
                if (!isKg){
                    ivKg.setImageResource(R.mipmap.icon_kg_ydk);
                }else {
                    ivKg.setImageResource(R.mipmap.icon_kg_wdk);
                }
                PreferenceUtil.commitBoolean("isNotification" + PreferenceUtil
                        .getString("userid", ""), !isKg);
                break;

            case R.id.rlAboutUs://关于我们
                IntentUtil.gotoActivity(this, AboutUsActivity.class);
                break;

            case R.id.rlClearCache://清除缓存
                // Stored for the same reason as the logout dialog; clearCache dismisses it.
                tipDialog = DialogUtil.dialogTips(this, "是否清除缓存？", "提示", this::clearCache);
                break;
        }
    }
}
