/*
 * Route path strings for ARouter, each shaped /group/page and passed to build() to open a page.
 * ARouter takes the first path segment as the route's group, so pages that share a prefix, such as
 * /login, /app, /user, /works, /chat, /verify or /money, fall into one group. A new route needs at
 * least two segments and must not repeat an existing path. The class is a singleton with a private
 * constructor, but every path is a static constant read without an instance.
 */
package me.hgj.jetpackmvvm.consts;

import org.jetbrains.annotations.NotNull;

/**
 * 页面标识路径、以及 Fragment 页面的标识顺序
 * <p>
 * 标签规则 同Url 规则相同，
 * eg: /tool/main
 * 这里指 主模块，tool 组件，main 页面
 * 跳转方式：
 * ARouter.getInstance()
 * .build(PagePath.X)
 * .navigation();
 */
public final class PagePath {

    /**
     * Single shared instance; the private constructor below keeps any other instance from being
     * created.
     */
    @NotNull
    public final static PagePath INSTANCE = new PagePath();

    private PagePath() {

    }

    /**
     * 登录模块
     */
    @NotNull
    public final static String LOGIN_HOME = "/login/home";

    /**
     * Shares the login group with LOGIN_HOME and LOGIN_REGISTER.
     */
    @NotNull
    public final static String LOGIN_PHONE = "/login/phone";

    @NotNull
    public final static String LOGIN_REGISTER = "/login/register";

    /**
     * 主模块
     */
    @NotNull
    public final static String MAIN = "/app/main";

    // 黑名单
    @NotNull
    public final static String BLACK_LIST = "/app/black_list";

    // 不让看列表
    @NotNull
    public final static String NOT_WATCH_LIST = "/app/not_watch_list";

    //任务突破
    @NotNull
    public final static String TASK_HOME = "/task/home";

    //道具
    @NotNull
    public final static String PROPS_HOME = "/props/home";

    //审核
    @NotNull
    public final static String VERIFY_HOME = "/verify/home";

    // 配对首页
    @NotNull
    public final static String PAIR = "/pair/pair";

    // 作品播放页面
    @NotNull
    public final static String WORKS_PLAYER = "/works/player";

    // 作品搜索页面
    @NotNull
    public final static String WORKS_SEARCH = "/works/search";

    //发布作品页面
    @NotNull
    public final static String WORKS_POST = "/works/post";

    //播放历史
    @NotNull
    public final static String WORKS_HISTORY = "/works/history";

    //id认证
    @NotNull
    public final static String VERIFY_NAME = "/verify/name";

    // 编辑页面
    @NotNull
    public final static String EDIT_USERINFO = "/app/edit_userinfo";

    // 添加朋友页面
    @NotNull
    public final static String USER_ADD_FRIEND = "/user/add_friend";

    // 用户信息页面
    @NotNull
    public final static String USER_INFO = "/user/info";

    // 编辑用户信息
    @NotNull
    public final static String USER_INFO_EDIT = "/user/info_edit";

    // 单行文本编辑
    @NotNull
    public final static String USER_INFO_EDIT_INPUT = "/user/info_edit_input";

    // 好友列表页面
    @NotNull
    public final static String USER_FRIEND_LIST = "/user/friend_list";

    // 聊天页面
    @NotNull
    public final static String CHAT = "/chat/c2c_chat";

    //聊天详情
    @NotNull
    public final static String CHAT_USER_INFO = "/chat/user_info";

    // 好友首页
    @NotNull
    public final static String FRIEND_HOME = "/friend/home";

    // 红包详情页面
    @NotNull
    public final static String RED_ENVELOPE_DETAIL = "/money/red_envelope_detail";

    // 发红包
    @NotNull
    public final static String RED_ENVELOPE_SEND = "/money/send_envelope";

    //举报用户
    @NotNull
    public final static String REPORT_USER = "/app/report_user";

    //系统消息
    @NotNull
    public final static String MSG_SYSTEM = "/app/system_msg";

    //我的钱包
    @NotNull
    public final static String MY_WALLET = "/app/my_wallet";

    /**
     * Sits in the main group, not the app group that holds MAIN and most app pages.
     */
    @NotNull
    public final static String AGREEMENT_H5 = "/main/web";
}
