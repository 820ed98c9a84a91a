/*
 * Keeps one LiveConfig per manager, created from the application context on the first config()
 * call.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import com.wiser.library.manager.WISERManage;

/**
 * 模块管理类, 懒加载模块缓存配置
 */
public class LiveManage extends WISERManage {
    public LiveManage() {
        super();
    }

    private volatile LiveConfig config;

    public LiveConfig config() {
        // The volatile field and the second null check under the lock make concurrent first calls
        // build only one LiveConfig, and every caller sees it fully constructed.
        if (config == null) {
            synchronized (LiveConfig.class) {
                if (config == null) {
                    config = new LiveConfig(getApplication());
                }
            }
        }
        return config;
    }
}
