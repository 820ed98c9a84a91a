/*
 * Supplies this module's manager to the WISER framework. Each getManage call builds a new
 * LiveManage, whose config() then creates LiveConfig lazily.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import com.wiser.library.base.IWISERBind;
import com.wiser.library.manager.WISERManage;

import retrofit2.Retrofit;

/**
 * 模块公共数据绑定, 配置全局的模块管理类和Retrofit
 */
public class LiveBind implements IWISERBind {
    @Override
    public WISERManage getManage() {
        return new LiveManage();
    }

    @Override
    public Retrofit getRetrofit(Retrofit.Builder builder) {
        return null;
    }
}
