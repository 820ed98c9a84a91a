/*
 * Stores a record with an integer ID plus content, title and creation time kept as strings, each
 * read and written directly. CreateTime is a String here, unlike the long in Bottle, and this
 * class does no parsing or conversion of it.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

@SuppressWarnings("unused")
public class BottleTpl implements Serializable {

    private int ID = 0;
    private String CreateTime;
    private String Content;
    private String Title;

    public String getContent() {
        return Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
