/*
 * Describes one priced package as a serializable holder of ints and a remark string. Its accessors
 * just read and write fields, with no checks.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

public class VipPackageBean implements Serializable {

    /**
     * discount_price and start_price are independent ints. Nothing here checks that one is below
     * the other or computes a difference between them.
     */
    private int discount_price;
    private int month;
    private int shell;
    private int start_price;
    private int vipid;
    private String remark;
    /**
     * Any int is accepted here. Zero or a negative value is stored as given, so a countdown that
     * uses it must decide how to treat such values.
     */
    private int countdown_seconds;

    public int getCountdown_seconds() {
        return countdown_seconds;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public int getMonth() {
        return month;
    }

    public String getRemark() {
        return remark;
    }

    public int getShell() {
        return shell;
    }

    public int getStart_price() {
        return start_price;
    }

    public int getVipid() {
        return vipid;
    }

    public void setCountdown_seconds(int countdown_seconds) {
        this.countdown_seconds = countdown_seconds;
    }

    public void setDiscount_price(int discount_price) {
        this.discount_price = discount_price;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShell(int shell) {
        this.shell = shell;
    }

    public void setStart_price(int start_price) {
        this.start_price = start_price;
    }

    public void setVipid(int vipid) {
        this.vipid = vipid;
    }
}
