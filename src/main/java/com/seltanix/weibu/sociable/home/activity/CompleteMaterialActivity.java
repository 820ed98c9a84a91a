/*
 * Collects a new user's avatar, nickname and birthday, then saves them through two presenters.
 * findView binds the views, reads the sex extra, attaches both presenters and shows the four
 * preset avatars. loadData then asks RandomNicknamePresenter for a name, which comes back through
 * showNickname. On submit, a custom image file is uploaded first and whatever string the presenter
 * passes to onUserInfoSaved becomes the photo for saveUserInfo; with no custom file, saveUserInfo
 * runs at once. The submit button stays disabled until sex, a trimmed nickname and a birthday are
 * all present.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.home.iview.RandomNicknameView;
import com.seltanix.weibu.sociable.home.presenter.RandomNicknamePresenter;
import com.seltanix.weibu.sociable.mine.iview.UserInfoEditView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoEditPresenter;
import com.seltanix.weibu.tool.home.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class CompleteMaterialActivity extends BaseActivity implements UserInfoEditView, RandomNicknameView {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    @BindView(R.id.ivHeadBg1)
    ImageView ivHeadBg1;
    @BindView(R.id.ivHeadBg2)
    ImageView ivHeadBg2;
    @BindView(R.id.ivHeadBg3)
    ImageView ivHeadBg3;
    @BindView(R.id.ivHeadBg4)
    ImageView ivHeadBg4;
    @BindView(R.id.ivHead1)
    ImageView ivHead1;
    @BindView(R.id.ivHead2)
    ImageView ivHead2;
    @BindView(R.id.ivHead3)
    ImageView ivHead3;
    @BindView(R.id.ivHead4)
    ImageView ivHead4;

    /**
     * 1-based index of the chosen preset avatar, so 3 picks avatarUrls[2] in saveUserInfo; only
     * the values 1 to 4 are ever assigned here.
     */
    public int selectedHead = 1;
    /**
     * Local file path returned by EditHeadActivity; empty or null means a preset is used, and
     * showHead resets it to empty.
     */
    public String headPath;//自定义头像
    /**
     * Read from the "sex" intent extra with default 1. It is sent as a string in the nickname
     * request and as an int when saving, and a value of 0 or below keeps submit disabled.
     */
    public int sex;//性别
    public String birthday;
    /**
     * Last name received through showNickname, compared with the edited text to set
     * is_nickname_edit.
     */
    public String nickName;
    public UserInfoEditPresenter userInfoPresenter;
    public RandomNicknamePresenter randomNicknamePresenter;
    /**
     * Preset avatar addresses, indexed 0 to 3 for presets 1 to 4; one of them is sent as
     * avatarMuse when no custom photo is given.
     */
    public String[] avatarUrls = {"https://static.avatars.example/avatar/ms_avatar1.png",
            "https://static.avatars.example/avatar/ms_avatar2.png", "https://static.avatars.example/avatar/ms_avatar3.png",
            "https://static.avatars.example/avatar/ms_avatar4.png"};

    @Override
    public int setViewId() {
        return R.layout.activity_complete_material;
    }

    @Override
    public void init(Bundle savedInstances) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        sex = getIntent().getIntExtra("sex", 1);
        userInfoPresenter = new UserInfoEditPresenter();
        userInfoPresenter.attach(this, this);
        randomNicknamePresenter = new RandomNicknamePresenter();
        randomNicknamePresenter.attach(this, this);
        // Starts disabled; the text watcher below and the date callback re-run updateSubmitButton,
        // so it is enabled only once every required field is filled.
        btnSubmit.setEnabled(false);
        etNickName.addTextChangedListener(new TextWatcher() {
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
        // The large avatar starts on preset 1, matching the initial selectedHead of 1.
        ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[0],ivHead);
        ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[0],ivHead1);
        ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[1],ivHead2);
        ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[2],ivHead3);
        ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[3],ivHead4);
    }

    @Override
    public void loadData() {
        getRandomNickname();
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.btnSubmit, R.id.ivSuiji, R.id.ivAddHead, R.id.ivHead,R.id.rlHead1, R.id.rlHead2, R.id.rlHead3, R.id.rlHead4, R.id.tvAge})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                showProgress("正在存储数据...");
                // With no custom image, save immediately with an empty photo so saveUserInfo falls
                // back to the preset; otherwise upload the file first, and the save continues in
                // onUserInfoSaved.
                if (TextUtils.isEmpty(headPath)) {
                    saveUserInfo("");
                } else {
                    userInfoPresenter.uploadAvatar(new File(headPath));
                }
                break;
            case R.id.ivSuiji:
                getRandomNickname();
                break;
            case R.id.ivAddHead:
            case R.id.ivHead:
                Bundle bundle = new Bundle();
                // The current custom path is passed only when one exists; the preset index is
                // always passed.
                if (null != headPath && !headPath.equals("")) {
                    bundle.putString("headPath", headPath);
                }
                bundle.putInt("defaultHead", selectedHead);
                IntentUtil.gotoActivityForResult(this, EditHeadActivity.class, bundle, 10012);
                break;
            case R.id.rlHead1:
                selectedHead = 1;
                showHead();
                break;
            case R.id.rlHead2:
                selectedHead = 2;
                showHead();
                break;
            case R.id.rlHead3:
                selectedHead = 3;
                showHead();
                break;
            case R.id.rlHead4:
                selectedHead = 4;
                showHead();
                break;
            case R.id.tvAge:
                if (Utils.isFastClick(1500, "")) {
                    return;
                }
                showDialogDate();
                break;
        }
    }

    /**
     * Hides all four selection markers, then shows the one for selectedHead and loads that preset
     * into the large avatar. Clearing headPath first means choosing a preset discards a previously
     * picked custom image, so submit will not upload it.
     */
    public final void showHead() {
        headPath = "";
        ivHeadBg1.setVisibility(View.GONE);
        ivHeadBg2.setVisibility(View.GONE);
        ivHeadBg3.setVisibility(View.GONE);
        ivHeadBg4.setVisibility(View.GONE);
        if (selectedHead == 1){
            ivHeadBg1.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[0],ivHead);
        }
        if (selectedHead == 2){
            ivHeadBg2.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[1],ivHead);
        }
        if (selectedHead == 3){
            ivHeadBg3.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[2],ivHead);
        }
        if (selectedHead == 4){
            ivHeadBg4.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayFromCircleNet(this,avatarUrls[3],ivHead);
        }
    }

    /**
     * Requests a random nickname for the current sex, sent as a string such as "1"; the answer
     * arrives via showNickname. Called from loadData and the ivSuiji button, and skipped whenever
     * Utils.isFastClick(1000, "") returns true.
     */
    public final void getRandomNickname() {
        if (Utils.isFastClick(1000, "")){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sex", sex + "");
            randomNicknamePresenter.loadRandomNickname(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showDialogDate() {
        // The picked date string becomes both birthday and the tvAge text, then the submit button
        // is re-checked because birthday is one of its requirements.
        DialogUtil.dialogSelectDate(this, date -> {
            birthday = date;
            tvAge.setText(date);
            updateSubmitButton();
        }, false);
    }

    /**
     * Builds the profile update body and hands it to updateAvatarInfo. avatarMuse takes the given
     * photo when it is non-empty, else the preset address; for example photo "" with selectedHead
     * 2 sends avatarUrls[1]. is_set is always 1, and nickname is the trimmed field text.
     */
    public final void saveUserInfo(String photo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sex", sex);
            if (!TextUtils.isEmpty(photo)) {
                jsonObject.put("avatarMuse", photo);
            } else if (selectedHead > 0) {
                jsonObject.put("avatarMuse", avatarUrls[selectedHead-1]);
            }
            jsonObject.put("nickname", etNickName.getText().toString().trim());
            jsonObject.put("birthday", birthday);
            jsonObject.put("is_set", 1);
            //与随机昵称相同为1，否则为2
            if (!TextUtils.isEmpty(nickName)&&nickName.equals(etNickName.getText().toString().trim())){
                jsonObject.put("is_nickname_edit", 1);
            }else{
                jsonObject.put("is_nickname_edit", 2);
            }

            userInfoPresenter.updateAvatarInfo(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty returned path replaces headPath and the large avatar; an empty one
        // leaves the previous choice in place.
        if (resultCode == 100012) {
            String headPathNew = data.getStringExtra("headPath");
            if (!TextUtils.isEmpty(headPathNew)) {
                headPath = headPathNew;
                ImageLoaderUtil.getInstance().displayFromCircleLocal(this, ivHead, headPath);
            }
        }
    }

    @Override
    public void showFail(String error) {
        ToastUtil.toastLongMessage(error, this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {
        // progressUtils is inherited from BaseActivity and is checked for null before it is
        // dismissed.
        if (null != progressUtils) {
            progressUtils.dismiss();
        }
    }

    @Override
    public void showNotNetWork(String error) {
        ToastUtil.toastLongMessage(error, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void onUserInfoSaved(String result) {
        saveUserInfo(result);
    }

    @Override
    public void onUserInfoEditFailed(String error) {
        // Closes the progress dialog. When a cached userInfoBean exists, it stores is_set 1, the
        // sex and the trimmed nickname in it and persists it. It then goes to MainActivity and
        // finishes this screen.
        dismissProgress();
        if (null != userInfoBean) {
            userInfoBean.setIs_set(1);
            userInfoBean.setSex(sex);
            userInfoBean.setNickname(etNickName.getText().toString().trim());
            SharedPreferencesUtils.getInstance(this).saveObjectData(userInfoBean);
        }
        IntentUtil.gotoActivityAndFinish(this, MainActivity.class);
    }

    @Override
    public void onUploadImages(ArrayList<String> avatarImgUrl) {

    }

    /**
     * Resets to the ebebeb background first, then returns on the first missing requirement. Only a
     * positive sex, a non-empty trimmed nickname and a non-empty birthday switch it to the 3366ff
     * background and enable it; a nickname of only spaces keeps it disabled.
     */
    public final void updateSubmitButton() {
        btnSubmit.setBackgroundResource(R.drawable.shape_solid_ebebeb_radius_60);
        if (sex <= 0) {
            btnSubmit.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
            btnSubmit.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            btnSubmit.setEnabled(false);
            return;
        }
        btnSubmit.setBackgroundResource(R.drawable.shape_solid_3366ff_radius_60);
        btnSubmit.setEnabled(true);
    }

    @Override
    public void showNickname(String nickname) {
        // Keeps the received name for the is_nickname_edit comparison; setting the text also fires
        // the watcher, which refreshes the submit button.
        nickName = nickname;
        etNickName.setText(nickname);
    }
}
