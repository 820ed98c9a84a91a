/*
 * Wraps each drift-bottle server call, plus one shared config lookup and one user flag query, as a
 * POST through HttpRequestUtils.sendJsonRequest with an anonymous listener that relays lifecycle
 * events to a RequstDataCallBack. Every reply handler follows one path: read the top-level
 * response member, parse it as CommonBean, and branch on isResult. On success it pulls the
 * method's payload from other top-level keys of the same reply. On failure it passes the
 * CommonBean message to onFailure. The class keeps no state of its own; the only local write is
 * the playUserNum preference saved by the ticket-list call.
 */
package com.seltanix.weibu.sociable.home.model;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.Bottle;
import com.seltanix.weibu.common.bean.BottleMultiResultBean;
import com.seltanix.weibu.common.bean.BottleTpl;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.bean.TicketBean;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;

import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of requests; each call creates its own
 * listener, which captures only that caller's callback.
 */
public class BottleModel {
    /**
     * 获取余额, 响应中没有 bc 字段时返回空串
     */
    public void getBcAmount(Activity activity, final RequstDataCallBack<String> callback) {
        // Sends no body (null); each method in this class passes its own tag string as the second
        // argument alongside its endpoint path.
        HttpRequestUtils.sendJsonRequest(activity, "bottleBc", "/muse_api/v2/bottle/bcAmount", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                // Relays the finish event without looking at the flag; the same pass-through shape
                // repeats in every method of the class.
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                // The request object and flag are dropped, so callers always receive an empty
                // string in onStart.
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                // The error text supplied by HttpRequestUtils is forwarded unchanged to the
                // caller.
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                // The status block sits under the top-level response key, while payload fields
                // such as bc live beside it at the top level of the same reply.
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                // isResult chooses between the payload path and onFailure; a false result never
                // reaches the bc lookup.
                if (commonBean.isResult()) {
                    // This checks whether the reply has a top-level bc field.
                    // Callers must treat an empty string as the result for a reply with no balance
                    // field.
                    if (new JsonParser().parse(json).getAsJsonObject().has("bc")) {
                        // Read with the same key just confirmed present, so this branch runs only
                        // when bc exists at the top level.
                        String bcAmount = JsonUtil.getGsonValueByKey(json, "bc");
                        callback.onSuccess(bcAmount);
                    } else {
                        callback.onSuccess("");
                    }
                } else {
                    // On a failed result the server's msg text is the only detail passed on; every
                    // other field in the reply is ignored.
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                // The exception object is discarded and only the json text handed over by
                // HttpRequestUtils reaches onError.
                callback.onError(json);
            }
        });
    }

    /**
     * 下漂流瓶订单
     */
    public void createOrderTicket(Activity activity, JSONObject jsonObject, final RequstDataCallBack<OrderInfoBean> callback) {
        // The caller-built JSONObject is sent as the request body without being read or changed
        // here.
        HttpRequestUtils.sendJsonRequest(activity, "createOrderTicket", "/muse_api/v2/bottle/orderTicket", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                // Envelope parsing is repeated inside each method rather than shared, so a change
                // to the response wrapper has to be made in every getResponseData.
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                // Only a true result parses the order; a false one skips OrderInfoBean entirely.
                if (commonBean.isResult()) {
                    // Parses the entire reply, not a sub-key, so OrderInfoBean fields are matched
                    // against the reply's top-level keys.
                    OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(json, OrderInfoBean.class);
                    callback.onSuccess(orderInfoBean);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 捞漂流瓶
     */
    public void fishBottle(Activity activity, JSONObject jsonObject, final RequstDataCallBack<Bottle> callback) {
        // Fishing sends the caller's JSONObject as the body and expects the caught bottle under
        // the bottle key.
        HttpRequestUtils.sendJsonRequest(activity, "fishingBottle", "/muse_api/v2/bottle/fishing", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    // Extracts the bottle member as JSON text and then parses that text as a
                    // Bottle; getBottle reads the same key in the same two steps.
                    String bottle = JsonUtil.getGsonValueByKey(json, "bottle");
                    Bottle bottle1 = JsonUtil.parserGsonToObject(bottle, Bottle.class);
                    callback.onSuccess(bottle1);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 获取漂流瓶
     */
    public void getBottle(Activity activity, final RequstDataCallBack<Bottle> callback) {
        // Same reply handling as fishBottle but with no request body; both deliver a single Bottle
        // built from the bottle key.
        HttpRequestUtils.sendJsonRequest(activity, "getBottle", "/muse_api/v2/bottle/get", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    String bottle = JsonUtil.getGsonValueByKey(json, "bottle");
                    // Built exactly as in fishBottle, so both calls depend on the server sending
                    // the same bottle shape.
                    Bottle bottle1 = JsonUtil.parserGsonToObject(bottle, Bottle.class);
                    callback.onSuccess(bottle1);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 获取漂流瓶票券列表, 并保存 playUserNum
     */
    public void getBottleTicketList(Activity activity, final RequstDataCallBack<ArrayList<TicketBean>> callback) {
        // Sends no body; the reply carries both a count stored locally and the ticket list
        // returned to the caller.
        HttpRequestUtils.sendJsonRequest(activity, "getBottleTicketList", "/muse_api/v2/bottle/ticketList", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    // playUserNum is saved before the list is parsed and before onSuccess runs, so
                    // code that reads this preference from inside the callback already sees the
                    // new value.
                    String playUserNum = JsonUtil.getGsonValueByKey(json, "playUserNum");
                    // Stored under the same name the key has in the reply; nothing here clears it,
                    // so a failed call leaves the last saved value in place.
                    PreferenceUtil.commitString("playUserNum", playUserNum);

                    String ticketList = JsonUtil.getGsonValueByKey(json, "ticketList");
                    // The TypeToken carries the generic element type, so Gson builds TicketBean
                    // elements rather than untyped maps.
                    ArrayList<TicketBean> ticketBeanArrayList = JsonUtil.parserGsonToArray(ticketList, new TypeToken<ArrayList<TicketBean>>() {
                    });

                    // The parsed list goes to the caller exactly as parserGsonToArray returned it;
                    // getBottleTemplates, by contrast, substitutes an empty list for null.
                    callback.onSuccess(ticketBeanArrayList);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 获取瓶子模板的内容列表
     */
    public void getBottleTemplates(Activity activity, final RequstDataCallBack<ArrayList<String>> callback) {
        // Sends no body and returns only the text of each template, dropping every other BottleTpl
        // field.
        HttpRequestUtils.sendJsonRequest(activity, "getBottleTpl", "/muse_api/v2/bottle/tpl", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                // Same envelope check as the other calls; template parsing happens only after
                // isResult is true.
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    String tplsStr = JsonUtil.getGsonValueByKey(json, "tpls");
                    // Uses the same TypeToken approach as the ticket list, so each element is a
                    // BottleTpl rather than a map.
                    ArrayList<BottleTpl> bottleTpls = JsonUtil.parserGsonToArray(tplsStr, new TypeToken<ArrayList<BottleTpl>>() {
                    });

                    ArrayList<String> content = new ArrayList<>();
                    // A null parse result leaves content empty, so onSuccess always receives a
                    // non-null list from this method.
                    if (bottleTpls != null) {
                        // Order is kept: templates A then B in tpls become A's content then B's
                        // content; if getContent returns null, a null entry is added.
                        for (BottleTpl tpl : bottleTpls) {
                            content.add(tpl.getContent());
                        }
                    }
                    callback.onSuccess(content);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * Calls the common config endpoint but hands back only one value, isBottleRealNameVerify, as a
     * string; other config fields in the reply are not exposed.
     */
    public void getConfig(Activity activity, final RequstDataCallBack<String> callback) {
        HttpRequestUtils.sendJsonRequest(activity, "getConfig", "/muse_api/v2/common/getConfig", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                // The reply from the common endpoint is checked with the same response envelope as
                // the bottle endpoints.
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    // The value arrives as text from getGsonValueByKey, so callers compare it as a
                    // string, not as a boolean.
                    String isBottleRealNameVerify = JsonUtil.getGsonValueByKey(json, "isBottleRealNameVerify");
                    callback.onSuccess(isBottleRealNameVerify);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 查询是否使用过漂流瓶
     */
    public void isUseBottle(Activity activity, final RequstDataCallBack<String> callback) {
        // Sends no body; the answer is read from the isUseBottle key and passed back as text.
        HttpRequestUtils.sendJsonRequest(activity, "isUseBottle", "/muse_api/v2/user/userIsUseBottle?", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    String isUseBottle = JsonUtil.getGsonValueByKey(json, "isUseBottle");
                    callback.onSuccess(isUseBottle);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * Batch fishing sends the caller's body and, like createOrderTicket, maps the whole reply onto
     * a bean rather than one sub-key.
     */
    public void batchFishBottle(Activity activity, JSONObject jsonObject, final RequstDataCallBack<BottleMultiResultBean> callback) {
        HttpRequestUtils.sendJsonRequest(activity, "laoMultiBottle", "/muse_api/v2/bottle/batchFishing", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    // BottleMultiResultBean fields are matched against the reply's top-level keys,
                    // the same way OrderInfoBean is filled above.
                    BottleMultiResultBean multiResultBean = JsonUtil.parserGsonToObject(json, BottleMultiResultBean.class);
                    callback.onSuccess(multiResultBean);
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * Registration sends no body and carries no payload back; the CommonBean message is the whole
     * result.
     */
    public void registerIm(Activity activity, final RequstDataCallBack<String> callback) {
        HttpRequestUtils.sendJsonRequest(activity, "regIm", "/muse_api/v2/bottle/regImAccount", null, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    // Success and failure both deliver commonBean's msg, so callers tell them
                    // apart by which callback fires, not by the text.
                    callback.onSuccess(commonBean.getMsg());
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * Posts the caller's reply body and, as in registerIm, reports only the status message.
     */
    public void replyBottle(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callback) {
        HttpRequestUtils.sendJsonRequest(activity, "replyBottle", "/muse_api/v2/bottle/reply", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    callback.onSuccess(commonBean.getMsg());
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 扔漂流瓶
     */
    public void throwBottle(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callback) {
        // Throwing sends the caller's body and returns no bottle data; onSuccess gets the server
        // message only.
        HttpRequestUtils.sendJsonRequest(activity, "throwBottle", "/muse_api/v2/bottle/throw", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                // The envelope is the only part of this reply that is read; any other top-level
                // fields are ignored.
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    callback.onSuccess(commonBean.getMsg());
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * Posts a caller-built settings object to the user settings endpoint; the reply is reduced to
     * its status message, as in the other write calls.
     */
    public void setFilter(Activity activity, JSONObject jsonObject, final RequstDataCallBack<String> callback) {
        HttpRequestUtils.sendJsonRequest(activity, "setFilter", "/muse_api/v2/user/bottleSettingByKey", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int flag) {
                callback.onFinish();
            }

            @Override
            public void onRequestStart(Request request, int flag) {
                callback.onStart("");
            }

            @Override
            public void onNetworkUnavailable(String error) {
                callback.onNoNetwork(error);
            }

            @Override
            public void getResponseData(String json) {
                String upData = JsonUtil.getGsonValueByKey(json, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(upData, CommonBean.class);

                if (commonBean.isResult()) {
                    callback.onSuccess(commonBean.getMsg());
                } else {
                    callback.onFailure(commonBean.getMsg());
                }
            }

            @Override
            public void returnException(Exception e, String json) {
                callback.onError(json);
            }
        });
    }
}
