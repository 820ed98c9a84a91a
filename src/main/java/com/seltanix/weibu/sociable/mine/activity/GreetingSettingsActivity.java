/*
 * Shows the user's saved greeting text and opens the edit screen to create or change it. findView
 * binds the views, sets up the bars and title, then creates a GreetPresenter, attaches this
 * activity as its view and asks it for the user info. The presenter answers through showGreetUser,
 * which either keeps the bean and shows its content or, when nothing is set, opens the edit screen
 * straight away. Every launch of the edit screen uses request code 1001, and onActivityResult
 * reloads the info when that screen returns RESULT_OK, so the shown text follows each successful
 * save.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.CircleProgressBar;
import com.seltanix.weibu.common.view.FitImageView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.GreetView;
import com.seltanix.weibu.sociable.mine.presenter.GreetPresenter;

public class GreetingSettingsActivity extends BaseActivity implements GreetView {
    @BindView(R.id.circleProgress)
    CircleProgressBar circleProgress;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.ivHead)
    FitImageView ivHead;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tbSetting)
    TileButton tbSetting;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.tvTipInfo)
    TextView tvTipInfo;

    /**
     * Stays null until showGreetUser gets a bean with a non-empty user id; the title-bar button
     * passes it on only when it is set.
     */
    public UserInfoBean userInfo;
    public GreetPresenter presenter;

    @Override
    public int setViewId() {
        return R.layout.activity_greeting_settings;
    }

    @Override
    public void findView() {
        // Binding must come first, because tvTipMsg and the other bound fields are still null
        // until it runs.
        ButterKnife.bind(this);
        overridePendingTransition(0, 0);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("打招呼设置");
        // With a loaded bean, the edit screen gets it under "userInfoBean", which that screen
        // reads to prefill its text; without one it opens empty. Both branches use 1001 so the
        // result comes back to onActivityResult.
        setBtnRight("编辑", view -> {
            if (userInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfoBean", userInfo);
                IntentUtil.gotoActivityForResult(this, GreetingSettingsEditActivity.class, bundle, 1001);
            } else {
                IntentUtil.gotoActivityForResult(this, GreetingSettingsEditActivity.class, 1001);
            }
        });

        tvTipMsg.setText("还没进行打招呼设置呢~");

        // The presenter is attached before loadUserInfo so that its answer has a view to reach
        // through showGreetUser.
        presenter = new GreetPresenter();
        presenter.attachView(this, this);
        presenter.loadUserInfo();
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void showGreetUser(UserInfoBean data) {
        // A null bean, or one whose user id is empty, counts as no greeting set. In that case
        // userInfo keeps whatever value it had before.
        if (data == null || TextUtils.isEmpty(data.getUser_id())) {
            //没有设置
            IntentUtil.gotoActivityForResult(this, GreetingSettingsEditActivity.class, 1001);
        } else {
            userInfo = data;
            tvSign.setText(data.getContent());
        }
    }

    @Override
    public void onGreetResult(String message) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1001 is handled. Any other result, such as the user backing out, leaves the shown
        // text as it is.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    //保存成功
                    presenter.loadUserInfo();
                }
                break;
        }
    }

    @OnClick({R.id.tbSetting, R.id.ivVoice})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tbSetting:
                // Unlike the title-bar button, this path passes no bean, so the edit screen starts
                // with an empty text field.
                IntentUtil.gotoActivityForResult(this, GreetingSettingsEditActivity.class, 1001);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        // showToast, showFail and showNotNetWork all end in the same long toast; none of them
        // changes the screen state.
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }
}
