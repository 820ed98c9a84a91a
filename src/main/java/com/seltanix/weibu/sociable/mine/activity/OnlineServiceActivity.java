/*
 * Contact-support screen with two rows. One opens the phone dialer with the number shown in
 * tvPhone; the other copies the text of tvSmStatus to the clipboard and confirms with a toast.
 * findView binds the views, styles the bars and sets the title. This class sets neither text view,
 * so both rows act on whatever those views display.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.ToastUtil;

/**
 * 在线客服
 */
public class OnlineServiceActivity extends BaseActivity {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSmStatus)
    TextView tvSmStatus;

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rlSjrz, R.id.rlSmrz})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.rlSjrz:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer, and the user still places the call. The
                // text is trimmed so that surrounding spaces do not reach the tel: URI.
                Uri data = Uri.parse("tel:" + tvPhone.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rlSmrz:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
               // Copies the visible text as it is, without trimming, unlike the phone number.
               cm.setText( tvSmStatus.getText().toString());
                ToastUtil.toastLongMessage("邮箱已复制", OnlineServiceActivity.this);
                break;

        }
    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume.
        super.onResume();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("联系客服");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_online_service;
    }


}
