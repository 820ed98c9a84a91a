/*
 * Builds and sends the payment backend requests for ordering, card checks, SMS codes,
 * installments, limits and payment status, then turns each JSON reply into a typed model. Nearly
 * every method follows one path: it reads merchant and order fields from a FUPayParamModel
 * (directly or through a quick-pay or installment model), fills an HttpParams from
 * HttpUtils.createParams, calls bindOrder, and hands the params to HttpUtils.request with an
 * anonymous HttpCallback. On finish the callback parses hs.result with the shared Gson through
 * parseJson, stores the model in hs.data and passes that same HttpStatus to the caller's
 * OnDataListener. Some requests also show a progress dialog through ActivityManager in onStart and
 * dismiss it in onFinish, so those two calls stay paired for each such request. requestCmbWebUrl
 * alone bypasses HttpUtils and posts unsigned to a URL the caller supplies.
 */
package com.talvatia.pay.http;

import android.text.TextUtils;

import com.talvatia.pay.LMAppConfig;
import com.talvatia.pay.http.model.AllInstalListRes;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.http.model.AllInstalSmsRes;
import com.talvatia.pay.http.model.AllOrderRes;
import com.talvatia.pay.http.model.AllPayRes;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.http.model.AllQuickBinRes;
import com.talvatia.pay.http.model.AllQuickBindRes;
import com.talvatia.pay.http.model.AllQuickLimitRes;
import com.talvatia.pay.http.model.AllQuickOrderRes;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpCallback;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpParams;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpStatus;
import com.talvatia.pay.lib.httplibrary.okhttp.PlatformType;
import com.talvatia.pay.lib.installpay.InstallPayRaramModel;
import com.talvatia.pay.lib.quickpay.QuickPayRaramModel;
import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.pay.payimpl.InstallPay;
import com.talvatia.pay.pay.payimpl.QuickPay;
import com.talvatia.pay.pay.payimpl.WxPay;
import com.talvatia.pay.pay.payimpl.abc.AbcBank;
import com.talvatia.pay.pay.payimpl.boc.BocBank;
import com.talvatia.pay.pay.payimpl.ccb.CcbBank;
import com.talvatia.pay.pay.payimpl.cmb.CmbBank;
import com.talvatia.pay.pay.payimpl.icbc.IcbcBank;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.utils.ActivityManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazy singleton whose request methods keep no per-request state in fields, so one shared object
 * serves every caller; the only field used across requests is gson.
 */
public class DataManager implements DataInterface {
    public static final String TAG = "DataManager";
    /**
     * Public and non-final, so code outside getInstance can read or replace it; getInstance only
     * creates an object while this is null.
     */
    public static DataManager instance;

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private DataManager() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two managers; the
     * first call creates the object and later calls return it.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Shared by parseJson for every response, so the callbacks of concurrent requests all use this
     * one instance.
     */
    public Gson gson = new Gson();

