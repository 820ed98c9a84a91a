/*
 * Integer codes separating the two kinds of system message.
 */
package me.hgj.jetpackmvvm.consts;

// 0为粉丝，1为互动(点赞收藏评论转发@通知等)
public final class SystemMsgTypeKt {

    public final static int SYSTEM_MSG_NEW_FANS = 0;

    public final static int SYSTEM_MSG_INTERACTIVE = 1;

}
