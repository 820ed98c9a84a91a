/*
 * Fetches one notice by posting the given JSON body to the community notice path and delivers it
 * to a RequstDataCallBack. Transport events are forwarded one to one to the callback. A reply is
 * first checked through the CommonBean under response, and only a true result leads to parsing
 * data into a NoticeBean.
 */
package com.seltanix.weibu.tool.home.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.NoticeBean;

import okhttp3.Request;

import org.json.JSONObject;

public class NoticeModel {

    /**
     * 加载公告信息
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void loadNotice(Activity activity, JSONObject jsonObject, final RequstDataCallBack<NoticeBean> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "getNotice", "/muse_api/v2/community/notice", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int requestCode) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int requestCode) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String errorMsg) {
                callBack.onNoNetwork(errorMsg);
            }

            @Override
            public void getResponseData(String responseData) {
                CommonBean common = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                if (common.isResult()) {
                    // The bean goes to onSuccess with no try block or null check, so a parse
                    // exception here is not caught in this method.
                    NoticeBean data = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseData, "data"), NoticeBean.class);
                    callBack.onSuccess(data);
                } else {
                    // On a false result, the server's msg is the failure text.
                    callBack.onFailure(common.getMsg());
                }
            }

            @Override
            public void returnException(Exception exception, String errorMsg) {
                callBack.onError(errorMsg);
            }
        });
    }


}
