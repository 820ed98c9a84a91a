package com.seltanix.weibu.tool.home.bean;

import java.io.Serializable;

/**
 * A notice shown as a tip line at the top of a screen.
 */
public class NoticeBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
