/*
 * Holds one article with its id, category id, title, content and thumbnail, plus a nested category
 * record. The class has only plain getters and setters and does no validation.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class ArticleList implements Serializable {
    private int ID;
    /**
     * Kept separately from the nested category's ID; nothing here keeps the two in step.
     */
    private int CateID;
    private String Title;
    private String Content;
    private String NewsThumbnail;
    /**
     * The field has the same name as its type; in setArticleCate the bare name refers to the
     * field.
     */
    private ArticleCate ArticleCate;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setCateID(int cateID) {
        CateID = cateID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setNewsThumbnail(String newsThumbnail) {
        NewsThumbnail = newsThumbnail;
    }

    public void setArticleCate(ArticleCate articleCate) {
        ArticleCate = articleCate;
    }

    public int getID() {
        return ID;
    }

    public int getCateID() {
        return CateID;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getNewsThumbnail() {
        return NewsThumbnail;
    }

    public ArticleCate getArticleCate() {
        return ArticleCate;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ArticleList.
     */
    public class ArticleCate implements Serializable {
        private int ID;
        private String Name;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
