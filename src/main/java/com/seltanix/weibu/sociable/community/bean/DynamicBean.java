/*
 * Holds one feed post for display: author profile fields, the post's title, images and video,
 * counters, like and follow state, title details, a list of options, plus lineCount and the
 * checkZk expand flag. Every member is a plain field with a direct getter and setter; nothing is
 * computed or validated. The list getters return the stored list itself, so edits through them
 * change the bean. Unset ints read 0, booleans false, and Strings and lists null.
 */
package com.seltanix.weibu.sociable.community.bean;

import com.seltanix.weibu.common.bean.UserTitle;
import com.seltanix.weibu.tool.community.bean.DynamicOptionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is Serializable with no serialVersionUID, so changing its fields changes the computed
 * version, and older serialized copies then fail to load; any non-null UserTitle or
 * DynamicOptionBean inside must also be Serializable.
 */
public class DynamicBean implements Serializable {

    /**
     * createTime is a long and ctime a String; they are separate fields, and nothing here keeps
     * them consistent.
     */
    private long createTime;
    private String nickname;
    private String address;
    private int age;
    private String avatar;
    private String birthday;
    private int comment_qty;
    private String ctime;
    private int gift_qty;
    /**
     * height and birthday are text and age is an int; no range or format is enforced, and age
     * reads 0 when unset.
     */
    private String height;
    private int id;
    /**
     * img is declared as an ArrayList, so its setter and any deserializer must supply that
     * concrete type, while options uses the List interface and accepts any list.
     */
    private ArrayList<String> img;
    private int is_del;
    /**
     * Each setter writes only its own field, so setting is_like leaves like_qty unchanged, and the
     * same holds for is_following and the other counters.
     */
    private int is_following;
    private int is_like;
    private int like_qty;
    private int level;
    private int sex;
    private String title;
    /**
     * titleType and titleInfo are set separately, so a nonzero titleType does not guarantee that
     * titleInfo is non-null.
     */
    private int titleType;
    private UserTitle titleInfo;
    private int type;
    private int user_id;
    private String video;
    /**
     * selectOption is a String kept apart from options, and nothing here checks it against the
     * entries in options.
     */
    private String selectOption;
    private String ad;
    private List<DynamicOptionBean> options;
    private int is_verified;
    private int is_vip;

    private int is_real_user;

    public int getIs_real_user() {
        return is_real_user;
    }

    public void setIs_real_user(int is_real_user) {
        this.is_real_user = is_real_user;
    }

    private String star;

    public String getSelectOption() {
        return selectOption;
    }

    public void setSelectOption(String selectOption) {
        this.selectOption = selectOption;
    }

    /**
     * lineCount and checkZk start at 0 and false on every new instance; they are ordinary, not
     * transient, fields, so Java serialization writes them with the post data.
     */
    private int lineCount;

    public boolean isCheckZk() {
        return checkZk;
    }

    public void setCheckZk(boolean checkZk) {
        this.checkZk = checkZk;
    }

    private boolean checkZk;//展开位标志

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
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

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public List<DynamicOptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<DynamicOptionBean> options) {
        this.options = options;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(int is_verified) {
        this.is_verified = is_verified;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getComment_qty() {
        return comment_qty;
    }

    public void setComment_qty(int comment_qty) {
        this.comment_qty = comment_qty;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getGift_qty() {
        return gift_qty;
    }

    public void setGift_qty(int gift_qty) {
        this.gift_qty = gift_qty;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list, not a copy, or null if none was set, so check for null before
     * iterating.
     */
    public ArrayList<String> getImg() {
        return img;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getIs_following() {
        return is_following;
    }

    public void setIs_following(int is_following) {
        this.is_following = is_following;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_qty() {
        return like_qty;
    }

    public void setLike_qty(int like_qty) {
        this.like_qty = like_qty;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

}
