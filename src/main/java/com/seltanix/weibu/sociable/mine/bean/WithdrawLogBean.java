/*
 * Holds one withdrawal log entry in a serializable holder. Only id and user_id are ints; the
 * amounts, status and time are kept as text with no parsing.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

public class WithdrawLogBean implements Serializable {

    private int id;
    private int user_id;
    /**
     * amount and pearl_amount are Strings, so totals or comparisons need the caller to parse them
     * and handle null or malformed text.
     */
    private String amount;
    /**
     * status here is a String, unlike the int status fields in the other holders, so callers
     * compare it as text.
     */
    private String status;
    private String nickname;
    private String pearl_amount;
    /**
     * create_time is stored exactly as given, with no parsing or time zone handling.
     */
    private String create_time;
    private String log;

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getLog() {
        return log;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPearl_amount() {
        return pearl_amount;
    }

    public String getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPearl_amount(String pearl_amount) {
        this.pearl_amount = pearl_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
