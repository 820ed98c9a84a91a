package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

/**
 * An Alipay withdrawal account of the user (id 0 = not saved yet).
 */
public class UserZfbBean implements Serializable {

    private int id;
    private String name;
    private String account;
    private String mobile;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }
}
