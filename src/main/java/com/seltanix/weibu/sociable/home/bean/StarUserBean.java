/*
 * Serializable profile of a user in the star cloud: TagCloudViewAdapter reads nickname and is_vip
 * from it, and AnchorBean nests it. It mixes int flags, int ids and string fields such as birthday
 * and height, plus a nested UserTitle. Access is plain getters and setters, with nothing derived,
 * so age is never computed from birthday here.
 */
package com.seltanix.weibu.sociable.home.bean;

import com.seltanix.weibu.common.bean.UserTitle;

import java.io.Serializable;

/**
 * 星云用户的实体类
 *
 */
public class StarUserBean implements Serializable {

    /**
     * id is its own field, distinct from both user id fields.
     */
    private int id;
    private String nickname;
    private int sex;
    private String birthday;
    private String height;
    private int age;
    private int level;
    private String avatar;
    private String star;
    /**
     * user_id and userId are two independent fields; setting one leaves the other unchanged, and
     * either may be 0 while the other holds a value.
     */
    private int user_id;
    private String sign;
    private String ad;
    /**
     * Int flags like is_look default to 0 when not set.
     */
    private int is_look;
    /**
     * TagCloudViewAdapter treats only 1 as VIP, coloring the nickname yellow.
     */
    private int is_vip;
    private int titleType;
    /**
     * Written with the bean during serialization, so its type must be Serializable as well.
     */
    private UserTitle titleInfo;
    private int is_real_user;
    private int userId;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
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

    public int getIs_real_user() {
        return is_real_user;
    }

    public void setIs_real_user(int is_real_user) {
        this.is_real_user = is_real_user;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
