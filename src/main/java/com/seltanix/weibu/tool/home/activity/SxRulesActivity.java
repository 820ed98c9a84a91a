/*
 * Shows a static rules screen for screening settings from activity_sx_rules; code sets only the
 * title and the status and navigation bar styling.
 */
package com.seltanix.weibu.tool.home.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;

public class SxRulesActivity extends BaseActivity {


    @Override
    public int setViewId() {
        return R.layout.activity_sx_rules;
    }

    @Override
    public void findView() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Here the bar styling is applied in init rather than in findView.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        setTvTitleName("筛选设置规则");
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }



}
