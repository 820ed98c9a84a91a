/*
 * Fetches the banner list for a numeric type by posting a JSON body to the banner endpoint and
 * turning HttpRequestUtils listener events into calls on a RequstDataCallBack. The reply is read
 * in two parts: its response object decides success, and on success the value under the list key
 * is parsed into BannerBean items.
 */
package com.seltanix.weibu.sociable.community.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.BannerBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerModel {

	public void loadBannerList(final Activity activity, int type, final RequstDataCallBack<ArrayList<BannerBean>> callback) {
		JSONObject q = new JSONObject();
		// If put fails, the stack trace is printed and the request is still sent with whatever the
		// object holds.
		try {
			q.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		HttpRequestUtils.sendJsonRequest(activity,
				"getBannerList", "/muse_api/v2/user/banner", q, "POST",
				new HttpRequestUtils.ResponseListener() {

					@Override
					public void onRequestFinished(
							int request_request_global_status) {
						callback.onFinish();
					}

					@Override
					public void onRequestStart(Request request,
							int send_status) {
						callback.onStart("");
					}

					@Override
					public void onNetworkUnavailable(String response) {
						callback.onNoNetwork(response);
					}

					@Override
					public void getResponseData(String response) {
						// The response key is parsed as a CommonBean whose result flag chooses
						// between onSuccess with the parsed list and onFailure with the server
						// message; the list key is read only on success.
						CommonBean cb = JsonUtil.parserGsonToObject(
								JsonUtil.getGsonValueByKey(response, "response"),
								CommonBean.class);
						if (cb.isResult()) {
							ArrayList<BannerBean> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(response, "list"),
									new TypeToken<ArrayList<BannerBean>>() {
									});
							callback.onSuccess(list);
						} else {
							callback.onFailure(cb.getMsg());
						}
					}

					@Override
					public void returnException(Exception e, String response) {
						callback.onError(response);
					}
				});
	}
	
}
