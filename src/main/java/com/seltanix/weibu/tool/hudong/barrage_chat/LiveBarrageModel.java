package com.seltanix.weibu.tool.hudong.barrage_chat;

/**
 * 弹幕消息: type is one of LiveBarrageType; isMine marks the user's own messages.
 */
public class LiveBarrageModel {
    public int type = LiveBarrageType.CHAT_SIMPLE;
    public String nickName;
    public String content;
    public boolean isVip;
    public boolean isMine;
}
