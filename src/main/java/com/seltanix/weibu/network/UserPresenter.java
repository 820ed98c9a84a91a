/*
 * Sends the app's account, login, payment, config and usage-report requests through NetworkUtils
 * and turns each JSON reply into a callback on one IBaseResultView. Each public method picks a tag
 * and an endpoint path, then hands them to a private helper or inline callback that posts the
 * request. On reply, one of the parsers (loginOrReg, result, resultOrderInfo or an inline one)
 * reads the "response" object and calls showResult with a UserResultBean carrying that tag, or
 * calls showFail with a message or error code. The view is the only shared state: the constructor
 * sets it and detachView clears it.
 */
package com.seltanix.weibu.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.ActivityBean;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.network.bean.CommonResultBean;
import com.seltanix.weibu.network.bean.UserResultBean;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.home.bean.NoticeBean;
import com.seltanix.weibu.tool.home.bean.UpdateAppBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @Desc: 用户相关请求
 */
public class UserPresenter {
    /**
     * Receives every success and failure of this presenter; detachView sets it to null.
     */
    private IBaseResultView resultView;

    public UserPresenter(IBaseResultView resultView) {
        this.resultView = resultView;
    }

    /**
     * Only the callbacks in myShell check this before using the view; there they drop the reply
     * once the view is detached.
     */
    public boolean isViewAttached() {
        return resultView != null;
    }

    /**
     * Requests already in flight are not cancelled here, so their callbacks can still arrive after
     * this call.
     */
    public void detachView() {
        this.resultView = null;
    }

