/*
 * SDK key settings; currently only the WeChat app id, read through the static field.
 */
package me.hgj.jetpackmvvm.consts;

import org.jetbrains.annotations.NotNull;

/**
 * sdk key配置类
 */
public final class SDKConfig {

    private SDKConfig() {

    }

    @NotNull
    public final static SDKConfig INSTANCE = new SDKConfig();

    //微信
    @NotNull
    public final static String WX_APP_ID = "";

}
