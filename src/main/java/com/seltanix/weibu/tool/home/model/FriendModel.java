/*
 * Sends the friend requests and converts each reply for a RequstDataCallBack: adding and deleting
 * a friend, a user's state, the friend list and one friend's info. Every method uses the same
 * anonymous ResponseListener shape: start, finish, no-network and exception events pass straight
 * to the callback. A reply is first parsed at response into a CommonBean, and its result flag
 * selects onSuccess or onFailure with its msg. Each call reads its payload from a different place:
 * nothing for add and delete, data.QueryResult for state, data for the list and list for a single
 * friend. No state is kept between calls.
 */
package com.seltanix.weibu.tool.home.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.FriendBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendModel {
    /**
     * 添加好友
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void addFriend(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        // On success only CommonBean's message is delivered; no friend data is read from the
        // reply. The request goes to the getUserInfobyname path, which deleteFriend and
        // loadFriendUserInfo also use, each with its own request tag.
        HttpRequestUtils.sendJsonRequest(activity, "addFriend", "/muse_api/v1/friend/getUserInfobyname", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            // Each transport event maps onto one callback method, and onStart always receives an
            // empty string.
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
                // The response member decides the outcome: isResult() true sends msg to onSuccess,
                // and false sends the same field to onFailure.
                CommonBean common = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                if (common.isResult()) {
                    callBack.onSuccess(common.getMsg());
                } else {
                    callBack.onFailure(common.getMsg());
                }
            }

            @Override
            public void returnException(Exception exception, String errorMsg) {
                // Only errorMsg is passed on; the Exception object is dropped.
                callBack.onError(errorMsg);
            }
        });
    }

    /**
     * 删除好友
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void deleteFriend(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        // The reply is handled exactly as in addFriend; only the request tag differs.
        HttpRequestUtils.sendJsonRequest(activity, "deleteFriend", "/muse_api/v1/friend/getUserInfobyname", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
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
                    callBack.onSuccess(common.getMsg());
                } else {
                    callBack.onFailure(common.getMsg());
                }
            }

            @Override
            public void returnException(Exception exception, String errorMsg) {
                callBack.onError(errorMsg);
            }
        });
    }

    /**
     * 加载用户状态
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void loadUserState(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        // The state is nested two levels down in the first QueryResult entry, so the full reply is
        // parsed with org.json instead of read through JsonUtil by key.
        HttpRequestUtils.sendJsonRequest(activity, "findUserState", "/muse_api/v1/user/queryState", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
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
                CommonBean common = JsonUtil.parserGsonToObject(
                        JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                if (common.isResult()) {
                    try {
                        // This local shadows the jsonObject parameter, which holds only the
                        // request body; here the whole reply text is parsed.
                        JSONObject jsonObject = new JSONObject(responseData);
                        // Example: {"data":{"QueryResult":[{"Status":"1"}]}} yields "1", and a
                        // missing Status yields an empty string. An empty QueryResult throws
                        // JSONException, which is reported through onError. A missing data or
                        // QueryResult makes the opt call return null, and the chained call then
                        // throws NullPointerException, which this catch does not handle.
                        String state = ((JSONObject) jsonObject.optJSONObject("data")
                                .optJSONArray("QueryResult").get(0)).optString("Status");
                        callBack.onSuccess(state);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The exception's message is passed to onError as it stands and can be
                        // null.
                        callBack.onError(e.getMessage());
                    }
                } else {
                    callBack.onFailure(common.getMsg());
                }
            }

            @Override
            public void returnException(Exception exception, String errorMsg) {
                callBack.onError(errorMsg);
            }
        });
    }

    /**
     * 加载好友列表
     *
     * @param activity
     * @param callBack
     */
    public void loadFriendList(Activity activity, final RequstDataCallBack<ArrayList<FriendBean>> callBack) {
        // Takes no request input: null is passed as params, and the reply's data member is parsed
        // as the friend array.
        HttpRequestUtils.sendRequest(activity, "getFriendList", "/muse_api/v1/friend/getfriendlist", null, "POST",
                new HttpRequestUtils.ResponseListener() {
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
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                        if (common.isResult()) {
                            // The TypeToken keeps the FriendBean element type. The list goes to
                            // onSuccess as returned, with no null check or catch, unlike
                            // loadFriendUserInfo.
                            ArrayList<FriendBean> arrayList = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(responseData, "data"),
                                    new TypeToken<ArrayList<FriendBean>>() {
                                    });
                            callBack.onSuccess(arrayList);
                        } else {
                            callBack.onFailure(common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String errorMsg) {
                        callBack.onError(errorMsg);
                    }
                });
    }

    /**
     * Loads one friend's info. The list key is parsed as a single FriendBean object, and any parse
     * exception is reported through onError.
     */
    public void loadFriendUserInfo(Activity activity, JSONObject jsonObject, final RequstDataCallBack<FriendBean> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "getFriendUserInfo", "/muse_api/v1/friend/getUserInfobyname", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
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
                // The same response gate as the other friend calls runs before the single friend
                // is read.
                CommonBean common = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                if (common.isResult()) {
                    try {
                        FriendBean friendBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseData, "list"), FriendBean.class);
                        callBack.onSuccess(friendBean);
                    } catch (Exception e) {
                        // The exception's message can be null, so onError may receive null text.
                        callBack.onError(e.getMessage());
                    }

                } else {
                    callBack.onFailure(common.getMsg());
                }
            }

            @Override
            public void returnException(Exception exception, String errorMsg) {
                // As in the other methods, only errorMsg reaches the callback.
                callBack.onError(errorMsg);
            }
        });
    }
}
