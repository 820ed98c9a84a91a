/*
 * Shows this app's version name and opens the privacy-policy and user-agreement pages. init reads
 * the "type" intent extra, which sets the status and navigation bar colours, and writes the
 * version into the TextView that findView looks up, so it relies on findView having run first.
 * Both link handlers open InstructionsActivity with a bundle holding a URL from Constant and a
 * title string.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;

public class AboutUsActivity extends BaseActivity {
    /**
     * Read in init from the package manager for this app's own package; flag 0 asks for no
     * optional data.
     */
    PackageInfo packageInfo;
    TextView appVersionView;

    TextView businessCooperationView;
    @Override
    protected int setViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void findView() {
        appVersionView = findViewById(R.id.app_ver);
        businessCooperationView = findViewById(R.id.tvBusinessCooperation);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTvTitleName("关于我们");
        // The "type" extra is 0 when absent. 0 gives light status-bar text on a black navigation
        // bar; any other value gives dark text on a white one.
        int intExtra = getIntent().getIntExtra("type", 0);
        PackageManager pm = getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (intExtra == 0) {
            // Label is the app_ver string followed by versionName; for example, "版本" plus "2.3.1"
            // shows "版本2.3.1". The else branch writes the same text.
            appVersionView.setText(getString(R.string.app_ver) + packageInfo.versionName);
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.black)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
            appVersionView.setText(getString(R.string.app_ver) + packageInfo.versionName);
        }

    }

    @Override
    protected void loadData() {

    }

    public void clickEmail(View view) {
    }

    /**
     * Both link handlers differ only in the values stored under "url" and "title" in the bundle
     * handed to InstructionsActivity.
     */
    public void clickPrivacyPolicy(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Constant.getPersonalInfoProtectionUrl());
        bundle.putString("title", getString(R.string.privacy_policy));
        IntentUtil.gotoActivity(this, InstructionsActivity.class, bundle);
    }

    public void clickUserAgreement(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Constant.getUserServiceUrl());
        bundle.putString("title", getString(R.string.user_agreement));
        IntentUtil.gotoActivity(this, InstructionsActivity.class, bundle);
    }
}
