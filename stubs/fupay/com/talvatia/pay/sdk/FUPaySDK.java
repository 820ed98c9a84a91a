// Stand-in for the FUPay payment SDK entry point. A payment first places the order with the FUPay
// gateway (DataManager.queryOrder), which cannot be reached from here, so the callback always answers
// not paid. markOrderPaidForTest is a hook for tests only (the app never calls it): the next payment
// of that order answers paid.
package com.talvatia.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talvatia.pay.LMAppConfig;
import com.talvatia.pay.http.DataManager;
import com.talvatia.pay.utils.ActivityManager;

import java.util.HashSet;
import java.util.Set;

public class FUPaySDK {
    private static final Set<String> paidForTest = new HashSet<>();
    static EnvType envType = EnvType.PRO;
    static boolean showResultView;

    private FUPaySDK() {
    }

    public static void setPayEnvType(EnvType type) {
        envType = type;
    }

    public static void initWXApi(String wxAppId) {
        FUPayManager.getInstance().wxAppId = wxAppId;
    }

    public static void setShowFUResultView(boolean show) {
        showResultView = show;
    }

    public static void startPayType(Activity activity, FUPayType payType, FUPayParamModel param, FUPayCallBack callBack) {
        LMAppConfig.setContext(activity);
        ActivityManager.getInstance().setCurrentActivity(activity);
        FUPayManager.getInstance().curPayType = payType;
        boolean paid;
        synchronized (paidForTest) {
            paid = param.orderId != null && paidForTest.remove(param.orderId);
        }
        if (paid) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.payResultCallBack(true, "支付成功", "0000"));
            return;
        }
        DataManager.getInstance().queryOrder(false, param, hs -> {
            if (!hs.success) callBack.payResultCallBack(false, "支付失败：" + hs.respDesc, hs.respCode);
        });
    }

    /** Test hook: the next payment of orderId answers paid. */
    public static void markOrderPaidForTest(String orderId) {
        synchronized (paidForTest) {
            paidForTest.add(orderId);
        }
    }
}
