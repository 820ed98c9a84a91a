/*
 * Runs the heart-matching screen: it shows a scanning animation and looping music, fills up to
 * nine avatar slots from a star-user search, and after a random 2–5 second delay asks the match
 * presenter for a match. The three presenters report back through the view callbacks. A matched
 * profile arriving in showMatchedUser triggers a refresh of the current user's own info. When
 * getUserInfo returns, the profile is cached and a zoom animation plays; its end opens a chat with
 * the matched user and closes this screen. A failure code of "102" offers a recharge dialog, and
 * any other failure shows a toast and leaves.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.common.view.ScanView;
import com.seltanix.weibu.sociable.home.bean.AnchorBean;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;
import com.seltanix.weibu.sociable.home.iview.HomeView;
import com.seltanix.weibu.sociable.home.iview.MatchView;
import com.seltanix.weibu.sociable.home.presenter.HomePresenter;
import com.seltanix.weibu.sociable.home.presenter.MatchPresenter;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.sociable.news.bean.HeartMatchingBean;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：匹配页面
 */
public class MatchActivity extends BaseActivity implements HomeView, MatchView, UserInfoView {
    @BindView(R.id.rlPp)
    RelativeLayout rlPp;
    @BindView(R.id.scanView)
    ScanView scanView;
    @BindView(R.id.imgHead)
    RadiusImageView imgHead;

    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;

    /**
     * Created and started in playMatchMusic, paused in onStop, restarted in onResume and released
     * in onDestroy; each lifecycle callback checks for null first.
     */
    public MediaPlayer player;
    public int matchState = 0;

    public HomePresenter homePresenter;
    public MatchPresenter matchPresenter;
    public UserInfoPresenter userInfoPresenter;

    /**
     * Five large avatar slots (iv1–iv5) and four small ones (iv11–iv14), each inside its own
     * RelativeLayout that showStarAvatars makes visible.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ivW2)
    ImageView iv2;
    @BindView(R.id.ivW3)
    ImageView iv3;
    @BindView(R.id.ivW4)
    ImageView iv4;
    @BindView(R.id.ivW5)
    ImageView iv5;

    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.iv12)
    ImageView iv12;
    @BindView(R.id.iv13)
    ImageView iv13;
    @BindView(R.id.iv14)
    ImageView iv14;

    @BindView(R.id.rlIv1)
    RelativeLayout rlIv1;
    @BindView(R.id.rlIv2)
    RelativeLayout rlIv2;
    @BindView(R.id.rlIv3)
    RelativeLayout rlIv3;
    @BindView(R.id.rlIv4)
    RelativeLayout rlIv4;
    @BindView(R.id.rlIv5)
    RelativeLayout rlIv5;

    @BindView(R.id.rlIv11)
    RelativeLayout rlIv11;
    @BindView(R.id.rlIv12)
    RelativeLayout rlIv12;
    @BindView(R.id.rlIv13)
    RelativeLayout rlIv13;
    @BindView(R.id.rlIv14)
    RelativeLayout rlIv14;

    @BindView(R.id.ivHead)
    ImageView ivHead;

    /**
     * Set in showMatchedUser and read when the success animation ends, to build the chat target
     * and the analytics event.
     */
    public UserInfoBean matchUserInfo;

    /**
     * Kept as a field so onDestroy can detach its listener and cancel it.
     */
    public AnimatorSet animatorSet;

    /**
     * Set only by showFail; both dialog buttons dismiss through this field.
     */
    public Dialog dialog;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void findView() {
        // Binding must come first, because every later step touches the bound views.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();

        matchPresenter = new MatchPresenter();
        matchPresenter.attach(this, this);
        // The match presenter is created and attached before the delayed handler message can call
        // loadUserInfo on it.
        matchPresenter.loadMatchState();

        scanView.setStartScan();

        homePresenter = new HomePresenter();
        homePresenter.attachView(this, this);

        userInfoPresenter=new UserInfoPresenter();
        userInfoPresenter.attach(this,this);

        // Request body for the star-user search. A sex of 0 is replaced by 2, so sex 0 sends 2 and
        // sex 1 sends 1; with no userInfoBean the object is sent empty.
        JSONObject requestParamObj = new JSONObject();
        try {
            if (userInfoBean != null)
                requestParamObj.put("sex", userInfoBean.getSex() != 0 ? userInfoBean.getSex() : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Results come back through showStarUsers, which fills the avatar slots.
        homePresenter.searchStarUsers(requestParamObj);

        // Shows the user's own avatar as a circle, or the default head image when there is no
        // profile or no avatar URL.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getAvatar())) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, userInfoBean.getAvatar(), imgHead);
        } else {
            imgHead.setImageResource(R.mipmap.icon_user_default_head);
        }

        playMatchMusic();
        Random random = new Random();
        // nextInt(4) gives 0 to 3, so the delay is 2 to 5 seconds; for example num = 2 waits 4000
        // ms before message 0 triggers loadUserInfo.
        int num = random.nextInt(4);
        handler.sendEmptyMessageDelayed(0, (num + 2) * 1000);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_match;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops loadUserInfo from firing after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            // Listeners are removed before cancel, because cancel also delivers onAnimationEnd,
            // which would otherwise open the chat and start a new activity.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the looping music when the screen comes back to the foreground after onStop
        // paused it.
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread. The
     * message's content is ignored, and any message starts the match lookup.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            matchPresenter.loadUserInfo();
        }
    };

    @Override
    public void showAnchors(ArrayList<AnchorBean> beans) {

    }

    @Override
    public void showStarUsers(ArrayList<StarUserBean> beans) {
        // An empty or null list leaves every avatar slot hidden.
        if (beans != null && beans.size() > 0) {
            showStarAvatars(beans);
        }
    }

