/*
 * Fetches the list of users who viewed the current account by posting a JSON body to the whoLookMe
 * endpoint, and turns the request helper's listener events into calls on a RequstDataCallBack. The
 * helper reports start, then a response, a no-network notice or an exception, and a finish. On a
 * successful reply the parsed list goes to the callback, and the reported total count is saved to
 * preferences along the way.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.WhoLookMeBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 我的模块：谁看过我model
 * 
 */
public class WhoLookMeModel {
    public void loadWhoLookMeList(Activity activity, JSONObject requestData,
                                  final RequstDataCallBack<ArrayList<WhoLookMeBean>>
                                          callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "getWhoLookMeList",
                "/muse_api/v2/user/whoLookMe", requestData,
                "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestFinished(int RequestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int RequestCode) {
                        // The start notice passes an empty string as its message.
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String linstenerPage) {
                        callBack.onNoNetwork(linstenerPage);
                    }

                    @Override
                    public void getResponseData(String responseStr) {
                        // The "response" object holds the result flag and message, but "list" and
                        // "totalCount" are read from the top level of the same body, not from
                        // inside it.
                        String respnse = JsonUtil.getGsonValueByKey(responseStr,
                                "response");
                        CommonBean bean = JsonUtil.parserGsonToObject
                                (respnse, CommonBean.class);
                        if (bean.isResult()) {

                            String data = JsonUtil.getGsonValueByKey(responseStr, "list");
                            // An anonymous TypeToken subclass keeps the generic element type that
                            // erasure would lose, so Gson can build WhoLookMeBean items.
                            TypeToken<ArrayList<WhoLookMeBean>> typeToken = new
                                    TypeToken<ArrayList<
                                            WhoLookMeBean>>() {
                                    };
                            ArrayList<WhoLookMeBean> list = JsonUtil.parserGsonToArray(data,
                                    typeToken);

                            String totalCount = JsonUtil.getGsonValueByKey(responseStr,
                                    "totalCount");
                            // The total is stored under lookMeAllCount before onSuccess runs, so
                            // code reacting to the list can read the new count.
                            PreferenceUtil.commitString("lookMeAllCount",
                                    totalCount);
                            callBack.onSuccess(list);
                        } else {
                            // A false result flag is reported through onFailure with the server
                            // message, not through onError.
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String linstenerPage) {
                        // Only the listener page reaches the callback; the exception itself is not
                        // passed on.
                        callBack.onError(linstenerPage);
                    }
                });
    }
}
