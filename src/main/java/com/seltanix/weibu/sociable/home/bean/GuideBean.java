/*
 * Serializable holder for one guide item: text content, sender and head image, an item type, two
 * option texts, the correct answer, the selected answer, a count and tips for a wrong or a right
 * choice. The bean only stores these through getters and setters; it never compares answer with
 * selectAnswer or picks a tip itself.
 */
package com.seltanix.weibu.sociable.home.bean;

import java.io.Serializable;

public class GuideBean implements Serializable {
    private String content;
    private String headUrl;
    private int sender;
    private int type;
    /**
     * aContent and bContent hold the two option texts.
     */
    private String aContent;
    private String bContent;
    /**
     * answer and selectAnswer both default to 0, so an unset selection equals an answer of 0 if
     * the two are compared.
     */
    private int answer;
    private int selectAnswer;
    private int count;
    private String errorTip;
    private String correctTip;
    /**
     * An int, unlike headUrl; the spelling must match the getDefultHead and setDefultHead
     * accessors below.
     */
    private int defultHead;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSender() {
        return sender;
    }

    public void setSender(int sender) {
        this.sender = sender;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getaContent() {
        return aContent;
    }

    public void setaContent(String aContent) {
        this.aContent = aContent;
    }

    public String getbContent() {
        return bContent;
    }

    public void setbContent(String bContent) {
        this.bContent = bContent;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getSelectAnswer() {
        return selectAnswer;
    }

    public void setSelectAnswer(int selectAnswer) {
        this.selectAnswer = selectAnswer;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getErrorTip() {
        return errorTip;
    }

    public void setErrorTip(String errorTip) {
        this.errorTip = errorTip;
    }

    public String getCorrectTip() {
        return correctTip;
    }

    public void setCorrectTip(String correctTip) {
        this.correctTip = correctTip;
    }

    public int getDefultHead() {
        return defultHead;
    }

    public void setDefultHead(int defultHead) {
        this.defultHead = defultHead;
    }
}
