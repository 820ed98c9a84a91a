/*
 * Holds one conversation's draft: the unsent text and a time stored as a long, with plain getters
 * and setters. It implements Serializable so it can be carried as serialized data, and toString
 * prints both fields.
 */
package com.seltanix.weibu.common.tencent.chat;

import java.io.Serializable;

/**
 * 会话草稿信息类
 */
public class DraftInfo implements Serializable {

    private String draftText;
    private long draftTime;

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public void setDraftTime(long draftTime) {
        this.draftTime = draftTime;
    }

    @Override
    public String toString() {
        return "DraftInfo{" +
                "draftText='" + draftText + '\'' +
                ", draftTime=" + draftTime +
                '}';
    }
}
