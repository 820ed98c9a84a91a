/*
 * Sends three user actions to the server: a general report, a lock-card purchase and a user report
 * whose endpoint depends on a stored mode flag. Each method posts a caller-built JSON object
 * through HttpRequestUtils.sendJsonRequest and maps the listener's events onto a
 * RequstDataCallBack<String>. submitReport and submitUserReport split outcomes between onSuccess
 * and onFailure using the CommonBean result flag. purchaseLockCard differs: it always answers
 * through onSuccess and encodes the outcome in the string.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Has no fields; the only outside state it reads is the "isToolModel" preference in
 * submitUserReport.
 */
public class ReportModel {

    /**
     * 提交举报信息
     *
     * @param activity
     * @param jsonObject
     * @param back
     */
    public void submitReport(Activity activity, JSONObject jsonObject, RequstDataCallBack<String> back) {
        // Posts the report JSON to addReport; the caller builds all report fields.
        HttpRequestUtils.sendJsonRequest(activity, "addReport", "/muse_api/v2/user/addReport", jsonObject,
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
                            // The server message is passed on for both outcomes, so the caller
                            // chooses between onSuccess and onFailure for the text it displays.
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
     * 购买锁定
     *
     * @param context 上下文
     * @param params 请求参数
     * @param back 回调函数
     */
    public void purchaseLockCard(Activity context, JSONObject params, RequstDataCallBack<String> back) {
        // Both outcomes of the purchase reach the caller through onSuccess, so callers must
        // inspect the returned string instead of relying on onFailure.
        HttpRequestUtils.sendJsonRequest(context, "buyLockCard", "/muse_api/v2/user/buyLockCard", params,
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
                            // On success the error code is returned, not the message, so the
                            // caller compares codes to detect success.
                            back.onSuccess(bean.getErrorCode());
                        } else {
                            // On failure code "102" is returned as is, while any other code
                            // returns the message; for example errorCode "102" gives
                            // onSuccess("102"), and errorCode "5" with msg "no balance" gives
                            // onSuccess("no balance").
                            back.onSuccess(bean.getErrorCode().equals("102") ? bean.getErrorCode() : bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String apiName) {
                        back.onError(apiName);
                    }
                });
    }

    /**
     * 举报用户，按是否工具模式选择接口
     *
     * @param activity
     * @param jsonObject
     * @param back
     */
    public void submitUserReport(Activity activity, JSONObject jsonObject, RequstDataCallBack<String> back) {
        // The endpoint is chosen when the request is built: with "isToolModel" true, or with true
        // as the getBoolean fallback argument, it posts to userToolReport; only a stored false
        // selects userReport.
        HttpRequestUtils.sendJsonRequest(activity, "reportUser", PreferenceUtil.getBoolean("isToolModel", true)
                        ? "/muse_api/v2/user/userToolReport"
                        : "/muse_api/v2/user/userReport", jsonObject,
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
                            // Like submitReport, the message is the whole payload, so both
                            // endpoints look the same to the caller.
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
