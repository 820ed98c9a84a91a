/*
 * Gathers several result parts on top of the inherited CommonResultBean fields: a DeviceAdBean, a
 * CritBean config of two ints, two int counters, a gift-wall list, a gift list, a level flag and
 * an assistant list. Nothing is computed here; each getter returns exactly what its setter stored.
 */
package com.seltanix.weibu.tool.home.bean;

import com.seltanix.weibu.common.bean.GiftWallBean;
import com.seltanix.weibu.sociable.community.bean.GiftBean;

import java.io.Serializable;
import java.util.ArrayList;

public class IbResultBean extends CommonResultBean implements Serializable {
    private DeviceAdBean ad;
    private CritBean config;
    private int intimateNum;
    private int totalAmount;
    /**
     * The list fields start null rather than empty and are returned without copying, so callers
     * must null-check them, and any change to a returned list changes this bean's data.
     */
    private ArrayList<GiftWallBean> list;
    private ArrayList<GiftBean> giftBeans;
    /**
     * level is a boolean read through isLevel, not a number, and it is false until set.
     */
    private boolean level;
    private ArrayList<AssistantBean> assistantBeans;

    public DeviceAdBean getAd() {
        return ad;
    }

    public ArrayList<AssistantBean> getAssistantBeans() {
        return assistantBeans;
    }

    public CritBean getConfig() {
        return config;
    }

    public ArrayList<GiftBean> getGiftBeans() {
        return giftBeans;
    }

    public int getIntimateNum() {
        return intimateNum;
    }

    public ArrayList<GiftWallBean> getList() {
        return list;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public boolean isLevel() {
        return level;
    }

    public void setAd(DeviceAdBean ad) {
        this.ad = ad;
    }

    public void setAssistantBeans(ArrayList<AssistantBean> assistantBeans) {
        this.assistantBeans = assistantBeans;
    }

    public void setConfig(CritBean config) {
        this.config = config;
    }

    public void setGiftBeans(ArrayList<GiftBean> giftBeans) {
        this.giftBeans = giftBeans;
    }

    public void setIntimateNum(int intimateNum) {
        this.intimateNum = intimateNum;
    }

    public void setLevel(boolean level) {
        this.level = level;
    }

    public void setList(ArrayList<GiftWallBean> list) {
        this.list = list;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Declared static, so it can be created and deserialized without an enclosing IbResultBean;
     * both ints stay 0 when not set.
     */
    public static class CritBean implements Serializable {
        private int crit_duration;
        private int crit_shell;

        public int getCrit_duration() {
            return crit_duration;
        }

        public int getCrit_shell() {
            return crit_shell;
        }

        public void setCrit_duration(int crit_duration) {
            this.crit_duration = crit_duration;
        }

        public void setCrit_shell(int crit_shell) {
            this.crit_shell = crit_shell;
        }
    }
}
