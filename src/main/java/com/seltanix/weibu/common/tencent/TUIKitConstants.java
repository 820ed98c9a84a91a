/*
 * Escapes text so it can be placed inside HTML markup.
 */
package com.seltanix.weibu.common.tencent;

/**
 * 聊天组件的常量
 */
public class TUIKitConstants {

    /**
     * 把文本里的 HTML 特殊字符转义，拼进 Html.fromHtml 的文本时按原样显示
     */
    public static String covert2HTMLString(String original) {
        if (original == null) {
            return "";
        }
        // The ampersand is replaced first so the entities added by later steps are not escaped
        // again; for example, a<b becomes a&lt;b.
        return original.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;");
    }
}
