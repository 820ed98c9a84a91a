/*
 * Home screen that shows recommended users in a tag cloud, shows how many matches the user has
 * left, and starts the matching, profile, recharge and mode-switch flows. Setup runs in findView,
 * which binds the views and registers a broadcast receiver, and in init, which creates the
 * presenter, may show a penalty notice and asks for the first recommendations. The presenter
 * answers through the HomeView callbacks such as showRecommendedStarUsers and showHomeError. Later
 * refreshes come from the receiver, onHiddenChanged and onResume, and onDestroy unregisters the
 * receiver. Most methods read the shared userInfoBean, which is reloaded from
 * SharedPreferencesUtils before the match checks and before the quota text is drawn.
 */
package com.seltanix.weibu.sociable.home.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.cloud.SoulPlanetsView;
import com.seltanix.weibu.sociable.home.activity.MatchActivity;
import com.seltanix.weibu.sociable.home.adapter.TagCloudViewAdapter;
import com.seltanix.weibu.sociable.home.bean.AnchorBean;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;
import com.seltanix.weibu.sociable.home.iview.HomeView;
import com.seltanix.weibu.sociable.home.presenter.HomePresenter;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment2 extends BaseFragment implements HomeView {

    /**
     * One slot serves whichever dialog opened last: the penalty notice, the bell setting or the
     * low-balance tip. Each confirm handler dismisses through it, so it relies on its own dialog
     * being the one stored here.
     */
    public Dialog dialog;
    /**
     * Bell state picked in the bell dialog, parsed from the string that dialog returns. It is
     * passed back to the dialog as the current value, and showHomeError uses it to pick the ivXdl
     * icon.
     */
    public int bellState;
    public TagCloudViewAdapter tagCloudAdapter;
    @BindView(R.id.soulPlanetView)
    SoulPlanetsView soulPlanetView;
    /**
     * Backing list for the tag cloud. Tag click positions index into it, so it must be the same
     * list that was handed to the adapter.
     */
    public List<StarUserBean> starUsers = new ArrayList<>();
    public IntentFilter receiverFilter;
    /**
     * Registered in findView and unregistered in onDestroy, both on the host activity.
     */
    public LocalReceiver receiver;
    /**
     * Created in init. loadStarUsers skips the request while this is still null.
     */
    public HomePresenter presenter;
    @BindView(R.id.ivXdl)
    ImageView ivXdl;
    @BindView(R.id.tvCount)
    TextView tvCount;

    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }
    @Override
    public int setViewId() {
        return R.layout.fragment_home_ic2;
    }


    /**
     * The steps run in order: persist the tool-mode flag, shut down the IM SDK, mark the
     * application as not initialized, then call switchMode. Only after that does it start
     * MainActivity with gotoType 1 and finish this activity.
     */
    private void switchToToolMode() {
        PreferenceUtil.commitBoolean("isToolModel", true);
        V2TIMManager.getInstance().unInitSDK();
        MuSeApplication.instance.setImInitialized(false);
        MuSeApplication.instance.switchMode("HomeFragment2 to ToolMain");
        Bundle bundle = new Bundle();
        bundle.putInt("gotoType", 1);
        IntentUtil.gotoActivityAndFinish(getActivity(), MainActivity.class, bundle);
    }

    /**
     * Storing isDialogShow as true stops init from showing the penalty notice again on later
     * launches.
     */
    private void onNoticeConfirmed(View view) {
        dialog.dismiss();
        PreferenceUtil.commitBoolean("isDialogShow", true);
    }

    /**
     * The dialog is dismissed first. The state is parsed into bellState before the request so that
     * showHomeError later uses the new value; for example "2" stores 2 and sends {"isOpen":2}.
     */
    private void onBellSettingSelected(String state) {
        dialog.dismiss();
        JSONObject param = new JSONObject();
        try {
            bellState = Integer.parseInt(state);
            param.put("isOpen", bellState);
            presenter.loadHomeNotice(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findView(View view) {
        // Views must be bound before anything touches ivXdl, soulPlanetView or tvCount. The
        // receiver then listens for "userInfoUpdate" and "completeMaterial", which LocalReceiver
        // dispatches.
        ButterKnife.bind(this, view);
        //注册广播
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("userInfoUpdate");
        receiverFilter.addAction("completeMaterial");
        receiver = new LocalReceiver();
        // 注册本地接收，通过Context.RECEIVER_EXPORTED声明广播为外部应用可见
        getActivity().registerReceiver(receiver, receiverFilter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void init(Bundle saveInstanceState) {
        // The presenter must be attached before loadStarUsers at the end of init, which does
        // nothing without it.
        presenter = new HomePresenter();
        presenter.attachView(this, getActivity());
        // The penalty notice shows only when status is above 1 and has not been acknowledged yet.
        // A status of 1 or less clears the flag, so a later penalty shows a fresh notice. A null
        // userInfoBean skips both branches.
        boolean isHide = PreferenceUtil.getBoolean("isDialogShow", false);
        if (userInfoBean != null && userInfoBean.getStatus() > 1 && !isHide) {
            dialog = DialogUtil.dialogCommonOneBtn(getActivity(), userInfoBean.getMessage(), "处罚通知", "好的", this::onNoticeConfirmed);
        } else if (userInfoBean != null && userInfoBean.getStatus() <= 1) {
            PreferenceUtil.commitBoolean("isDialogShow", false);
        }
        loadStarUsers();
    }

    /**
     * Asks the presenter for recommended users, and the list comes back in
     * showRecommendedStarUsers. A stored sex of 0 falls back to 2, so sex 0 sends {"sex":2} and
     * sex 1 sends {"sex":1}. With no userInfoBean, an empty object is sent.
     */
    public final void loadStarUsers() {
        if (presenter != null) {
            JSONObject param = new JSONObject();
            try {
                if (userInfoBean != null) {
                    param.put("sex", userInfoBean.getSex() != 0 ? userInfoBean.getSex() : 2);
                }
                presenter.loadRecommendStarUsers(param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The failure, no-network and generic toast callbacks all show their message as a long toast
     * on the host activity.
     */
    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, getActivity());
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, getActivity());
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, getActivity());
    }

    @Override
    public void showRecommendedStarUsers(ArrayList<StarUserBean> users) {
        // A null result keeps the previous list and adapter. Any non-null list, even an empty one,
        // replaces both and reattaches the click listener.
        if (users != null) {
            starUsers = users;
            tagCloudAdapter = new TagCloudViewAdapter(getActivity(), starUsers);
            soulPlanetView.setAdapter(tagCloudAdapter);
            soulPlanetView.setOnTagClickListener((parent, view, position) -> onPlanetClick(parent, view, position));
        }
    }

    /**
     * Logs an analytics event with the current user's id and a sex label: "男" for sex 1, "女" for
     * any other value including 0. It then opens FriendInfoActivity for the clicked user's id.
     */
    public final void onPlanetClick(ViewGroup parent, View view, int position) {
        StarUserBean dataBean = starUsers.get(position);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userInfoBean.getUser_id());
        params.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
        MobclickAgent.onEventObject(getActivity(), "planet_click_user", params);
        Bundle bundle = new Bundle();
        bundle.putInt("userId", dataBean.getUser_id());
        IntentUtil.gotoActivity(getActivity(), FriendInfoActivity.class, bundle);
    }

    @Override
    public void showStarUsers(ArrayList<StarUserBean> satauses) {

    }

    /**
     * Routes the four bound views. ivHeartMatching runs the full checks in startMatching with type
     * 2, while rlBottle calls gotoMatch(1) directly.
     */
    @OnClick({R.id.ivXdl, R.id.ivHeartMatching, R.id.rlBottle, R.id.ivToggle})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivXdl:
                dialog = DialogUtil.dialogHeartbeatBellSetting(getActivity(), bellState, this::onBellSettingSelected);
                break;
            case R.id.ivHeartMatching:
                startMatching(2);
                break;
            case R.id.rlBottle:
                gotoMatch(1);
                break;
            case R.id.ivToggle://工具模式
                // If Utils.isFastClick(2000, "") reports a repeat tap, the method returns, so the
                // mode switch is not started twice.
                if (Utils.isFastClick(2000, "")) return;
                switchToToolMode();
                break;
        }
    }

    /**
     * Only type 2 acts: it logs "Click_to_match" with the stored user id and the sex label, then
     * opens MatchActivity. Any other type returns without effect.
     */
    public final void gotoMatch(int type) {
        if (type == 2) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", PreferenceUtil.getString("userid", ""));
            params.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
            MobclickAgent.onEventObject(getActivity(), "Click_to_match", params);
            IntentUtil.gotoActivity(getActivity(), MatchActivity.class);
        }
    }

    public final void startMatching(int type) {
        if (Utils.isFastClick(2000, "")) {
            return;
        }
        // Reloaded from storage so the balance and remaining-match checks below see the latest
        // values, not the ones init saw.
        userInfoBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(UserInfoBean.class);
        // Three Utils checks run in this order, and the first one returning false ends the
        // attempt.
        if (!Utils.isSet(getActivity())) {
            return;
        }
        if (!Utils.isSmrz(getActivity())) {
            return;
        }
        if (!Utils.isSexByy(getActivity())) {
            return;
        }
        // Users with unionId above 0 or any matching times left go straight through. Otherwise the
        // balance must cover one match: 5 for a VIP, 10 for others. For example, a VIP with amount
        // 4 gets the recharge dialog, and a non-VIP with amount 10 proceeds.
        if (userInfoBean.getUnionId() > 0 || userInfoBean.getMatchingTimes() > 0) {
            gotoMatch(type);
        } else if ((userInfoBean.getIsVip() == 1 && userInfoBean.getAmount() < 5) || (userInfoBean.getIsVip() == 0 && userInfoBean.getAmount() < 10)) {
            dialog = DialogUtil.dialogCommonTips(getActivity(), "当前用户贝壳余额不足，请先充值！", "余额不足", "立即充值", "取消", this::onRechargeClick);
        } else {
            gotoMatch(type);
        }
    }

    /**
     * Dismisses the low-balance dialog held in dialog, then opens the recharge screen.
     */
    public final void onRechargeClick(View view) {
        dialog.dismiss();
        IntentUtil.gotoActivity(getActivity(), RechargeShellActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters, on the same activity, the receiver that findView registered.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void showAnchors(ArrayList<AnchorBean> anchorLists) {

    }

    /**
     * On becoming visible, recommendations reload only if the list is null or empty, so a filled
     * cloud is not fetched again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            if (starUsers == null || starUsers.size() == 0) {
                loadStarUsers();
            }
            LLog.i("联网 home 显示");
        } else {
            LLog.i("联网 home 隐藏");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The quota text is redrawn on every resume, for example when returning from the recharge
        // or match screens.
        updateMatchCountView();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String title) {
    }


    /**
     * The icon follows the stored bellState: 2 selects icon_xdl_kq, and any other value selects
     * icon_xdl_gb.
     */
    @Override
    public void showHomeError(String bellOpen) {
        if (bellState == 2) {
            ivXdl.setImageResource(R.mipmap.icon_xdl_kq);
        } else {
            ivXdl.setImageResource(R.mipmap.icon_xdl_gb);
        }
    }

    /**
     * Reloads the stored user, hides ivXdl and picks one of three displays. If unionId is above 0,
     * it shows "不限次数" (unlimited). Otherwise a VIP gets a VIP icon plus either the remaining count
     * or the 5-shell price. Everyone else gets no icon plus either the remaining count or the
     * 10-shell price; for example, 3 times left shows "今日剩余3次".
     */
    private void updateMatchCountView() {
        userInfoBean = SharedPreferencesUtils.getInstance(getActivity()).loadObjectData(UserInfoBean.class);
        ivXdl.setVisibility(View.GONE);
        if (userInfoBean.getUnionId() > 0) {
            tvCount.setTextColor (getResources().getColor(R.color.btn_color));
            tvCount.setText("不限次数");
        } else if (userInfoBean.getIsVip() == 1) {
            tvCount.setCompoundDrawables(Utils.getDrawable(getActivity(), R.mipmap.icon_home_vip), null, null, null);
            tvCount.setTextColor (getResources().getColor(R.color.text_yellow));
            if (userInfoBean.getMatchingTimes() > 0) {
                tvCount.setText("今日剩余" + userInfoBean.getMatchingTimes() + "次");
            } else {
                tvCount.setText("会员特权：5贝壳一次");
            }
        } else {
            tvCount.setTextColor (getResources().getColor(R.color.black99));
            tvCount.setCompoundDrawables(null, null, null, null);
            if (userInfoBean.getMatchingTimes() > 0) {
                tvCount.setText("今日剩余" + userInfoBean.getMatchingTimes() + "次");
            } else {
                tvCount.setText("10贝壳一次");
            }
        }
    }

    /**
     * "completeMaterial" reloads the recommendations and "userInfoUpdate" redraws the quota text.
     * Any other action is only printed.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("收到广播：" + intent.getAction());
            if (intent.getAction().equals("completeMaterial")) {
                //完善资料通知加载推荐列表
                loadStarUsers();
            } else if (intent.getAction().equals("userInfoUpdate")) {
                //用户信息刷新通知
                updateMatchCountView();
            }
        }
    }
}
