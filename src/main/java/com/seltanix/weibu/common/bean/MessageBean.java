/*
 * A message list entry for the IndexBar base class: getTarget supplies the title to index, and
 * pinned entries (isTop true) answer false to isNeedToPinyin and isShowSuspension, which opts them
 * out of pinyin and suspension-header handling. The entry also keeps a selection flag, a time, a
 * message id and a read marker.
 */
package com.seltanix.weibu.common.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class MessageBean extends BaseIndexPinyinBean {
    private boolean isSelect;
    private String title;//标题
    private String time;//创建时间
    private String messageID;
    private boolean isTop;
    /**
     * isread is a String, not a boolean, and the constructor stores whatever is passed.
     */
    private String isread;

    public MessageBean() {

    }

    /**
     * This constructor leaves isTop and isSelect false, so the entry is indexed and shows a header
     * until setTop(true) is called.
     */
    public MessageBean(String title, String time, String messageID, String isread) {
        this.title = title;
        this.time = time;
        this.messageID = messageID;
        this.isread = isread;
    }

    public String getIsread() {
        return isread;
    }

    public String getMessageID() {
        return messageID;
    }

    @Override
    public String getTarget() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTop() {
        return isTop;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    /**
     * Only setMessageID, setTime, setTitle and setTop return this for chaining; setIsread and
     * setSelect return void.
     */
    public MessageBean setMessageID(String messageID) {
        this.messageID = messageID;
        return this;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public MessageBean setTime(String time) {
        this.time = time;
        return this;
    }

    public MessageBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageBean setTop(boolean top) {
        isTop = top;
        return this;
    }
}
