/*
 * Shows the shell packages from ShellPresenter in a grid and lets the user pick one and pay for
 * it, keeping the balance current through UserInfoPresenter. On submit, a one-time tips dialog
 * appears first, then a payment-method dialog whose choice goes to createOrder. createOrder sends
 * the order, and the presenter's reply in onShellRechargeOrder picks a payment route. A completed
 * payment comes back through the fuyou callback, the Alipay handler or the "OrderQuery" broadcast,
 * and each of these refreshes packages and user info. packages, the adapter's selected index,
 * payMethod, orderInfo and orderNo are shared across these steps, and showShellPackages needs the
 * adapter built in initEvents.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.adapter.RechargeShellAdapter;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.ShellView;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.ShellPresenter;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.seltanix.weibu.tool.dialog.CommonDialog;
import com.seltanix.weibu.tool.mine.PayCodeActivity;
import com.seltanix.weibu.tool.mine.PayResult;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.seltanix.weibu.utils.PaymentUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.hgj.jetpackmvvm.ext.util.LogExtKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值贝壳
 */
public class RechargeShellActivity extends BaseActivity implements ShellView, UserInfoView {
    /**
     * Balance text, set in findView from the cached userInfoBean and replaced in getUserInfo
     * whenever fresh user info arrives.
     */
    @BindView(R.id.tvTotalPearl)
    TextView tvTotalPearl;

    @BindView(R.id.myGridView)
    MyGridView myGridView;

    /**
     * Holds the agreement text with its clickable span, and clickView blocks payment until this
     * box is checked.
     */
    @BindView(R.id.tvRechargeXy)
    CheckBox tvRechargeXy;


    /**
     * Replaced by showShellPackages and indexed with adapter.getSelectItem() by createOrder, the
     * scan-code route, payHandler and LocalReceiver, so the index is only valid while it is below
     * this list's size.
     */
    public ArrayList<ShellPackageBean> packages = new ArrayList<>();
    /**
     * The most recently shown dialog; the confirm callbacks dismiss whatever is stored here, so
     * each new dialog overwrites the previous reference.
     */
    public Dialog dialog;
    public ShellPresenter shellPresenter;
    public RechargeShellAdapter adapter;
    public UserInfoPresenter userInfoPresenter;
    /**
     * Stored by createOrder before any request so that launchPayApp can route on it later; it
     * stays empty until the user first picks a method.
     */
    public String payMethod = "";
    /**
     * Filled by showShellOrder and read by the payment dialog and by createOrder, where its
     * wechat_method decides the WeChat route.
     */
    public OrderInfoBean orderInfo;
    public String origin;
    public LocalReceiver localReceiver;
    public IntentFilter filter;
    /**
     * Set only on the WeChat SDK and Alipay SDK routes and read only for the success analytics
     * events.
     */
    public String orderNo;
    /**
     * Kept from the last order reply that carried a trade order id and passed to launchPayApp.
     */
    public String tradeOrderId;

    @Override
    public int setViewId() {
        return R.layout.activity_recharge_shell;
    }

    @Override
    public void init(Bundle bundle) {

    }

