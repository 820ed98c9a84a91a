/*
 * Gives static access to LiveConfig by casting the framework's manager to LiveManage. The cast
 * throws ClassCastException if a different manager is registered.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import com.wiser.library.helper.WISERHelper;

/**
 * 模块辅助类, 提供模块缓存配置的访问入口
 */
public class LiveHelper extends WISERHelper {
    public static LiveConfig config() {
        return ((LiveManage)getManage()).config();
    }
}
