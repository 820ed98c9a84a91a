/*
 * Calls the device endpoints and converts each reply for a RequstDataCallBack: adding, deleting
 * and editing a device, asking whether an ad is shown, fetching a bind banner ad, one device's
 * detail, the device list and a device's mode list. Each method hands HttpRequestUtils an
 * anonymous ResponseListener that turns transport events and the reply into callback calls. A
 * reply is first checked through the CommonBean under response, and its result flag chooses
 * between onSuccess with a parsed payload and onFailure with the server message. The banner-ad
 * loader differs, because its failure paths log instead of calling back. No fields are kept, so
 * the methods can be called in any order.
 */
package com.seltanix.weibu.tool.home.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.ModeList;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.BindDeviceAdBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

public class DeviceModel {
    /**
     * 新增设备
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void addDevice(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        // On success only CommonBean's message string is delivered; no device data is read from
        // the reply. deleteDevice and editDevice follow the same shape against their own paths.
        HttpRequestUtils.sendJsonRequest(activity, "addDevice", "/muse_api/v1/device/adddevice", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            // Listener events map one to one: finish goes to onFinish, start to onStart with an
            // empty string, and no network to onNoNetwork with its message.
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
                // The response member is parsed before anything else, and its isResult() decides
                // whether the message is passed as success or as failure.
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
     * 删除设备
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void deleteDevice(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        // Reply handling is identical to addDevice; only the request tag and the path differ.
        HttpRequestUtils.sendJsonRequest(activity, "deleteDevice", "/muse_api/v1/device/deldevice", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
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
     * 编辑设备
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void editDevice(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callBack) {
        // Reply handling is identical to addDevice; only the request tag and the path differ.
        HttpRequestUtils.sendJsonRequest(activity, "editDevice", "/muse_api/v1/device/editdevice", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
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
     * Asks whether an ad should be shown. The answer is read from the reply under its own key
     * isShowAd, apart from the response member.
     */
    public void loadAdShow(Activity activity, JSONObject jsonObject, final RequstDataCallBack<Boolean> callBack) {
        HttpRequestUtils.sendJsonRequest(activity, "getAdShow", "/muse_api/v2/user/isShowAd", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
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
                    // Boolean.parseBoolean gives true only for the text true in any letter case.
                    // null, false, 1 or any other text gives false, so the callback gets false
                    // unless the server sends exactly that word.
                    boolean isShow = Boolean.parseBoolean(JsonUtil.getGsonValueByKey(responseData, "isShowAd"));
                    callBack.onSuccess(isShow);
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
     * 加载绑定广告
     *
     * @param activity
     * @param params
     * @param callBack
     */
    public void loadBindBannerAd(Activity activity, HashMap<String, String> params, final RequstDataCallBack<BindDeviceAdBean> callBack) {
        // Unlike the JSON-body methods, this one passes a string map of params through sendRequest
        // and uses GET.
        HttpRequestUtils.sendRequest(activity, "getBindBannerAd", "/muse_api/v2/advertising/getSellerAd", params,
                "GET", new HttpRequestUtils.ResponseListener() {
                    // Besides success, start and finish are the only events this listener forwards
                    // to callBack.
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
                        // A missing network is logged under a fixed tag and is not passed to
                        // callBack.
                        LLog.i("获取广告异常", errorMsg);
                    }

                    @Override
                    public void getResponseData(String responseData) {
                        CommonBean common = JsonUtil.parserGsonToObject(
                                JsonUtil.getGsonValueByKey(responseData, "response"), CommonBean.class);
                        if (common.isResult()) {
                            try {
                                // The ad member is parsed into the bean first; androidDeviceAd is
                                // read separately because it sits under its own key in the reply.
                                BindDeviceAdBean deviceAd = JsonUtil.parserGsonToObject(
                                        JsonUtil.getGsonValueByKey(responseData, "ad"), BindDeviceAdBean.class);
                                deviceAd.setAndroidDeviceAd(JsonUtil.getGsonValueByKey(responseData, "androidDeviceAd"));
                                //标识广告类型
                                deviceAd.setTag("getBannerAd");
                                callBack.onSuccess(deviceAd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A false result is only logged with the server message; onFailure is
                            // not called.
                            LLog.i("获取广告异常", common.getMsg());
                        }
                    }

                    @Override
                    public void returnException(Exception exception, String errorMsg) {
                        // The exception is printed and logged; onError is not called.
                        exception.printStackTrace();
                        LLog.i("获取广告异常", errorMsg);
                    }
                });
    }

    /**
     * 加载设备详情
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void loadDeviceDetail(Activity activity, JSONObject jsonObject, final RequstDataCallBack<DeviceBean> callBack) {
        // Shares the getproductdetail path with loadModeList under a different request tag, and
        // maps the whole data member onto one DeviceBean.
        HttpRequestUtils.sendJsonRequest(activity, "getDeviceDetail", "/muse_api/v1/device/getproductdetail", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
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
                    // A parse exception is passed to callBack through onError.
                    try {
                        DeviceBean deviceBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(responseData, "data"), DeviceBean.class);
                        callBack.onSuccess(deviceBean);
                    } catch (Exception e) {
                        // e.getMessage() can be null, so onError may receive null text here.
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
     * 加载设备列表
     *
     * @param activity
     * @param callBack
     */
    public void loadDeviceList(Activity activity, final RequstDataCallBack<ArrayList<DeviceBean>> callBack) {
        // Takes no request input: null is passed as params, and the reply's deviceList array
        // becomes the result.
        HttpRequestUtils.sendRequest(activity, "getDeviceList", "/muse_api/v1/device/getdevicelist", null, "POST", new HttpRequestUtils.ResponseListener() {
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
                    // The TypeToken keeps the DeviceBean element type, and the list is delivered
                    // without a null check, unlike loadModeList.
                    ArrayList<DeviceBean> deviceBeans = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(responseData, "deviceList"), new TypeToken<ArrayList<DeviceBean>>() {
                    });
                    callBack.onSuccess(deviceBeans);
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
     * 加载设备模式列表
     *
     * @param activity
     * @param jsonObject
     * @param callBack
     */
    public void loadModeList(Activity activity, JSONObject jsonObject, final RequstDataCallBack<ArrayList<ModeList>> callBack) {
        // Posts to the same path as loadDeviceDetail, but reads only the mode groups nested inside
        // data.
        HttpRequestUtils.sendJsonRequest(activity, "getModeList", "/muse_api/v1/device/getproductdetail", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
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
                    // Any exception here is passed to callBack through onError. This covers a missing data
                    // or ClassicId, an empty ClassicId array, or a first entry that is not an
                    // object.
                    try {
                        // Example: data {"ClassicId":[{"Groups":[{..},{..}]}]} yields the two
                        // Groups entries as ModeList items. Any ClassicId entries after the first
                        // are ignored.
                        JSONObject data = new JSONObject(JsonUtil.getGsonValueByKey(responseData, "data"));
                        // optString returns an empty string when Groups is absent, so a missing
                        // Groups reaches the parser here instead of throwing.
                        ArrayList<ModeList> modeLists = JsonUtil.parserGsonToArray(((JSONObject) data.getJSONArray("ClassicId").get(0)).optString("Groups"), new TypeToken<ArrayList<ModeList>>() {
                        });
                        // A null from the parser becomes an empty list, so onSuccess never
                        // receives null from this method.
                        if (modeLists == null) {
                            modeLists = new ArrayList<>();
                        }
                        callBack.onSuccess(modeLists);
                    } catch (Exception e) {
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
}
