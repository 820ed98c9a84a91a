/*
 * Three request methods post to different config-related endpoints with no body and report through
 * a RequstDataCallBack typed on ConfigBean. Each follows the same path: HttpRequestUtils listener
 * events map one-to-one onto the callback, the response key of the reply is parsed as a
 * CommonBean, and its result flag chooses onSuccess or onFailure with the server message. They
 * differ only in which part of the reply becomes the ConfigBean: the whole reply for the first two
 * methods, and the data key for the third.
 */
package com.seltanix.weibu.sociable.community.model;

import android.app.Activity;

import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;

import okhttp3.Request;

public class ConfigModel {

	/**
	 * Sends a null body, so the endpoint gets no parameters; the whole JSON reply, not a nested
	 * key, is mapped onto ConfigBean, so its fields must match top-level keys.
	 */
	public void loadConfig(final Activity activity, final RequstDataCallBack<ConfigBean> callback) {
		
		HttpRequestUtils.sendJsonRequest(activity,
				"getConfig", "/muse_api/v2/common/getConfig", null, "POST",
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
						CommonBean cb = JsonUtil.parserGsonToObject(
								JsonUtil.getGsonValueByKey(response, "response"),
								CommonBean.class);
						if (cb.isResult()) {
							ConfigBean bean = JsonUtil.parserGsonToObject(response, ConfigBean.class);
							callback.onSuccess(bean);
						} else {
							callback.onFailure(cb.getMsg());
						}
					}

					@Override
					public void returnException(Exception e, String response) {
						// On an exception only the raw response text reaches onError; the
						// Exception object itself is not passed on.
						callback.onError(response);
					}
				});
	}
	
	/** 获取IM签名 */
	public void loadImSign(final Activity activity, final RequstDataCallBack<ConfigBean> callback) {
		
		// Reuses ConfigBean as the result type and parses the whole reply the way loadConfig does,
		// so whatever this endpoint returns must appear as top-level keys that ConfigBean maps.
		HttpRequestUtils.sendJsonRequest(activity,
				"getImSign", "/muse_api/v2/user/imSign", null, "POST",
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
						CommonBean cb = JsonUtil.parserGsonToObject(
								JsonUtil.getGsonValueByKey(response, "response"),
								CommonBean.class);
						if (cb.isResult()) {
							ConfigBean bean = JsonUtil.parserGsonToObject(response, ConfigBean.class);
							callback.onSuccess(bean);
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
	
	/** 获取独立版配置 */
	public void loadIsOpenAlone(final Activity activity, final RequstDataCallBack<ConfigBean> callback) {
		
		HttpRequestUtils.sendJsonRequest(activity,
				"getIsOpenAlone", "/muse_api/v2/common/isOpenAlone", null, "POST",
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
						CommonBean cb = JsonUtil.parserGsonToObject(
								JsonUtil.getGsonValueByKey(response, "response"),
								CommonBean.class);
						if (cb.isResult()) {
							// Unlike the two methods above, only the object under the data key is
							// mapped onto ConfigBean, so its fields sit one level deeper in the
							// reply.
							ConfigBean bean = JsonUtil.parserGsonToObject(
									JsonUtil.getGsonValueByKey(response, "data"), ConfigBean.class);
							callback.onSuccess(bean);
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