    /**
     * Converts a response body into tClass with Gson; a JsonSyntaxException is printed and
     * swallowed, so callers get null instead of an exception. For example, a body of "{bad" yields
     * null, which queryAllPay replaces with an empty AllPayRes and the other callbacks store in
     * hs.data as is.
     */
    public final <T> T parseJson(String resp, Class<T> tClass) {
        T t = null;
        try {
            t = gson.fromJson(resp, tClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Submits the payment for an order: common order fields go as plain params, while details that
     * depend on the payment kind go as one JSON string in order_json. If fuPay or paramModel is
     * null it returns at once and the listener is never called. Otherwise the listener receives a
     * non-null AllPayRes in hs.data, even when the request failed.
     */
    @Override
    public void queryAllPay(boolean isV2, final BaseFUPay fuPay, FUPayParamModel paramModel,
                            QuickPayRaramModel quickPayRaramModel, InstallPayRaramModel installPayRaramModel,
                            final OnDataListener<AllPayRes> dataListener) {
        if (fuPay == null || paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_PAY;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("sub_mchnt_cd", paramModel.subMchntCd)   //子商户号
                .add("order_pay_type", fuPay.bankCode())  //支付方式
                .add("ver", isV2 ? "2.0.0" : "1.0.0");

        JSONObject json = null;
        try {
            // The object is created before any put, so even if a put throws JSONException the
            // partial object is still sent; when no branch matches, or the matching model is null,
            // order_json is the empty object "{}".
            json = new JSONObject();
            // The instanceof checks run in order and the first match wins; a QuickPay sends the
            // card number, mobile and the SMS code taken from verCd.
            if (fuPay instanceof QuickPay) {
                if (quickPayRaramModel != null) {
                    json.put("card_no", quickPayRaramModel.cardNo);
                    json.put("mobile", quickPayRaramModel.mobile);
                    json.put("sms_code", quickPayRaramModel.verCd);
                }
            } else if (fuPay instanceof InstallPay) {
                if (installPayRaramModel != null) {
                    json.put("card_no", installPayRaramModel.cardNo);
                    json.put("mobile", installPayRaramModel.mobile);
                    json.put("sms_code", installPayRaramModel.verCd);
                }
            } else if (fuPay instanceof AbcBank || fuPay instanceof CcbBank || fuPay instanceof BocBank
                    || fuPay instanceof CmbBank || fuPay instanceof IcbcBank) {
                json.put("app_scheme", paramModel.appScheme);
            }else if(fuPay instanceof  WxPay){
                if(!TextUtils.isEmpty(FUPayManager.getInstance().getWxAppId())){
                    json.put("appid", FUPayManager.getInstance().getWxAppId());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialized after the try block, so this runs whether or not a put failed.
        params.add("order_json", json.toString());
        // Every request method here except requestCmbWebUrl calls bindOrder or bindOrderModel with
        // the merchant number and order id before HttpUtils.request.
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // Shows the progress dialog while the pay request runs; onFinish dismisses it
                // before anything else, so a reply with success false still closes it.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                // Starts from an empty model so a failed or empty reply still yields an object.
                AllPayRes allPayRes = new AllPayRes();
                if (hs.success && !TextUtils.isEmpty(hs.result)) {
                    // Parsed only when the request succeeded and the body is non-empty.
                    allPayRes = parseJson(hs.result, AllPayRes.class);
                }
                // parseJson returns null on malformed JSON; this guard restores the empty model,
                // so listeners of this call need no null check on hs.data.
                if (allPayRes == null) {
                    allPayRes = new AllPayRes();
                }
                // The response code and description are copied from the HttpStatus onto the model,
                // overwriting any values Gson read from the body; with success false the listener
                // still finds hs.respCode in allPayRes.resp_code.
                allPayRes.resp_code = hs.respCode;
                allPayRes.resp_desc = hs.respDesc;
                // Assigned after every branch, so hs.data always holds an AllPayRes when the
                // listener runs.
                hs.data = allPayRes;
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Fetches the installment listing for an order. installPayRaramModel must be non-null because
     * its fuPayParamModel is read before any check, and a null fuPayParamModel returns without
     * calling the listener. No dialog is shown.
     */
    @Override
    public void queryAllInstalList(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalListRes> dataListener) {
        FUPayParamModel paramModel = installPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_INSTAL_LIST;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("ver", "1.0.0");

        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        // The final copy lets the anonymous callback capture the listener, which Java before
        // version 8 requires for a parameter not declared final.
        final OnDataListener<AllInstalListRes> dataListener_ = dataListener;
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                // When the request failed or the body is empty, hs.data is left as the HttpStatus
                // already had it rather than set to null, unlike queryQuickOrder.
                if (hs.success && !TextUtils.isEmpty(hs.result)) {
                    hs.data = parseJson(hs.result, AllInstalListRes.class);
                }
                if (dataListener_ != null) {
                    dataListener_.callBack(hs);
                }
            }
        });
    }

    /**
     * Places a quick-pay order with card, mobile, name and certificate number; cert_type is always
     * "0" and credit_cvndate comes from LMAppConfig rather than the model. The quick-pay model
     * must be non-null because fuPayParamModel is read from it first.
     */
    @Override
    public void queryQuickOrder(final QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickOrderRes> dataListener) {
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_QUICK_ORDER;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("card_no", quickPayRaramModel.cardNo)
                .add("mobile_no", quickPayRaramModel.mobile)
                .add("user_name", quickPayRaramModel.name)
                .add("cert_type", "0")
                .add("cert_no", quickPayRaramModel.idNo)
                .add("credit_cvndate", LMAppConfig.getCreditCvnDate())
                .add("ver", "1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                // Dismissed first, so the dialog closes on every outcome before the listener runs.
                ActivityManager.getInstance().dismissDialog();
                // On success an empty body gives null data and a non-empty one is parsed, where a
                // malformed body also ends as null through parseJson; on failure hs.data is not
                // touched.
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllQuickOrderRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Delegates to requestQuickSms with isV2 false and needCvn true, so the request is sent at
     * version "1.0.0" and carries credit_cvndate.
     */
    @Override
    public void queryQuickSms(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickOrderRes> dataListener) {
        requestQuickSms(false, true, quickPayRaramModel, dataListener);
    }

    /**
     * Looks up the card BIN for the quick-pay card number, sent at version "2.0.0" when isV2 is
     * true; no dialog is shown.
     */
    @Override
    public void queryQuickBin(boolean isV2, final QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickBinRes> dataListener) {
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_QUICK_BIN;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("card_no", quickPayRaramModel.cardNo)
                .add("ver", isV2?"2.0.0":"1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllQuickBinRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Delegates to requestInstalSms with isV2 false, so the request is sent at version "1.0.0".
     */
    @Override
    public void queryInstalSms(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalSmsRes> dataListener) {
        requestInstalSms(false, installPayRaramModel, dataListener);
    }

    /**
     * Posts msg as the form field epccGwMsg straight through HttpManager to the given url,
     * skipping HttpUtils and bindOrder. An empty or null url returns without calling the listener.
     * The listener gets the raw HttpStatus; nothing is parsed into hs.data here.
     */
    @Override
    public void requestCmbWebUrl(String url, String msg, final OnDataListener dataListener) {
        if (TextUtils.isEmpty(url)) return;

        HttpParams params = HttpUtils.createParams();
        // Concatenating with "" always yields a String; a null msg is sent as the text "null".
        params.put("epccGwMsg", msg + "");
        params.tag = "cmbWebUrl";
        // Signing is turned off and the platform type is set to WEB_CMB for this post only; the
        // tag "cmbWebUrl" labels the request.
        params.enableSign = false;
        params.platformType = PlatformType.WEB_CMB;
        HttpManager.getInstance().post(url, params, new HttpCallback() {
            @Override
            public void onFinish(HttpStatus hs) {
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Queries the quick-pay limit for an order, with ins_cd sent as an empty string. It follows
     * the same preconditions, dialog handling and null-data rules as queryQuickOrder.
     */
    @Override
    public void queryQuickLimit(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickLimitRes> dataListener) {
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_QUICK_LIMIT;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("ins_cd", "")
                .add("ver", "1.0.0")
                .add("mchnt_cd", paramModel.mchntCd);
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllQuickLimitRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Fetches installment rates for the bank in installPayRaramModel.bank_cd; no dialog is shown,
     * and hs.data is set only on a successful reply with a non-empty body.
     */
    @Override
    public void queryInstalRate(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalRateRes> dataListener) {
        FUPayParamModel paramModel = installPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_INSTAL_RATE;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("bank_cd", installPayRaramModel.bank_cd)
                .add("ver", "1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        final OnDataListener<AllInstalRateRes> dataListener_ = dataListener;
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            public void onFinish(HttpStatus hs) {
                if (hs.success && !TextUtils.isEmpty(hs.result)) {
                    hs.data = parseJson(hs.result, AllInstalRateRes.class);
                }
                if (dataListener_ != null) {
                    dataListener_.callBack(hs);
                }
            }
        });
    }

    /**
     * Creates the order on the server from the full FUPayParamModel: amount, notify URLs, goods,
     * fee type, time window, app and user ids. Unlike most methods here there is no null check, so
     * paramModel must be non-null. client_type and trx_trm_tp are fixed values, while trx_trm_no
     * and trx_devc_inf are sent empty.
     */
    @Override
    public void queryOrder(boolean isV2, FUPayParamModel paramModel, OnDataListener<AllOrderRes> dataListener) {
        final HttpUri httpUri = HttpUri.ALL_ORDER;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd)
                .add("order_date", paramModel.orderDate)
                .add("order_amt", paramModel.orderAmt)
                .add("order_id", paramModel.orderId)
                .add("page_notify_url", paramModel.pageNotifyUrl)
                .add("back_notify_url", paramModel.backNotifyUrl)
                .add("goods_name", paramModel.goodsName)
                .add("goods_detail", paramModel.goodsDetail)
                .add("fee_type", paramModel.feeType)
                .add("order_tm_start", paramModel.orderTmStart)
                .add("order_tm_end", paramModel.orderTmEnd)
                .add("app_id", paramModel.app_id)
                .add("sub_mchnt_cd", paramModel.subMchntCd)
                .add("client_type", "2")
                .add("trx_trm_tp", "02")
                .add("trx_trm_no", "")
                .add("trx_devc_inf", "")
                .add("ver", isV2?"2.0.0":"1.0.0")
                .add("user_id", paramModel.userId);
        // bindOrderModel also receives the whole param model, not only the merchant and order ids
        // that bindOrder gets elsewhere.
        params.bindOrderModel(paramModel, paramModel.mchntCd, paramModel.orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllOrderRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Checks the binding of a quick-pay card number at the version chosen by isV2; no dialog is
     * shown. A successful empty body sets hs.data to null.
     */
    @Override
    public void queryQuickBind(boolean isV2, QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickBindRes> dataListener) {
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_QUICK_BIND;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("card_no", quickPayRaramModel.cardNo)
                .add("ver", isV2?"2.0.0":"1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        final OnDataListener<AllQuickBindRes> dataListener_ = dataListener;
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllQuickBindRes.class);
                    }
                }
                if (dataListener_ != null) {
                    dataListener_.callBack(hs);
                }
            }
        });
    }

    /**
     * Queries the payment status of an order. order_pay_type is read from FUPayManager's current
     * pay type and dereferenced directly, so a pay type must already be set there; paramModel has
     * no null check and must be non-null.
     */
    @Override
    public void queryPayStatus(FUPayParamModel paramModel, OnDataListener<AllQueryRes> dataListener) {
        final HttpUri httpUri = HttpUri.ALL_QUERY;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("order_pay_type", FUPayManager.getInstance().getCurPayType().code)
                .add("ver", "1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        final OnDataListener<AllQueryRes> dataListener_ = dataListener;
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                // hs.data is set only when the request succeeded and the body is non-empty;
                // otherwise it keeps whatever the HttpStatus held.
                if (hs.success && !TextUtils.isEmpty(hs.result)) {
                    hs.data = parseJson(hs.result, AllQueryRes.class);
                }
                if (dataListener_ != null) {
                    dataListener_.callBack(hs);
                }
            }
        });
    }

    /**
     * Requests an installment SMS code with the card, number of installments, name, certificate
     * and mobile. installPayRaramModel and its rateListBean must both be non-null because both are
     * dereferenced while building the params; only a null fuPayParamModel causes an early return.
     * queryInstalSms reaches this with isV2 false.
     */
    public void requestInstalSms(boolean isV2, InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalSmsRes> dataListener) {
        FUPayParamModel paramModel = installPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_INSTAL_SMS;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("card_no", installPayRaramModel.cardNo)
                .add("instal_num", installPayRaramModel.rateListBean.instal_num)
                .add("user_name", installPayRaramModel.name)
                .add("cert_type", "0")
                .add("cert_no", installPayRaramModel.idNo)
                .add("mobile_no", installPayRaramModel.mobile)
                .add("ver", isV2?"2.0.0":"1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        final OnDataListener<AllInstalSmsRes> dataListener_ = dataListener;
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                if (hs.success && !TextUtils.isEmpty(hs.result)) {
                    hs.data = parseJson(hs.result, AllInstalSmsRes.class);
                }
                if (dataListener_ != null) {
                    dataListener_.callBack(hs);
                }
            }
        });
    }

    /**
     * Checks the binding of an installment card, posting to QUERY_INSTALL_BIND but parsing the
     * reply as AllQuickBindRes, the same model queryQuickBind uses.
     */
    public void queryInstallBind(boolean isV2, InstallPayRaramModel installPayRaramModel, OnDataListener<AllQuickBindRes> dataListener) {
        FUPayParamModel paramModel = installPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.QUERY_INSTALL_BIND;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("card_no", installPayRaramModel.cardNo)
                .add("ver", isV2?"2.0.0":"1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        final OnDataListener<AllQuickBindRes> dataListener_ = dataListener;
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllQuickBindRes.class);
                    }
                }
                if (dataListener_ != null) {
                    dataListener_.callBack(hs);
                }
            }
        });
    }