    @Override
    public void showRecommendedStarUsers(ArrayList<StarUserBean> beans) {

    }

    @Override
    public void showMatchError(String msg) {

    }

    @Override
    public void showHomeError(String msg) {

    }

    @Override
    public void showMatches(ArrayList<HeartMatchingBean> beans) {

    }

    @Override
    public void showMatchedUser(UserInfoBean userInfoBean) {
        // Skips UI work when the result arrives while the activity is already finishing.
        if (isFinishing()) return;

        this.matchUserInfo = userInfoBean;
        if (this.matchUserInfo != null && !TextUtils.isEmpty(this.matchUserInfo.getAvatar())) {
            // The matched avatar goes into ivHead, the view the success animation later scales;
            // without an avatar URL ivHead keeps whatever it already shows.
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, this.matchUserInfo.getAvatar(), ivHead);
        }

        // The success animation waits for this fetch; it starts only from getUserInfo.
        userInfoPresenter.fetchUserInfo();
    }

    @Override
    public void getUserInfo(UserInfoBean resultBean) {
        // Caches the refreshed profile before the animation runs, so the stored profile is current
        // when the chat opens.
        SharedPreferencesUtils.getInstance(this).saveObjectData(resultBean);
        playMatchSuccessAnimation();

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String msg) {
        // "102" is the code that gets the recharge dialog; every other message is shown as a toast
        // and the screen closes.
        if (msg.equals("102")) {
            dialog = DialogUtil.dialogCommonTips(this, "当前用户贝壳余额不足，请先充值！", "余额不足", "立即充值", "取消",
                    (view) -> gotoRecharge(view), (view) -> dismissDialog(view));
        } else {
            ToastUtil.toastLongMessage(msg, this);
            finish();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dismisses the balance dialog and opens the recharge screen. This activity stays open behind
     * it.
     */
    public final void gotoRecharge(View view) {
        dialog.dismiss();
        IntentUtil.gotoActivity(this, RechargeShellActivity.class);
    }

    public final void dismissDialog(View view) {
        dialog.dismiss();
    }

    public void playMatchMusic() {
        // MediaPlayer.create loads the raw match track; playback then starts and loops until
        // onStop pauses it or onDestroy releases it.
        player = MediaPlayer.create(this, R.raw.match);
        try {
            player.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();
        player.setLooping(true);
    }

    /**
     * 匹配成功动画
     */
    public final void playMatchSuccessAnimation() {
        tvTipMsg.setText("恭喜！配对成功~");
        // Both axes scale ivHead from 1 to 6, so a 100 px avatar grows to 600 px over the
        // animation.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(ivHead, "scaleX", 1, 6);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(ivHead, "scaleY", 1, 6);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(new LinearInterpolator());
        // The two animators run together, sharing the set's 600 ms duration and linear
        // interpolator.
        animatorSet.play(animatorScaleX).with(animatorScaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Type 1 with an empty group type describes a one-to-one chat, addressed by the
                // matched user's id and nickname.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setGroupType("");
                chatInfo.setId(matchUserInfo.getUser_id());
                chatInfo.setChatName(matchUserInfo.getNickname());

                Intent intent = new Intent(MatchActivity.this, ToolChatActivity.class);
                // ChatInfo travels to the chat screen as a JSON string under the "chatInfo" extra.
                intent.putExtra("chatInfo", new Gson().toJson(chatInfo));
                startActivity(intent);
                overridePendingTransition(R.anim.anim_center_in, R.anim.anim_center_out);
                // Finishing here keeps the match screen from staying in the back stack behind the
                // chat.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animatorSet.start();

        // The analytics event is sent as soon as the animation starts, not when it ends. It
        // records both user ids, the matched nickname, and the own sex as the male label for 1 and
        // the female label otherwise.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("userId", userInfoBean.getUser_id());
        eventMap.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
        eventMap.put("matchUserId", matchUserInfo.getUser_id());
        eventMap.put("matchUserName", matchUserInfo.getNickname());
        MobclickAgent.onEventObject(this, "Heart_match_is_successful", eventMap);
    }

    /**
     * 显示明星用户头像
     */
    public final void showStarAvatars(ArrayList<StarUserBean> userBeans) {
        if (userBeans != null) {
            // The list position picks the slot. Positions 0–4 fill the large slots with
            // displayFromCircleNet, and 5–8 fill the small ones with displayFromCircleMinNet.
            // Entries past index 8 match no case and are skipped, so 7 users show slots 1–5, 11
            // and 12.
            for (int i = 0; i < userBeans.size(); i++) {
                switch (i) {
                    case 0:
                        rlIv1.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(this, userBeans.get(i).getAvatar(), iv1);
                        break;
                    case 1:
                        rlIv2.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(this, userBeans.get(i).getAvatar(), iv2);
                        break;
                    case 2:
                        rlIv3.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(this, userBeans.get(i).getAvatar(), iv3);
                        break;
                    case 3:
                        rlIv4.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(this, userBeans.get(i).getAvatar(), iv4);
                        break;
                    case 4:
                        rlIv5.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleNet(this, userBeans.get(i).getAvatar(), iv5);
                        break;
                    case 5:
                        rlIv11.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleMinNet(this, userBeans.get(i).getAvatar(), iv11);
                        break;
                    case 6:
                        rlIv12.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleMinNet(this, userBeans.get(i).getAvatar(), iv12);
                        break;
                    case 7:
                        rlIv13.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleMinNet(this, userBeans.get(i).getAvatar(), iv13);
                        break;
                    case 8:
                        rlIv14.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromCircleMinNet(this, userBeans.get(i).getAvatar(), iv14);
                        break;
                }
            }
        }
    }

}
