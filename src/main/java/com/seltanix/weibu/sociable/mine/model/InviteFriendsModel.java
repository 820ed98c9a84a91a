/*
 * Fetches the invite-friend share list with a single POST to the v2 community shareList endpoint
 * and returns it as InviteFriendBean objects. The listener reads the "response" status first. Only
 * a true result leads to parsing the "list" key; otherwise the server message goes to onFailure,
 * and network events pass straight to the matching callback methods.
 */
package com.seltanix.weibu.sociable.mine.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.InviteFriendBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;

import java.util.ArrayList;

import okhttp3.Request;

public class InviteFriendsModel {

    /**
     * 获取邀请好友
     */

    public void getInviteFriends(Activity context,
                                 final RequstDataCallBack<ArrayList<InviteFriendBean>> callBack) {
        // null stands in the parameter slot, since this method takes no input from the caller.
        HttpRequestUtils.sendJsonRequest(context, "getInviteFriends",
                "/muse_api/v2/community/shareList", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void getResponseData(String responseData) {

                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"),
                                CommonBean.class);
                        if (common.isResult()) {
                            // For example, a successful reply whose "list" holds three entries
                            // yields an ArrayList of three InviteFriendBean objects in that order.
                            ArrayList<InviteFriendBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(responseData, "list"),
                                    new TypeToken<ArrayList<InviteFriendBean>>() {
                                    });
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
}
