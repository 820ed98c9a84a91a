/*
 * Wraps server requests for user switches, verification, gifts, plots, voice packages, assistants,
 * ads and usage reports, one method per request. Each method hands a path, an HTTP verb and the
 * caller's JSONObject, HashMap or null to HttpRequestUtils along with an anonymous
 * ResponseListener. That listener turns the raw JSON reply in getResponseData into a typed bean
 * for the caller's RequstDataCallBack. Most handlers first bind the top-level "response" key to a
 * CommonBean and branch on isResult(); the rest pass the whole reply to dispatchResult, which
 * binds it to IbResultBean through parseAndDispatch. Most listeners relay start, no-network,
 * exception and finish events to the callback, but the usage-time, banner and ad-click handlers
 * only log network and exception events. The class has no fields, so calls share no state and may
 * run in any order.
 */
package com.seltanix.weibu.tool.home.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.IbBannerBean;
import com.seltanix.weibu.common.bean.PlotDataBean;
import com.seltanix.weibu.common.bean.PlotState;
import com.seltanix.weibu.common.bean.ReportBean;
import com.seltanix.weibu.common.bean.SelectVoiceBean;
import com.seltanix.weibu.common.bean.VoiceCmdBean;
import com.seltanix.weibu.common.bean.VoiceConfigBean;
import com.seltanix.weibu.common.bean.VoiceControlCountBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.GiftBean;
import com.seltanix.weibu.tool.home.bean.AssistantBean;
import com.seltanix.weibu.tool.home.bean.CommonResultBean;
import com.seltanix.weibu.tool.home.bean.IbResultBean;
import com.seltanix.weibu.tool.home.bean.SwitchDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so an instance keeps nothing between requests. Each method builds its own
 * listener, and that listener captures only the caller's callback, which it drives from
 * HttpRequestUtils events.
 */
public class IbCommonModel {
    /**
     * Needs no setup. Any method may be called right after construction, and requests made through
     * one instance do not affect each other.
     */
    public IbCommonModel() {
    }