    @Override
    public void findView() {
        // Binding has to run before any bound view below is touched.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        setTvTitleName("充值贝壳");
        setTvRight("充值明细", view -> {
            Bundle userIdType = new Bundle();
            userIdType.putInt("type", 2);
            IntentUtil.gotoActivity(RechargeShellActivity.this, MyBillActivity.class, userIdType);
        });
        // Sent with every order; if the extra is absent the value is null, and JSONObject.put then
        // leaves the key out of the request.
        origin = getIntent().getStringExtra("origin");
        shellPresenter = new ShellPresenter();
        shellPresenter.attach(this, this);
        requestShellPackages();
        tvTotalPearl.setText(userInfoBean.getAmount() + "");
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(RechargeShellActivity.this, this);
        myGridView.setNestedScrollingEnabled(false);
        filter = new IntentFilter();
        // The receiver is not exported, so broadcasts from other apps cannot trigger the refresh
        // and analytics in LocalReceiver.
        filter.addAction("OrderQuery");

        localReceiver = new LocalReceiver();
        registerReceiver(localReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        SpannableString s = new SpannableString("已阅读并同意《用户增值服务协议》");
        // The prefix before the title has 6 characters and the bracketed title has 10, so the
        // range from 6 to 16 makes only the bracketed title clickable.
        s.setSpan(new termsClick(), 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, touches on the CheckBox text never reach the ClickableSpan.
        tvRechargeXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvRechargeXy.setText(s);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfoBean.getUser_id());
        // A sex value of 1 maps to the male label, and any other value maps to the female label.
        map.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
        MobclickAgent.onEventObject(this, "To_recharge", map);

        shellPresenter.loadAccount();
    }

    @Override
    public void initEvents() {
        // The adapter starts with the current packages list, and later replies swap its contents
        // through replaceAll.
        adapter = new RechargeShellAdapter(this, packages, R.layout.item_recharge);
        myGridView.setAdapter(adapter);
        // The transparent selector leaves the item highlight entirely to the adapter's selected
        // item.
        myGridView.setSelector(new ColorDrawable(0));
        myGridView.setOnItemClickListener((parent, view, position, id) -> {
            // The selection lives in the adapter, and every later use of the chosen package reads
            // it back from there.
            adapter.setSelectItem(position);
            adapter.notifyDataSetHasChanged();
        });

    }

    @Override
    public void loadData() {

    }

    /**
     * Reloads the package list, whose reply arrives in showShellPackages; it runs on start, after
     * each payment success and when the abandon dialog's recharge button is pressed.
     */
    public final void requestShellPackages() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        shellPresenter.loadPackages(jsonObject);

    }

    @Override
    public void showShellPackages(ArrayList<ShellPackageBean> datas) {
        // A null reply keeps the previously shown list.
        if (datas != null) {
            packages = datas;
            adapter.replaceAll(datas);
            adapter.notifyDataSetHasChanged();
        }
    }

