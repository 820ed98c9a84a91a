/*
 * Backs the task center: fetching task states, reading the sign-in history and signing in, each
 * through a parameterless sendRequest POST. Task states arrive in two objects, "daily" and "new",
 * which are folded into one MissionBean before delivery. Reading the history also writes the
 * reply's "is_sign" value into preferences before the list reaches the caller. signIn returns only
 * the server message; refreshing the history afterwards is left to the caller.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.bean.MissionBean;
import com.seltanix.weibu.sociable.mine.bean.SignInBean;

import java.util.ArrayList;

import okhttp3.Request;

public class MissionCenterModel {

    /**
     * 任务中心
     */

    public void getMissionCenter(Activity context, final RequstDataCallBack<MissionBean> callBack) {
        // null is sent as the parameters; the reply must carry both task groups for the merge
        // below to have a source and a target.
        HttpRequestUtils.sendRequest(context, "getMissionCenter",
                "/muse_api/v2/community/newTask", null, "POST",
                new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // The "daily" object becomes the delivered bean; "new" is parsed into
                            // a second MissionBean only as a source of values.
                            MissionBean mActivity = JsonUtil.parserGsonToObject(
                                    JsonUtil.getGsonValueByKey(responseData, "daily"),
                                    MissionBean.class);
                            MissionBean mCommon = JsonUtil.parserGsonToObject(
                                    JsonUtil.getGsonValueByKey(responseData, "new"),
                                    MissionBean.class);
                            // merge the "new" task states into the daily bean
                            mActivity.setBind_phone(mCommon.getBind_phone());
                            mActivity.setReal_person(mCommon.getReal_person());
                            mActivity.setPerfect_photo(mCommon.getPerfect_photo());
                            mActivity.setComplete_material(mCommon.getComplete_material());
                            mActivity.setVerified(mCommon.getVerified());
                            mActivity.setVoice_sign(mCommon.getVoice_sign());
                            // Six fields are copied from "new"; every other field of the delivered
                            // bean keeps its value from "daily". The copy is unconditional, so a
                            // field that "new" leaves unset replaces daily's value with mCommon's
                            // unset value.
                            callBack.onSuccess(mActivity);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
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


    /**
     * 签到记录
     */

    public void getSignLogList(Activity context,
                               final RequstDataCallBack<ArrayList<SignInBean>> callBack) {
        // This is a parameterless request to the shellSignLog endpoint, under the tag
        // "getSignLogList".
        HttpRequestUtils.sendRequest(context, "getSignLogList",
                "/muse_api/v2/pay/shellSignLog", null, "POST",
                new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void getResponseData(String responseData) {

                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // History entries come from the "sign" array of the same reply, and
                            // they are parsed only after result is true.
                            ArrayList<SignInBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "sign"),
                                    new TypeToken<ArrayList<SignInBean>>() {
                                    });
                            // The value is stored before onSuccess, so a success handler that
                            // reads "is_sign" from preferences already gets this reply's value. It
                            // is saved as the raw text JsonUtil returns for that key.
                            PreferenceUtil.commitString("is_sign",
                                    JsonUtil.getGsonValueByKey(responseData, "is_sign"));
                            callBack.onSuccess(list);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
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


    /**
     * 签到
     */

    public void signIn(Activity context, final RequstDataCallBack<String> callBack) {
        // This takes no input. A success carries only the message, and the "is_sign" preference is
        // not touched here, so it changes only after getSignLogList runs again.
        HttpRequestUtils.sendRequest(context, "signIn",
                "/muse_api/v2/pay/toShellSign", null, "POST",
                new HttpRequestUtils.ResponseListener() {

                    @Override
                    public void getResponseData(String responseData) {

                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            callBack.onSuccess(common.getMsg());
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception e, String errorInfo) {
                        // Only errorInfo reaches the caller; the exception object is discarded.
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
