/*
 * Reads and saves the pearl fee settings through two POST requests, each forwarding
 * HttpRequestUtils lifecycle events to a RequstDataCallBack. Each reply first has its response
 * object parsed into CommonBean, whose result flag decides between success and failure. Reading
 * builds a ChargesBean from the data object and then copies pearl_total from the top level of the
 * reply into it. Saving returns only the server's msg.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.ChargesBean;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargesModel {
    /**
     * Fetches the fee settings, sending the caller's JSONObject as the request body.
     */
    public void getCharges(Activity activity, JSONObject object, final RequstDataCallBack<ChargesBean> requstDataCallBack) {
        HttpRequestUtils.sendJsonRequest(activity, "getCharges",
                "/muse_api/v2/pay/pearlset", object, "POST", new HttpRequestUtils.ResponseListener() {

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
                        if (response_bean.isResult()) {
                            try {
                                // The full reply is parsed a second time because pearl_total sits
                                // beside data, not inside it.
                                JSONObject object=new JSONObject(response);
                                ChargesBean  data = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "data"), ChargesBean.class);
                                // optInt gives 0 when pearl_total is missing or not numeric. A
                                // reply such as {"pearl_total":120,"data":{}} sets 120, while one
                                // without the key sets 0.
                                data.setPearl_total(object.optInt("pearl_total"));
                                requstDataCallBack.onSuccess(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
     * Saves the fee settings from the caller's JSONObject; on success, the callback receives only
     * the server's msg, not the updated settings.
     */
    public void setCharges(Activity activity, JSONObject object, final RequstDataCallBack<String> requstDataCallBack) {
        HttpRequestUtils.sendJsonRequest(activity, "setCharges",
                "/muse_api/v2/pay/addpearlset", object, "POST", new HttpRequestUtils.ResponseListener() {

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
                        if (response_bean.isResult()) {
                            requstDataCallBack.onSuccess(response_bean.getMsg());
                        } else {
                            requstDataCallBack.onFailure(response_bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        // Only the message text of a transport exception reaches the caller.
                        requstDataCallBack.onError(msg);
                    }

                });
    }
}
