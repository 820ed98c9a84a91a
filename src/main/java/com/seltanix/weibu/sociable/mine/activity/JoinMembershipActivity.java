/*
 * Shows the VIP membership screen: a grid of packages, a looping photo strip, a scrolling list of
 * VIP users and the current expiry date, and starts payment for the selected package. findView
 * binds the views and starts both presenters, whose callbacks (showVipPackages, showVipUsers,
 * onVipOrderCreated, getUserInfo) fill the screen. initEvents builds joinAdapter, whose selected
 * index drives requestPay and the analytics amount. An Alipay result arrives on payHandler and a
 * "WeChat" broadcast arrives on LocalReceiver; both refresh the user info, which is saved and
 * redrawn by refreshVipStatus. One main-thread handler runs the photo scroll and the package
 * countdown, and the lifecycle methods start and cancel them.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cunoraz.gifview.library.GifView;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.adapter.AutoPollAdapter;
import com.seltanix.weibu.common.adapter.JoinMembershipAdapter;
import com.seltanix.weibu.common.adapter.VipPhotoAdapter;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.AutoPollRecyclerView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.ScollLinearLayoutManager;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.bean.VipPackageBean;
import com.seltanix.weibu.sociable.mine.bean.VipUserBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.iview.VipMembershipView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.sociable.mine.presenter.VipMembershipPresenter;
import com.seltanix.weibu.tool.mine.PayCodeActivity;
import com.seltanix.weibu.tool.mine.PayResult;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入会员
 *
 */
