/*
 * Lets a user pick a sex before completing their profile. The two choice buttons store 1 or 2 in
 * sex and restyle the page. The next-step button opens a confirmation dialog whose action passes
 * that value to CompleteMaterialActivity. Pressing back signs the user out by blanking the stored
 * id and token and clearing cached user data, then returns to phone login.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.view.FitWidthImageView;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;

import me.hgj.jetpackmvvm.util.BaseCacheUtil;

/**
 * 类描述：选择性别界面
 */
public class SelectSexActivity extends BaseActivity {

    @BindView(R.id.ivPageBg)
    ImageView ivPageBg;
    @BindView(R.id.ivBgTopBar)
    FitWidthImageView ivBgTopBar;

    @BindView(R.id.ivSexBg)
    ImageView ivSexBg;
    @BindView(R.id.ivSexChoose)
    ImageView ivSexChoose;

    @BindView(R.id.ivSexNvBg)
    ImageView ivSexNvBg;
    @BindView(R.id.ivSexNv)
    ImageView ivSexNv;

    @BindView(R.id.rlNextStep)
    RelativeLayout rlNextStep;

    /**
     * Starts at 1, matching the rlSexChoose button; rlSexNv sets it to 2. Every click sends the
     * current value onward.
     */
    public int sex=1;
    /**
     * Set when the confirmation dialog opens and dismissed in gotoCompleteMaterial.
     */
    public Dialog dialog;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();

        // Back also signs the user out. The saved user id and token become empty strings and the
        // cached user data is cleared before the phone login screen replaces this one.
        setOnBack(onClickListener -> {
            PreferenceUtil.commitString("userid", "");
            PreferenceUtil.commitString("token", "");
            BaseCacheUtil.Companion.clearUserData();

            IntentUtil.gotoActivityAndFinish(this, PhoneLoginActivity.class);
        });
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_select_sex;
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.rlSexChoose, R.id.rlSexNv, R.id.rlNextStep})
    public void onClickView(View view) {
        // Both choice buttons update sex before restyling, because updateSexTheme reads the field
        // to pick its images.
        switch (view.getId()) {
            case R.id.rlSexNv:
                sex=2;
                updateSexTheme();
                break;
            case R.id.rlSexChoose:
                sex=1;
                updateSexTheme();
                break;
            case R.id.rlNextStep:
                // The dialog receives the current sex, and its confirm action calls
                // gotoCompleteMaterial with the clicked view.
                dialog = DialogUtil.dialogSelectSex(this,sex,
                        (view2) -> gotoCompleteMaterial(view2));
                break;
        }
    }

    /**
     * 前往完善个人资料
     *
     */
    public final void gotoCompleteMaterial(View view) {
        // Dismissal comes before the finishing navigation, so the dialog is not left attached to a
        // finished activity.
        dialog.dismiss();
        Bundle bundle=new Bundle();
        // The choice travels under the "sex" key, and this screen is finished so back from the
        // next screen skips it.
        bundle.putInt("sex",sex);
        IntentUtil.gotoActivityAndFinish(this, CompleteMaterialActivity.class,bundle);
    }

    /**
     * 更新主题
     */
    public final void updateSexTheme(){
        // Any value other than 1 gets the second theme. Each branch swaps the page background, the
        // top bar, both choice images (one selected, one not) and the next-step background.
        if (sex==1) {
            ivPageBg.setImageResource(R.mipmap.ic_sex_nan_bg);
            ivBgTopBar.setImageResource(R.mipmap.ic_zy_tb);

            ivSexBg.setImageResource(R.mipmap.ic_sex_nan_tb_bg);
            ivSexChoose.setImageResource(R.mipmap.ic_sex_nan_tb);

            ivSexNvBg.setImageResource(R.mipmap.ic_sex_nv_tb_bg_n);
            ivSexNv.setImageResource(R.mipmap.ic_sex_nv_tb_n);

            rlNextStep.setBackgroundResource(R.drawable.bg_round60_8760ff);
        }else {
            ivPageBg.setImageResource(R.mipmap.ic_sex_nv_bg);
            ivBgTopBar.setImageResource(R.mipmap.ic_zy_nv_tb);

            ivSexBg.setImageResource(R.mipmap.ic_sex_nv_tb_bg_n);
            ivSexChoose.setImageResource(R.mipmap.ic_sex_nan_tb_n);

            ivSexNvBg.setImageResource(R.mipmap.ic_sex_nv_tb_bg);
            ivSexNv.setImageResource(R.mipmap.ic_sex_nv_tb);

            rlNextStep.setBackgroundResource(R.drawable.bg_round60_ee80ff);
        }
    }
}
