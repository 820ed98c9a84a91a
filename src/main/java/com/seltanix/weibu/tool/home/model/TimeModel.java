/*
 * Wraps two record endpoints behind HttpRequestUtils.sendRequest and turns each raw response into
 * RequstDataCallBack calls. Each method gives sendRequest a ResponseListener that passes start,
 * finish and no-network events straight through. It reads the top-level "response" object into a
 * CommonBean and picks onSuccess or onFailure from that bean's result flag. The caller's callback
 * is the only state involved; nothing is stored on the instance.
 */
package com.seltanix.weibu.tool.home.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.HistoryBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

public class TimeModel {
    /**
     * 添加时间记录
     */
    public void addTimeRecord(Activity context, HashMap<String,String> params,final RequstDataCallBack<String> callBack){
        HttpRequestUtils.sendRequest(context,"addTimeRecord","/muse_api/v1/record/add?",params,"GET", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int requestId) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int requestId) {
                // The Request object is not forwarded, so the callback always gets an empty start
                // message.
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String result) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result,"response"), CommonBean.class);
                // A false result from the server goes to onFailure with the server's msg. That
                // path is separate from onError, which carries only the exceptions the HTTP layer
                // reports through returnException.
                if(bean.isResult()){
                    callBack.onSuccess(bean.getMsg());
                }else{
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String errorMsg) {
                // Only errorMsg reaches the caller; the Exception object stops here.
                callBack.onError(errorMsg);
            }
        });
    }
    /**
     * 获取时间记录列表
     */
    public void getTimeRecord(Activity context, HashMap<String,String> params,final RequstDataCallBack<ArrayList<HistoryBean>> callBack){
        HttpRequestUtils.sendRequest(context,"getTimeRecord","/muse_api/v1/record/list?",params,"GET", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int requestId) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int requestId) {
                callBack.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String message) {
                callBack.onNoNetwork(message);
            }

            @Override
            public void getResponseData(String result) {
                CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result,"response"), CommonBean.class);
                if(bean.isResult()){
                    // The list is read from the top-level "recordList" key of the raw result, a
                    // sibling of "response" rather than a field inside it; a false result skips
                    // this parsing entirely.
                    ArrayList<HistoryBean> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result,"recordList"),new TypeToken<ArrayList<HistoryBean>>(){});
                    callBack.onSuccess(list);
                }else{
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String errorMsg) {
                callBack.onError(errorMsg);
            }
        });
    }
}