    /**
     * Posts the caller's JSONObject to the user switch endpoint. Unlike most handlers here, the
     * success bean keeps the parsed CommonBean itself, so the receiver can still read its result
     * and message. A false result delivers only the message string.
     */
    public void switchSet(final Activity mActivity, JSONObject jsonObject,
                          final RequstDataCallBack<CommonResultBean> callback) {

        // The request name passed first is the same string that is later set as the success bean's
        // tag, "switchSet".
        HttpRequestUtils.sendJsonRequest(mActivity, "switchSet", "/muse_api/v2/user/switch", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        // Every method in this class forwards the start event as onStart with an
                        // empty string. The okhttp Request and the requestCode are not passed on.
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        // Extracts the top-level "response" key from the raw reply text and binds
                        // it to a CommonBean. Its isResult flag alone chooses between onSuccess
                        // and onFailure, and this handler reads nothing else from the reply. The
                        // bean is used without a null check, so the reply is expected to carry
                        // that key.
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            // Named plotDataBean, but it holds a CommonResultBean that wraps the
                            // parsed CommonBean and the tag, and nothing from the rest of the
                            // reply.
                            CommonResultBean plotDataBean = new CommonResultBean();
                            plotDataBean.setResponse(commonBean);
                            plotDataBean.setTag("switchSet");
                            callback.onSuccess(plotDataBean);
                        } else {
                            // On a false result only the message string leaves the handler. The
                            // CommonBean and any other fields in the reply are dropped.
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        // Network unavailability has its own callback path, onNoNetwork, separate
                        // from onError, and it carries only the message.
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        // The Exception object is dropped here, so the caller sees only the
                        // message string through onError.
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        // This listener forwards the finish event without condition, whichever of
                        // the other callbacks ran before it.
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts the caller's JSONObject to the twoVerify endpoint and hands the whole reply to
     * dispatchResult. The result therefore arrives as a full IbResultBean tagged "twoVerify", not
     * as a value picked out by key.
     */
    public void twoVerify(final Activity mActivity, JSONObject jsonObject,
                          final RequstDataCallBack<IbResultBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "twoVerify", "/muse_api/v2/user/twoVerify?", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        // Passes this instance because dispatchResult is static and needs a model
                        // on which to call parseAndDispatch. The third argument becomes the
                        // IbResultBean's tag.
                        dispatchResult(IbCommonModel.this,jsonResponse,"twoVerify",callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * 获得广告信息
     */
    public void getDeviceAd(final Activity mActivity, JSONObject jsonObject,
                          final RequstDataCallBack<IbResultBean> callback) {

        // Posts the caller's JSONObject to the device ad endpoint. As with twoVerify, the whole
        // reply is bound to IbResultBean and delivered tagged "getDeviceAd", with onFailure
        // receiving the message of the nested response on a false result.
        HttpRequestUtils.sendJsonRequest(mActivity, "getDeviceAd", "/muse_api/v1/device/getDeviceAd?", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        dispatchResult(IbCommonModel.this,jsonResponse, "getDeviceAd", callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts the caller's JSONObject to the addVoiceControlLog endpoint. The callback is typed to
     * String, and both branches hand over the CommonBean message: to onSuccess when the result is
     * true, otherwise to onFailure.
     */
    public void addVoiceControlLog(final Activity mActivity, JSONObject jsonObject,
                                   final RequstDataCallBack<String> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "addVoiceControlLog", "/muse_api/v2/plot/addVoiceControlLog", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {

                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            // On success the message is the only payload. No bean and no tag is
                            // built for this request, so a receiver distinguishes it only by which
                            // callback object it passed.
                            callback.onSuccess(commonBean.getMsg());
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }


    /**
     * Fetches the plot list with a GET through sendRequest and no parameters. It then builds a
     * PlotDataBean from the reply's top-level "list" array, tagged "getPlotList".
     */
    public void getPlotList(final Activity mActivity, final RequstDataCallBack<PlotDataBean> callback) {
        HttpRequestUtils.sendRequest(mActivity, "getPlotList", "/muse_api/v2/plot/list", null, "GET",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {

                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            // The anonymous TypeToken subclass keeps the element type
                            // ArrayList<PlotDataBean.Plot> available at runtime, which Gson needs
                            // in order to build typed list elements; a plain class literal would
                            // lose it to erasure. The "list" key sits beside "response" at the top
                            // level, not inside it.
                            ArrayList<PlotDataBean.Plot> plots = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(jsonResponse, "list"), new TypeToken<ArrayList<PlotDataBean.Plot>>() {
                                    });
                            // The bean gets only the list and the tag. Nothing from the CommonBean
                            // is carried over, so the message of a successful reply is not visible
                            // to the receiver.
                            PlotDataBean plotDataBean = new PlotDataBean();
                            plotDataBean.setList(plots);
                            plotDataBean.setTag("getPlotList");
                            callback.onSuccess(plotDataBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Requests the gift list through sendRequest with null parameters but the "POST" verb, unlike
     * getPlotList's GET. The top-level "list" array becomes GiftBean entries in an IbResultBean
     * tagged "getGiftList".
     */
    public void getGiftList(final Activity mActivity, final RequstDataCallBack<IbResultBean> callback) {
        HttpRequestUtils.sendRequest(mActivity, "getGiftList", "/muse_api/v2/user/giftList", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {

                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            // Uses the same TypeToken pattern as getPlotList so that Gson builds
                            // GiftBean elements rather than untyped maps.
                            ArrayList<GiftBean> giftBeans = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(jsonResponse, "list"), new TypeToken<ArrayList<GiftBean>>() {
                                    });
                            IbResultBean resultBean = new IbResultBean();
                            // Only the gift list and the tag are set on this bean; its response is
                            // not filled in here, unlike the beans that parseAndDispatch builds
                            // from the whole reply.
                            resultBean.setGiftBeans(giftBeans);
                            resultBean.setTag("getGiftList");
                            callback.onSuccess(resultBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts the caller's JSONObject to the giveGift endpoint. The reply goes through
     * dispatchResult, so the receiver gets the whole IbResultBean tagged "giveGift", or the nested
     * message through onFailure.
     */
    public void giveGift(final Activity mActivity, JSONObject jsonObject,
                         final RequstDataCallBack<IbResultBean> callback) {
        HttpRequestUtils.sendJsonRequest(mActivity, "giveGift", "/muse_api/v2/user/giveGift", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        dispatchResult(IbCommonModel.this,jsonResponse,"giveGift", callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Passes null instead of a JSONObject to sendJsonRequest, so the request carries no data from
     * the caller. The full reply is bound to IbResultBean and tagged "interactiveConfig".
     */
    public void interactiveConfig(final Activity mActivity, final RequstDataCallBack<IbResultBean> callback) {
        HttpRequestUtils.sendJsonRequest(mActivity, "interactiveConfig", "/muse_api/v2/interactive/config?", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        dispatchResult(IbCommonModel.this,jsonResponse,"interactiveConfig", callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts the caller's JSONObject to the interactive crit endpoint and delivers the whole reply
     * as an IbResultBean tagged "interactiveCrit".
     */
    public void interactiveCrit(final Activity mActivity, JSONObject jsonObject,
                                final RequstDataCallBack<IbResultBean> callback) {
        HttpRequestUtils.sendJsonRequest(mActivity, "interactiveCrit", "/muse_api/v2/interactive/crit?", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        dispatchResult(IbCommonModel.this,jsonResponse,"interactiveCrit", callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Takes a raw RequstDataCallBack, so the compiler does not check its type argument. Every
     * caller in this class passes a RequstDataCallBack<IbResultBean>, which matches the bean that
     * parseAndDispatch delivers.
     */
    public static void dispatchResult(IbCommonModel model, String Reuslt,String tag , RequstDataCallBack callback) {
    	// Reuslt holds the raw reply text, and it is handed on unchanged, together with the tag
    	// and the callback, to the given model's parseAndDispatch.
    	model.parseAndDispatch(Reuslt, tag,callback);
    }

    /**
     * 将整个响应解析为 IbResultBean，按 response 结果回调
     */
    public final void parseAndDispatch(String jsonResponse,String tag,RequstDataCallBack<IbResultBean> callback) {

        // A new Gson with default settings is built on each call; it maps JSON keys to
        // IbResultBean fields by name.
        Gson gson = new Gson();
        // The whole reply text is bound in one step, unlike the key-by-key handlers, so
        // getResponse returns the top-level "response" object only if IbResultBean declares a
        // matching field. Malformed text makes fromJson throw before any callback runs.
        IbResultBean resultBean = gson.fromJson(jsonResponse, IbResultBean.class);
        // The tag is set before the branch, so it is on the bean in both cases, even though only
        // the success branch hands the bean out.
        resultBean.setTag(tag);
        // getResponse is read without a null check, so the reply must contain a "response" object
        // for this branch to run.
        if (resultBean.getResponse().isResult()) {
            callback.onSuccess(resultBean);
        } else {
            // On a false result the receiver gets only the nested message, not the bean or its
            // tag.
            callback.onFailure(resultBean.getResponse().getMsg());
        }
    }

    /**
     * Posts the caller's JSONObject to the myGiftList endpoint and delivers the full IbResultBean
     * tagged "myGiftList" through dispatchResult.
     */
    public void myGiftList(final Activity mActivity, JSONObject jsonObject,
                           final RequstDataCallBack<IbResultBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "myGiftList", "/muse_api/v2/user/myGiftList?", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        dispatchResult(IbCommonModel.this,jsonResponse,"myGiftList", callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts the caller's JSONObject to the plot config endpoint. On a true result the top-level
     * "data" object becomes a VoiceConfigBean, and no tag is set on it here.
     */
    public void getVoiceConfig(final Activity mActivity, JSONObject jsonObject,
                               final RequstDataCallBack<VoiceConfigBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "getVoiceConfig", "/muse_api/v2/plot/config", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {

                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            // Any exception from binding "data", or one thrown inside the caller's
                            // onSuccess, is caught and printed. In that case this handler calls
                            // neither onSuccess nor onFailure, so the caller sees only the events
                            // that come before and after it.
                            try {
                                // "data" is read from the top level beside "response", not from
                                // inside it.
                                VoiceConfigBean voiceConfigBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "data"), VoiceConfigBean.class);
                                callback.onSuccess(voiceConfigBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts the caller's JSONObject to the voiceCommand endpoint. On success the list comes from
     * the top-level "command" key rather than the "list" key used by the other list handlers, and
     * it is wrapped in a VoiceCmdBean tagged "getVoiceCmdList".
     */
    public void getVoiceCmdList(final Activity mActivity, JSONObject jsonObject,
                                final RequstDataCallBack<VoiceCmdBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "getVoiceCmdList", "/muse_api/v2/plot/voiceCommand", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            ArrayList<VoiceCmdBean.Cmd> cmds = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(jsonResponse, "command"), new TypeToken<ArrayList<VoiceCmdBean.Cmd>>() {
                                    });
                            VoiceCmdBean voiceCmdBean = new VoiceCmdBean();
                            voiceCmdBean.setList(cmds);
                            voiceCmdBean.setTag("getVoiceCmdList");
                            callback.onSuccess(voiceCmdBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }


    /**
     * Posts the caller's JSONObject to the switchDetail endpoint and binds the top-level "data"
     * object to a SwitchDetailsBean, handled the same way as in getVoiceConfig.
     */
    public void getSwitchDetails(final Activity mActivity, JSONObject jsonObject,
                                 final RequstDataCallBack<SwitchDetailsBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "getSwitchDetails", "/muse_api/v2/user/switchDetail", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {

                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            // A binding failure, or an exception from onSuccess itself, is printed
                            // and goes no further. The caller then gets neither onSuccess nor
                            // onFailure from this handler.
                            try {
                                SwitchDetailsBean detailsBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "data"), SwitchDetailsBean.class);
                                callback.onSuccess(detailsBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }


    /**
     * Posts the caller's JSONObject to the voiceControlCount endpoint. On a true result it returns
     * a VoiceControlCountBean whose only field set here is the integer read from the top-level
     * "count" key.
     */
    public void getVoiceControlCount(final Activity mActivity, JSONObject jsonObject,
                                     final RequstDataCallBack<VoiceControlCountBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "getVoiceControlCount", "/muse_api/v2/plot/voiceControlCount", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {

                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            try {
                                VoiceControlCountBean controlCountBean = new VoiceControlCountBean();
                                // The "count" value is read as text and parsed with
                                // Integer.parseInt, so "12" gives 12. A value such as "12.5", or
                                // one larger than Integer.MAX_VALUE, throws NumberFormatException,
                                // which the surrounding catch prints without calling the callback.
                                controlCountBean.setCount(Integer.parseInt(JsonUtil.getGsonValueByKey(jsonResponse, "count")));
                                callback.onSuccess(controlCountBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts with no data from the caller to the assistants endpoint. On a true result the
     * top-level "list" array becomes AssistantBean entries in an IbResultBean tagged
     * "getAssistants".
     */
    public void getAssistants(final Activity mActivity, final RequstDataCallBack<IbResultBean> callback) {
        HttpRequestUtils.sendJsonRequest(mActivity, "getAssistants", "/muse_api/v2/user/assistants", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {

                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            ArrayList<AssistantBean> assistants = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(jsonResponse, "list"), new TypeToken<ArrayList<AssistantBean>>() {
                                    });
                            IbResultBean ibResultBean = new IbResultBean();
                            ibResultBean.setAssistantBeans(assistants);
                            ibResultBean.setTag("getAssistants");
                            callback.onSuccess(ibResultBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }


    /**
     * Posts the caller's JSONObject to the path below and hands the whole reply to dispatchResult,
     * so the receiver gets an IbResultBean tagged "getIntimate".
     */
    public void getIntimate(final Activity mActivity, JSONObject jsonObject,
                            final RequstDataCallBack<IbResultBean> callback) {// 礼物亲密度

        HttpRequestUtils.sendJsonRequest(mActivity, "getIntimate", "/muse_api/v2/user/geIntimate?", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        dispatchResult(IbCommonModel.this,jsonResponse,"getIntimate", callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }


    /**
     * Posts the caller's JSONObject to the common functionSwitch endpoint. On a true result it
     * reports a PlotState tagged "getPlotState" that holds only the top-level "isShowPlot" flag.
     */
    public void getPlotState(final Activity mActivity, JSONObject jsonObject,
                             final RequstDataCallBack<PlotState> callback) {// 剧情状态

        HttpRequestUtils.sendJsonRequest(mActivity, "getPlotState", "/muse_api/v2/common/functionSwitch", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {

                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {

                            // Boolean.parseBoolean returns true only for the text "true" in any
                            // letter case. For example "TRUE" gives true, while "1", "yes" or a
                            // null value give false, so any missing or unexpected value shows the
                            // plot as hidden.
                            boolean isShowPlot = Boolean.parseBoolean(JsonUtil.getGsonValueByKey(jsonResponse, "isShowPlot"));

                            PlotState plotState = new PlotState();
                            plotState.setTag("getPlotState");
                            plotState.setShowPlot(isShowPlot);
                            callback.onSuccess(plotState);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }



    /**
     * Posts the caller's JSONObject to the plot buy endpoint. A true result yields a PlotDataBean
     * that carries only the tag "buyPlot" and no list, so the receiver learns of success from the
     * callback itself, not from the bean's contents.
     */
    public void buyPlot(final Activity mActivity, JSONObject jsonObject,
                        final RequstDataCallBack<PlotDataBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "buyPlot", "/muse_api/v2/plot/buy", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            PlotDataBean plotDataBean = new PlotDataBean();
                            plotDataBean.setTag("buyPlot");
                            callback.onSuccess(plotDataBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts the caller's JSONObject to the voice package buy endpoint. The request name and the
     * tag are both "buyVoicePkg", not the method name, so a receiver that matches on tags must use
     * that string.
     */
    public void buyVoicePackage(final Activity mActivity, JSONObject jsonObject,
                                final RequstDataCallBack<CommonResultBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "buyVoicePkg", "/muse_api/v2/plot/buyVoicePackage", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            // Unlike switchSet, the CommonBean is not stored on this bean; only
                            // the tag is set before it is delivered.
                            CommonResultBean plotDataBean = new CommonResultBean();
                            plotDataBean.setTag("buyVoicePkg");
                            callback.onSuccess(plotDataBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Shares its endpoint with getPlotVoicePackage but reads the reply differently. Here the whole
     * text is bound to IbResultBean through dispatchResult and tagged "getVoicePackage".
     */
    public void getVoicePackage(final Activity mActivity, JSONObject jsonObject,
                                final RequstDataCallBack<IbResultBean> callback) {// 语音包

        HttpRequestUtils.sendJsonRequest(mActivity, "getVoicePackage", "/muse_api/v2/plot/voicePackage", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        dispatchResult(IbCommonModel.this,jsonResponse,"getVoicePackage", callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Uses the same path as getVoicePackage, but here only the top-level "list" array is read,
     * into SelectVoiceBean.Voice entries in a SelectVoiceBean tagged "getPlotVoicePackage". The
     * method a caller picks decides which bean type it receives for the same reply.
     */
    public void getPlotVoicePackage(final Activity mActivity, JSONObject jsonObject,
                                    final RequstDataCallBack<SelectVoiceBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "getPlotVoicePackage", "/muse_api/v2/plot/voicePackage", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            ArrayList<SelectVoiceBean.Voice> voices = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(jsonResponse, "list"), new TypeToken<ArrayList<SelectVoiceBean.Voice>>() {
                                    });
                            SelectVoiceBean selectVoiceBean = new SelectVoiceBean();
                            selectVoiceBean.setList(voices);
                            selectVoiceBean.setTag("getPlotVoicePackage");
                            callback.onSuccess(selectVoiceBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Posts with no data from the caller. On a true result it reports a CommonResultBean that
     * holds both the CommonBean and the top-level boolean "isHasSj", tagged "isHasSj".
     */
    public void isHasSj(final Activity mActivity,
                         final RequstDataCallBack<CommonResultBean> callback) {

        HttpRequestUtils.sendJsonRequest(mActivity, "isHasSj", "/muse_api/v2/user/isHasSj", null, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            CommonResultBean plotDataBean = new CommonResultBean();
                            plotDataBean.setResponse(commonBean);
                            try {
                                // The reply text is parsed a second time with org.json, because
                                // the flag sits at the top level beside "response" and not inside
                                // it. A JSONException here is printed, and the bean still goes to
                                // onSuccess with the flag not set by this code.
                                JSONObject dataJson = new JSONObject(jsonResponse);
                                // optBoolean returns false when the key is missing or when its
                                // value is neither a boolean nor the text "true" or "false" in any
                                // case. For example true or "TRUE" give true, while 1 gives false.
                                plotDataBean.setHasSj(dataJson.optBoolean("isHasSj"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            plotDataBean.setTag("isHasSj");
                            callback.onSuccess(plotDataBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * 上报进入页面
     */
    public void reportEnterPage(final Activity mActivity, JSONObject jsonObject, final RequstDataCallBack<IbResultBean> callback) {
        // Posts the caller's JSONObject to the enterPage report endpoint. The reply is delivered
        // as a full IbResultBean tagged "reportEnterPage", so a failed report reaches onFailure
        // like any other request here.
        HttpRequestUtils.sendJsonRequest(mActivity, "reportEnterPage", "/muse_api/v2/report/enterPage", jsonObject, "POST",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        dispatchResult(IbCommonModel.this,jsonResponse,"reportEnterPage", callback);
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * 上报使用设备
     *
     */
    public void reportDeviceUse(final Activity mActivity, HashMap<String, String> params,
                                final RequstDataCallBack<String> callback) {
        // Sends the caller's HashMap as a GET through sendRequest. The String callback receives
        // the CommonBean message on both branches, so success and failure differ only in which
        // callback method runs.
        HttpRequestUtils.sendRequest(mActivity, "reportDeviceUse", "/muse_api/v2/report/reportDeviceUse", params, "GET",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            callback.onSuccess(commonBean.getMsg());
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        callback.onNoNetwork(msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * 上报使用时长  
     */
    public void reportUseTime(final Activity mActivity, HashMap<String, String> map,
                              final RequstDataCallBack<ReportBean> callback) { 
        // Sends the map as a GET to the timing endpoint. On a true result it returns a ReportBean
        // that holds the integer from the top-level "report_id" key. No onNoNetwork or onError
        // reaches the caller from this listener, because those events are only logged.
        HttpRequestUtils.sendRequest(mActivity, "reportUseTime", "/muse_api/v2/report/timing", map, "GET",
                new HttpRequestUtils.ResponseListener() { 
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            ReportBean reportBean = new ReportBean();
                            // Integer.parseInt sits outside any try here, unlike in
                            // getVoiceControlCount. A "report_id" of "35" gives 35, but a
                            // non-integer value throws NumberFormatException out of
                            // getResponseData before onSuccess runs.
                            reportBean.setReport_id(Integer.parseInt(JsonUtil.getGsonValueByKey(jsonResponse, "report_id")));
                            callback.onSuccess(reportBean);
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }  
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                    	// Only a log line is written; callback.onNoNetwork is not called.
                    	LLog.i("上报使用时长异常", msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                   	 	// The stack trace is printed and the message is logged; callback.onError
                   	 	// is not called.
                   	 	e.printStackTrace();
                   	 	LLog.i("上报使用时长异常", msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }  
                }); 
    }

    /**
     * 获取banner广告  
     */
    public void getBannerAd(final Activity mActivity, HashMap<String, String> map,
                              final RequstDataCallBack<IbBannerBean> callback) { 
        // Sends the map as a GET to the advertising list endpoint. On a true result the top-level
        // "list" array becomes IbBannerBean.BannerBean entries in an IbBannerBean tagged
        // "getBannerAd".
        HttpRequestUtils.sendRequest(mActivity, "getBannerAd", "/muse_api/v2/advertising/list", map, "GET",
                new HttpRequestUtils.ResponseListener() { 
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            ArrayList<IbBannerBean.BannerBean> list = JsonUtil.parserGsonToArray(
                                    JsonUtil.getGsonValueByKey(jsonResponse, "list"), new TypeToken<ArrayList<IbBannerBean.BannerBean>>() {
                                    });
                            IbBannerBean ibBannerBean = new IbBannerBean();
                            ibBannerBean.setList(list);
                            ibBannerBean.setTag("getBannerAd");
                            callback.onSuccess(ibBannerBean);
                        } else {
                        	// A false result is only logged and onFailure is not called, so the
                        	// caller gets no failure callback from this branch.
                        	LLog.i("获取广告异常", commonBean.getMsg());
                        }  
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                    	// As with the failure branch, a lost network is only logged, and the
                    	// callback hears nothing of it here.
                    	LLog.i("获取广告异常", msg); 
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                   	 	// The exception is printed and its message logged; no error callback is
                   	 	// made.
                   	 	e.printStackTrace();
                   	 	LLog.i("获取广告异常", msg); 
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        callback.onFinish();
                    }  
                }); 
    }
    /**
     * 上报广告的点击
     */
    public void reportAdCount(final Activity mActivity, HashMap<String, String> map,
                              final RequstDataCallBack<String> callback) {
        // Sends the caller's click-report map as a GET to a path under "/muse/v1", not the
        // "/muse_api" prefix used by every other method here. The String callback receives the
        // message on both result branches, while network and exception events are only logged.
        HttpRequestUtils.sendRequest(mActivity, "reportAdCount", "/muse/v1/advertising/click", map, "GET",
                new HttpRequestUtils.ResponseListener() {
                    @Override
                    public void onRequestStart(final Request request, final int requestCode) {
                        callback.onStart("");
                    }

                    @Override
                    public void getResponseData(String jsonResponse) {
                        CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(jsonResponse, "response"), CommonBean.class);
                        if (commonBean.isResult()) {
                            callback.onSuccess(commonBean.getMsg());
                        } else {
                            callback.onFailure(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable(String msg) {
                        // Only logged; callback.onNoNetwork is not called for this request.
                        LLog.i("上报广告异常", msg);
                    }

                    @Override
                    public void returnException(Exception e, String msg) {
                        // The stack trace is printed and the message logged, and callback.onError
                        // is not called.
                        e.printStackTrace();
                        LLog.i("上报广告异常", msg);
                    }

                    @Override
                    public void onRequestFinished(int requestCode) {
                        // onFinish still reaches the caller here, even though the no-network and
                        // exception events above are not forwarded.
                        callback.onFinish();
                    }
                });
    }

}
