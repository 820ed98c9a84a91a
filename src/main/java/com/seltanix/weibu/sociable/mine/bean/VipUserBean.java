package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

/**
 * A recent VIP buyer shown scrolling on the membership page.
 */
public class VipUserBean implements Serializable {

    private int user_id;
    private String avatar;
    private String vip_date;

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVip_date() {
        return vip_date;
    }
}
