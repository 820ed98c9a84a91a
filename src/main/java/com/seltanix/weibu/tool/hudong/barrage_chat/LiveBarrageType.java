package com.seltanix.weibu.tool.hudong.barrage_chat;

/**
 * 直播弹幕类型
 */
public interface LiveBarrageType {
    /**
     * 系统提示消息
     */
    int CHAT_SYS_TIP = 1000;
    /**
     * 封装好的弹幕消息
     */
    int CHAT_SIMPLE = 1001;
    /**
     * 进入直播间
     */
    int CHAT_INTO_ROOM = 1002;
    /**
     * 用户分享了
     */
    int CHAT_SHARE = 1003;
}
