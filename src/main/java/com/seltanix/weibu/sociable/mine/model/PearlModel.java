/*
 * Client-side calls for the pearl currency: the recharge package list, the balance, recharge
 * orders, verification codes, pearl and withdrawal history, and the real-name check. Every method
 * is a single POST through HttpRequestUtils with an anonymous ResponseListener that maps finish,
 * start, no-network, response and exception events onto the caller's RequstDataCallBack. Replies
 * are checked through the "response" envelope parsed as CommonBean before any payload is read. Two
 * methods also write values into PreferenceUtil: getPearlPackageList stores "pearlAmount" and
 * checkIdCard stores "realName", so other screens can read them after these calls succeed.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.PearlPackageBean;
import com.seltanix.weibu.sociable.mine.bean.WithdrawLogBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Has no fields; any shared state lives only in the PreferenceUtil keys written by
 * getPearlPackageList and checkIdCard.
 */
public class PearlModel {

    /**
     * 获取充值真珠的列表
     *
     * @param activity
     * @param backHandler 回调函数
     */
    public void getPearlPackageList(Activity activity, RequstDataCallBack<ArrayList<PearlPackageBean>> backHandler) {
        // Posts with no parameters; the reply carries both the package list and the current pearl
        // amount.
        HttpRequestUtils.sendRequest(activity, "getPearlPackageList", "/muse_api/v2/certi/pearlList", null,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        backHandler.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        // An empty string is passed to onStart for every request, as in the other
                        // listeners in this class.
                        backHandler.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        backHandler.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        // Every handler first checks the "response" envelope; a false result sends
                        // its msg to onFailure and skips payload parsing entirely.
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The packages are read from the "pearList" key, so this string must
                            // match the server's field name exactly; TypeToken keeps the
                            // PearlPackageBean element type.
                            ArrayList<PearlPackageBean> shellPackageList = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(result, "pearList"), new TypeToken<ArrayList<PearlPackageBean>>() {
                                    });
                            // The amount is committed to preferences before onSuccess runs, so a
                            // callback that reads "pearlAmount" sees the value from this reply
                            // rather than an older one.
                            PreferenceUtil.commitString("pearlAmount", JsonUtil.getGsonValueByKey(result, "pearlAmount"));
                            backHandler.onSuccess(shellPackageList);
                        } else {
                            backHandler.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        // As elsewhere, the exception is dropped and only the api name reaches
                        // onError.
                        backHandler.onError(apiName);
                    }
                });
    }

    /**
     * 获取真珠余额
     *
     * @param activity
     * @param back
     */
    public void loadMyPearl(Activity activity, RequstDataCallBack<OrderInfoBean> back) {
        // Balance query with no body; unlike the list calls, the payload is not under a sub-key.
        HttpRequestUtils.sendRequest(activity, "myPearl", "/muse_api/v2/certi/myPearl", null,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The whole reply string, envelope included, is parsed as
                            // OrderInfoBean, so its fields are read from the top level;
                            // ShellModel.getMyShell instead parses the "data" sub-object.
                            OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(result, OrderInfoBean.class);
                            back.onSuccess(orderInfoBean);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 创建真珠充值信息
     *
     * @param activity
     * @param jsonObject
     * @param back
     */
    public void createPearlOrder(Activity activity, JSONObject jsonObject, RequstDataCallBack<String> back) {
        // Posts the caller-built order JSON unchanged; this method only reports outcome, it does
        // not validate the body.
        HttpRequestUtils.sendJsonRequest(activity, "createOrder", "/muse_api/v2/certi/pearlV2Order", jsonObject,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Success delivers the server message, not an order object; compare
                            // ShellModel.createShellOrder, which returns OrderInfoBean.
                            back.onSuccess(bean.getMsg());
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param activity
     * @param back
     */
    public void sendVerifyCode(Activity activity, RequstDataCallBack<String> back) {
        // Takes no phone number or other input: the request body is null, so the target of the
        // code is not chosen by this call.
        HttpRequestUtils.sendRequest(activity, "sendCode", "/muse_api/v2/certi/sendCode", null,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The message string is the only data returned on success, just as in
                            // createPearlOrder.
                            back.onSuccess(bean.getMsg());
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 获取真珠过往纪录
     *
     * @param activity
     * @param jsonObject
     * @param back
     */
    public void getPearlLogList(Activity activity, JSONObject jsonObject, RequstDataCallBack<ArrayList<WithdrawLogBean>> back) {
        // The caller's jsonObject is sent as is, so any paging or filter fields must already be
        // set in it.
        HttpRequestUtils.sendJsonRequest(activity, "getPearlLogList", "/muse_api/v2/certi/pearlLog", jsonObject,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // Reads the "list" key; getWithdrawLogList reads the same key into the
                            // same WithdrawLogBean type, so both histories share one parsing
                            // shape.
                            ArrayList<WithdrawLogBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(result, "list"), new TypeToken<ArrayList<WithdrawLogBean>>() {
                                    });
                            back.onSuccess(list);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 获取提现纪录
     *
     * @param activity
     * @param jsonObject
     * @param back
     */
    public void getWithdrawLogList(Activity activity, JSONObject jsonObject, RequstDataCallBack<ArrayList<WithdrawLogBean>> back) {
        // Same reply shape as getPearlLogList but a different endpoint and api label, so one
        // adapter can display either result.
        HttpRequestUtils.sendJsonRequest(activity, "getWithdrawLogList", "/muse_api/v2/certi/pearlOrderLog", jsonObject,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // An absent or empty "list" is passed to parserGsonToArray unchanged;
                            // what it yields then depends on JsonUtil.
                            ArrayList<WithdrawLogBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(result, "list"), new TypeToken<ArrayList<WithdrawLogBean>>() {
                                    });
                            back.onSuccess(list);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 获取实名认证绑定信息
     * @param activity
     * @param back
     */
    public void checkIdCard(Activity activity, RequstDataCallBack<String> back) {
        // Uses sendJsonRequest with a null body, unlike the no-body calls above that use
        // sendRequest.
        HttpRequestUtils.sendJsonRequest(activity, "checkIdcard", "/muse_api/v2/user/checkIdcard", null,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The real name is saved to preferences before onSuccess, so the
                            // callback can read "realName" right away.
                            PreferenceUtil.commitString("realName", JsonUtil.getGsonValueByKey(result, "realName"));
                            // The caller receives the raw "isIdcardAudit" value as a string;
                            // interpreting it, and an empty or missing value, is left to the
                            // caller.
                            back.onSuccess(JsonUtil.getGsonValueByKey(result, "isIdcardAudit"));
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        // Exceptions end here with onError(apiName); onFailure is reserved for
                        // replies whose result flag is false.
                        back.onError(apiName);
                    }
                });
    }
}
