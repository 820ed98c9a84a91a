/*
 * Serializable contact row model for the pinyin-indexed list. getTarget supplies the display name
 * that the index base class groups on. Pinned rows opt out of pinyin conversion and the floating
 * section header. covertTIMFriend fills the bean from an IM friend record. The identity and flag
 * setters return this, so list code can build a row in one chain. The profile screen receives the
 * whole bean through an intent extra.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.text.TextUtils;

import com.seltanix.weibu.common.bean.UserTitle;
import com.seltanix.weibu.common.tencent.indexbar.BaseIndexPinyinBean;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.Serializable;

/**
 * 通讯录、黑名单的一行：好友的 id、备注、昵称、头像、性别，以及等级和称号。
 * 置顶的行（如"新的朋友"）不参加拼音分组。
 */
public class ContactItemBean extends BaseIndexPinyinBean implements Serializable {

    private String id;
    private String remark;
    private String nickname;
    private String avatarurl;
    /** 对外展示的用户号 */
    private String idnum;
    /** 1 男，2 女 */
    private int gender;
    private boolean isTop;
    private boolean isBlackList;
    /**
     * Defaults to true, so a row built without friendship data counts as a friend.
     */
    private boolean isFriend = true;
    private int level;
    private int titleType;
    private UserTitle titleInfo;

    public ContactItemBean() {
    }

    /**
     * Used for rows that only need a label, such as the pinned row in ContactListView, whose id
     * doubles as its display text.
     */
    public ContactItemBean(String id) {
        this.id = id;
    }

    @Override
    public String getTarget() {
        // The display name falls back from remark to nickname to id. For example, an empty remark
        // with nickname "Li" gives "Li"; if both are empty the id is returned, and it may be null.
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return id;
    }

    @Override
    public boolean isNeedToPinyin() {
        // Pinned rows skip pinyin conversion, so the caller gives them an index tag directly, as
        // ContactListView does for its new-friend row.
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    /**
     * A null friend leaves the bean unchanged. Otherwise id and remark always come from the
     * record, while nickname, avatar and gender are overwritten only when the record has a user
     * profile.
     */
    public ContactItemBean covertTIMFriend(V2TIMFriendInfo friendInfo) {
        if (friendInfo == null) {
            return this;
        }
        setId(friendInfo.getUserID());
        setRemark(friendInfo.getFriendRemark());
        V2TIMUserFullInfo profile = friendInfo.getUserProfile();
        if (profile != null) {
            setNickname(profile.getNickName());
            setAvatarurl(profile.getFaceUrl());
            setGender(profile.getGender());
        }
        return this;
    }

    public String getId() {
        return id;
    }

    public ContactItemBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public ContactItemBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public ContactItemBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public ContactItemBean setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
        return this;
    }

    public String getIdnum() {
        return idnum;
    }

    /**
     * Unlike the identity and flag setters, the setters for idnum, gender, level and title return
     * void and cannot be chained.
     */
    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isTop() {
        return isTop;
    }

    public ContactItemBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    public boolean isBlackList() {
        return isBlackList;
    }

    public ContactItemBean setBlackList(boolean blackList) {
        isBlackList = blackList;
        return this;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public ContactItemBean setFriend(boolean friend) {
        isFriend = friend;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public UserTitle getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(UserTitle titleInfo) {
        this.titleInfo = titleInfo;
    }
}
