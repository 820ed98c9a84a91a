/*
 * Shows a list of report reasons for either a post or a user; tapping one opens
 * SubmitReportActivity with the reason text and the id, and this screen closes once that screen
 * returns RESULT_OK. The layout and the system bar colours both depend on the "isToolModel"
 * preference, which defaults to true.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;

public class ReasonForReportingActivity extends BaseActivity {

    public int dynamicId;
    public String userId;

    @Override
    public int setViewId() {
        // init reads the same preference on its own, so the layout and the bar colours match only
        // if the value is unchanged between the two calls.
        if (PreferenceUtil.getBoolean("isToolModel", true)) {
            return R.layout.activity_tool_reporting;
        } else {
            return R.layout.activity_reason_for_reporting;
        }

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle bundle) {
        if (PreferenceUtil.getBoolean("isToolModel", true)) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.black)
                    .navigationBarDarkIcon(true)
                    .init();
        }

        // 0 when the extra is absent; any positive id means a post is reported, anything else
        // means a user.
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        userId = getIntent().getStringExtra("userId");
        if (dynamicId > 0) {
            setTvTitleName("举报动态");
        } else {
            setTvTitleName("举报用户");
        }

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tvVulgar, R.id.tvPoliticallySensitive, R.id.tvIllegalCrime, R.id.tvSpam, R.id.tvSuspectedFraud, R.id.tvOther})
    public void clickView(View view) {
        // The reason sent is the tapped TextView's own label, trimmed, so the text shown on screen
        // is the value submitted.
        String reason = ((TextView) view).getText().toString().trim();
        Bundle b = new Bundle();
        b.putString("name", reason);
        // A post id takes priority; userId is added only when there is no post id and it is
        // non-empty, and with neither the bundle carries just the name.
        if (dynamicId > 0) {
            b.putInt("dynamicId", dynamicId);
        } else if (!TextUtils.isEmpty(userId)) {
            b.putString("userId", userId);
        }
        // Request code 10013 is the one matched in onActivityResult.
        IntentUtil.gotoActivityForResult(this, SubmitReportActivity.class, b, 10013);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancel, leaves this screen open so another reason can be
        // picked.
        if (requestCode == 10013 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
