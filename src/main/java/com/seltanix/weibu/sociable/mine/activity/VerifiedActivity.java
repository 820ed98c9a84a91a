/*
 * Collects a real name and an 18-character ID number, then runs a real-name check followed by a
 * face scan. Text watchers keep the submit button enabled only while both fields pass validation.
 * A click asks for CAMERA permission, shows a confirmation dialog, and sends the name and ID to
 * the presenter. The presenter's answer arrives in showVerifiedInfo, which starts
 * WbCloudFaceVerifySdk with the returned identifiers. A successful scan sends its order number
 * back through the presenter and records an analytics event. onVerifiedResult closes the screen,
 * and the show* callbacks report errors.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.mine.bean.VerifiedBean;
import com.seltanix.weibu.sociable.mine.iview.VerifiedView;
import com.seltanix.weibu.sociable.mine.presenter.VerifiedPresenter;
import com.permissionx.guolindev.PermissionX;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifiedActivity extends BaseActivity implements VerifiedView {
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    @BindView(R.id.etAccount)
    MyEditText etAccount;
    @BindView(R.id.etCode)
    MyEditText etCode;


    private String logTag = "联网";
    private VerifiedPresenter presenter;
    private Dialog dialog;


    /**
     * Passed as the last InputData argument in openCloudFaceService, so every verification this
     * activity starts uses the same value.
     */
    private String encryptedKey = "YOUR_KEY_LICENCE";


    /**
     * After any edit, updateSubmitButton leaves the button enabled only for a non-empty name and
     * an 18-character ID number, so a click normally carries fields that passed those checks.
     */
    @OnClick({R.id.btnSubmit})
    public void clickView(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // The request to the presenter is sent only once CAMERA is granted. A denial sends
            // nothing and only logs the granted and denied lists.
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason((scope, deniedList) -> {
                        String message = "APP需要得到照相机权限才能使用该功能哦";
                        scope.showRequestReasonDialog(deniedList, message, "确定", "取消");
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Log.d(logTag, "onClickView: allGranted");
                            // 图示弹框---实名
                            dialog = DialogUtil.dialogRlsb(VerifiedActivity.this, view1 -> {
                                dialog.dismiss();
                                // The trimmed values match what updateSubmitButton validated. The
                                // progress shown after the request is later dismissed by
                                // onVerifiedResult, by one of the show* message callbacks, or by a
                                // failed face step.
                                JSONObject body = new JSONObject();
                                try {
                                    body.put("realname", etAccount.getText().toString().trim());
                                    body.put("idcard", etCode.getText().toString().trim());
                                    presenter.loadVerifiedInfo(body);
                                    showProgress("认证中，请耐心等候...");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            Log.d(logTag, "onClickView: not allGranted ");
                            Log.d("grantedList", grantedList.toString());
                            Log.d("deniedList", deniedList.toString());
                        }
                    });
        }
    }

    @Override
    public void showVerifiedInfo(VerifiedBean receiptsBean) {
        // 开启实名认证刷脸认证
        openCloudFaceService(receiptsBean);
    }

    @Override
    public void onVerifiedResult(String code) {
        btnSubmit.postDelayed(() -> {
            if (progressUtils != null) {
                progressUtils.dismiss();
            }
            this.finish();
        }, 1000);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true).init();
        setTvTitleName("实名认证");
        // Both clickView and the face-scan callback reach the presenter only through this field,
        // so it must be created and attached before either can run.
        presenter = new VerifiedPresenter();
        presenter.attach(this, this);
    }


    /**
     * Runs after every edit of either field. For example, the name "A" with the ID "12345" fails
     * the length test (5 is not 18), so the button stays gray and disabled. An ID with 18
     * characters after trimming, plus any non-empty name, enables it.
     */
    private void updateSubmitButton() {
        // The gray background is set first, so every failing branch leaves it gray and only the
        // fully passing path replaces it.
        btnSubmit.setBackgroundResource(R.drawable.btn_default_gray_bg);
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            btnSubmit.setEnabled(false);
            return;
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            btnSubmit.setEnabled(false);
            return;
        } else if (etCode.getText().toString().trim().length() != 18) {
            btnSubmit.setEnabled(false);
            return;
        }
        btnSubmit.setBackgroundResource(R.drawable.btn_lv_radius);
        btnSubmit.setEnabled(true);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_verified;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initEvents() {
        // The completion callbacks are empty static methods, so only the text watchers below
        // change any state.
        etAccount.setOnImputCompleteListener(VerifiedActivity::onAccountInputComplete);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit is applied, so the check sees the new text.
                updateSubmitButton();
            }
        });


        etCode.setOnImputCompleteListener(VerifiedActivity::onCodeInputComplete);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    private static void onAccountInputComplete() {
    }

    private static void onCodeInputComplete() {
    }


    /**
     * Initialises the SDK with the bean's data. Only when login succeeds does it start the scan.
     * The SDK instance is released at the end of the scan callback or on login failure.
     */
    public void openCloudFaceService(VerifiedBean idnowInfo) {
        Log.d(logTag, "openCloudFaceService: ");
        Bundle faceVerifyArgs = new Bundle();
        // faceId, orderNo, nonce, userId and nonceSign come from the bean, while the app id, the
        // version string, the GRADE mode and encryptedKey are the same on every call.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                idnowInfo.getFaceId(),
                idnowInfo.getOrderNo(),
                "YOUR_APP_ID",
                "1.0.0",
                idnowInfo.getNonce(),
                idnowInfo.getUserId(),
                idnowInfo.getNonceSign(),
                FaceVerifyStatus.Mode.GRADE, encryptedKey);
        // Every option below travels in the Bundle handed to initSdk. Voice playback, video upload
        // and video check are all turned off.
        faceVerifyArgs.putSerializable("inputData", inputData);
        faceVerifyArgs.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn");
        faceVerifyArgs.putString("colorMode", "white");
        faceVerifyArgs.putString("customerTipsInUpload", "已提交审核，请等待结果");
        faceVerifyArgs.putInt("uiType", 1);
        faceVerifyArgs.putString("compareType", "idCard");
        faceVerifyArgs.putBoolean("videoUpload", false);
        faceVerifyArgs.putBoolean("videoCheck", false);
        faceVerifyArgs.putBoolean("playVoice", false);
        WbCloudFaceVerifySdk.getInstance().initSdk(this, faceVerifyArgs, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                // The scan starts only from onLoginSuccess, so a failed login never opens the
                // camera.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(VerifiedActivity.this, wbFaceVerifyResult -> {
                    // 刷完脸之后的返回结果
                    if (wbFaceVerifyResult != null) {
                        // On success the result's order number goes to
                        // presenter.submitVerification and the progress stays up. On failure the
                        // progress is dismissed here. A null result takes neither branch.
                        if (wbFaceVerifyResult.isSuccess()) {

                            JSONObject body = new JSONObject();
                            try {
                                body.put("orderNo", wbFaceVerifyResult.getOrderNo());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            presenter.submitVerification(body);
                            Log.d(logTag, "刷脸成功！");
                            Map<String, Object> map = new HashMap<>();
                            // userInfoBean is the inherited current-user object and must be
                            // non-null here, or the analytics step throws after the submission has
                            // already been sent.
                            map.put("userId", userInfoBean.getUser_id());
                            // Sex code 1 is recorded as 男. Any other value, including 0 or an
                            // unknown code, is recorded as 女.
                            map.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
                            MobclickAgent.onEventObject(VerifiedActivity.this, "Verified_success", map);
                        } else {
                            if (progressUtils != null) {
                                progressUtils.dismiss();
                            }
                            Log.d(logTag, "刷脸失败！");
                            ToastUtil.toastLongMessage("认证失败", VerifiedActivity.this);
                        }
                    }
                    // Release runs the same way for a null, successful or failed result.
                    WbCloudFaceVerifySdk.getInstance().release();
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                if (progressUtils != null) {
                    progressUtils.dismiss();
                }
                // The code, description and reason of the error are logged together. The user only
                // sees a fixed message.
                Log.d(logTag, "登录失败！" + error.getCode() + ":" + error.getDesc() + ":" + error.getReason());
                WbCloudFaceVerifySdk.getInstance().release();
                ToastUtil.toastLongMessage("拉起认证失败，请联系客服！", VerifiedActivity.this);
            }
        });
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String msg) {
        // showToast, showFail and showNotNetWork each dismiss any progress first, so a request
        // that ends in a message does not leave the progress dialog showing.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String msg) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }
}
