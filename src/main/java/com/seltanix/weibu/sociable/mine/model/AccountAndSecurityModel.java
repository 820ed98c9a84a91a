/*
 * Sends account and security requests to the muse_api user endpoints and turns each reply into
 * calls on a RequstDataCallBack. Every method gives HttpRequestUtils a tag, a path, an optional
 * JSON body and POST. It also passes an anonymous ResponseListener that forwards start, finish,
 * no-network and exception events unchanged. When a reply arrives, the object under the response
 * key is read as a CommonBean, and its result flag chooses onSuccess or onFailure, with its msg as
 * the failure text. The class holds no state, so calls are independent of each other.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;

import okhttp3.Request;

import org.json.JSONObject;

public class AccountAndSecurityModel {
    /**
     * Binds a WeChat account by posting the caller's JSONObject as the body; onSuccess receives
     * the server's msg text.
     */
    public void bindWeixin(Activity activity, JSONObject object, final RequstDataCallBack<String> requstDataCallBack) {
        HttpRequestUtils.sendJsonRequest(activity, "bindWx",
                "/muse_api/v2/user/bindWeiXin", object, "POST", new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void onRequestStart(Request request, int tag) {
                        // The okhttp Request and the int tag are not passed on, so the callback
                        // only learns that the request started.
                        requstDataCallBack.onStart("");
                    }

                    @Override
                    public void onRequestFinished(int tag) {
                        requstDataCallBack.onFinish();
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        requstDataCallBack.onNoNetwork(msg);
                    }

                    @Override
                    public void getResponseData(String response) {
                        CommonBean response_bean;
                        // Only the object nested under the response key is parsed into CommonBean,
                        // and this method ignores any sibling keys in the reply.
                        response_bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "response"), CommonBean.class);
                        if (response_bean.isResult()) {
                            requstDataCallBack.onSuccess(response_bean.getMsg());
                        } else {
                            requstDataCallBack.onFailure(response_bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        // Exceptions reported by HttpRequestUtils reach the callback only as msg,
                        // and the Exception object itself is dropped.
                        requstDataCallBack.onError(msg);
                    }

                });
    }


    /**
     * Posts to the cancel-user endpoint with no body; unlike the other methods in this class, it
     * goes through sendRequest rather than sendJsonRequest.
     */
    public void cancelUser(Activity activity, final RequstDataCallBack<String> requstDataCallBack) {
        HttpRequestUtils.sendRequest(activity, "cancelUser",
                "/muse_api/v2/user/postCancelUser", null, "POST", new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void onRequestStart(Request request, int tag) {
                        requstDataCallBack.onStart("");
                    }

                    @Override
                    public void onRequestFinished(int tag) {
                        requstDataCallBack.onFinish();
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        requstDataCallBack.onNoNetwork(msg);
                    }

                    @Override
                    public void getResponseData(String response) {
                        CommonBean response_bean;
                        response_bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "response"), CommonBean.class);
                        // Success and failure both carry the server's msg text, so the caller
                        // tells them apart only by which callback fires.
                        if (response_bean.isResult()) {
                            requstDataCallBack.onSuccess(response_bean.getMsg());
                        } else {
                            requstDataCallBack.onFailure(response_bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        requstDataCallBack.onError(msg);
                    }

                });
    }

    /**
     * Fetches the account's security details with no request body and delivers them as an
     * OrderInfoBean.
     */
    public void getAccountInfo(Activity activity, final RequstDataCallBack<OrderInfoBean> requestListener) {
        HttpRequestUtils.sendJsonRequest(activity, "getAccountInfo",
                "/muse_api/v2/user/safety", null, "POST",
                new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void onRequestStart(Request request, int tag) {
                        requestListener.onStart("");
                    }

                    @Override
                    public void onRequestFinished(int tag) {
                        requestListener.onFinish();
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        requestListener.onNoNetwork(msg);
                    }

                    @Override
                    public void getResponseData(String response) {
                        CommonBean response_bean;
                        response_bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "response"), CommonBean.class);
                        if (response_bean.isResult()) {
                            // Unlike the other handlers, this one parses the whole response string
                            // into OrderInfoBean rather than a nested key. Its fields must
                            // therefore sit at the top level of the reply, beside response.
                            OrderInfoBean data = JsonUtil.parserGsonToObject(response, OrderInfoBean.class);
                            requestListener.onSuccess(data);
                        } else {
                            requestListener.onFailure(response_bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        requestListener.onError(msg);

                    }
                });
    }
}
