/*
 * Holds the result of user-related API calls in one bean, parsed by Gson on top of the shared
 * envelope from CommonResultBean. The annotated names are the JSON keys the server sends. Any
 * field whose key is absent from a response keeps its Java default: null for objects and lists, 0
 * for numbers, false for booleans. The class has no logic of its own, so callers read whichever
 * getters match the response they received.
 */
package com.seltanix.weibu.network.bean;

import com.google.gson.annotations.SerializedName;
import com.seltanix.weibu.common.bean.ActivityBean;
import com.seltanix.weibu.common.bean.RechargeTip;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.bean.UserZfbBean;
import com.seltanix.weibu.tool.home.bean.NoticeBean;
import com.seltanix.weibu.tool.home.bean.UpdateAppBean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserResultBean extends CommonResultBean implements Serializable {

    /**
     * userInfo, noticeBean, updateAppBeans, configBean and orderInfoBean carry no annotation, so
     * their JSON keys follow the field naming of the Gson instance in use. They can also be filled
     * directly through their setters.
     */
    private UserInfoBean userInfo;

    private NoticeBean noticeBean;

    private ArrayList<UpdateAppBean> updateAppBeans;

    /**
     * Kept as the String the server sends, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName(value = "tax")
    private String tax;

    private ConfigBean configBean;
    /**
     * Purchasable shell packages come from "shellList", while the shell recharge log below comes
     * from "shellLogList".
     */
    @SerializedName(value = "shellList")
    private ArrayList<ShellPackageBean> shellPackageBeans;
    @SerializedName(value = "shellLogList")
    private ArrayList<ShellRechargeLogBean> shellRechargeLogBeans;
    /**
     * The key is capital "List", distinct from "shellLogList" even though both hold
     * ShellRechargeLogBean items. Gson matches keys case-sensitively, so a lowercase "list" would
     * not fill this field.
     */
    @SerializedName(value = "List")
    private ArrayList<ShellRechargeLogBean> rechargeLogBeans;
    @SerializedName(value = "account")
    private String account;

    /**
     * Stored as a long so the value is not limited to int range; it is kept exactly as received
     * and not converted here.
     */
    @SerializedName(value = "gift_end_time")
    private long giftEndTime;
    @SerializedName(value = "mobile")
    private String mobile;

    /**
     * Each entry is one withdrawal account; this is null, not an empty list, when the key is
     * absent.
     */
    @SerializedName(value = "withdrawAccount")
    private ArrayList<UserZfbBean> withdrawAccount;
    /**
     * Also kept as a String as received, like tax.
     */
    @SerializedName(value = "cumulativeIncome")
    private String cumulativeIncome;

    private OrderInfoBean orderInfoBean;

    /**
     * Boolean flags default to false when their key is missing, so an absent key reads the same as
     * an explicit false.
     */
    @SerializedName(value = "isBuy")
    private boolean isBuy;

    @SerializedName(value = "isShow")
    private boolean isShow;

    @SerializedName("activity")
    private ActivityBean activity;

    @SerializedName("isShowLocation")
    private boolean isShowLocation;

    /**
     * A nested object that Gson fills from RechargeTip's own fields; null when "rechargeTip" is
     * absent.
     */
    @SerializedName("rechargeTip")
    private RechargeTip rechargeTip;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }


    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public NoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    public ArrayList<UpdateAppBean> getUpdateAppBeans() {
        return updateAppBeans;
    }

    public void setUpdateAppBeans(ArrayList<UpdateAppBean> updateAppBeans) {
        this.updateAppBeans = updateAppBeans;
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(ConfigBean configBean) {
        this.configBean = configBean;
    }

    public ArrayList<ShellRechargeLogBean> getShellRechargeLogBeans() {
        return shellRechargeLogBeans;
    }

    public void setShellRechargeLogBeans(ArrayList<ShellRechargeLogBean> shellRechargeLogBeans) {
        this.shellRechargeLogBeans = shellRechargeLogBeans;
    }

    public ArrayList<ShellPackageBean> getShellPackageBeans() {
        return shellPackageBeans;
    }

    public void setShellPackageBeans(ArrayList<ShellPackageBean> shellPackageBeans) {
        this.shellPackageBeans = shellPackageBeans;
    }

    public void setRechargeLogBeans(ArrayList<ShellRechargeLogBean> rechargeLogBeans) {
        this.rechargeLogBeans = rechargeLogBeans;
    }

    public ArrayList<ShellRechargeLogBean> getRechargeLogBeans() {
        return rechargeLogBeans;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getGiftEndTime() {
        return giftEndTime;
    }

    public void setGiftEndTime(long giftEndTime) {
        this.giftEndTime = giftEndTime;
    }

    public ArrayList<UserZfbBean> getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(ArrayList<UserZfbBean> withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public String getCumulativeIncome() {
        return cumulativeIncome;
    }

    public void setCumulativeIncome(String cumulativeIncome) {
        this.cumulativeIncome = cumulativeIncome;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public OrderInfoBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    /**
     * Named isBuy/setBuy per the bean convention for an is-prefixed boolean field.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public boolean isShowLocation() {
        return isShowLocation;
    }

    public void setShowLocation(boolean showLocation) {
        isShowLocation = showLocation;
    }

    public RechargeTip getRechargeTip() {
        return rechargeTip;
    }

    public void setRechargeTip(RechargeTip rechargeTip) {
        this.rechargeTip = rechargeTip;
    }
}
