/*
 * Fetches the chat template strings with a bodyless POST through HttpRequestUtils and passes the
 * request lifecycle on to a RequstDataCallBack. When a reply arrives, the "response" envelope's
 * result flag decides the outcome. If it is true, the "list" array is parsed into strings for
 * onSuccess; if it is false, the envelope message goes to onFailure. Start is reported with an
 * empty string, and an exception passes only its result text to onError.
 */
package com.seltanix.weibu.sociable.news.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import java.util.ArrayList;

import okhttp3.Request;

public class TemplateModel {
    public void getTemplateList(Activity activity, final RequstDataCallBack<ArrayList<String>> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "getTemplateList", "/muse_api/v2/community/chatTemplateList", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int type) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int type) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String json) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(json, "response"), CommonBean.class);
                if (bean.isResult()) {
                    // The TypeToken keeps String as the element type at run time. The array is
                    // read from the top-level "list" key, not "data" as in ChatModel's message
                    // list call.
                    ArrayList<String> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(json, "list"), new TypeToken<ArrayList<String>>() {
                    });
                    callBack.onSuccess(list);
                } else {
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String result) {
                callBack.onError(result);
            }
        });
    }
}
