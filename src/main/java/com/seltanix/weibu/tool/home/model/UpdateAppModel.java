/*
 * Fetches the app update list with a parameterless POST and hands the outcome to a
 * RequstDataCallBack. The listener maps start, finish, no-network and exception events one to one.
 * On a response it checks the CommonBean under "response" before parsing the update entries.
 */
package com.seltanix.weibu.tool.home.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.UpdateAppBean;

import java.util.ArrayList;

import okhttp3.Request;

public class UpdateAppModel {
    /**
     * 获取应用更新列表
     */
    public void getUpdateList(Activity context,final RequstDataCallBack<ArrayList<UpdateAppBean>> callBack){
        HttpRequestUtils.sendRequest(context,"getUpdateList","/muse_api/v1/updateAndroid",null,"POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int requestId) {
                callBack.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int requestId) {
                // The callback always gets an empty start message; the Request object is not
                // passed on.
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
                    // Entries come from the top-level "data" key; a false result skips this and
                    // reports the server's msg through onFailure instead.
                    String json = JsonUtil.getGsonValueByKey(result,"data");
                    ArrayList<UpdateAppBean> list = JsonUtil.parserGsonToArray(json,new TypeToken<ArrayList<UpdateAppBean>>(){});
                    callBack.onSuccess(list);
                }else{
                    callBack.onFailure(bean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String errorMsg) {
                // Exception detail is reduced to errorMsg before it reaches the caller.
                callBack.onError(errorMsg);
            }
        });
    }
}
