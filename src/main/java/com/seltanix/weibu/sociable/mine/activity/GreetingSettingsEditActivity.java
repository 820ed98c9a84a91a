/*
 * Lets the user type a greeting, shows its length out of 50, and saves it through GreetPresenter.
 * findView binds the views, resets the progress ring, reads an optional UserInfoBean from the
 * intent to prefill the text, and attaches the presenter; initEvents adds the length counter. The
 * title-bar button rejects empty text, shows a progress dialog and calls saveSignature, which
 * sends the trimmed text as "content". The presenter reports success through onGreetResult, which
 * returns RESULT_OK to the caller and closes, or failure through showFail. photoUrl, ivHead and
 * ivDelete work together for the photo preview.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.CircleProgressBar;
import com.seltanix.weibu.common.view.FitImageView;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.GreetView;
import com.seltanix.weibu.sociable.mine.iview.UploadFileView;
import com.seltanix.weibu.sociable.mine.presenter.GreetPresenter;

import java.util.ArrayList;

import org.json.JSONObject;

public class GreetingSettingsEditActivity extends BaseActivity implements GreetView, UploadFileView {
    @BindView(R.id.circleProgress)
    CircleProgressBar circleProgress;
    @BindView(R.id.etSignature)
    MyEditText etSignature;
    @BindView(R.id.tvTextNumber)
    TextView tvTextNumber;
    @BindView(R.id.ivHead)
    FitImageView ivHead;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvCxlz)
    TextView tvCxlz;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;

    /**
     * Passed to the photo viewer when ivHead is tapped, and cleared by the ivDelete click.
     */
    public String photoUrl;//头像地址
    public String pendingText;
    public String uploadedUrl;
    public UserInfoBean userInfo;
    public GreetPresenter presenter;

    @Override
    public int setViewId() {
        return R.layout.activity_greeting_settings_edit;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        overridePendingTransition(0, 0);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        circleProgress.setProgress(0);
        circleProgress.setFirstColor(getResources().getColor(R.color.blackF2));
        circleProgress.setSecondColor(getResources().getColor(R.color.lan7459));

        // Holds the bean under the key the settings screen uses; it is null when no bean was
        // passed, and the prefill below is then skipped.
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");

        setTvTitleName("编辑");
        setBtnRight("完成", view -> {
            // The check uses the raw text while saveSignature trims it, so text made only of
            // spaces passes here and is sent as an empty string.
            if (TextUtils.isEmpty(etSignature.getText().toString())) {
                ToastUtil.toastLongMessage("请输入签名内容", this);
                return;
            }
            // The dialog comes up before the request is sent; showFail dismisses it, and on
            // success the activity finishes.
            showProgress("正在保存数据...");
            saveSignature();
        });

        if (userInfo != null) {
            etSignature.setText(userInfo.getContent());
            // The counter starts from the stored content's length, so a 12-character greeting
            // shows "12/50".
            tvTextNumber.setText(userInfo.getContent().length() + "/50");
        }

        // Must be attached here, because saveSignature relies on presenter being set.
        presenter = new GreetPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        etSignature.setOnImputCompleteListener(GreetingSettingsEditActivity::onInputComplete);
        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is recomputed from the trimmed text on each change, so "  hello "
                // shows "5/50".
                tvTextNumber.setText(etSignature.getText().toString().trim().length() + "/50");
            }
        });
    }

    private static void onInputComplete() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onGreetResult(String message) {
        // An empty intent is enough, since the settings screen only checks for RESULT_OK on
        // request 1001 and then reloads.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * The JSON body has one key, "content", holding the trimmed text. Any exception from building
     * it or from sendGreet is caught here and not reported.
     */
    public final void saveSignature() {
        try {
            JSONObject params = new JSONObject();
            params.put("content", etSignature.getText().toString().trim());
            presenter.sendGreet(params);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.tvCxlz, R.id.ivHead, R.id.ivDelete, R.id.ivVoice})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tvCxlz:
                break;
            case R.id.ivHead:
                // A visible ivDelete means a photo is shown. The tap then opens PhotoFindActivity
                // with a one-item list at position 0 and isDelete false; while ivDelete is GONE
                // the tap does nothing.
                if (ivDelete.getVisibility() != View.GONE) {
                    ArrayList<String> listImgs = new ArrayList<>();
                    listImgs.add(photoUrl);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", listImgs);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isDelete", false);
                    IntentUtil.gotoActivity(this, PhotoFindActivity.class, bundle);
                }
                break;
            case R.id.ivDelete:
                // Clearing photoUrl and hiding ivDelete puts ivHead back to the add-photo
                // placeholder, which also turns off the preview above.
                photoUrl = null;
                ivHead.setImageResource(R.mipmap.icon_add_photo);
                ivDelete.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showGreetUser(UserInfoBean data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String msg) {
        // The null check lets this run even when no progress dialog exists, and the message still
        // shows.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void onUploadResult(String result) {
    }

    @Override
    public void onUploadFiles(ArrayList<String> paramString) {
    }
}
