/*
 * Models a feedback entry with its content, picture, read and reply markers, and an optional reply
 * held in the inner ReplyBean; every member is a plain getter or setter. Both classes implement
 * Serializable without declaring serialVersionUID, so adding or removing fields changes the
 * computed version, and instances serialized earlier no longer deserialize.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class FeedbackRecod implements Serializable {

    private String Content;
    private String CreateTime;
    private int Id;
    /**
     * IsRead and IsReply are ints, not booleans, and are stored as given, so any int value is
     * accepted.
     */
    private int IsRead;
    private int IsReply;
    private String Pic;
    private int UserId;
    /**
     * Reply stays null until setReply is called, so callers must check it before reading its
     * fields.
     */
    private ReplyBean Reply;

    public String getContent() {
        return Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public int getIsRead() {
        return IsRead;
    }

    public int getIsReply() {
        return IsReply;
    }

    public String getPic() {
        return Pic;
    }

    public FeedbackRecod.ReplyBean getReply() {
        return Reply;
    }

    public int getUserId() {
        return UserId;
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

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public void setIsReply(int isReply) {
        IsReply = isReply;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public void setReply(FeedbackRecod.ReplyBean reply) {
        Reply = reply;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * ReplyBean is a non-static inner class, so each instance holds a reference to an enclosing
     * FeedbackRecod. It is created as record.new ReplyBean(), and serializing it also writes that
     * enclosing record.
     */
    public class ReplyBean implements Serializable{

        private String Attachment;
        private String Content;
        private String CreateTime;
        private int Id;
        private String Pic;
        /**
         * SubjectId is a separate int from Id, and nothing here ties it to the outer record's Id.
         */
        private int SubjectId;

        public String getAttachment() {
            return Attachment;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getId() {
            return Id;
        }

        public String getPic() {
            return Pic;
        }

        public int getSubjectId() {
            return SubjectId;
        }

        public void setAttachment(String attachment) {
            Attachment = attachment;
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

        public void setPic(String pic) {
            Pic = pic;
        }

        public void setSubjectId(int subjectId) {
            SubjectId = subjectId;
        }
    }
}
