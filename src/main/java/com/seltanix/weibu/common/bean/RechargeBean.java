/*
 * Plain serializable record of one recharge entry, read and written through getters, setters and
 * an optional shellNum constructor, with no validation or derived values.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class RechargeBean implements Serializable {

    /**
     * The capitalized fields differ from the setter parameters only in case, so setters such as
     * setAmount assign to them without this.
     */
    private int Id;
    private String CreateTime;
    private int shellNum;
    private int Amount;
    private boolean isTop;
    private int handselNum;

    public int getAmount() {
        return Amount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getHandselNum() {
        return handselNum;
    }

    public int getId() {
        return Id;
    }

    public int getShellNum() {
        return shellNum;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setHandselNum(int handselNum) {
        this.handselNum = handselNum;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setShellNum(int shellNum) {
        this.shellNum = shellNum;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public RechargeBean() {
    }

    /**
     * Sets only shellNum, so new RechargeBean(100) reads back shellNum 100, with Amount and
     * handselNum at 0, CreateTime null and isTop false.
     */
    public RechargeBean(int shellNum) {
        this.shellNum = shellNum;
    }
}
