/*
 * Holds a custom message's two string fields; how content is laid out depends on which businessID
 * it carries.
 */
package com.seltanix.weibu.common.tencent;

import java.io.Serializable;

/**
 * 自定义消息的 JSON 内容：businessID 说明是哪种消息（礼物、骰子、通话……），content 是它的数据
 */
public class MessageCustom implements Serializable {

    private String businessID;
    private String content;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
