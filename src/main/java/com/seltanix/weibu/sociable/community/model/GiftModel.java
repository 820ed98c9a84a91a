/*
 * Wraps the four gift calls, fetching two gift lists and sending a gift in two ways, each posting
 * to one endpoint through HttpRequestUtils and turning the listener events into calls on the
 * caller's RequstDataCallBack. The list calls go through sendRequest with no parameters, while the
 * giving calls pass the caller's JSONObject to sendJsonRequest. Each response is read first for
 * its "response" member as a CommonBean, whose isResult flag chooses onSuccess or onFailure. What
 * onSuccess carries differs per call. The class has no fields, so calls share nothing beyond the
 * arguments they are given.
 */
package com.seltanix.weibu.sociable.community.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.GiftBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:礼物数据交互层
 */
public class GiftModel {
    /**
     * 获取背包礼物列表
     */
    public void getBackPackList(final Activity activity, final RequstDataCallBack<ArrayList<GiftBean>> callBack) {
        // Posts with a null parameter set through sendRequest; the anonymous listener is the only
        // path by which outcomes reach callBack.
        HttpRequestUtils.sendRequest(activity, "getBbGiftList", "/muse_api/v2/user/backPackList", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(Request request, int flag) {
                        // The start message is always the empty string; the Request object and
                        // flag are not passed on.
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String flag) {
                        // The flag string given here is forwarded unchanged as the no-network
                        // message.
                        callBack.onNoNetwork(flag);
                    }

                    @Override
                    public void getResponseData(String result) {
                        // Only the "response" member of the raw body is parsed into CommonBean;
                        // its isResult decides the branch and its getMsg supplies the failure
                        // text.
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // On success the "list" member is read from the same top-level body,
                            // beside "response" rather than inside it. The anonymous TypeToken
                            // subclass keeps the ArrayList<GiftBean> element type visible to Gson
                            // at runtime. For example, a body whose response reports success and
                            // whose list holds three gifts yields a three-element list.
                            ArrayList<GiftBean> giftList = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "list"), new TypeToken<ArrayList<GiftBean>>() {
                            });
                            callBack.onSuccess(giftList);
                        } else {
                            // When isResult is false the "list" member is never read, and the
                            // failure text is the CommonBean message.
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String requsetType) {
                        // Only the request-type string reaches the caller as the error message;
                        // the exception object goes no further than this listener.
                        callBack.onError(requsetType);
                    }

                    @Override
                    public void onRequestFinished(int flag) {
                        // onFinish carries no data, so the caller cannot tell from it which
                        // outcome came before.
                        callBack.onFinish();
                    }
                });
    }

    /**
     * 获取礼物列表
     */
    public void getGiftList(final Activity activity, final RequstDataCallBack<ArrayList<GiftBean>> callBack) {
        // Same event mapping and parsing as getBackPackList; only the endpoint and the string
        // passed before it differ.
        HttpRequestUtils.sendRequest(activity, "getGiftList", "/muse_api/v2/user/giftList", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(Request request, int flag) {
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String flag) {
                        callBack.onNoNetwork(flag);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            ArrayList<GiftBean> giftList = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(result, "list"), new TypeToken<ArrayList<GiftBean>>() {
                            });
                            // onSuccess receives whatever parserGsonToArray returns for "list",
                            // with no null or empty check here.
                            callBack.onSuccess(giftList);
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String requsetType) {
                        callBack.onError(requsetType);
                    }

                    @Override
                    public void onRequestFinished(int flag) {
                        callBack.onFinish();
                    }
                });
    }

    /**
     * 赠送背包礼物
     */
    public void giveBackPackGift(final Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // Unlike the list calls, this posts the caller's JSONObject as a JSON body through
        // sendJsonRequest; the object is neither read nor changed here.
        HttpRequestUtils.sendJsonRequest(activity, "giveBackPackGift", "/muse_api/v2/user/giveBackPack", object, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(Request request, int flag) {
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String flag) {
                        callBack.onNoNetwork(flag);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            // A successful give reports the server message text, so both branches
                            // carry getMsg and the caller must tell them apart by which callback
                            // fired.
                            callBack.onSuccess(bean.getMsg());
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String requsetType) {
                        callBack.onError(requsetType);
                    }

                    @Override
                    public void onRequestFinished(int flag) {
                        callBack.onFinish();
                    }
                });
    }

    /**
     * 赠送非背包礼物
     */
    public void giveGift(final Activity activity, JSONObject object, final RequstDataCallBack<String> callBack) {
        // Posts the caller's JSONObject the same way as giveBackPackGift, but success reports a
        // different value.
        HttpRequestUtils.sendJsonRequest(activity, "giveGift", "/muse_api/v2/user/giveGift", object, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(Request request, int flag) {
                        callBack.onStart("");
                    }

                    @Override
                    public void onNetworkUnavailable(String flag) {
                        callBack.onNoNetwork(flag);
                    }

                    @Override
                    public void getResponseData(String result) {
                        CommonBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(result, "response"), CommonBean.class);
                        if (bean.isResult()) {
                            try {
                                // The body is parsed a second time with org.json to read the
                                // top-level "totalAmount". optString returns an empty string when
                                // the key is absent and the text form of a number otherwise, so
                                // {"totalAmount":120} gives "120".
                                JSONObject jsonObject = new JSONObject(result);
                                callBack.onSuccess(jsonObject.optString("totalAmount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // If the body cannot be parsed as a JSON object at this point,
                                // success is still reported, carrying the server message instead
                                // of the amount.
                                callBack.onSuccess(bean.getMsg());
                            }
                        } else {
                            callBack.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String requsetType) {
                        callBack.onError(requsetType);
                    }

                    @Override
                    public void onRequestFinished(int flag) {
                        callBack.onFinish();
                    }
                });
    }
}
