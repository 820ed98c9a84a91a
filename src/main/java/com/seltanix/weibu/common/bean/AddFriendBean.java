/*
 * Represents a contact row for an index-bar list and supplies the nickname as the text to sort and
 * group by pinyin. An entry marked top skips pinyin conversion and gets no suspension header. The
 * setters return this, so entries can be built by chaining calls.
 */
package com.seltanix.weibu.common.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class AddFriendBean extends BaseIndexPinyinBean {
    private String friendID;
    private String friendIcon;
    private String nickName;
    private String sex;
    private String realNickName;

    public AddFriendBean(){

    }

    /**
     * Parameter order is nickname, icon, id, sex, real nickname, which is not the order the fields
     * are declared in.
     */
    public AddFriendBean(String nickName, String friendIcon, String friendID,String sex,String realNickName) {
        this.nickName = nickName;
        this.friendIcon = friendIcon;
        this.friendID = friendID;
        this.sex = sex;
        this.realNickName = realNickName;
    }

    public String getFriendID() {
        return friendID;
    }

    public String getFriendIcon() {
        return friendIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealNickName() {
        return realNickName;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Top entries are not converted to pinyin, so index grouping applies only to the others.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    /**
     * Grouping uses nickName, not realNickName.
     */
    @Override
    public String getTarget() {
        return nickName;
    }

    /**
     * Defaults to false, so every entry is indexed and headed unless setTop(true) is called.
     */
    private boolean isTop;

    public boolean isTop() {
        return isTop;
    }

    public AddFriendBean setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public AddFriendBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    public AddFriendBean setRealNickName(String realNickName) {
        this.realNickName = realNickName;
        return this;
    }

    public AddFriendBean setFriendID(String friendID) {
        this.friendID = friendID;
        return this;
    }

    public AddFriendBean setFriendIcon(String friendIcon) {
        this.friendIcon = friendIcon;
        return this;
    }

    public AddFriendBean setSex(String sex) {
        this.sex = sex;
        return this;
    }

}