    /**
     * 登录
     */
    public void pwdLogin(JSONObject params) {
        // Each login-style call shares httpRequestLogin, so the reply is read as a UserInfoBean
        // from the "data" field. The tag passed to showResult is the only thing that tells the
        // view which of these calls answered.
        httpRequestLogin(params, "pwdLogin", "/muse_api/v2/user/loginOld");
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin(JSONObject params) {
        httpRequestLogin(params, "oneKeyLogin", "/muse_api/v2/user/oneKeyPhone");
    }

    /**
     * 短信登录
     */
    public void phoneLogin(JSONObject params) {
        httpRequestLogin(params, "phoneLogin", "/muse_api/v2/user/phoneLogin");
    }

    /**
     * 忘记密码
     */
    public void forgotPassword(JSONObject params) {
        httpRequestLogin(params, "forgotPassword", "/muse_api/v2/user/forgotPasswordV2");
    }

    /**
     * 注册
     */
    public void regAccount(JSONObject params) {
        httpRequestLogin(params, "regAccount", "/muse_api/v2/user/registerPwdV2");
    }

    /**
     * 绑定手机
     */
    public void bindPhone(JSONObject params) {
        httpRequestLogin(params, "bindPhone", "/muse_api/v2/user/bindMobile");
    }

    /**
     * 密码方式绑定手机
     */
    public void pwdBindPhone(JSONObject params) {
        httpRequestLogin(params, "pwdBindPhone", "/muse_api/v2/user/pwdBindMobile");
    }

    /**
     * 微信登录
     */
    public void wxLogin(JSONObject params) {
        httpRequestLogin(params, "wxLogin", "/muse_api/v2/user/getUserOauthMs");
    }

    /**
     * 设置新密码
     */
    public void setPwd(JSONObject params) {
        // Goes through httpRequest and result. The whole reply is deserialized into
        // UserResultBean, so no user info is pulled out of "data" here.
        httpRequest(params, "setPwd", "/muse_api/v2/user/reSetPassword");
    }

    /**
     * 获取验证码
     */
    public void getCode(JSONObject params) {
        httpRequest(params, "getCode", "/muse_api/v2/user/loginSendCode");
    }

    /**
     * 更新密码
     */
    public void updatePassword(JSONObject params) {
        httpRequest(params, "updatePassword", "/muse_api/v2/user/modifyPassword");
    }

    /**
     * 验证手机号码
     */
    public void verifyMobile(JSONObject params) {
        httpRequest(params, "verifyMobile", "/muse_api/v2/user/verifyMobile");
    }

    /**
     * 获取贝壳充值列表
     */
    public void getShellRechargeList(JSONObject params) {
        // The shell list, shell log and recharge log calls all go through the generic result
        // parser, like setPwd.
        httpRequest(params, "getShellRechargeList", "/muse_api/v2/pay/shellRecharge");
    }

    /**
     * 获取贝壳明细列表
     */
    public void getShellLogList(JSONObject params) {
        httpRequest(params, "getShellLogList", "/muse_api/v2/pay/shellLog");
    }

    /**
     * 获取充值明细列表
     */
    public void getRechargeLogList(JSONObject params) {
        httpRequest(params, "getRechargeLogList", "/muse_api/v2/pay/shellRechargeLog");
    }

    /**
     * 创建订单
     */
    public void createOrder(JSONObject params) {
        // httpRequestOrderInfo passes the full reply as both arguments of resultOrderInfo, so
        // OrderInfoBean is read from the top level of the body, not from "data".
        httpRequestOrderInfo(params, "createOrder", "/muse_api/v2/pay/unifiedShellV2Order");
    }

    /**
     * 创建订单
     */
    public void createSnOrder(JSONObject params) {
        httpRequestOrderInfo(params, "createSnOrder", "/muse_api/v2/order/snShellOrder");
    }

    /**
     * 我的贝壳
     */
    public void myShell() {
        // This path is written without a leading slash, which matches what the helpers produce
        // after substring(1). Unlike httpRequestOrderInfo, it extracts "data" before parsing
        // OrderInfoBean.
        NetworkUtils.post("myShell", "muse_api/v2/certi/myShell", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                // If detachView was called while the request was pending, the failure is dropped.
                if (!isViewAttached()) {
                    return;
                }
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                if (!isViewAttached()) {
                    return;
                }
                // The full body is passed so resultOrderInfo can read "response", and the "data"
                // value is passed separately for the order fields.
                resultOrderInfo(info, JsonUtil.getGsonValueByKey(info, "data"), "myShell");
            }
        });
    }

    /**
     * 支付渠道
     */
    public void getPayMethod() {
        String url = "/muse_api/v2/order/payMethod";
        // Sends no body parameters; the order parser reads the reply from the top level.
        httpRequestOrderInfo(null, "getPayMethod", url);
    }

    /**
     * 读取用户配置
     */
    public void getConfig() {
        String url = "/muse_api/v2/common/getConfig";
        // getConfig, getImSign and getIsOpenAlone all share httpRequestResultConfig, so each
        // result arrives as a ConfigBean told apart only by tag.
        httpRequestResultConfig("getConfig", url);
    }

    public void getImSign() {
        String url = "/muse_api/v2/user/imSign";
        httpRequestResultConfig("getImSign", url);
    }

    /**
     * 是否开启单机版
     */
    public void getIsOpenAlone() {
        String url = "/muse_api/v2/common/isOpenAlone";
        httpRequestResultConfig("getIsOpenAlone", url);
    }

    /**
     * 更新检测
     */
    public void getUpdateList() {
        // Uses the v1 path. The reply's "data" is a JSON array rather than an object.
        NetworkUtils.post("getUpdateList", "muse_api/v1/updateAndroid", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                CommonBean response = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(info, "response"), CommonBean.class);
                if (response.isResult()) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds UpdateAppBean elements instead of untyped maps.
                    ArrayList<UpdateAppBean> updateAppBeans = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(info, "data"), new TypeToken<ArrayList<UpdateAppBean>>() {
                    });
                    UserResultBean resultbeans = new UserResultBean();
                    resultbeans.setResponse(response);
                    resultbeans.setUpdateAppBeans(updateAppBeans);
                    resultbeans.setTag("getUpdateList");
                    resultView.showResult(resultbeans);
                } else {
                    resultView.showFail(response.getMsg());
                }
            }
        });
    }

    /**
     * 公告查询
     */
    public void getNotice(JSONObject params) {
        // The request body comes from the caller. A NoticeBean is parsed from "data" only when
        // response.isResult() is true.
        NetworkUtils.post("getNotice", "muse_api/v2/community/notice", params, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                CommonBean response = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(info, "response"), CommonBean.class);
                if (response.isResult()) {
                    NoticeBean noticeBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(info, "data"), NoticeBean.class);
                    UserResultBean resultbeans = new UserResultBean();
                    resultbeans.setResponse(response);
                    resultbeans.setNoticeBean(noticeBean);
                    resultbeans.setTag("getNotice");
                    resultView.showResult(resultbeans);
                } else {
                    resultView.showFail(response.getMsg());
                }
            }
        });
    }

    /**
     * 获取提现信息填写
     */
    public void getWithdrawAccount() {
        // This is the only request in the file sent with NetworkUtils.get; the reply goes through
        // the generic result parser.
        NetworkUtils.get("getWithdrawAccount", "muse_api/v2/user/withdrawAccount", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                result("getWithdrawAccount", info);
            }
        });
    }

    /**
     * 提现手续费
     */
    public void getWithdrawIncomeTax(JSONObject params) {
        NetworkUtils.post("getWithdrawIncomeTax", "muse_api/v2/certi/withdrawIncomeTax", params, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                result("getWithdrawIncomeTax", info);
            }
        });
    }

    /**
     * 获取支付宝提现信息
     */
    public void getZfbInfo() {
        NetworkUtils.post("getZfbInfo", "muse_api/v2/certi/withdrawMoney", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                result("getZfbInfo", info);
            }
        });
    }

    /**
     * 获取充值的说明
     */
    public void getRechargeTip() {
        NetworkUtils.post("getRechargeTip", "muse_api/v2/user/getRechargeTip", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                result("getRechargeTip", info);
            }
        });
    }

    /**
     * 获取自己的用户信息
     */
    public void getUserInfo() {
        // Passing null makes getFriendUserInfo choose the tag "getUserInfo" for the same endpoint.
        getFriendUserInfo(null);
    }

    /**
     * 获取他人用户信息
     */
    public void getFriendUserInfo(JSONObject params) {
        // The tag follows params. For example, null gives "getUserInfo" and any non-null object
        // gives "getFriendUserInfo", so the view can tell its own profile from another user's.
        httpRequestUserInfo(params, params != null ? "getFriendUserInfo" : "getUserInfo", "/muse_api/v2/user/getV2UserInfo");
    }

    /**
     * 获取他人用户信息
     */
    public void getToolFriendUserInfo(JSONObject params) {
        httpRequestUserInfo(params, "getToolFriendUserInfo", "/muse_api/v2/user/getToolUserInfo");
    }

    /**
     * 获取活动配置
     */
    public void getActivityConfig() {
        NetworkUtils.post("getActivityConfig", "muse_api/v2/common/getActivityConfig", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                // Logs the raw body before parsing, as result does.
                LLog.i("result tag:getActivityConfig,data:" + info);
                CommonBean response = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(info, "response"), CommonBean.class);
                if (response.isResult()) {
                    // The "data" object maps straight onto UserResultBean, so giftEndTime, buy and
                    // show are read as top-level fields of data.
                    UserResultBean userResultBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(info, "data"), UserResultBean.class);
                    userResultBean.setResponse(response);
                    // This guarantees an ActivityBean exists, so the three values below always
                    // have an object to be copied into.
                    if (userResultBean.getActivity() == null) {
                        userResultBean.setActivity(new ActivityBean());
                    }
                    if (userResultBean.getActivity() != null) {
                        // Copies the top-level data fields into the activity, so the view can read
                        // everything from getActivity().
                        userResultBean.getActivity().setGiftEndTime(userResultBean.getGiftEndTime());
                        userResultBean.getActivity().setBuy(userResultBean.isBuy());
                        userResultBean.getActivity().setShow(userResultBean.isShow());
                    }
                    userResultBean.setTag("getActivityConfig");
                    resultView.showResult(userResultBean);
                } else {
                    resultView.showFail(response.getMsg());
                }
            }
        });
    }

    /**
     * 登录相关接口请求
     */
    private void httpRequestLogin(JSONObject params, String tag, String joinUrl) {
        // Strips the leading slash. For example, "/muse_api/v2/user/loginOld" becomes
        // "muse_api/v2/user/loginOld", the same form myShell passes directly.
        NetworkUtils.post(tag, joinUrl.substring(1), params, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                // Login replies keep the user under "data", unlike httpRequestUserInfo, which
                // hands the whole body to loginOrReg.
                String dataJson = JsonUtil.getGsonValueByKey(info, "data");
                loginOrReg(info, dataJson, tag);
            }
        });
    }

    /**
     * 创建订单专用httpRequest
     */
    private void httpRequestOrderInfo(JSONObject params, String tag, String joinUrl) {
        NetworkUtils.post(tag, joinUrl.substring(1), params, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                // The same string fills both the status source and the order data.
                resultOrderInfo(info, info, tag);
            }
        });
    }

    /**
     * 各种参数配置获取,解析为ConfigBean
     */
    private void httpRequestResultConfig(String tag, String joinUrl) {
        NetworkUtils.post(tag, joinUrl.substring(1), null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                String responseJson = JsonUtil.getGsonValueByKey(info, "response");
                CommonBean response = JsonUtil.parserGsonToObject(responseJson, CommonBean.class);
                if (response.isResult()) {
                    // The whole body, not "data", is mapped onto ConfigBean.
                    ConfigBean configBean = JsonUtil.parserGsonToObject(info, ConfigBean.class);
                    UserResultBean resultbeans = new UserResultBean();
                    resultbeans.setResponse(response);
                    resultbeans.setConfigBean(configBean);
                    resultbeans.setTag(tag);
                    resultView.showResult(resultbeans);
                } else {
                    resultView.showFail(response.getMsg());
                }
            }
        });
    }

    /**
     * 通用请求
     */
    private void httpRequestResult(JSONObject params, String tag, String joinUrl) {
        NetworkUtils.post(tag, joinUrl.substring(1), params, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                result(tag, info);
            }
        });
    }

    /**
     * 获取用户信息专用httpRequest
     */
    private void httpRequestUserInfo(JSONObject params, String tag, String joinUrl) {
        NetworkUtils.post(tag, joinUrl.substring(1), params, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                // The full body is passed as dataJson, so UserInfoBean fields are read from the
                // top level of the reply.
                loginOrReg(info, info, tag);
            }
        });
    }

    /**
     * 登录返回结果处理,其他功能也通用
     */
    private void loginOrReg(String info, String dataJson, String tag) {
        // Reads the "response" status first; dataJson is used only when isResult() is true.
        String responseJson = JsonUtil.getGsonValueByKey(info, "response");
        CommonBean response = JsonUtil.parserGsonToObject(responseJson, CommonBean.class);
        if (response.isResult()) {
            UserInfoBean userInfoBean = JsonUtil.parserGsonToObject(dataJson, UserInfoBean.class);
            UserResultBean resultbeans = new UserResultBean();
            resultbeans.setResponse(response);
            resultbeans.setUserInfo(userInfoBean);
            resultbeans.setTag(tag);
            resultView.showResult(resultbeans);
        } else if (response.getErrorCode().equals("10411") || response.getErrorCode().equals("10412")) {
            resultView.showFail(response.getErrorCode());
        } else {
            resultView.showFail(response.getMsg());
        }
    }

    /**
     * Works the same way as httpRequestResult: it posts with the slash stripped and sends the
     * reply to result.
     */
    private void httpRequest(JSONObject params, String tag, String path) {
        //提交到服务器
        NetworkUtils.post(tag, path.substring(1), params, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String err) {
                resultView.showFail(err);
            }

            @Override
            public void onResponse(String info) {
                result(tag, info);
            }
        });
    }

    private void result(String tag, String info) {
        Gson gson = new Gson();
        LLog.i("result tag:" + tag + ",data:" + info);
        // The whole body becomes a UserResultBean and is held as CommonResultBean, so the bean
        // passed to showResult keeps every field the JSON filled.
        CommonResultBean bean = gson.fromJson(info, UserResultBean.class);
        bean.setTag(tag);
        CommonBean response = bean.getResponse();
        // Each branch below reports to the view exactly once, with the tag already set on the
        // bean.
        if (response != null && response.isResult()) {
            resultView.showResult(bean);
        } else if (response != null && (response.getErrorCode().equals("10413") || response.getErrorCode().equals("10414") || response.getErrorCode().equals("10415"))) {
            resultView.showFail(response.getErrorCode());
        } else if (response != null) {
            resultView.showFail(response.getMsg());
        } else {
            // Reached when the body had no "response" object; showFail is still called, with an
            // empty string.
            resultView.showFail("");
        }
    }

    /**
     * 创建订单专用result
     */
    private void resultOrderInfo(String info, String dataJson, String tag) {
        // info supplies the status and dataJson supplies the order fields. Callers pass either the
        // same string twice or the extracted "data" value.
        String responseJson = JsonUtil.getGsonValueByKey(info, "response");
        CommonBean response = JsonUtil.parserGsonToObject(responseJson, CommonBean.class);
        if (response.isResult()) {
            OrderInfoBean orderInfoBean = JsonUtil.parserGsonToObject(dataJson, OrderInfoBean.class);
            UserResultBean resultbeans = new UserResultBean();
            resultbeans.setResponse(response);
            resultbeans.setOrderInfoBean(orderInfoBean);
            resultbeans.setTag(tag);
            resultView.showResult(resultbeans);
        } else {
            resultView.showFail(response.getMsg());
        }
    }

    /******************************************数据统计*********************************************/

    /**
     * 上报地址
     */
    public void reportLocation(JSONObject params) {
        // The reporting calls and isShowLocation all use httpRequestResult, so their replies come
        // back through result with their own tags.
        httpRequestResult(params, "reportLocation", "/muse_api/v2/report/reportLocation");
    }

    /**
     * 用户上报
     */
    public void reportUser(JSONObject params) {
        httpRequestResult(params, "reportUser", "/muse_api/v2/report/reportUserAction");
    }

    /**
     * 广告上报
     */
    public void reportAd(JSONObject params) {
        httpRequestResult(params, "reportAd", "/muse_api/v2/report/reportCsjAd");
    }

    /**
     * 设备选择上报
     */
    public void reportDeviceSelect(JSONObject params) {
        // This endpoint sits under v1 while the other report paths use v2; the helper strips only
        // the leading slash, so the version segment passes through unchanged.
        httpRequestResult(params, "reportDeviceSelect", "/muse_api/v1/device/select");
    }

    /**
     * 是否显示定位
     */
    public void isShowLocation(JSONObject params) {
        httpRequestResult(params, "isShowLocation", "/muse_api/v2/common/isShowLocation");
    }
}
