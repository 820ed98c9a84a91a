/*
 * Holds one shell package: several amount ints, a price, a remark, and sort and status ints, all
 * behind plain getters and setters with no computation. Nothing here adds the basic, give and
 * again amounts together, so any combined figure is left to callers. Unset ints read 0 and remark
 * reads null.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

public class ShellPackageBean implements Serializable {

    private int again_amount;
    private int basic_amount;
    private int give_amount;
    private int price;
    private String remark;
    private int shell_id;
    /**
     * Only stored here; no comparison or sorting in this class uses it.
     */
    private int sort;
    private int status;
    private int vip_month;
    /**
     * The only camelCase field, and its accessors sit apart from the rest. Like the others, it is
     * an int that defaults to 0.
     */
    private  int firstRetentionAmount;

    public int getAgain_amount() {
        return again_amount;
    }

    public int getBasic_amount() {
        return basic_amount;
    }

    public int getGive_amount() {
        return give_amount;
    }

    public int getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getShell_id() {
        return shell_id;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getVip_month() {
        return vip_month;
    }

    public int getFirstRetentionAmount() {
        return firstRetentionAmount;
    }

    public void setFirstRetentionAmount(int firstRetentionAmount) {
        this.firstRetentionAmount = firstRetentionAmount;
    }

    public void setAgain_amount(int again_amount) {
        this.again_amount = again_amount;
    }

    public void setBasic_amount(int basic_amount) {
        this.basic_amount = basic_amount;
    }

    public void setGive_amount(int give_amount) {
        this.give_amount = give_amount;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShell_id(int shell_id) {
        this.shell_id = shell_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVip_month(int vip_month) {
        this.vip_month = vip_month;
    }
}
