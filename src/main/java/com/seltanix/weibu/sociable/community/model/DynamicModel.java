/*
 * Wraps seven dynamic-related POST endpoints, each taking a caller-built JSONObject body and
 * reporting through a RequstDataCallBack. Every method follows one path: HttpRequestUtils listener
 * events are forwarded to the matching callback method, the response key of the reply is parsed
 * into a CommonBean, and its result flag chooses between onSuccess and onFailure with the server
 * message. They differ in what success delivers: the message itself for add, delete and like,
 * dynamicsList for the main and recommended lists, and list for the followed list and the detail.
 */
package com.seltanix.weibu.sociable.community.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.DynamicBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

public class DynamicModel {

	/**
	 * Posts the caller's body unchanged to the add endpoint; on success the callback gets the
	 * server's msg text rather than a parsed record.
	 */
	public void addDynamic(final Activity activity, JSONObject q, final RequstDataCallBack<String> callback) {
		
		HttpRequestUtils.sendJsonRequest(activity,
				"addDynamic", "/muse_api/v2/user/addV2Dynamic", q, "POST",
				new HttpRequestUtils.ResponseListener() {

					@Override
					public void onRequestFinished(
							int request_request_global_status) {
						// Each listener method maps onto one callback method with no extra logic,
						// so any ordering between onStart, the result and onFinish comes from
						// HttpRequestUtils.
						callback.onFinish();
					}

					@Override
					public void onRequestStart(Request request,
							int send_status) {
						// onStart is always given an empty string in this class, so callers cannot
						// use its argument to tell requests apart.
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
							// getMsg is passed to both onSuccess and onFailure, so the callback's
							// string is the server message in either branch and only the method
							// called tells them apart.
							callback.onSuccess(cb.getMsg());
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
	
	/**
	 * Reads items from the dynamicsList key, as the recommended list does, while the followed list
	 * reads list; parsing depends on the endpoint keeping that key.
	 */
	public void getDynamicList(final Activity activity, JSONObject q, final RequstDataCallBack<ArrayList<DynamicBean>> callback) {
		
		HttpRequestUtils.sendJsonRequest(activity,
				"getDynamicList", "/muse_api/v2/user/getV2Dynamic", q, "POST",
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
							// The TypeToken carries the generic ArrayList<DynamicBean> type to
							// Gson, which a plain class literal cannot do because of type erasure.
							ArrayList<DynamicBean> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(response, "dynamicsList"),
									new TypeToken<ArrayList<DynamicBean>>() {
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
	
	/** 获取关注的动态列表 */
	public void getFollowerDynamicList(final Activity activity, JSONObject q, final RequstDataCallBack<ArrayList<DynamicBean>> callback) {
		
		// Goes to the community path rather than the user path and reads its items from list
		// instead of dynamicsList.
		HttpRequestUtils.sendJsonRequest(activity,
				"getFollowerDynamicList", "/muse_api/v2/community/followerDynamic", q, "POST",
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
							ArrayList<DynamicBean> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(response, "list"),
									new TypeToken<ArrayList<DynamicBean>>() {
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
	
	/**
	 * Same parsing as getDynamicList against the recommend endpoint; the body is passed through
	 * untouched, so any parameters the endpoint needs must already be in q.
	 */
	public void getRecommendDynamicList(final Activity activity, JSONObject q, final RequstDataCallBack<ArrayList<DynamicBean>> callback) {
		
		HttpRequestUtils.sendJsonRequest(activity,
				"getRecommendDynamicList", "/muse_api/v2/community/recommend", q, "POST",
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
							ArrayList<DynamicBean> list = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(response, "dynamicsList"),
									new TypeToken<ArrayList<DynamicBean>>() {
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
	
	/**
	 * Returns a single DynamicBean parsed from the list key, which here holds one object rather
	 * than an array, and adds a third outcome to the result branch.
	 */
	public void getDynamicDetail(final Activity activity, JSONObject q, final RequstDataCallBack<DynamicBean> callback) {
		
		HttpRequestUtils.sendJsonRequest(activity,
				"getDynamicDetail", "/muse_api/v2/user/getV2DynamicDetails", q, "POST",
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
							// parserGsonToObject is used instead of parserGsonToArray because the
							// detail payload under list maps to a single bean.
							DynamicBean bean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(response, "list"), DynamicBean.class);
							callback.onSuccess(bean);
						} else if (cb.getErrorCode().equals("10003")){
							callback.onFailure(cb.getErrorCode());
						} else {
							callback.onFailure(cb.getMsg());
						}
					}

					@Override
					public void returnException(Exception e, String response) {
						// Only the raw response text reaches onError; the Exception object is not
						// passed on.
						callback.onError(response);
					}
				});
	}
	
	/**
	 * Deletion is confirmed only through result; onSuccess carries the server msg and no local
	 * list is changed here, so removing the item from any display is up to the callback.
	 */
	public void deleteDynamic(final Activity activity, JSONObject q, final RequstDataCallBack<String> callback) {
		
		HttpRequestUtils.sendJsonRequest(activity,
				"deleteDynamic", "/muse_api/v2/user/delDynamic", q, "POST",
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
							callback.onSuccess(cb.getMsg());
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
	
	/**
	 * Posts the caller's body unchanged to the community clickLick path; success yields only the
	 * server msg string, with no parsed like count or state.
	 */
	public void clickLike(final Activity activity, JSONObject q, final RequstDataCallBack<String> callback) {
		
		HttpRequestUtils.sendJsonRequest(activity,
				"clickLike", "/muse_api/v2/community/clickLick", q, "POST",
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
							callback.onSuccess(cb.getMsg());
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
