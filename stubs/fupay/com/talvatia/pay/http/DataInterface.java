// Stand-in for the FUPay payment SDK: the gateway queries DataManager makes.
package com.talvatia.pay.http;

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
import com.talvatia.pay.lib.installpay.InstallPayRaramModel;
import com.talvatia.pay.lib.quickpay.QuickPayRaramModel;
import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayParamModel;

public interface DataInterface {
    void queryAllPay(boolean isV2, BaseFUPay fuPay, FUPayParamModel paramModel, QuickPayRaramModel quickPayRaramModel,
                     InstallPayRaramModel installPayRaramModel, OnDataListener<AllPayRes> dataListener);

    void queryAllInstalList(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalListRes> dataListener);

    void queryQuickOrder(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickOrderRes> dataListener);

    void queryQuickSms(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickOrderRes> dataListener);

    void queryQuickBin(boolean isV2, QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickBinRes> dataListener);

    void queryInstalSms(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalSmsRes> dataListener);

    void requestCmbWebUrl(String url, String msg, OnDataListener dataListener);

    void queryQuickLimit(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickLimitRes> dataListener);

    void queryInstalRate(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalRateRes> dataListener);

    void queryOrder(boolean isV2, FUPayParamModel paramModel, OnDataListener<AllOrderRes> dataListener);

    void queryQuickBind(boolean isV2, QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickBindRes> dataListener);

    void queryPayStatus(FUPayParamModel paramModel, OnDataListener<AllQueryRes> dataListener);
}
