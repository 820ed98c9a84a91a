/*
 * Shows a dialog-styled recharge screen: a grid of shell packages, the current balance and a terms
 * checkbox, and starts payment for the selected package. The presenter reports back through
 * showResult, keyed by a tag: the package list, payment-method info, a fallback promotion when the
 * list is empty, and a created order. An order is paid through whichever route its fields select:
 * a payment SDK, an external app, a QR-code page, a WeChat request or an Alipay task on a worker
 * thread. Success comes back through payHandler, the FUPayCallBack callback or the "OrderQuery"
 * broadcast, and each of them reloads the balance and package list.
 */
package com.seltanix.weibu.tool.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.talvatia.pay.sdk.FUPayCallBack;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.RechargeShellAdapter;
import com.seltanix.weibu.common.bean.RechargeTip;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.network.UserPresenter;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.mine.PayCodeActivity;
import com.seltanix.weibu.tool.mine.PayResult;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.seltanix.weibu.tool.user.bean.BalanceBean;
import com.seltanix.weibu.utils.PaymentUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.hgj.jetpackmvvm.ext.util.LogExtKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IBaseResultView so UserPresenter can deliver results to showResult and errors to
 * showFail.
 */
public class DialogRechargeShellActivity extends AppCompatActivity implements IBaseResultView {