    @Override
    public void showShellOrder(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void showShellRechargeLogs(ArrayList<ShellRechargeLogBean> datas) {

    }

    /**
     * 根据下单结果拉起支付
     */
    @Override
    public void onShellRechargeOrder(final OrderInfoBean orderInfo) {
        // The branches are tried in order and the first match wins: a channel of "fuyou" always
        // goes to PaymentUtils, even if other fields are set. Otherwise a trade order id opens an
        // external app, a pay type of 2 with a URL opens a QR page or the browser, a sign starts
        // the WeChat SDK, and a pay param starts the Alipay SDK. If none of these match, nothing
        // happens.
        if (orderInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderInfo.getChannel()) && orderInfo.getChannel().equals("fuyou")) {
            PaymentUtils.INSTANCE.startPayment(this, orderInfo, payMethod, this::onFuyouPayResult);
        } else if (!TextUtils.isEmpty(orderInfo.getTradeOrderId())) {
            tradeOrderId = orderInfo.getTradeOrderId();
            launchPayApp(tradeOrderId);
        } else if (orderInfo.getPayType() == 2 && !TextUtils.isEmpty(orderInfo.getTcOrderUrl())) {
            if (!TextUtils.isEmpty(orderInfo.getWechat_method()) && orderInfo.getWechat_method().equals("sm")) {
                Intent intent = new Intent(RechargeShellActivity.this, PayCodeActivity.class);
                intent.putExtra("payUrl", orderInfo.getTcOrderUrl());
                // The price comes from the currently selected package, not from the order reply.
                intent.putExtra("price", packages.get(adapter.getSelectItem()).getPrice());
                intent.putExtra("order_sn", orderInfo.getOrder_sn());
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(orderInfo.getTcOrderUrl())));

            }
        } else if (!TextUtils.isEmpty(orderInfo.getSign())) {
            orderNo = orderInfo.getOrderNo();
            final PayReq req = new PayReq();
            req.appId = orderInfo.getAppId();
            req.partnerId = orderInfo.getPartnerId();
            req.prepayId = orderInfo.getPrepayId();
            req.nonceStr = orderInfo.getNonceStr();
            // The SDK field is a string, so the timestamp is turned into text.
            req.timeStamp = orderInfo.getTimeStamp() + "";
            req.packageValue = "Sign=WXPay";
            req.sign = orderInfo.getSign();
            MuSeApplication.wxApi.sendReq(req);
        } else if (!TextUtils.isEmpty(orderInfo.getPayParam())) {
            orderNo = orderInfo.getOrderNo();
            final String payInfo = orderInfo.getPayParam();

            // payV2 blocks until payment ends, so it runs on a new thread, and its result map is
            // posted to payHandler for handling on the UI looper.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(RechargeShellActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            };
            new Thread(payRunnable).start();
        }

    }

    /**
     * The message is always shown; only a success refreshes the package list and the balance.
     */
    private void onFuyouPayResult(boolean isSuc, String msg, String code) {
        ToastUtil.toastShortMessage(msg);
        LogExtKt.LogD("isSuc=" + isSuc + ", code=" + code + ", msg=" + msg);
        if (isSuc) {
            requestShellPackages();
            userInfoPresenter.fetchUserInfo();
        }
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }


    /**
     * Caches the fresh info and replaces userInfoBean, which also supplies the user id for
     * preference keys and analytics.
     */
    @Override
    public void getUserInfo(UserInfoBean userinfo) {
        SharedPreferencesUtils.getInstance(this).saveObjectData(userinfo);
        userInfoBean = userinfo;
        tvTotalPearl.setText(userInfoBean.getAmount() + "");
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches are throttled under the key "getUserInfo", so resuming again within 1000 ms
        // skips the fetch.
        if (!Utils.isFastClick(1000, "getUserInfo")) {
            userInfoPresenter.fetchUserInfo();
        }

    }

    /**
     * Looper.myLooper() is taken while the activity is constructed, which happens on the main
     * thread, so handleMessage updates views safely.
     */
    public Handler payHandler = new Handler(Looper.myLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                requestShellPackages();
                userInfoPresenter.fetchUserInfo();
                // isFastClick is true on a repeat within 2 s, so only a first success is logged.
                if (!Utils.isFastClick(2000, "")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderNo", orderNo);
                    map.put("userId", userInfoBean.getUser_id());
                    map.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
                    map.put("rechargeType", "支付宝支付");
                    // The amount is read from whichever package is selected when the result
                    // arrives.
                    map.put("orderAmount", packages.get(adapter.getSelectItem()).getPrice());
                    MobclickAgent.onEventObject(RechargeShellActivity.this, "Successfully_recharge", map);
                }
            }
        }
    };

    /**
     * Any "OrderQuery" broadcast is treated as a completed WeChat payment; its extra is read but
     * discarded.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("OrderQueryData");
            requestShellPackages();
            userInfoPresenter.fetchUserInfo();
            if (!Utils.isFastClick(2000, "")) {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", userInfoBean.getUser_id());
                map.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
                map.put("rechargeType", "微信支付");
                map.put("orderNo", orderNo);
                map.put("orderAmount", packages.get(adapter.getSelectItem()).getPrice());
                MobclickAgent.onEventObject(RechargeShellActivity.this, "Successfully_recharge", map);
            }
        }
    }

    /**
     * payMethod is stored before the guard, so it is kept even when no order is sent. The guard
     * needs the selected index to be below the list size: with 4 packages, index 4 fails and shows
     * the "select an amount" toast.
     */
    private void createOrder(String method) {
        payMethod = method;
        if (packages != null && adapter != null && packages.size() > adapter.getSelectItem()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("method", method);
                jsonObject.put("shell_id", packages.get(adapter.getSelectItem()).getShell_id());
                // With a wechat_method of "xcx", the flow opens the shell URL for the selected
                // package instead of requesting an order, and returns.
                if (method.equals("wechat") && orderInfo != null && !TextUtils.isEmpty(orderInfo.getWechat_method()) && orderInfo.getWechat_method().equals("xcx")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.getShellUrl(packages.get(adapter.getSelectItem()).getShell_id()))));
                    return;
                }
                // Any other wechat_method is forwarded so the server can shape the order reply.
                if (method.equals("wechat") && orderInfo != null && !TextUtils.isEmpty(orderInfo.getWechat_method())) {
                    jsonObject.put("wechat_method", orderInfo.getWechat_method());
                }
                jsonObject.put("order_type", 1);
                jsonObject.put("origin", origin);
                shellPresenter.payOrder(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.toastLongMessage("请选择充值金额");
        }


    }


    /**
     * Presses within 1000 ms under the key "click" are ignored.
     */
    @OnClick(R.id.btnSubmit)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (Utils.isFastClick(1000, "click")) {
                    return;
                }
                // The tips dialog shows until the preference for this user id is set, so each
                // account sees it once.
                if (!PreferenceUtil.getBoolean("isRechargeDialog" + userInfoBean.getUser_id(), false)) {
                    dialog = DialogUtil.dialogRechargeTips(RechargeShellActivity.this, this::onRechargeTipsAgree, this::onTermsClick);
                } else {
                    // The agreement check is skipped on the first-time path because
                    // onRechargeTipsAgree checks the box itself.
                    if (!tvRechargeXy.isChecked()) {
                        ToastUtil.toastLongMessage("请先阅读并同意《用户增值服务协议》");
                        return;
                    }
                    dialog = DialogUtil.dialogVipZf(RechargeShellActivity.this, orderInfo, this::onPayConfirm, this::onPayCancel);
                }


                break;
        }
    }

    /**
     * Agreeing dismisses the tips, checks the box and persists the flag before opening the payment
     * dialog.
     */
    private void onRechargeTipsAgree(View view) {
        dialog.dismiss();
        tvRechargeXy.setChecked(true);
        PreferenceUtil.commitBoolean("isRechargeDialog" + userInfoBean.getUser_id(), true);
        dialog = DialogUtil.dialogVipZf(RechargeShellActivity.this, orderInfo, this::onVipPayConfirm, this::onVipPayCancel);
    }

    private void onPayConfirm(String method) {
        dialog.dismiss();
        createOrder(method);
    }

    /**
     * The chosen method is ignored; cancelling only offers the abandon dialog.
     */
    private void onPayCancel(String method) {
        showAbandonDialog();
    }

    private void onVipPayConfirm(String method) {
        dialog.dismiss();
        createOrder(method);
    }

    private void onVipPayCancel(String method) {
        showAbandonDialog();
    }

    /**
     * Opens the same agreement page as the span in termsClick, but without its click throttle.
     */
    private void onTermsClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Constant.getUserValueAddedUrl());
        bundle.putString("title", "用户增值服务协议");
        IntentUtil.gotoActivity(RechargeShellActivity.this, InstructionsActivity.class, bundle);
    }

    /**
     * 用户协议
     */
    public class termsClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            // ButtonUtils throttles repeated taps on the link.
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.getUserValueAddedUrl());
                bundle.putString("title", "用户增值服务协议");
                IntentUtil.gotoActivity(RechargeShellActivity.this, InstructionsActivity.class, bundle);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so only this color is applied, and the default link underline
            // is not drawn.
            ds.setColor(getResources().getColor(R.color.new_lv));
        }
    }

    /**
     * Only a positive action is set: it dismisses the dialog, sets the adapter's retain flag to 1
     * and reloads packages so the grid can show retention offers.
     */
    public final void showAbandonDialog() {
        final CommonDialog warmDialog = new CommonDialog(RechargeShellActivity.this);
        warmDialog.setEmojiVisible(true);
        warmDialog.setContent("充值提示\n确认放弃充值吗，不在考虑一下吗");
        warmDialog.setTips("充值多送贝壳哦！");
        warmDialog.setPositiveText("充值");
        warmDialog.setPositiveListener(() -> {
            warmDialog.dismiss();
            adapter.setIsRetain(1);
            requestShellPackages();
            return null;
        });
        warmDialog.show();
    }

    /**
     * For wechat, the id is appended to the configured pay URL prefix; any other method opens an
     * alipays deep link with the id as the query.
     */
    public void launchPayApp(String orderNo) {
        if (payMethod.equals("wechat")) {
            Uri uri = Uri.parse(Constant.getPayUrlPrefix() + orderNo);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=ALIPAY_MINI_APP_ID&page=pages/index/index?query=" + orderNo)));
        }
    }

}
