/*
 * Wraps two POST endpoints for the pearl withdrawal flow: one fetches the user's bound bank cards
 * and one creates a withdrawal from a caller-built JSON body. Each method passes an anonymous
 * HttpRequestUtils.ResponseListener that forwards each network event to the caller's
 * RequstDataCallBack. Every response is read the same way: its "response" object becomes a
 * CommonBean, and the bean's result flag picks onSuccess or onFailure. Nothing is stored between
 * calls.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.BankNameBean;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Has no fields, so each call is independent and builds its own listener; one instance can be
 * reused for any number of requests.
 */
public class PearlBankModel {
    /**
     * 获取绑定银行卡列表
     *
     * @param activity
     * @param back
     */
    public void getPearlBankList(Activity activity, RequstDataCallBack<ArrayList<BankNameBean>> back) {
        // Uses sendRequest with null parameters because the bank list needs no request body; the
        // card list arrives later through getResponseData.
        HttpRequestUtils.sendRequest(activity, "getPearlBank", "/muse_api/v2/user/userBanks", null,
                "POST", new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int whichApi) {
                        back.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int whichApi) {
                        // The start callback always gets an empty string, whatever request was
                        // built, so callers cannot tell requests apart from this argument.
                        back.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String whichApi) {
                        back.onNoNetwork(whichApi);
                    }

                    @Override
                    public void getResponseData(String result) {
                        // The reply has a "response" envelope parsed into CommonBean; only its
                        // result flag decides which branch runs, and on failure its msg is what
                        // the caller sees.
                        CommonBean bean = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // The card array is read from the top-level "banks" key, a sibling of
                            // "response", and is converted with a TypeToken so the generic element
                            // type BankNameBean survives erasure.
                            ArrayList<BankNameBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(result, "banks"), new TypeToken<ArrayList<BankNameBean>>() {
                                    });
                            back.onSuccess(list);
                        } else {
                            back.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        // Only the api name reaches the caller; the exception object itself is not
                        // forwarded.
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 创建提现信息
     * @param activity
     * @param jsonObject
     * @param back
     */
    public void createPearlWithdraw(Activity activity, JSONObject jsonObject, RequstDataCallBack<String> back) {
        // Sends the caller's jsonObject as the body; the label "createOrder" is shared with
        // createPearlOrder and ShellModel.createShellOrder.
        HttpRequestUtils.sendJsonRequest(activity, "createOrder", "/muse_api/v2/certi/pearlWithdraw", jsonObject,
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
                            // On success the caller receives the server message string rather than
                            // any order data, so the withdrawal reply carries nothing else to the
                            // caller.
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
}