    /**
     * 多卡分期列表
     * @param installPayRaramModel
     * @param dataListener
     */
    public void queryMoreInstallCardList(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalListRes> dataListener) {
        // Always sends version "2.0.0"; the reply is parsed as AllInstalListRes, like
        // queryAllInstalList, with hs.data set only on success with a non-empty body.
        FUPayParamModel paramModel = installPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.QUERY_MOREINSTALL_CARD_LIST;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("ver","2.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        final OnDataListener<AllInstalListRes> dataListener_ = dataListener;
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                if (hs.success && !TextUtils.isEmpty(hs.result)) {
                    hs.data = parseJson(hs.result, AllInstalListRes.class);
                }
                if (dataListener_ != null) {
                    dataListener_.callBack(hs);
                }
            }
        });
    }


    /**
     * 获取分期快捷卡BIN
     * @param installPayRaramModel
     * @param dataListener
     */
    public void queryInstallQuickBin(boolean isV2, InstallPayRaramModel installPayRaramModel, final OnDataListener<AllQuickBinRes> dataListener) {

        // Reuses the ALL_QUICK_BIN endpoint of queryQuickBin, but takes the card number and order
        // fields from the installment model. A successful empty body sets hs.data to null.
        FUPayParamModel paramModel = installPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_QUICK_BIN;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("card_no", installPayRaramModel.cardNo)
                .add("ver", isV2?"2.0.0":"1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllQuickBinRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * 预签约
     * @param quickPayRaramModel
     * @param dataListener
     */
    public void querySign(final QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickOrderRes> dataListener) {
        // Sends the same cardholder fields as requestQuickSms to QUERY_SIGN, always at version
        // "2.0.0" and without credit_cvndate; the reply is parsed as AllQuickOrderRes and a dialog
        // covers the request.
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.QUERY_SIGN;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("card_no", quickPayRaramModel.cardNo)
                .add("mobile_no", quickPayRaramModel.mobile)
                .add("user_name", quickPayRaramModel.name)
                .add("cert_type", "0")
                .add("cert_no", quickPayRaramModel.idNo)
                .add("ver", "2.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllQuickOrderRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Shared builder for quick-pay SMS requests; queryQuickSms calls it with isV2 false and
     * needCvn true. The quick-pay model must be non-null because fuPayParamModel is read from it
     * first.
     */
    public void requestQuickSms(boolean isV2, boolean needCvn, final QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickOrderRes> dataListener) {
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null) {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_QUICK_SMS;
        HttpParams params = HttpUtils.createParams();
        // credit_cvndate is added before the common fields and only when needCvn is true; with
        // needCvn false the key is absent from the request.
        if (needCvn) {
            params.add("credit_cvndate", LMAppConfig.getCreditCvnDate());
        }
        params.add("mchnt_cd", paramModel.mchntCd) //商户号
                .add("order_date", paramModel.orderDate) //订单日期 order_date
                .add("order_id", paramModel.orderId) //订单号 order_id
                .add("card_no", quickPayRaramModel.cardNo)
                .add("mobile_no", quickPayRaramModel.mobile)
                .add("user_name", quickPayRaramModel.name)
                .add("cert_type", "0")
                .add("cert_no", quickPayRaramModel.idNo)
                .add("ver", isV2?"2.0.0":"1.0.0");
        params.bindOrder(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllQuickOrderRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * 获取更多卡列表
     * @param mchntCd
     * @param orderDate
     * @param orderId
     * @param dataListener
     */
    public void queryMoreCardList(String mchntCd,String orderDate,String orderId, final OnDataListener<AllOrderRes> dataListener) {
        // Takes the merchant number, order date and order id as plain strings instead of a model,
        // so there is no null guard and the ids go to bindOrder as given. The version is fixed at
        // "2.0.0" and the reply is parsed as AllOrderRes.
        final HttpUri httpUri = HttpUri.QUERY_MORE_CARD_LIST;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", mchntCd) //商户号
                .add("order_date", orderDate) //订单日期 order_date
                .add("order_id", orderId) //订单号 order_id
                .add("ver", "2.0.0");
        params.bindOrder(mchntCd, orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllOrderRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * 获取用户卡列表
     * @param mchntCd
     * @param orderDate
     * @param orderId
     * @param dataListener
     */
    public void queryUserCardList(String mchntCd,String orderDate,String orderId, final OnDataListener<AllOrderRes> dataListener) {
        // Mirrors queryMoreCardList but posts to QUERY_USER_CARD_LIST, with the same fields,
        // dialog and parsing into AllOrderRes.
        final HttpUri httpUri = HttpUri.QUERY_USER_CARD_LIST;
        HttpParams params = HttpUtils.createParams();
        params.add("mchnt_cd", mchntCd) //商户号
                .add("order_date", orderDate) //订单日期 order_date
                .add("order_id", orderId) //订单号 order_id
                .add("ver", "2.0.0");
        params.bindOrder(mchntCd, orderId);
        HttpUtils.request(LMAppConfig.getContext(), httpUri, params, new HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onFinish(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (hs.success) {
                    if (TextUtils.isEmpty(hs.result)) {
                        hs.data = null;
                    } else {
                        hs.data = parseJson(hs.result, AllOrderRes.class);
                    }
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

}
