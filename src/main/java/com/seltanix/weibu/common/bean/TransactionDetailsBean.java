/*
 * Serializable record of one transaction, holding seven string fields, seven int fields and one
 * boolean flag. Fields are read and written only through getters and setters, with no parsing or
 * checks. Times therefore stay as whatever strings were stored, unset strings read as null and
 * unset ints read as 0.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class TransactionDetailsBean implements Serializable {

    /**
     * The capitalized field names differ from the setter parameters only in case, so setters
     * assign without this; a mapper that reads field names would expect keys such as OrderNo and
     * PayTime rather than the camel-case accessor names.
     */
    private int Id;
    private String OrderNo;
    private String Title;
    private String UserId;
    private String Mobile;
    /**
     * CreateTime and PayTime are plain strings, so no date format is enforced here, and any
     * ordering or arithmetic on them must parse them first.
     */
    private String CreateTime;
    private String PayTime;
    private String PayMethod;
    private int Pm;
    private int Number;
    private int Balance;
    private int Duration;
    private int Type;
    private int Status;
    private boolean isTop;

    public int getBalance() {
        return Balance;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDuration() {
        return Duration;
    }

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return Mobile;
    }

    public int getNumber() {
        return Number;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getPayMethod() {
        return PayMethod;
    }

    public String getPayTime() {
        return PayTime;
    }

    public int getPm() {
        return Pm;
    }

    public int getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setBalance(int balance) {
        Balance = balance;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setPayMethod(String payMethod) {
        PayMethod = payMethod;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setPm(int pm) {
        Pm = pm;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
