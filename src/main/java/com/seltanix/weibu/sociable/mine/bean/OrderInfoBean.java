/*
 * Carries the data for one payment order: amounts, binding states, payment parameters, a nested
 * PayDataBean and two booleans, all through plain accessors with no logic. Nothing here ties the
 * fields together, so a caller filling it for one payment route leaves the others at 0, false or
 * null. Amounts are ints while totalPearl and canUsePearl are Strings, so arithmetic across them
 * needs parsing first. Serializing an instance also serializes payData, which then has to be
 * Serializable itself, or writeObject throws NotSerializableException.
 */
package com.seltanix.weibu.sociable.mine.bean;

import com.seltanix.weibu.tool.payment.bean.PayDataBean;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {

    /**
     * Stored as given: none of the String fields is trimmed, checked or defaulted, so a null
     * passes straight through to whoever reads it.
     */
    private String account;
    /**
     * amount, amount_recharge and amount_task are separate ints. No method sums or compares them,
     * so any total must be worked out by the caller.
     */
    private int amount;
    private int amount_recharge;
    private int amount_task;
    private String appId;
    private String canUsePearl;
    private String channel;
    /**
     * is_bind, is_qq_bind and is_wx_bind are ints, not booleans, so callers compare them against
     * values this class does not define.
     */
    private int is_bind;
    private int is_qq_bind;
    private int is_wx_bind;
    private String mobile;
    private String nonceStr;
    /**
     * orderNo, order_sn and tradeOrderId are three unrelated fields, and setting one does not fill
     * the others.
     */
    private String orderNo;
    private String order_sn;
    private String partnerId;
    /**
     * Held by reference: the getter returns and the setter stores the same PayDataBean object, so
     * edits made through it change this order too.
     */
    private PayDataBean payData;
    private String payParam;

    private int payType;
    private String prepayId;
    private String sign;
    private String tcOrderUrl;
    private int timeStamp;
    private String totalPearl;
    private String tradeOrderId;
    private String wechat_method;
    private boolean alipay;
    private boolean wechat;

    /**
     * The order_sn accessors sit first, outside the alphabetical order used by the rest of the
     * class, so check here as well as below when looking for a field's getter.
     */
    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAccount() {
        return account;
    }

    public int getAmount() {
        return amount;
    }

    public int getAmount_recharge() {
        return amount_recharge;
    }

    public int getAmount_task() {
        return amount_task;
    }

    public String getAppId() {
        return appId;
    }

    public String getCanUsePearl() {
        return canUsePearl;
    }

    public String getChannel() {
        return channel;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public int getIs_qq_bind() {
        return is_qq_bind;
    }

    public int getIs_wx_bind() {
        return is_wx_bind;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public PayDataBean getPayData() {
        return payData;
    }

    public String getPayParam() {
        return payParam;
    }

    public int getPayType() {
        return payType;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTcOrderUrl() {
        return tcOrderUrl;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public String getTotalPearl() {
        return totalPearl;
    }

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public String getWechat_method() {
        return wechat_method;
    }

    /**
     * These booleans use the is prefix, so bean introspection names the properties alipay and
     * wechat, matching setAlipay and setWechat below.
     */
    public boolean isAlipay() {
        return alipay;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAlipay(boolean alipay) {
        this.alipay = alipay;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmount_recharge(int amount_recharge) {
        this.amount_recharge = amount_recharge;
    }

    public void setAmount_task(int amount_task) {
        this.amount_task = amount_task;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCanUsePearl(String canUsePearl) {
        this.canUsePearl = canUsePearl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public void setIs_qq_bind(int is_qq_bind) {
        this.is_qq_bind = is_qq_bind;
    }

    public void setIs_wx_bind(int is_wx_bind) {
        this.is_wx_bind = is_wx_bind;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPayData(PayDataBean payData) {
        this.payData = payData;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTcOrderUrl(String tcOrderUrl) {
        this.tcOrderUrl = tcOrderUrl;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalPearl(String totalPearl) {
        this.totalPearl = totalPearl;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public void setWechat_method(String wechat_method) {
        this.wechat_method = wechat_method;
    }
}
