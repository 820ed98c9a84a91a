package com.seltanix.weibu.common.utils;

/**
 * 密码强度检查
 */
public class CheckStrength {

    /**
     * 6-20 位，且同时含有字母和数字
     */
    public static boolean checkPwd(String pwd) {
        // The lookaheads require a digit and a letter anywhere; .{6,20} bounds the total length
        // and allows any other characters.
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z]).{6,20}$");
    }
}