public class JoinMembershipActivity extends BaseActivity implements VipMembershipView, UserInfoView {
    @BindView(R.id.gifView)
    GifView gifView;
    @BindView(R.id.myGridView)
    MyGridView myGridView;//会员套餐
    @BindView(R.id.ivVipBg)
    ImageView ivVipBg;
    @BindView(R.id.tvTime)
    TextView tvTime;//会员到期时间
    @BindView(R.id.btnSubmit)//立即开通
            TextView btnSubmit;
    @BindView(R.id.tvRechargeXy)//会员协议
            TextView tvRechargeXy;
    @BindView(R.id.aprv)
    AutoPollRecyclerView aprv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNc)
    TextView tvNc;
    @BindView(R.id.tvs)
    TextView tvs;
    /**
     * Loads packages and VIP users and creates orders; its results come back through the
     * VipMembershipView callbacks of this activity.
     */
    public VipMembershipPresenter vipPresenter;
    /**
     * Fetches the profile on every resume and after each handled payment result; the answer
     * arrives in getUserInfo.
     */
    public UserInfoPresenter userPresenter;
    public JoinMembershipAdapter joinAdapter;
    public VipPhotoAdapter photoAdapter;
    /**
     * Replaced as a whole by showVipPackages; the countdown, requestPay and both analytics events
     * index it by joinAdapter's selected position.
     */
    public ArrayList<VipPackageBean> vipPackages = new ArrayList<>();
    /**
     * Main-looper handler shared by scrollRunnable and countdownRunnable, so both run on the UI
     * thread and onDestroy can clear both with one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves the photo strip 2 px and reposts after 10 ms, about 200 px per second, until
            // onStop or onDestroy removes it.
            recyclerView.scrollBy(2, 0);
            handler.postDelayed(scrollRunnable, 10);
        }
    };
    public Dialog dialog;
    public UserInfoBean userInfo;
    public IntentFilter intentFilter;
    public LocalReceiver localReceiver;
    /**
     * Set only in the WeChat and Alipay branches of onVipOrderCreated.
     */
    public String orderNo;
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick takes one second off every package whose counter is still positive, so
            // counters stop at zero: 3 becomes 2, while 0 stays 0.
            for (int i = 0; i < vipPackages.size(); i++) {
                if (vipPackages.get(i).getCountdown_seconds() > 0) {
                    vipPackages.get(i).setCountdown_seconds(vipPackages.get(i).getCountdown_seconds() - 1);
                }
            }
            // Pushes the changed counters into the grid, then reposts itself; only showVipPackages
            // schedules it, and onStop or onDestroy cancels it.
            joinAdapter.replaceAll(vipPackages);
            joinAdapter.notifyDataSetHasChanged();
            handler.postDelayed(countdownRunnable, 1000);
        }
    };
    /**
     * Set only when the created order carries a trade order id, the branch that opens the pay page
     * in a browser.
     */
    public String tradeOrderId;


    @Override
    public int setViewId() {
        return R.layout.activity_join_membership;
    }

    @Override
    public void findView() {
        // Must run first: it fills the @BindView fields that every line below uses.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("我的会员");
        vipPresenter = new VipMembershipPresenter();
        vipPresenter.attach(this, this);
        // The results come back through showVipPackages and showVipUsers.
        vipPresenter.loadVipPackages();
        vipPresenter.loadVipUsers();
        userPresenter = new UserInfoPresenter();
        userPresenter.attach(this, this);
        // Cached profile from shared preferences; the labels and the analytics map below read it
        // before the fresh copy from fetchUserInfo arrives.
        userInfo = SharedPreferencesUtils.getInstance(this).loadObjectData(UserInfoBean.class);
        // Horizontal strip of three fixed photos, moved by scrollRunnable.
        LinearLayoutManager layoutManager = new ScollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<Integer> girlList = new ArrayList<>();
        girlList.add(R.mipmap.icon_vip_photo);
        girlList.add(R.mipmap.icon_vip_photo1);
        girlList.add(R.mipmap.icon_vip_photo2);
        photoAdapter = new VipPhotoAdapter(this, girlList);
        recyclerView.setAdapter(photoAdapter);
        refreshVipStatus();
        gifView.play();
        intentFilter = new IntentFilter();
        intentFilter.addAction("OrderQuery");
        localReceiver = new LocalReceiver();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; the receiver is unregistered
        // in onDestroy.
        registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        String strRechargeXy = "充值即代表同意《暮瑟充值协议》";
        SpannableString spannableString = new SpannableString(strRechargeXy);
        // Offsets 7 to 15, with the end exclusive, cover 《暮瑟充值协议》, the last eight characters of
        // the 15-character text, so only the bracketed title is tappable.
        spannableString.setSpan(new termsClick(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        tvRechargeXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvRechargeXy.setText(spannableString);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getUser_id());
        // Sex 1 is sent as 男 and any other value as 女.
        map.put("userSex", userInfo.getSex() == 1 ? "男" : "女");
        MobclickAgent.onEventObject(this, "goto_recharge_vip", map);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initEvents() {
        // The adapter starts with the current list; showVipPackages later hands it the loaded list
        // through replaceAll.
        joinAdapter = new JoinMembershipAdapter(this, vipPackages, R.layout.item_vip_recharge);
        myGridView.setAdapter(joinAdapter);
        // A transparent selector hides the grid's default press highlight.
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        myGridView.setOnItemClickListener((p, view, pos, l) -> onVipItemClick(p, view, pos, l));
        // Only the MuSe_Small channel keeps the layout's tvNc text and shows tvs; every other
        // channel rewrites tvNc with its own text and icon and hides tvs.
        if (Constant.getSourceChannel().equals("MuSe_Small")) {
            tvNc.setVisibility(View.VISIBLE);
            tvs.setVisibility(View.VISIBLE);
        } else {
            tvNc.setText("每天赠送3张私聊解锁卡");
            tvNc.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.icon_ltk), null, null, null);
            tvs.setVisibility(View.GONE);
        }
    }

    private void onVipItemClick(AdapterView<?> p, View view, int pos, long l) {
        // The stored position is what requestPay and both analytics events read to pick the
        // package.
        joinAdapter.setSelectItem(pos);
        joinAdapter.notifyDataSetHasChanged();
    }

    /**
     * 刷新会员状态
     */
    private void refreshVipStatus() {
        // For a non-VIP user tvTime is not touched, so it keeps whatever text the layout or an
        // earlier call set.
        if (userInfo.getIsVip() == 1) {
            tvTime.setText("到 期 日 期：" + userInfo.getVip_end_date());
            btnSubmit.setText("立即续费");
        } else {
            btnSubmit.setText("立即开通");
        }
    }

    @Override
    public void showVipPackages(ArrayList<VipPackageBean> list) {
        if (list != null) {
            // The field now points to the presenter's list, so the countdown decrements that list
            // in place.
            vipPackages = list;
            joinAdapter.replaceAll(vipPackages);
            joinAdapter.notifyDataSetHasChanged();
            boolean hasCountdown = false;
            for (VipPackageBean item : list) {
                if (item.getCountdown_seconds() > 0) {
                    hasCountdown = true;
                    break;
                }
            }
            // Removing before posting keeps a single countdown chain even when packages load more
            // than once; if no counter is positive, no countdown starts.
            if (hasCountdown) {
                handler.removeCallbacks(countdownRunnable);
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            // Only a result status of "9000" records the payment and refreshes the user info; any
            // other status is ignored here.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                // The analytics event is sent unless another success came within 2 s, when
                // Utils.isFastClick(2000, "") returns true. The user info refresh below runs either way.
                if (!Utils.isFastClick(2000, "")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", userInfo.getUser_id());
                    map.put("userSex", userInfo.getSex() == 1 ? "男" : "女");
                    map.put("payType", "支付宝付款");
                    // Guards the index: with selection 3 and only two packages, the amount is left
                    // out instead of throwing.
                    if (vipPackages != null && vipPackages.size() > joinAdapter.getSelectItem()) {
                        map.put("orderAmount", vipPackages.get(joinAdapter.getSelectItem()).getDiscount_price());
                    }
                    MobclickAgent.onEventObject(JoinMembershipActivity.this, "Recharge_Vip", map);
                }
                userPresenter.fetchUserInfo();
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, which is why onVipOrderCreated calls this on a new
     * thread; the result map is handed to payHandler.
     */
    public final void startAlipay(String payParam) {
        PayTask alipay = new PayTask(JoinMembershipActivity.this);
        Map<String, String> result = alipay.payV2(payParam, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    @Override
    public void onVipOrderCreated(OrderInfoBean orderInfo) {
        // Branch order matters: a trade order id wins over every other field, then a payType 2
        // URL, then a WeChat signature, then an Alipay parameter string; an order matching none
        // does nothing.
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getTradeOrderId())) {
            tradeOrderId = orderInfo.getTradeOrderId();
            openPayUrl(orderInfo.getTradeOrderId());
        } else if (orderInfo != null && orderInfo.getPayType() == 2 && !TextUtils.isEmpty(orderInfo.getTcOrderUrl())) {
            // The method "sm" shows the URL inside PayCodeActivity; any other or empty method
            // hands the URL to an outside viewer.
            if (!TextUtils.isEmpty(orderInfo.getWechat_method()) && orderInfo.getWechat_method().equals("sm")) {
                Intent intent = new Intent(this, PayCodeActivity.class);
                intent.putExtra("payUrl", orderInfo.getTcOrderUrl());
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(orderInfo.getTcOrderUrl())));
            }
        } else if (orderInfo != null) {
            if (!TextUtils.isEmpty(orderInfo.getSign())) {
                orderNo = orderInfo.getOrderNo();
                PayReq payReq = new PayReq();
                payReq.appId = orderInfo.getAppId();
                payReq.partnerId = orderInfo.getPartnerId();
                payReq.prepayId = orderInfo.getPrepayId();
                payReq.nonceStr = orderInfo.getNonceStr();
                // Concatenation turns the numeric timestamp into the string field PayReq holds.
                payReq.timeStamp = orderInfo.getTimeStamp() + "";
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = orderInfo.getSign();
                // The request goes through the app-wide WeChat API object held by MuSeApplication.
                MuSeApplication.wxApi.sendReq(payReq);
            } else if (!TextUtils.isEmpty(orderInfo.getPayParam())) {
                orderNo = orderInfo.getOrderNo();
                final String payParam = orderInfo.getPayParam();
                Runnable payRunnable = () -> startAlipay(payParam);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    public void openPayUrl(String orderNo) {
        // The id is appended straight after the prefix, with no separator or encoding added, so id
        // "A1" gives the prefix followed by A1.
        String url = Constant.getPayUrlPrefix() + orderNo;
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @OnClick({R.id.btnSubmit})
    public void clickView(View view) {
        // The button always asks for the "wechat" method; the presenter's reply decides the
        // payment branch taken in onVipOrderCreated.
        switch (view.getId()) {
            case R.id.btnSubmit:
                requestPay("wechat");
                break;
            default:
                break;
        }
    }

    public final void requestPay(String payMethod) {
        // Does nothing when the selected position is past the end of the list, as when the
        // packages have not loaded yet.
        if (this.vipPackages != null && this.vipPackages.size() > joinAdapter.getSelectItem()) {
            JSONObject json = new JSONObject();
            try {
                json.put("method", payMethod);
                json.put("vipid", vipPackages.get(joinAdapter.getSelectItem()).getVipid());
                vipPresenter.payOrder(json);
            } catch (JSONException e) {
                // A JSON error is only logged, and no order is requested.
                e.printStackTrace();
            }
        }
    }

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the OrderQueryData extra is exactly "WeChat"; a missing extra counts
            // as no match.
            String data = intent.getStringExtra("OrderQueryData");
            if (data != null && data.equals("WeChat")) {
                // Same 2 s guard as the Alipay path: a repeat within 2 s skips the analytics
                // event, while the user info is still refreshed.
                if (!Utils.isFastClick(2000, "")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", userInfo.getUser_id());
                    map.put("userSex", userInfo.getSex() == 1 ? "男" : "女");
                    map.put("payType", "微信付款");
                    if (vipPackages != null && vipPackages.size() > joinAdapter.getSelectItem()) {
                        map.put("orderAmount", vipPackages.get(joinAdapter.getSelectItem()).getDiscount_price());
                    }
                    MobclickAgent.onEventObject(JoinMembershipActivity.this, "Recharge_Vip", map);
                }
                userPresenter.fetchUserInfo();
            }
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfo) {
        // Saved before the redraw so that the next findView reads the new profile from shared
        // preferences.
        SharedPreferencesUtils.getInstance(this).saveObjectData(userInfo);
        this.userInfo = userInfo;
        refreshVipStatus();
    }

    @Override
    public void showNotNetWork(String message) {
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void showLoading(String issueCode) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showFail(String errMsg) {
        ToastUtil.toastLongMessage(errMsg, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void onDestroy() {
        // Pending scroll, countdown and payment messages are dropped first, so none of them runs
        // against the torn-down views.
        handler.removeCallbacksAndMessages(null);
        payHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Pairs with registerReceiver in findView.
        unregisterReceiver(localReceiver);
        if (null != gifView) {
            if (gifView.isPlaying()) {
                gifView.pause();
                gifView = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting means repeated resumes never start a second scroll chain.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, 10);
        // Refreshes the VIP state whenever the screen returns, for example from the browser or
        // PayCodeActivity payment pages.
        userPresenter.fetchUserInfo();
        TextUtils.isEmpty(tradeOrderId);
    }

    @Override
    public void onStart() {
        super.onStart();
        aprv.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both handler chains and the user list's polling stop while the screen is hidden;
        // onResume restarts only the scroll and onStart restarts the list.
        handler.removeCallbacks(scrollRunnable);
        handler.removeCallbacks(countdownRunnable);
        aprv.stop();
    }

    @Override
    public void showVipUsers(ArrayList<VipUserBean> list) {
        // A null or empty list leaves the user list without an adapter.
        if (list != null && list.size() > 0) {
            aprv.setNestedScrollingEnabled(false);
            aprv.setTimeAutoPoll(30L);
            aprv.setLayoutManager(new LinearLayoutManager(JoinMembershipActivity.this, LinearLayoutManager.VERTICAL, false));
            AutoPollAdapter adapter = new AutoPollAdapter(JoinMembershipActivity.this, list);
            aprv.setAdapter(adapter);
            aprv.start();
        }
    }

    /**
     * Span that colours the agreement title and opens the agreement page in InstructionsActivity.
     */
    public class termsClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set; super is not called, so the underline ClickableSpan would
            // normally add is not drawn.
            ds.setColor(getResources().getColor(R.color.new_lv));
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The agreement opens only when ButtonUtils.isClickAllowed() returns true.
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                // InstructionsActivity receives the page address and title under the bundle keys
                // url and title.
                bundle.putString("url", Constant.getUserValueAddedUrl());
                bundle.putString("title", "暮瑟充值协议");
                IntentUtil.gotoActivity(JoinMembershipActivity.this, InstructionsActivity.class, bundle);
            }
        }
    }
}
