/*
 * Gson model of the gift, dice and call custom messages, which adds its own fields to those
 * inherited from MessageCustom.
 */
package com.seltanix.weibu.common.tencent.base;

import com.seltanix.weibu.common.tencent.MessageCustom;

/**
 * 礼物、骰子、通话记录这几种自定义消息的 JSON 内容
 */
public class CustomHelloMessage extends MessageCustom {

    /** 礼物动画、图片、名称和 id */
    private String gif;
    private String img;
    private String text;
    /**
     * Gson fills fields by name, so each field name is also its JSON key; giftId stays 0 when the
     * key is absent.
     */
    private int giftId;
    /** 通话类型：1 语音，2 视频 */
    private String call_type;

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Returned as text; MessageInfoUtil parses it with toInt, so a non-numeric value counts as 0.
     */
    public String getCall_type() {
        return call_type;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }
}
