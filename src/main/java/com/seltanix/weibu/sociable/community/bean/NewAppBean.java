/*
 * Holds a prompt to obtain another app: a need flag, the app's name, a url and a message, each
 * behind a plain getter and setter.
 */
package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;

public class NewAppBean  implements Serializable {
    /**
     * Field-based binding such as Gson's reads the key isNeed, the field name, even though the
     * accessors are named isNeed() and setNeed().
     */
    private boolean isNeed;
    private String appName;
    private String url;
    private String msg;

    public boolean isNeed() {
        return isNeed;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
