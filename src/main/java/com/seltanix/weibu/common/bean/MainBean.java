/*
 * Holds a content item with a title, content text, a creation time string, an id and a status, all
 * as plain fields with getters and setters.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class MainBean implements Serializable {

    private String Content;
    private String CreateTime;
    private int Id;
    private String title;
    /**
     * Status is an int stored as given; this class gives no meaning to any of its values.
     */
    private int Status;

    public String getContent() {
        return Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return Status;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
