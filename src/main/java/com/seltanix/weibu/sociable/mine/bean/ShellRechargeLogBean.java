package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

/**
 * A line of the shell bill: amount (negative when spent), what it was for (log) and when.
 */
public class ShellRechargeLogBean implements Serializable {

    private int amount;
    private String log;
    private String create_time;

    public int getAmount() {
        return amount;
    }

    public String getLog() {
        return log;
    }

    public String getCreate_time() {
        return create_time;
    }
}
