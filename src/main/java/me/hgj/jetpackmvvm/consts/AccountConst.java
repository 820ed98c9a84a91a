/*
 * Account id strings used to recognise system accounts: each of the three system ids below extends
 * the shared prefix with a three-digit number.
 */
package me.hgj.jetpackmvvm.consts;

import org.jetbrains.annotations.NotNull;

/**
 * 账号相关
 */
public final class AccountConst {

    @NotNull
    public final static AccountConst INSTANCE = new AccountConst();

    private AccountConst() {

    }

    /**
     * Because every system id starts with this prefix, a single startsWith check against it
     * matches all of them.
     */
    @NotNull
    public final static String SYSTEM_ACCOUNT_PREFIX = "tfgo";

    //官方id
    @NotNull
    public final static String SYSTEM_OFFICIAL_ID = "tfgo001";

    //互动(点赞收藏评论转发@通知等)
    @NotNull
    public final static String SYSTEM_INTERACTIVE = "tfgo002";

    //新增粉丝通知
    @NotNull
    public final static String SYSTEM_NEW_FANS = "tfgo003";
}
