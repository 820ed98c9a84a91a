/*
 * Event name strings for work uploads, updates and deletions, WeChat login and payment outcomes,
 * user and friend data refreshes, full-screen and keyboard changes, recharge prompts, login
 * expiry, live room chat and sharing, card refresh and matching, the small-window return and voice
 * room teardown. A sender and a receiver agree on an event only by using the same string. Every
 * value is distinct, so no two events can be mistaken for each other when compared by value. Most
 * values equal their constant's name. The two full-screen constants are the exception: their
 * values drop the EVENT_ prefix.
 */
package me.hgj.jetpackmvvm.consts;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static String constants. Unlike the other constant classes here, it has no private
 * constructor or INSTANCE field, so Java supplies a public default constructor. When adding an
 * event, give it a value unused by every other constant here. Changing an existing value breaks
 * any code that still matches the old string.
 */
public final class EventCodeKt {

    //作品被上传
    @NotNull
    public final static String EVENT_WORK_POSTED = "EVENT_WORK_POSTED";

    //作品被更新
    @NotNull
    public final static String EVENT_WORK_UPDATED = "EVENT_WORK_UPDATED";

    //作品被删除
    @NotNull
    public final static String EVENT_WORK_DELETED = "EVENT_WORK_DELETED";

    //切换分类
    @NotNull
    public final static String EVENT_SWITCH_VIEW = "EVENT_SWITCH_VIEW";

    //微信登录成功
    @NotNull
    public final static String EVENT_WX_LOGIN_SUCCESS = "EVENT_WX_LOGIN_SUCCESS";

    //微信登录失败
    @NotNull
    public final static String EVENT_WX_LOGIN_FAIL = "EVENT_WX_LOGIN_FAIL";

    //微信登录取消
    @NotNull
    public final static String EVENT_WX_LOGINED_CANCEL = "EVENT_WX_LOGINED_CANCEL";

    //微信支付成功
    @NotNull
    public final static String EVENT_WX_PAY_SUCCESS = "EVENT_WX_PAY_SUCCESS";

    //微信支付失败
    @NotNull
    public final static String EVENT_WX_PAY_FAIL = "EVENT_WX_PAY_FAIL";

    //微信支付取消
    @NotNull
    public final static String EVENT_WX_PAY_CANCEL = "EVENT_WX_PAY_CANCEL";

    //刷新用户数据
    @NotNull
    public final static String REFRESH_USERDATA = "REFRESH_USERDATA";

    //刷新好友列表
    @NotNull
    public final static String REFRESH_FRIEND_LIST = "REFRESH_FRIEND_LIST";

    //刷新他人信息
    @NotNull
    public final static String REFRESH_OTHERUSER_DATA = "REFRESH_OTHERUSER_DATA";

    //全屏
    @NotNull
    public final static String EVENT_OPEN_FULL_SCREEN = "OPEN_FULL_SCREEN";

    //关闭全屏(输入框高度处理)
    @NotNull
    public final static String EVENT_CLOSE_FULL_SCREEN = "CLOSE_FULL_SCREEN";

    //显示充值界面
    @NotNull
    public final static String EVENT_CALL_SHOW_RECHARGE = "EVENT_CALL_SHOW_RECHARGE";

    //登录过期(包括在其他设备登录)
    @NotNull
    public final static String EVENT_LOGIN_OVERDUE = "EVENT_LOGIN_OVERDUE";

    //键盘高度变化
    @NotNull
    public final static String EVENT_KEYBOARD_HEIGHT_CHANGED = "EVENT_KEYBOARD_HEIGHT_CHANGED";

    //发送消息
    @NotNull
    public final static String EVENT_SEND_MESSAGE = "EVENT_SEND_MESSAGE";

    //直播间聊天消息未读数变化通知
    @NotNull
    public final static String EVENT_LIVE_UNREAD_COUNT = "EVENT_LIVE_UNREAD_COUNT";

    //直播间分享成功
    @NotNull
    public final static String EVENT_LIVE_SHARE_SUCCESS = "EVENT_LIVE_SHARE_SUCCESS";

    //直播间分享全选
    @NotNull
    public final static String EVENT_LIVE_SHARE_SELECT_ALL = "EVENT_LIVE_SHARE_SELECT_ALL";

    //直播间在线聊天消息翻译
    @NotNull
    public final static String EVENT_LIVE_CHAT_TRANSLATION = "EVENT_LIVE_CHAT_TRANSLATION";

    //卡片刷新
    @NotNull
    public final static String EVENT_CARD_REFRESH = "EVENT_CARD_REFRESH";

    //卡片筛选
    @NotNull
    public final static String EVENT_CARD_FILTER = "EVENT_CARD_FILTER";

    //配对失败
    @NotNull
    public final static String EVENT_MATCH_FAIL = "EVENT_MATCH_FAIL";

    //配对成功
    @NotNull
    public final static String EVENT_SOUL_MATCH = "EVENT_SOUL_MATCH";

    //开心小窗返回
    @NotNull
    public final static String EVENT_KAIXIN_BACK = "EVENT_KAIXIN_BACK";

    //开心小窗返回全屏
    @NotNull
    public final static String EVENT_KAIXIN_FULL_SCREEN_BACK = "EVENT_KAIXIN_FULL_SCREEN_BACK";

    //语音房销毁Activity
    @NotNull
    public final static String EVENT_VOICEROOM_DESTROY_ATY = "EVENT_VOICEROOM_DESTROY_ATY";

    //语音房销毁Activity时不执行操作
    @NotNull
    public final static String EVENT_VOICEROOM_DESTROY_ATY_DO_NOTHING = "EVENT_VOICEROOM_DESTROY_ATY_DO_NOTHING";

}
