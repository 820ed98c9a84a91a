package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

/**
 * A day of the sign-in calendar and the reward (value) it gives.
 */
public class SignInBean implements Serializable {

    private String date;
    private int value;

    public String getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }
}
