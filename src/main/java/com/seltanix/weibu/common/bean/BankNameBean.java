/*
 * Holds a bank entry for an index-bar list. It is used either as a value/text option or as an
 * account record with bank name, holder, account number and mobile. The index bar sorts and groups
 * entries by the text field, which getTarget returns.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.common.tencent.indexbar.BaseIndexPinyinBean;

import java.io.Serializable;

public class BankNameBean extends BaseIndexPinyinBean implements Serializable {
    private String value;
    private String text;
    private String bank_name;
    private String account_name;
    private String account;
    private String mobile;
    public BankNameBean(){

    }
    /**
     * Sets only value and text; the bank and account fields stay null.
     */
    public BankNameBean(String value, String text){
        this.value =value;
        this.text =text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Indexing uses text, not bank_name, so a record filled only through the account setters has a
     * null target.
     */
    @Override
    public String getTarget() {
        return text;
    }
}