    @BindView(R.id.tvShellNumber)
    TextView tvTotalPearl;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.tvRechargeXy)
    CheckBox tvRechargeXy;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    /**
     * Created in onCreate before the first request; every list, order and tip request goes through
     * it.
     */
    public UserPresenter presenter;
    public Dialog dialog;
    /**
     * Index into this list comes from adapter.getSelectItem(); the list is swapped whole when a
     * non-empty package list arrives.
     */
    public ArrayList<ShellPackageBean> shellPackages = new ArrayList<>();
    public RechargeShellAdapter adapter;
    public IntentFilter intentFilter;
    public LocalReceiver localReceiver;
    public String orderNo,userSex;
    public String tradeOrderId;
    /**
     * Set in createPayOrder to the method picked in the dialog; launchPayApp branches on it, and
     * the empty default leads to the Alipay URL.
     */
    public String payMethod = "";
    /**
     * Filled by the "getPayMethod" result; until then it is null and the wechat_method checks in
     * createPayOrder are skipped.
     */
    public OrderInfoBean orderInfo;//付费信息

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only status "9000" is treated as success; any other status is ignored with no
            // message.
            if (TextUtils.equals(resultStatus, "9000")) {//充值成功，
                loadShellRechargeList();//重新请求余额和充值列表
                //友盟统计--支付宝充值
                if (!Utils.isFastClick(2000, "")) {
                    Map<String, Object> stringMap = new HashMap<>();
                    stringMap.put("orderNo", orderNo);
                    stringMap.put("userId", PreferenceUtil.getUserId());
                    stringMap.put("userSex", userSex);
                    stringMap.put("rechargeType", "支付宝支付");
                    // Reports the price of the package selected at callback time, not a value
                    // stored with the order.
                    stringMap.put("orderAmount", shellPackages.get(adapter.getSelectItem()).getPrice());
                    MobclickAgent.onEventObject(DialogRechargeShellActivity.this, "Successfully_recharge", stringMap);
                }
            }
        }
    };
    public String origin;
    public RechargeTip rechargeTip;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {//兼容代码
        // Runs before super.onCreate so the cleared orientation is already in place when the base
        // class starts; only API 26 with a translucent theme takes this path.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            unlockOrientation(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tool_recharge);
        //设置 Android 沉浸式Activity通知栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);

        //设置状态栏和导航栏样式
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();

        UserInfoBean value = MyBaseAppKt.getAppViewModel().getUser().getValue();
        // Sex code 1 maps to male; any other code, and a missing user, map to female.
        userSex = value != null && value.getSex() == 1 ? "男" : "女";

        // Registered before the first list request so balance updates from loadShellRechargeList
        // reach showBalance.
        createObserver();

        origin = getIntent().getStringExtra("origin");
        presenter = new UserPresenter(this);
        loadShellRechargeList();

        myGridView.setNestedScrollingEnabled(false);
        //注册广播；监听充值完成更新数据
        intentFilter = new IntentFilter();
        intentFilter.addAction("OrderQuery");
        localReceiver = new LocalReceiver();
        // Listens for the "OrderQuery" action, which LocalReceiver treats as a finished payment.
        registerReceiver(localReceiver, intentFilter, RECEIVER_NOT_EXPORTED);

        SpannableString spannableString = new SpannableString("已阅读并同意《用户增值服务协议》");
        // The span starts after the lead-in text and runs to the end, so only the bracketed
        // agreement title is clickable.
        spannableString.setSpan(new termsClick(), "已阅读并同意".length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would draw but taps on it would not call
        // onClick.
        tvRechargeXy.setMovementMethod(LinkMovementMethod.getInstance()); // 使LinkMovementMethod生效
        tvRechargeXy.setText(spannableString);

        //友盟统计--进入充值页面
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("userId", PreferenceUtil.getUserId());
        stringMap.put("userSex", userSex);
        MobclickAgent.onEventObject(this, "To_recharge", stringMap);


        adapter = new RechargeShellAdapter(this, shellPackages, R.layout.item_dialog_recharge);
        // Selecting a cell only moves the highlight; the order is created from this selection when
        // the submit button is pressed.
        adapter.setType(2);
        myGridView.setAdapter(adapter);
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        myGridView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectItem(position);
            adapter.notifyDataSetHasChanged();
        });
        // Fetches payment-method info asynchronously; the answer arrives in showResult under
        // "getPayMethod".
        presenter.getPayMethod();
    }

    /**
     * Sets the orientation in the activity's private ActivityInfo field to unspecified through
     * reflection; if the field is missing or inaccessible, the exception is swallowed and nothing
     * changes.
     */
    public static void unlockOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }

    /**
     * 判断当前是否透明主题
     */
    public final boolean isActivityTranslucent() {
        try {
            @SuppressLint("PrivateApi") Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] mWindowStyleable = (int[]) windowField.get(null);
            TypedArray typedArray = obtainStyledAttributes(mWindowStyleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            boolean translucent = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
            return translucent;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen returns, for example after an external
        // payment app closes.
        MyBaseAppKt.getAppViewModel().loadBalance();//重新请求余额
    }

    @OnClick({R.id.finishView2, R.id.btnSubmit})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.finishView2://关闭
                finish();
                break;
            case R.id.btnSubmit://支付
                // Drops a second submit within 1000 ms.
                if (Utils.isFastClick(1000, "click")) return;//快速连击判断
                //首次充值先弹出提示弹窗
                if (!PreferenceUtil.getBoolean("isRechargeDialog" + PreferenceUtil.getUserId(), false)) {
                    dialog = DialogUtil.dialogToolRechargeTips(this, this::showVipPayDialog, this::openTermsPage);
                    return;
                }
                // After the first time, the checkbox must be ticked by hand; the confirm path
                // above ticks it automatically.
                if (!tvRechargeXy.isChecked()) {
                    ToastUtil.toastLongMessage("请先阅读并同意《用户增值服务协议》");
                    return;
                }
                dialog = DialogUtil.dialogToolVipZf(this, orderInfo, this::onToolPaySelected);
                break;
        }
    }

    /**
     * Closes the notice, ticks the agreement box, stores the per-user flag, then opens the
     * payment-method dialog, whose choice goes to onVipPaySelected.
     */
    private void showVipPayDialog(View v) {
        dialog.dismiss();
        tvRechargeXy.setChecked(true);
        PreferenceUtil.commitBoolean("isRechargeDialog" + PreferenceUtil.getUserId(), true);
        dialog = DialogUtil.dialogVipZf(this, orderInfo, this::onVipPaySelected);
    }

    /**
     * 打开用户增值服务协议
     */
    public final void openTermsPage(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Constant.getUserValueAddedUrl());
        bundle.putString("title", "用户增值服务协议");
        IntentUtil.gotoActivity(this, InstructionsActivity.class, bundle);
    }

    /**
     * Refreshes both the balance and the package list; the list answer arrives in showResult under
     * "getShellRechargeList".
     */
    private void loadShellRechargeList() {
        MyBaseAppKt.getAppViewModel().loadBalance();//重新请求余额
        JSONObject params = new JSONObject();
        try {
            params.put("origin", origin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.getShellRechargeList(params);
    }

    private void createObserver() {
        MyBaseAppKt.getAppViewModel().getBalance().observe(this, this::showBalance);
    }

    public final void showBalance(BalanceBean bean) {
        // Concatenating with an empty string turns the numeric amount into text for the view.
        tvTotalPearl.setText(bean.getAmount() + "");
    }

    @Override
    public void showResult(Object o) {
        if (o == null) return;
        if (o instanceof UserResultBean) {
            UserResultBean resultBean = (UserResultBean) o;
            switch (resultBean.getTag()) {
                // "myShell" falls through into the order handling below, as do both order tags.
                case "myShell"://请求我的贝壳情况
                case "createOrder"://创建订单成功
                case "createSnOrder"://创建订单成功

                    OrderInfoBean orderInfoBean = resultBean.getOrderInfoBean();
                    // Checks run in a fixed order and the first match wins: channel "fuyou", then
                    // a trade order id, then pay type 2 with a URL, then a signature, then a pay
                    // param. An order with an empty channel and trade order id "T1" goes to
                    // launchPayApp("T1") even if it also carries a signature.
                    if (!TextUtils.isEmpty(orderInfoBean.getChannel()) && orderInfoBean.getChannel().equals("fuyou")) {
                        FUPayCallBack callback = (isSuc, msg, code) -> onFuyouPayResult(isSuc, msg, code);
                        PaymentUtils.INSTANCE.startPayment(this, orderInfoBean, payMethod, callback);
                    } else if (!TextUtils.isEmpty(orderInfoBean.getTradeOrderId())) {
                        tradeOrderId = orderInfoBean.getTradeOrderId();
                        launchPayApp(tradeOrderId);
                    } else if (orderInfoBean.getPayType() == 2 && !TextUtils.isEmpty(orderInfoBean.getTcOrderUrl())) { //微信支付
                        // Wechat_method "sm" opens the in-app code page with the URL, price and
                        // order number; any other value opens the URL in an external viewer.
                        if (!TextUtils.isEmpty(orderInfoBean.getWechat_method()) && orderInfoBean.getWechat_method().equals("sm")) {
                            Intent intent = new Intent(this, PayCodeActivity.class);
                            intent.putExtra("payUrl", orderInfoBean.getTcOrderUrl());
                            intent.putExtra("price", shellPackages.get(adapter.getSelectItem()).getPrice());
                            intent.putExtra("order_sn", orderInfoBean.getOrder_sn());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(orderInfoBean.getTcOrderUrl())));
                        }
                    } else if (!TextUtils.isEmpty(orderInfoBean.getSign())) { //微信支付
                        orderNo = orderInfoBean.getOrderNo();
                        PayReq request = new PayReq();
                        request.appId = orderInfoBean.getAppId();
                        request.partnerId = orderInfoBean.getPartnerId();
                        request.prepayId = orderInfoBean.getPrepayId();
                        request.nonceStr = orderInfoBean.getNonceStr();
                        request.timeStamp = orderInfoBean.getTimeStamp() + "";
                        // Fixed package value for a WeChat app payment; the other fields come
                        // straight from the server order.
                        request.packageValue = "Sign=WXPay";
                        request.sign = orderInfoBean.getSign();
                        MuSeApplication.wxApi.sendReq(request);

                    } else if (!TextUtils.isEmpty(orderInfoBean.getPayParam())) {//支付宝支付
                        orderNo = orderInfoBean.getOrderNo();
                        String payParam = orderInfoBean.getPayParam();
                        Runnable payRunnable = () -> startAliPay(payParam);
                        // payV2 blocks while the Alipay flow runs, so it is started on a new
                        // thread; its result comes back through payHandler.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    break;
                case "getPayMethod"://拿到支付方式
                    orderInfo = resultBean.getOrderInfoBean();
                    break;
                case "getShellRechargeList"://拿到贝壳充值列表
                    // A null or empty list keeps the current packages and asks for the promotion
                    // instead.
                    if (resultBean.getShellPackageBeans() != null && resultBean.getShellPackageBeans().size() > 0) {
                        shellPackages = resultBean.getShellPackageBeans();
                        adapter.replaceAll(shellPackages);
                        adapter.notifyDataSetHasChanged();
                    } else {
                        presenter.getRechargeTip();
                    }
                    break;
                case "getRechargeTip"://拿到充值引导数据
                    // When shown, the promotion replaces the grid and checkbox with an image and
                    // text and relabels the button; clickView still handles the button the usual
                    // way.
                    if (resultBean.getRechargeTip() != null && resultBean.getRechargeTip().isShow()) {
                        rechargeTip = resultBean.getRechargeTip();
                        myGridView.setVisibility(View.GONE);
                        tvRechargeXy.setVisibility(View.GONE);
                        ivPhoto.setVisibility(View.VISIBLE);
                        tvDesc.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.getInstance().displayFromNet(this, rechargeTip.getPic(), ivPhoto);
                        tvDesc.setText(rechargeTip.getText());
                        btnSubmit.setText(rechargeTip.getJumpButtonText());
                    }
                    break;
            }
        }
    }

    /**
     * 支付宝支付
     */
    public final void startAliPay(String payParam) {
        // Runs on the worker thread started in showResult; it must not touch views directly, so
        // the result is posted to payHandler.
        PayTask alipay = new PayTask(DialogRechargeShellActivity.this);
        Map<String, String> result = alipay.payV2(payParam, true);

        Message msg = new Message();
        // The what code is not checked; handleMessage treats every message as an Alipay result
        // map.
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * 富友支付结果
     *
     * @param isSuc 是否成功
     * @param msg   返回的信息
     * @param code  支付平台返回的错误码
     */
    public final void onFuyouPayResult(boolean isSuc, String msg, String code) {
        // Shows the SDK message whatever the outcome; only success reloads the balance and list.
        ToastUtil.toastShortMessage(msg);
        LogExtKt.LogD("isSuc=" + isSuc + ", code=" + code + ", msg=" + msg);
        if (isSuc) {
            loadShellRechargeList();
        }
    }

    /**
     * 根据参数启动第三方应用
     */
    public void launchPayApp(String query) {
        // "wechat" opens the configured prefix plus the trade order id; every other value,
        // including the empty default, opens an Alipay scheme URL with the id as query.
        if (payMethod.equals("wechat")) {
            Uri uri = Uri.parse(Constant.getPayUrlPrefix() + query);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            String url = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/index/index?query=" + query;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void showFail(String err) {
        if (!TextUtils.isEmpty(err)) ToastUtil.toastLongMessage(err);
    }

    /**
     * Receives the "OrderQuery" broadcast registered in onCreate; it reloads the data and reports
     * a WeChat recharge event with the current orderNo and selected package price.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("OrderQueryData");
            loadShellRechargeList();//刷新余额和充值列表
            //微信充值成功
            if (!Utils.isFastClick(2000, "")) {
                Map<String, Object> stringMap = new HashMap<>();
                stringMap.put("userId", PreferenceUtil.getUserId());
                stringMap.put("userSex", userSex);
                stringMap.put("rechargeType", "微信支付");
                stringMap.put("orderNo", orderNo);
                stringMap.put("orderAmount", shellPackages.get(adapter.getSelectItem()).getPrice());
                MobclickAgent.onEventObject(DialogRechargeShellActivity.this, "Successfully_recharge", stringMap);
            }
        }
    }

    /**
     * 选择支付方式弹窗  回调方法
     */
    public final void onVipPaySelected(String value) {
        dialog.dismiss();
        createPayOrder(value);
    }

    /**
     * 选择支付方式弹窗  回调方法
     */
    private void onToolPaySelected(String value) {
        dialog.dismiss();
        createPayOrder(value);
    }

    private void createPayOrder(String value) {
        payMethod = value;
        // Stops when the selection index is past the list; with three packages, index 3 or more
        // gives the toast.
        if (shellPackages == null || adapter == null || shellPackages.size() <= adapter.getSelectItem()) {
            ToastUtil.toastLongMessage("请选择充值金额");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(origin)) {
                params.put("origin", origin);
            }
            params.put("method", value);
            params.put("shell_id", shellPackages.get(adapter.getSelectItem()).getShell_id());//贝壳套餐id

            // The mini-program route opens a shell URL directly and returns before any order is
            // created on the server.
            if (value.equals("wechat") && orderInfo != null && !TextUtils.isEmpty(orderInfo.getWechat_method()) && orderInfo.getWechat_method().equals("xcx")) {
                // 小程序
                String url = Constant.getShellUrl(shellPackages.get(adapter.getSelectItem()).getShell_id());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return;
            }

            // For other WeChat methods the method is passed to the server so the order returns
            // fields for the matching branch in showResult.
            if (value.equals("wechat") && orderInfo != null && !TextUtils.isEmpty(orderInfo.getWechat_method())) {
                params.put("wechat_method", orderInfo.getWechat_method());//微信支付方式
            }

            presenter.createSnOrder(params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户增值服务协议
     */
    public class termsClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.new_lv));
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.getUserValueAddedUrl());
                bundle.putString("title", "用户增值服务协议");
                IntentUtil.gotoActivity(DialogRechargeShellActivity.this, InstructionsActivity.class, bundle);
            }
        }
    }

}
