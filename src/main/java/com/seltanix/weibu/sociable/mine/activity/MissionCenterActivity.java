/*
 * Builds the mission center screen, which shows reward tasks and a daily sign-in grid and hides or
 * relabels each task row from server flags. findView binds the views, creates the
 * MissionCenterPresenter and asks it for mission status and the sign-in list. The presenter
 * answers through the MissionCenterView callbacks: showMission fills the task rows, showSignInList
 * feeds the grid adapter created in initEvents, and onMissionResult locks the sign-in button. Taps
 * on task rows open the screen where that task can be done, and the sign-in button sends a request
 * through the presenter.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.SignInAdapter;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity;
import com.seltanix.weibu.sociable.mine.bean.MissionBean;
import com.seltanix.weibu.sociable.mine.bean.SignInBean;
import com.seltanix.weibu.sociable.mine.iview.MissionCenterView;
import com.seltanix.weibu.sociable.mine.presenter.MissionCenterPresenter;

import java.util.ArrayList;

public class MissionCenterActivity extends BaseActivity implements MissionCenterView {

    /**
     * Created and attached in findView; clickView uses it for sign-in, so it must exist before any
     * bound view can be clicked.
     */
    public MissionCenterPresenter presenter;

    /**
     * Grid adapter built in initEvents over signInList; showSignInList replaces its contents
     * rather than creating a new adapter.
     */
    public SignInAdapter signInAdapter;

    /**
     * Each task has a container row (rl…) and a reward label (tv…); the generated binder assigns
     * these fields, and unbind sets them back to null.
     */
    @BindView(R.id.rlBindPhone)
    RelativeLayout rlBindPhone;
    @BindView(R.id.tvBindPhone)
    TextView tvBindPhone;
    @BindView(R.id.rlPersonAuthentication)
    RelativeLayout rlPersonAuthentication;
    @BindView(R.id.tvPersonAuthentication)
    TextView tvPersonAuthentication;
    @BindView(R.id.rlCompleteMaterial)
    RelativeLayout rlCompleteMaterial;
    @BindView(R.id.tvCompleteMaterial)
    TextView tvCompleteMaterial;
    @BindView(R.id.rlCompletePhoto)
    RelativeLayout rlCompletePhoto;
    @BindView(R.id.tvCompletePhoto)
    TextView tvCompletePhoto;
    @BindView(R.id.rlVerified)
    RelativeLayout rlVerified;
    @BindView(R.id.tvVerified)
    TextView tvVerified;
    @BindView(R.id.rlVoiceSignature)
    RelativeLayout rlVoiceSignature;
    @BindView(R.id.tvVoiceSignature)
    TextView tvVoiceSignature;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.rlLikeNews)
    RelativeLayout rlLikeNews;
    @BindView(R.id.tvLikeNews)
    TextView tvLikeNews;
    @BindView(R.id.rlPostNews)
    RelativeLayout rlPostNews;
    @BindView(R.id.tvPostNews)
    TextView tvPostNews;
    @BindView(R.id.rlCommentDynamic)
    RelativeLayout rlCommentDynamic;
    @BindView(R.id.tvCommentDynamic)
    TextView tvCommentDynamic;
    @BindView(R.id.rlGreet)
    RelativeLayout rlGreet;
    @BindView(R.id.tvGreet)
    TextView tvGreet;
    @BindView(R.id.rlVoiceCalls)
    RelativeLayout rlVoiceCalls;
    @BindView(R.id.tvVoiceCalls)
    TextView tvVoiceCalls;
    @BindView(R.id.rlVideoCalls)
    RelativeLayout rlVideoCalls;
    @BindView(R.id.tvVideoCalls)
    TextView tvVideoCalls;
    @BindView(R.id.llNoviceTask)
    LinearLayout llNoviceTask;
    @BindView(R.id.tbSignIn)
    TileButton tbSignIn;
    @BindView(R.id.myGridView)
    MyGridView myGridView;

    /**
     * Starts empty so the adapter has a list to wrap before data arrives; showSignInList swaps in
     * the list the presenter returns.
     */
    public ArrayList<SignInBean> signInList = new ArrayList<>();

    public Dialog dialog;

    /**
     * A null missionBean leaves every row as laid out. Only a flag equal to 1 counts as done; any
     * other value, such as 0 or 2, shows the reward text.
     */
    @Override
    public void showMission(MissionBean missionBean) {

        if (missionBean != null) {
            int temp = getResources().getColor(R.color.redEf);

            // One span is built once and set on every unfinished task label; characters 2 to 6 of
            // the reward text are styled with the redEf colour.
            Spannable redString = Utils.getSpanText("贝壳 +15", 2, 6, 0, temp);

            // Counts the finished novice tasks so the whole novice section can be hidden when none
            // remain.
            int num = 0;

            if (missionBean.getBind_phone() == 1) {  //绑定手机
                num++;
                rlBindPhone.setVisibility(View.GONE);
            } else {
                tvBindPhone.setText(redString);
            }

            if (missionBean.getReal_person() == 1) {  //实名
                num++;
                rlPersonAuthentication.setVisibility(View.GONE);
            } else {
                tvPersonAuthentication.setText(redString);
            }

            if (missionBean.getComplete_material() == 1) {  //基本资料
                num++;
                rlCompleteMaterial.setVisibility(View.GONE);
            } else {
                tvCompleteMaterial.setText(redString);
            }

            if (missionBean.getPerfect_photo() == 1) {   //上传照片
                num++;
                rlCompletePhoto.setVisibility(View.GONE);
            } else {
                tvCompletePhoto.setText(redString);
            }

            if (missionBean.getVerified() == 1) {    //认证
                num++;
                rlVerified.setVisibility(View.GONE);
            } else {
                tvVerified.setText(redString);
            }

            if (missionBean.getVoice_sign() == 1) {  //录音签名
                num++;
                rlVoiceSignature.setVisibility(View.GONE);
            } else {
                tvVoiceSignature.setText(redString);
            }

            // The six flags above are the novice tasks. For example, if five flags are 1 and the
            // voice-signature flag is 0, num ends at 5, the section stays visible and only the
            // voice-signature row is left in it.
            if (num == 6) {
                llNoviceTask.setVisibility(View.GONE);
            }
            // The remaining tasks keep their rows visible; a flag of 1 only switches the label to
            // the "obtained" text instead of the reward.
            if (missionBean.getShare_coins() == 1) {
                tvShare.setText("已获取");
            } else {
                tvShare.setText(redString);
            }
            if (missionBean.getLike_dynamic() == 1) {
                tvLikeNews.setText("已获取");
            } else {
                tvLikeNews.setText(redString);
            }
            if (missionBean.getPost_dynamic() == 1) {
                tvPostNews.setText("已获取");
            } else {
                tvPostNews.setText(redString);
            }
            if (missionBean.getComment_dynamic() == 1) {
                tvCommentDynamic.setText("已获取");
            } else {
                tvCommentDynamic.setText(redString);
            }
            if (missionBean.getHello_lady() == 1) {
                tvGreet.setText("已获取");
            } else {
                tvGreet.setText(redString);
            }
            if (missionBean.getVoice_call() == 1) {
                tvVoiceCalls.setText("已获取");
            } else {
                tvVoiceCalls.setText(redString);
            }
            if (missionBean.getVideo_call() == 1) {
                tvVideoCalls.setText("已获取");
            } else {
                tvVideoCalls.setText(redString);
            }
        }

    }

    /**
     * The str argument is ignored; any call disables the sign-in button and shows the signed-in
     * text, so it cannot be tapped again on this screen.
     */
    @Override
    public void onMissionResult(String str) {
        tbSignIn.setEnabled(false);
        tbSignIn.setText("已签到");
    }

    /**
     * Only these eight ids have click handling; the bind-phone, like, comment, greet and call rows
     * are not clickable.
     */
    @OnClick({R.id.rlPersonAuthentication, R.id.rlCompleteMaterial, R.id.rlCompletePhoto, R.id.rlVerified, R.id.rlVoiceSignature, R.id.rlShare, R.id.rlPostNews, R.id.tbSignIn})
    public void clickView(View v) {
        // Several ids share a case: material, photo and voice signature all open the profile
        // editor, and real-name and verification both open the certification screen.
        switch (v.getId()) {
            case R.id.rlCompleteMaterial:  //基本资料
            case R.id.rlCompletePhoto:  //上传照片
            case R.id.rlVoiceSignature:  //录音签名
                IntentUtil.gotoActivity(this, UserInfoEditActivity.class);
                break;
            case R.id.rlPersonAuthentication:  //实名
            case R.id.rlVerified:  //认证
                IntentUtil.gotoActivity(this, CertificationActivity.class);
                break;
            case R.id.rlShare:  //分享
                IntentUtil.gotoActivity(this, InviteFriendsActivity.class);
                break;
            case R.id.rlPostNews:  //发布动态
                IntentUtil.gotoActivity(this, PostDynamicActivity.class);
                break;
            case R.id.tbSignIn:  //签到
                // Sign-in goes through the presenter; the button is locked only when
                // onMissionResult is called back, not at tap time.
                presenter.loadMissionNotice();
                break;
        }
    }

    @Override
    public int setViewId() {
        return R.layout.activity_mission_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void findView() {
        // Binding must come first, because every later step, including the presenter callbacks,
        // reads the bound view fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("任务中心");

        presenter = new MissionCenterPresenter();
        // Attaching the view before the loads lets the presenter deliver results to this activity.
        presenter.attachView(this, this);

        // Both requests are started together; their results arrive independently through
        // showMission and showSignInList.
        presenter.loadMission();
        presenter.loadSignInList();
    }

    @Override
    public void initEvents() {
        // The adapter starts on the empty signInList and is refilled when showSignInList receives
        // data.
        signInAdapter = new SignInAdapter(this, signInList, R.layout.item_sign_in);
        myGridView.setAdapter(signInAdapter);
        myGridView.setSelector(new ColorDrawable(0)); //设置选中背景为透明
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showLoading(String desc) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The signed-in state comes from the stored "is_sign" preference, defaulting to "0"; only the
     * exact value "1" disables the button. A null list keeps the current grid contents.
     */
    @Override
    public void showSignInList(ArrayList<SignInBean> list) {
        if(PreferenceUtil.getString("is_sign","0").equals("1")){
            tbSignIn.setEnabled(false);
            tbSignIn.setText("已签到");
        }
        if (list != null) {
            // The field is pointed at the new list and the adapter is given the same list, so both
            // refer to the latest data.
            signInList = list;
            signInAdapter.replaceAll(signInList);
            signInAdapter.notifyDataSetHasChanged();
        }
    }

    /**
     * Toasts, failures and no-network messages all show as a long toast with the given text.
     */
    @Override
    public void showToast(String msg) {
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
