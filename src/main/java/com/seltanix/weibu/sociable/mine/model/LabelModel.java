/*
 * Loads the user label list from the v2 user label endpoint via sendRequest, with no parameters.
 * The listener checks the "response" status and, on success, parses LabelBean items from the
 * "label_list" key. Failures, exceptions and offline cases reach the caller through the
 * corresponding RequstDataCallBack methods.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;

import java.util.ArrayList;

import okhttp3.Request;

public class LabelModel {

    /**
     * 获取用户标签列表
     */

    public void getLabelList(Activity context, final RequstDataCallBack<ArrayList<LabelBean>> callBack) {
        HttpRequestUtils.sendRequest(context, "getLabelList",
                "/muse_api/v2/user/label", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // The key is "label_list", with an underscore, unlike the "list" key
                            // that other list calls in this package read.
                            ArrayList<LabelBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "label_list"),
                                    new TypeToken<ArrayList<LabelBean>>() {
                                    });
                            callBack.onSuccess(list);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        // The exception is dropped, so callers see only errorInfo.
                        callBack.onError(errorInfo);
                    }

                    @Override
                    public void onNetworkUnavailable(String errorData) {
                        callBack.onNoNetwork(errorData);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callBack.onFinish();
                    }

                    @Override
                    public void onRequestStart(Request request, int requestCode) {
                        callBack.onStart("");
                    }

                });
    }
}
