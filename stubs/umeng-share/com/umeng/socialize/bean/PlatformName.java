// Stand-in for Umeng Share: keywords of the share board buttons.
package com.umeng.socialize.bean;

public class PlatformName {
    public static final String WEIXIN = "weixin";
    public static final String WEIXIN_CIRCLE = "weixin_circle";
    public static final String QQ = "qq";
    public static final String QZONE = "qzone";
    public static final String SINA = "sina";

    private PlatformName() {
    }
}
