// Stand-in for Umeng Share: the share/sign-in platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN(PlatformName.WEIXIN),
    WEIXIN_CIRCLE(PlatformName.WEIXIN_CIRCLE),
    QQ(PlatformName.QQ),
    QZONE(PlatformName.QZONE),
    SINA(PlatformName.SINA);

    private final String keyword;

    SHARE_MEDIA(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return keyword;
    }

    public static SHARE_MEDIA byKeyword(String keyword) {
        for (SHARE_MEDIA m : values()) {
            if (m.keyword.equals(keyword)) return m;
        }
        return null;
    }
}
